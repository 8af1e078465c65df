/*
 * Static wrapper for AudioAttributes.Builder.setSpatializationBehavior, an API 32 method, so
 * callers must guard by SDK level.
 */
package audio;

import android.media.AudioAttributes;

public class AudioApi32 {
    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
