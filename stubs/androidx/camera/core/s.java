// Stand-in for an obfuscated name of ExoPlayer's Id3Decoder.FramePredicate.
package androidx.camera.core;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

public interface s extends Id3Decoder.FramePredicate {
}
