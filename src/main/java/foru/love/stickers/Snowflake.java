/*
 * A single animated sprite, scaled at random from a source bitmap, that drifts vertically across a
 * screen of the given height and wraps around at the edges. step moves it down (reverse true) or
 * up by its speed and sideways by its sway, and puts it back at startX when it leaves the screen;
 * move pushes it away from a given point. Both update the alpha of one Paint that every flake
 * shares through a static field, so the flake updated last sets the opacity for every draw that
 * follows.
 */
package foru.love.stickers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public final class Snowflake {

	private int screenHeight;
	private float speed, startX, x, y, sway, stepSize;
	private boolean reverse, done;


	public float getX() {
		return x;
	}


	public void move( float x2, float y2 )
    {
        // Compares the flake's centre with the point: when the centre is at or left of x2 it steps
        // left, otherwise right, and likewise on y, so the flake moves away from the point.
        if ( (x + bitmap.getWidth() / 2.0F)<= x2 )
        {
            x -= stepSize;
            if (( y + bitmap.getHeight() / 2.0F) <= y2) {
                y -= stepSize;
                updateAlpha();
            } else {
                y += stepSize;
                updateAlpha();
            }
        }
        else
        {
            x += stepSize;
            if (( y + bitmap.getHeight() / 2.0F) <= y2) {
                y -= stepSize;
                updateAlpha();
            } else {
                y += stepSize;
                updateAlpha();
            }
        }
         
        // stepSize shrinks by 10% on each move, e.g. 8, 7.2, 6.48; once it falls under 1 it resets
        // to 8 and done is cleared.
        stepSize *= 0.9;
        if ( stepSize < 1 )
        {
            stepSize = 8;
            done = false;
        }
	}

	public void draw( Canvas canvas )
    {
		canvas.drawBitmap(bitmap, x, y, paint);
	}

	private Bitmap bitmap;
	static Paint paint = new Paint();


	public Snowflake(Bitmap bmp, int h, int w){
		Random rnd = new Random();
		// speed falls in [1, 4) pixels per step.
		speed = 1 + rnd.nextFloat() * 3;
		// scale falls in [0, 0.5); values at or below 0.01 become 0.1 so the scaled bitmap does
		// not shrink to zero size, e.g. a 100-pixel bitmap at 0.005 becomes 10 pixels instead of
		// 0.
		float scale = rnd.nextFloat() * 0.5f;
		if (scale <= 0.01)
			scale =0.1f;

		scaledWidth = (int)(bmp.getWidth() * scale);
		scaledHeight= (int)(scale * bmp.getHeight());
		try {
			bitmap = Bitmap.createScaledBitmap( bmp, scaledWidth, scaledHeight, true);
		} catch (Exception e) {
		}
		startX= rnd.nextFloat() * w;
		x = startX;
		y = -bitmap.getHeight() ;
		// screenHeight includes the flake's own height, so the flake can leave the screen fully
		// before it wraps.
		screenHeight = h + bitmap.getHeight();
		stepSize = 8;
		done=false;

		// sway starts in [0, 3), and values of 1.5 or more drop by 3, giving a drift in [-1.5,
		// 1.5) pixels per step, e.g. 2.1 becomes -0.9.
		sway =(rnd.nextFloat() * 3);
		if (sway >= 1.5)
			sway -=3;

		paint.setAlpha(255);
	}

	public boolean isDone() {
		return done;
	}

	public void finish() {
		done =true;
	}

	public Bitmap getBitmap()
	{
	    return bitmap;
	}
	
	// Fades the flake out as it nears the end of its path
	private void updateAlpha() {
		// When falling, opacity drops in bands as y passes from half of screenHeight towards 8/9
		// of it, using integer division; e.g. with screenHeight 900, y 500 lies in (450, 600] and
		// gets alpha 220.
		if (reverse) { 
			if (y <= screenHeight/2) {
				paint.setAlpha(255);
			} else if ((y > screenHeight/2) && (y <= screenHeight*2/3)) {
				paint.setAlpha(220);
			}
			else if ((y > screenHeight*2/3) && (y <= screenHeight*3/4)) {
				paint.setAlpha(190);
			}
			else if ((y > screenHeight*3/4) && (y <= screenHeight*4/5)) {
				paint.setAlpha(160);
			}
			else if ((y > screenHeight*4/5) && (y <= screenHeight*5/6)) {
				paint.setAlpha(140);
			}
			else if ((y > screenHeight*5/6) && (y <= screenHeight*6/7)) {
				paint.setAlpha(120);
			}
			else if ((y > screenHeight*6/7) && (y <= screenHeight*7/8)) {
				paint.setAlpha(90);
			}
			else if ((y > screenHeight*7/8) && (y <= screenHeight*8/9)) {
				paint.setAlpha(25);
			}
			else {
				paint.setAlpha(0);
			}
		} else {
			// When rising, the bands mirror this: full opacity in the lower half, fading as y
			// nears the top, and zero above screenHeight/10.
			if (y >= screenHeight/2) {
				paint.setAlpha(255);
			} else if ((y < screenHeight/2) && (y >= screenHeight/3)) {
				paint.setAlpha(220);
			}
			else if ((y < screenHeight/3) && (y >= screenHeight/4)) {
				paint.setAlpha(190);
			}
			else if ((y < screenHeight/4) && (y >= screenHeight/5)) {
				paint.setAlpha(160);
			}
			else if ((y < screenHeight/5) && (y >= screenHeight/6)) {
				paint.setAlpha(140);
			}
			else if ((y < screenHeight/6) && (y >= screenHeight/7)) {
				paint.setAlpha(120);
			}
			else if ((y < screenHeight/7) && (y >= screenHeight/8)) {
				paint.setAlpha(100);
			}
			else if ((y < screenHeight/8) && (y >= screenHeight/9)) {
				paint.setAlpha(80);
			}
			else if ((y < screenHeight/9) && (y >= screenHeight/10)) {
				paint.setAlpha(25);
			}
			else {
				paint.setAlpha(0);
			}
		}
	}

	public void step( boolean reverse )
    {
		this.reverse = reverse;
		if (reverse) {
			y +=speed;
			x +=sway;
			updateAlpha();
			if (y >= screenHeight)
			{
				y= -bitmap.getHeight() ;
				x = startX;
			}
		} else {
			y -= speed;
			x += sway;
			updateAlpha();
			if (y <= -bitmap.getHeight()) {
				y = screenHeight;
				x = startX;
			}
		}
	}

	public float getY() {
		return y;
	}

	private int scaledWidth, scaledHeight;
}
