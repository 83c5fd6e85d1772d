package foru.love.stickers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Dialog hosting a ColorPickerView. The picked color goes to listener and the dialog closes.
 */
public final class ColorPickerDialog extends Dialog {


    public ColorPickerDialog( Context context, ColorPickerListener listener, int initialColor) {
        super( context );

        this.listener = listener;
        this.initialColor = initialColor;
    }

    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // The view receives this wrapper, not the caller's listener, so a selection also dismisses
        // the dialog.
        ColorPickerListener listener = new DialogColorListener( this );
        LinearLayout layout = new LinearLayout( getContext() );
        layout.setOrientation( LinearLayout.VERTICAL );
        layout.setGravity( Gravity.CENTER );
        layout.setPadding( 10, 10, 10, 10 );
        // -2 is WRAP_CONTENT for both width and height.
        layout.addView( new ColorPickerView( getContext(), listener, initialColor ), new android.widget.LinearLayout.LayoutParams( -2, -2 ) );
        setContentView( layout );
        setTitle( "Pick a Color" );
    }

    private final int initialColor; 
    final ColorPickerListener listener;
}
