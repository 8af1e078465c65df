/*
 * Static wrapper for AudioAttributes.Builder.setAllowedCapturePolicy, an API 29 method, so callers
 * must guard by SDK level.
 */
package audio;

import android.media.AudioAttributes;

public class AudioApi29 {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
