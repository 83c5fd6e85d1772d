/*
 * Replaces Fresco.initialize(Context) under Robolectric so that image setup completes without
 * native libraries.
 */
package foru.love.stickers;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow of Fresco.initialize(Context): the host has no native libraries, so SoLoader runs in
 * test mode and Fresco is set up with native code disabled and Java heap memory chunks.
 */
@Implements(Fresco.class)
public class ShadowFresco {

    @Implementation
    protected static void initialize(Context context) {
        // Test mode has to be set before Fresco starts, so that SoLoader does not try to load
        // native libraries.
        SoLoader.setInTestMode();
        // The shadow replaces only the one-argument overload, so this two-argument call reaches
        // the real Fresco code rather than the shadow again.
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true).build());
    }
}
