// Small working replacement of the editors' layer library (com.ktmt.vlcamera, not available):
// the listener type ColorPickerDialog.setOnColorChangedListener takes; it has no callbacks.
package com.ktmt.vlcamera.image.loader;

public interface ColorListener {
}
