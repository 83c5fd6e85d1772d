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

  TextChangeWatcher(TBDGestureImageActivity paramActivity, EditText paramEditText)
  {
    this.activity = paramActivity;
    this.editText = paramEditText;
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int start, int before, int count)
  {
    this.activity.previewTextView.setText(this.editText.getText());
  }

  @Override
  public final void afterTextChanged(Editable paramEditable) {}
}
