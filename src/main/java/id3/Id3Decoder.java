package id3;

import androidx.camera.core.s;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * ID3 标签解码，交给 ExoPlayer 的 Id3Decoder
 */
public class Id3Decoder {
    private final com.google.android.exoplayer2.metadata.id3.Id3Decoder decoder;

    public Id3Decoder(s framePredicate) {
        decoder = new com.google.android.exoplayer2.metadata.id3.Id3Decoder(framePredicate);
    }

    public Metadata decode(byte[] data, int size) {
        return decoder.decode(data, size);
    }
}
