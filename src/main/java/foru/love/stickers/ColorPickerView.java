/*
 * A colour picker built in code, with no layout file. The colour lives in hsv plus a separate
 * alpha. Every change, whether from a touch on the Palette, from typed hex or from a setter, goes
 * through colorChanged. colorChanged repaints the OK button, rewrites the hex field when asked and
 * invalidates the Palette, which draws straight from the same hsv and alpha. The updatingHex flag
 * stops the field's own TextWatcher from parsing text the code just wrote.
 */
package foru.love.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A colour picker: a saturation/brightness square for the current hue, a hue bar, an alpha bar
 * (when the alpha slider is visible) and a hex field (when hex entry is enabled). The OK button,
 * painted in the current colour, hands the colour to the listener.
 */
final class ColorPickerView extends LinearLayout {

    private final ColorPickerListener listener;
    /**
     * Hue 0..360 and saturation and value 0..1, held apart from alpha (0..255); getColor rebuilds
     * the ARGB int from both.
     */
    private final float[] hsv = new float[3];
    private int alpha;
    private boolean alphaSliderVisible;
    /**
     * True only while colorChanged writes the hex field, so afterTextChanged skips parsing and
     * does not loop back into colorChanged.
     */
    private boolean updatingHex;

    final Palette palette;
    final EditText hexField;
    final Button okButton;

    ColorPickerView(Context context, ColorPickerListener listener, int initialColor) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        Color.colorToHSV(initialColor, hsv);
        alpha = Color.alpha(initialColor);

        palette = new Palette(context);
        addView(palette);

