package foru.love.stickers;

final class DialogColorListener
    implements ColorPickerListener
{

    DialogColorListener(ColorPickerDialog colorpickerdialog)
    {
        dialog = colorpickerdialog;
    }

    /**
     * Forwards the color to the dialog's listener first, then dismisses the dialog.
     */
    public final void onColorSelected(int i)
    {
        dialog.listener.onColorSelected(i);
        dialog.dismiss();
    }

    final ColorPickerDialog dialog;
}
