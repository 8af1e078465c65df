package bytes;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * 可解析的字节数组，读取交给 ExoPlayer 的 ParsableByteArray
 */
public class ParsableBytes {
    public final byte[] data;
    private final ParsableByteArray bytes;

    public ParsableBytes(int limit) {
        data = new byte[limit];
        bytes = new ParsableByteArray(data);
    }

    public void setPosition(int position) {
        bytes.setPosition(position);
    }

    public void skipBytes(int count) {
        bytes.skipBytes(count);
    }

    public int readUnsignedInt24() {
        return bytes.readUnsignedInt24();
    }

    public int readSynchSafeInt() {
        return bytes.readSynchSafeInt();
    }
}
