// Small working replacement of the editors' layer library (com.ktmt.vlcamera, not available):
// the Activity both editors extend.
package com.ktmt.vlcamera.custom;

import android.app.Activity;

public class EditorBaseActivity extends Activity {
}
