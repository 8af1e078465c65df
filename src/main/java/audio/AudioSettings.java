/*
 * Mutable holder of five audio attribute ints, stored without any checks.
 */
package audio;

/**
 * 音频属性
 */
public class AudioSettings {
    public int contentType;
    public int flags;
    public int usage;
    public int allowedCapturePolicy;
    public int spatializationBehavior;
}
