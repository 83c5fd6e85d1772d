/*
 * Rebuilds the live wallpaper engine's bitmaps at the wallpaper's current size, on an AsyncTask
 * worker thread. All the work is in scaleBitmaps. It reads the host engine's kissMode and
 * wallpaper size and writes each result straight back into the engine's bitmap fields, so the task
 * and the engine share that state and no value is returned. A kissMode from bg31 to bg320 picks a
 * bundled set of drawables. Any other value is tried as an image file path, with the robot bitmap
 * as the fallback. Then the seven shake frames are scaled, and robot is pointed at the chosen
 * background.
 */
package foru.love.stickers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Holds only the engine reference, and every input and output passes through that engine's fields.
 * It uses the raw AsyncTask type, so params, progress values and the result are all plain Object.
 */
final class BitmapScaleTask extends AsyncTask {
    /**
     * Runs its steps in a fixed order: scale background2, load the set for the mode, scale the
     * seven shake frames, then set robot = background. It always returns null, because its only
     * output is the changes to host. A caught Exception stops the remaining steps but still
     * reaches the final robot assignment. An Error such as OutOfMemoryError is not an Exception,
     * so it is not caught here and leaves the task.
     */
    private String scaleBitmaps() {
        try  {
            // Scales the current background2 to the full wallpaper size, for example 1080x1920.
            // Every preset branch below replaces background2 with a freshly decoded bg1 or bg2, so
            // this scaled copy is kept only on the file-path branch.
            host.background2 = Bitmap.createScaledBitmap(host.background2,
                                                         this.host.wallpaper.width,
                                                         this.host.wallpaper.height, true);
            // Modes are matched by exact string equality, so bg31 and bg310 are different modes. A
            // null kissMode throws here, and the outer catch then skips all later scaling, shake
            // frames included. In each preset bg3K, background is drawable nK, and background2 is
            // bg1 for odd K and bg2 for even K.
            if (host.kissMode.equals("bg31")){
                // robot is scaled in every preset branch, but it is reassigned to background at
                // the end of scaleBitmaps, so this scaled copy is replaced once the method
                // finishes.
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // Decodes and scales in one expression, so the full-size decoded bitmap is not
                // kept in any field.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n1), host.wallpaper.width, host.wallpaper.height, true);

                // backdrop is the only bitmap stored unscaled, at whatever size the resource
                // decodes to. Which of gs100, fg100, ts100 or f50 is used varies by mode and
                // follows no arithmetic rule.
                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.gs100);
                // loadingImage is a square whose sides are half the wallpaper width, using integer
                // division: a width of 1080 or 1081 both give 540x540. The height plays no part,
                // so the image stays square in either orientation.
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                // Replaces the background2 scaled at the top of the method with a newly decoded
                // bg1.
                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg1),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg32")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg32 repeats the bg31 steps with n2, fg100 and bg2; between preset branches only
                // these three resource ids change.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n2), host.wallpaper.width, host.wallpaper.height, true);
                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.fg100);
                // loadingImage is decoded and scaled again in every preset branch, so each run
                // creates a new bitmap even when the mode has not changed.
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg2),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg33")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg33 uses n3, ts100 and bg1; like every odd-numbered preset, it takes
                // background2 from bg1.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n3), host.wallpaper.width, host.wallpaper.height, true);

                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.ts100);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg1),
                                                             host.wallpaper.width, host.wallpaper.height, true);

            } else if (host.kissMode.equals("bg34")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg34 uses n4, fg100 and bg2; even-numbered presets take background2 from bg2.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n4), host.wallpaper.width, host.wallpaper.height, true);
                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.fg100);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg2),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg35")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg35 uses n5 with the f50 backdrop and bg1.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n5), host.wallpaper.width, host.wallpaper.height, true);

                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.f50);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg1),
                                                             host.wallpaper.width, host.wallpaper.height, true);

            } else if (host.kissMode.equals("bg36")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg36 uses n6, f50 again, and bg2, so neighbouring modes can share a backdrop.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n6), host.wallpaper.width, host.wallpaper.height, true);
                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.f50);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg2),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg37")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg37 uses n7, ts100 and bg1.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n7), host.wallpaper.width, host.wallpaper.height, true);

                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.ts100);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg1),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg37")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n7), host.wallpaper.width, host.wallpaper.height, true);

                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.fg100);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg1),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg38")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg38 uses n8, ts100 and bg2.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n8), host.wallpaper.width, host.wallpaper.height, true);

                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.ts100);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);
                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg2),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg39")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg39 uses n9, fg100 and bg1.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n9), host.wallpaper.width, host.wallpaper.height, true);
                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.fg100);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg1),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg310")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg310 uses n10, f50 and bg2; because the match is exact, it is never taken by
                // the bg31 branch.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n10), host.wallpaper.width, host.wallpaper.height, true);

                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.f50);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg2),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg311")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg311 uses n11, fg100 and bg1.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n11), host.wallpaper.width, host.wallpaper.height, true);

                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.fg100);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg1),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg312")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg312 uses n12, ts100 and bg2.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n12), host.wallpaper.width, host.wallpaper.height, true);

                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.ts100);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg2),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg313")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg313 uses n13, fg100 and bg1.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n13), host.wallpaper.width, host.wallpaper.height, true);

                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.fg100);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg1),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg314")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg314 uses n14, f50 and bg2.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n14), host.wallpaper.width, host.wallpaper.height, true);
                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.f50);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg2),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg315")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg315 uses n15, fg100 and bg1.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n15), host.wallpaper.width, host.wallpaper.height, true);

                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.fg100);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg1),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg316")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg316 uses n16, ts100 and bg2.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n16), host.wallpaper.width, host.wallpaper.height, true);

                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.ts100);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg2),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg317")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg317 uses n17, f50 and bg1.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n17), host.wallpaper.width, host.wallpaper.height, true);
                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.f50);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg1),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg318")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg318 uses n18, fg100 and bg2.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n18), host.wallpaper.width, host.wallpaper.height, true);
                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.fg100);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg2),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg319")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg319 uses n19, ts100 and bg1.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n19), host.wallpaper.width, host.wallpaper.height, true);

                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.ts100);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);

                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg1),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else if (host.kissMode.equals("bg320")){
                host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                // bg320 is the last preset and uses n20, f50 and bg2; any string still unmatched
                // is handled as a file path below.
                host.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.n20), host.wallpaper.width, host.wallpaper.height, true);

                host.backdrop = BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.f50);
                host.loadingImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.loading), host.wallpaper.width/2, host.wallpaper.width/2, true);
                host.background2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.wallpaper.getResources(), R.drawable.bg2),
                                                             host.wallpaper.width, host.wallpaper.height, true);
            } else {
                // Any other value is treated as the path of an image file
                try {
                    // A value of three characters or fewer, such as abc, is not decoded, and the
                    // background that host already holds is scaled instead.
                    if (host.kissMode.length()>3){
                        // BitmapFactory.decodeFile returns null when the file is missing or cannot
                        // be decoded. That null reaches the scaling call below, which throws into
                        // the inner catch.
                        host.background = BitmapFactory.decodeFile(host.kissMode);
                    }
                    // Scales either the bitmap just decoded from the file or the existing
                    // background. A null background throws NullPointerException into the inner
                    // catch.
                    host.background = Bitmap.createScaledBitmap(host.background, host.wallpaper.width, host.wallpaper.height, true);
                } catch (Exception e){
                    // Scales robot to the wallpaper size and uses it as background, so a bad file
                    // path still leaves a background to draw. If robot is null this throws again,
                    // past the inner catch and into the outer one, which skips the shake frames.
                    host.robot=Bitmap.createScaledBitmap(host.robot, host.wallpaper.width, host.wallpaper.height, true);
                    // From here, background and robot refer to the same Bitmap object.
                    host.background = host.robot;
                }
            }
            // The shake frames are scaled for every mode, but only if no earlier step threw. They
            // are scaled in order, so if one fails, the frames after it keep their old size.
            host.shakeFrame0 = Bitmap.createScaledBitmap(host.shakeFrame0, host.wallpaper.width, host.wallpaper.height, true);
            host.shakeFrame1 = Bitmap.createScaledBitmap(host.shakeFrame1, host.wallpaper.width, host.wallpaper.height, true);
            host.shakeFrame2 = Bitmap.createScaledBitmap(host.shakeFrame2, host.wallpaper.width, host.wallpaper.height, true);
            host.shakeFrame3 = Bitmap.createScaledBitmap(host.shakeFrame3, host.wallpaper.width, host.wallpaper.height, true);
            host.shakeFrame4 = Bitmap.createScaledBitmap(host.shakeFrame4, host.wallpaper.width, host.wallpaper.height, true);
            host.shakeFrame5 = Bitmap.createScaledBitmap(host.shakeFrame5, host.wallpaper.width, host.wallpaper.height, true);
            // This is the last frame; after it the outer try completes normally.
            host.shakeFrame6 = Bitmap.createScaledBitmap(host.shakeFrame6, host.wallpaper.width, host.wallpaper.height, true);

        } catch (Exception e) {
        }
        // Runs after normal completion and after a caught Exception. Either way robot ends up
        // referring to the same Bitmap as background, replacing whatever was scaled into robot
        // above.
        host.robot =host.background;
        // This null is the value doInBackground hands on to onPostExecute.
        return null;
    }

    /**
     * Runs on the AsyncTask worker thread. It ignores params, and its null result is passed to
     * onPostExecute on the main thread.
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        return scaleBitmaps();
    }

    /**
     * Receives that null and does nothing with it.
     */
    @Override
    protected final void onPostExecute(Object result) {

    }

    /**
     * Only calls the AsyncTask default before the background work starts.
     */
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Logs the first progress value under the tag ANDRO_ASYNC. values has to be a String[] with at
     * least one element; otherwise the cast or the index throws on the main thread.
     */
    @Override
    protected final void onProgressUpdate(Object[] values) {
        Log.d("ANDRO_ASYNC", ((String[]) values)[0]);
    }

    /**
     * Stores the engine whose fields the task reads and replaces; the task holds no other state.
     */
    BitmapScaleTask(StickerWallpaperEngine engine) {
        super();
        host = engine;
    }

    /**
     * Shared engine reference: the wallpaper size and resources come from host.wallpaper, and
     * every decoded or scaled bitmap is written back into host's fields.
     */
    final StickerWallpaperEngine host;
}
