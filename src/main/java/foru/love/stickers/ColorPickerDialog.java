/*
 * Dialog that hosts a ColorPickerView and passes the chosen colour to a ColorPickerListener. The
 * view is built in onCreate from the stored initial colour and the alpha-slider and hex-entry
 * flags. Setters called before the dialog is created are therefore kept in fields and applied
 * then, while after creation they also update the live view. A selection goes through
 * DialogColorListener, which forwards it to listener and then dismisses the dialog.
 */
package foru.love.stickers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ktmt.vlcamera.image.loader.ColorListener;

public final class ColorPickerDialog extends Dialog {


    public ColorPickerDialog( Context context, ColorPickerListener listener, int initialColor) {
        super( context );

        this.listener = listener;
        this.initialColor = initialColor;
    }

    /**
     * The context is the activity that receives the colour.
     */
    public ColorPickerDialog( Context context, int initialColor ) {
        // The cast throws ClassCastException if the context does not implement
        // ColorPickerListener.
        this( context, (ColorPickerListener) context, initialColor );
    }

    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        ColorPickerListener listener = new DialogColorListener( this );
        LinearLayout layout = new LinearLayout( getContext() );
        layout.setOrientation( LinearLayout.VERTICAL );
        layout.setGravity( Gravity.CENTER );
        layout.setPadding( 10, 10, 10, 10 );
        // pickerView stays null until this point, which is why both setters check it before use.
        pickerView = new ColorPickerView( getContext(), listener, initialColor );
        pickerView.setAlphaSliderVisible( alphaSliderVisible );
        pickerView.setHexValueEnabled( hexValueEnabled );
        layout.addView( pickerView, new android.widget.LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
        setContentView( layout );
        setTitle( "Pick a Color" );
    }

    public void setAlphaSliderVisible( boolean visible ) {
        alphaSliderVisible = visible;
        if ( pickerView != null ) pickerView.setAlphaSliderVisible( visible );
    }

    public void setHexValueEnabled( boolean enabled ) {
        hexValueEnabled = enabled;
        if ( pickerView != null ) pickerView.setHexValueEnabled( enabled );
    }

    /**
     * Shows the dialog with its top-left corner at (x, y) of the window holding anchor.
     */
    public void show( View anchor, int x, int y ) {
        // The window attributes are changed and written back before show, so the top-left gravity
        // and offsets apply from the first display.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = x;
        params.y = y;
        getWindow().setAttributes( params );
        show();
    }

    public void setOnColorChangedListener( ColorListener colorListener ) {
        this.colorListener = colorListener;
    }

    private final int initialColor; 
    final ColorPickerListener listener;
    ColorListener colorListener;
    private ColorPickerView pickerView;
    private boolean alphaSliderVisible;
    private boolean hexValueEnabled;
}
