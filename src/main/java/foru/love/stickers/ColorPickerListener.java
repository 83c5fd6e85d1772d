/*
 * Single-method callback; ColorPickerView calls it with the ARGB colour when its OK button is
 * pressed.
 */
package foru.love.stickers;

/**
 * Receives the colour picked on a ColorPickerView (ColorPickerDialog, the editors).
 */
public interface ColorPickerListener {
    void onColorSelected(int color);
}
