/*
 * A text watcher on the dialog's edit field. Only onTextChanged acts, copying the field's whole
 * current text to the activity's preview view.
 */
package foru.love.stickers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Mirrors what is typed into the text dialog's edit field on the preview.
 */
final class TextChangeWatcher implements TextWatcher
{
  final TBDGestureImageActivity activity;
  final EditText editText;

  TextChangeWatcher(TBDGestureImageActivity activity, EditText editText)
  {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // Copies the full text on every change, not just the changed range, so the preview always
    // matches the field.
    this.activity.previewTextView.setText(this.editText.getText());
  }

  @Override
  public final void afterTextChanged(Editable s) {}
}