        LinearLayout row = new LinearLayout(context);
        hexField = new EditText(context);
        hexField.setSingleLine(true);
        // Nine characters fit "#" plus eight hex digits.
        hexField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });
        hexField.setVisibility(GONE);
        hexField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (!updatingHex) {
                    parseHex(s.toString());
                }
            }
        });
        row.addView(hexField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        okButton = new Button(context);
        okButton.setText("OK");
        okButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ColorPickerView.this.listener.onColorSelected(getColor());
            }
        });
        row.addView(okButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Runs last, after okButton and hexField exist, so the initial colour shows on the button
        // and in the field.
        colorChanged(true);
    }

    int getColor() {
        // For example, hsv {0, 1, 1} with alpha 0xff gives 0xFFFF0000 (opaque red).
        return Color.HSVToColor(alpha, hsv);
    }

    void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
        if (!visible) {
            // Without a slider the colour is forced opaque, so a translucent initial colour turns
            // fully opaque here.
            alpha = 0xff;
        }
        // The Palette's measured height depends on alphaSliderVisible, so it must be measured
        // again.
        palette.requestLayout();
        // Rewrites the hex text in the new form, eight digits with the slider or six without.
        colorChanged(true);
    }

    void setHexValueEnabled(boolean enabled) {
        hexField.setVisibility(enabled ? VISIBLE : GONE);
    }

    // "#AARRGGBB" or "#RRGGBB" (alpha 0xff); anything else is ignored.
    private void parseHex(String text) {
        // Example: "#80FF0000" becomes "80FF0000" (8 digits), which parses to 0x80FF0000. Alpha
        // becomes 0x80 if the slider is visible, 0xff if not. Texts of other lengths, such as
        // partial input while typing, change nothing.
        String hex = text.startsWith("#") ? text.substring(1) : text;
        if (hex.length() != 6 && hex.length() != 8) {
            return;
        }
        int color;
        try {
            // Parsed as a long because 8-digit values above 7FFFFFFF do not fit Integer.parseInt;
            // the int cast keeps the low 32 bits, alpha included.
            color = (int) Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            return;
        }
        alpha = hex.length() == 8 && alphaSliderVisible ? Color.alpha(color) : 0xff;
        Color.colorToHSV(color | 0xff000000, hsv);
        // false leaves the field the user is typing in untouched, so their text and cursor stay.
        colorChanged(false);
    }

    private void colorChanged(boolean showHex) {
        int color = getColor();
        okButton.setBackgroundColor(color);
        // Black text only on a bright and mostly opaque colour: value 0.8 with alpha 0xff gives
        // black. Any alpha of 0x80 or below gives white.
        okButton.setTextColor(hsv[2] > 0.5f && alpha > 0x80 ? Color.BLACK : Color.WHITE);
        if (showHex) {
            updatingHex = true;
            // With the slider all eight digits are shown (#80FF0000); without it alpha is masked
            // off, leaving #FF0000.
            hexField.setText(alphaSliderVisible ? String.format("#%08X", color)
                    : String.format("#%06X", color & 0xffffff));
            updatingHex = false;
        }
        palette.invalidate();
    }

    /** The square, the hue bar and the alpha bar, one under the other. */
    final class Palette extends View {
        /**
         * Sizes are in dp: at density 2 the square is 400 px, bars 56 px and gaps 16 px.
         */
        private final float density = getResources().getDisplayMetrics().density;
        private final float squareSize = 200 * density;
        private final float barHeight = 28 * density;
        private final float gap = 8 * density;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * The part the gesture began on: 0 square, 1 hue bar, 2 alpha bar, -1 none. It is fixed at
         * ACTION_DOWN, so a drag keeps changing that part even after the finger leaves its rect.
         */
        private int touchedPart = -1;

        Palette(Context context) {
            super(context);
            marker.setStyle(Paint.Style.STROKE);
            marker.setStrokeWidth(2 * density);
        }

        private RectF square() {
            return new RectF(0, 0, squareSize, squareSize);
        }

        private RectF hueBar() {
            return new RectF(0, squareSize + gap, squareSize, squareSize + gap + barHeight);
        }

        private RectF alphaBar() {
            // Two gaps and one bar below the square: at density 1, from 200 + 16 + 28 = 244 down
            // to 272.
            float top = squareSize + 2 * gap + barHeight;
            return new RectF(0, top, squareSize, top + barHeight);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the parent's specs. The height ends at the last bar shown: at density 1, 236
            // without the alpha bar and 272 with it.
            RectF last = alphaSliderVisible ? alphaBar() : hueBar();
            setMeasuredDimension((int) squareSize, (int) last.bottom);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RectF sq = square();
            int hueColor = Color.HSVToColor(new float[] { hsv[0], 1f, 1f });
            Shader saturation = new LinearGradient(sq.left, 0, sq.right, 0, Color.WHITE, hueColor,
                    Shader.TileMode.CLAMP);
            Shader value = new LinearGradient(0, sq.top, 0, sq.bottom, Color.WHITE, Color.BLACK,
                    Shader.TileMode.CLAMP);
            // MULTIPLY of the white-to-black vertical gradient and the white-to-hue horizontal
            // one: saturation rises left to right, value falls top to bottom.
            paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
            canvas.drawRect(sq, paint);
            marker.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
            // The marker sits at x = saturation, y = 1 - value. Saturation 0.5 and value 1 on a
            // 200 px square land at (100, 0).
            canvas.drawCircle(sq.left + hsv[1] * sq.width(), sq.top + (1 - hsv[2]) * sq.height(),
                    5 * density, marker);

            RectF hue = hueBar();
            // Seven stops at 0, 60, …, 360 degrees, spaced evenly because the positions array is
            // null; the last is red again, so both ends match.
            int[] hues = new int[7];
            for (int i = 0; i < 7; i++) {
                hues[i] = Color.HSVToColor(new float[] { i * 60f % 360f, 1f, 1f });
            }
            hues[6] = Color.RED;
            paint.setShader(new LinearGradient(hue.left, 0, hue.right, 0, hues, null,
                    Shader.TileMode.CLAMP));
            canvas.drawRect(hue, paint);
            marker.setColor(Color.BLACK);
            // Hue 180 on a 200 px bar puts the line at x = 100.
            float hx = hue.left + hsv[0] / 360f * hue.width();
            canvas.drawLine(hx, hue.top, hx, hue.bottom, marker);

            if (alphaSliderVisible) {
                RectF bar = alphaBar();
                int opaque = Color.HSVToColor(hsv);
                paint.setShader(new LinearGradient(bar.left, 0, bar.right, 0,
                        opaque & 0x00ffffff, opaque, Shader.TileMode.CLAMP));
                canvas.drawRect(bar, paint);
                // Alpha 128 on a 200 px bar puts the line at about x = 100.4.
                float ax = bar.left + alpha / 255f * bar.width();
                canvas.drawLine(ax, bar.top, ax, bar.bottom, marker);
            }
            paint.setShader(null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchedPart = square().contains(x, y) ? 0 : hueBar().contains(x, y) ? 1
                        : alphaSliderVisible && alphaBar().contains(x, y) ? 2 : -1;
            }
            // The horizontal fraction is clamped to 0..1 and shared by all three parts because
            // they have the same width.
            float fx = Math.max(0f, Math.min(1f, x / squareSize));
            if (touchedPart == 0) {
                hsv[1] = fx;
                // The top edge is value 1, the bottom edge value 0.
                hsv[2] = 1f - Math.max(0f, Math.min(1f, y / squareSize));
            } else if (touchedPart == 1) {
                // Capped at 359.9 so the hue stays below 360.
                hsv[0] = Math.min(fx * 360f, 359.9f);
            } else if (touchedPart == 2) {
                // fx 0.5 gives alpha round(127.5) = 128.
                alpha = Math.round(fx * 255);
            } else {
                // false on ACTION_DOWN outside all parts means this view gets no more events from
                // that gesture.
                return false;
            }
            colorChanged(true);
            return true;
        }
    }
}
