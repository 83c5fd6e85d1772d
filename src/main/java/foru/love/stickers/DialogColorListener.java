/*
 * Receives a colour from the picker view, hands it to the dialog's listener and then dismisses the
 * dialog, so one pick closes it.
 */
package foru.love.stickers;

final class DialogColorListener
    implements ColorPickerListener
{

    DialogColorListener(ColorPickerDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void onColorSelected(int color)
    {
        dialog.listener.onColorSelected(color);
        dialog.dismiss();
    }

    final ColorPickerDialog dialog;
}
