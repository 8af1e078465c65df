/*
 * Reads ahead through a fixed byte array by moving peekPosition forward. peekFully first advances
 * the position, then copies the bytes it just passed over. The public peekPosition is the only
 * state.
 */
package extractor;

import java.io.EOFException;
import java.io.IOException;

/**
 * 可预读的字节输入
 */
public class PeekInput {
    private final byte[] data;
    public int peekPosition;

    public PeekInput(byte[] data) {
        this.data = data;
    }

    // 数据不够时：allowEndOfInput 且一个字节都没有则返回 false，否则抛 EOFException
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // After advancing, the peeked bytes start at peekPosition - length. For example, position
        // 4 with length 3 moves to 7 and copies bytes 4 to 6.
        System.arraycopy(data, peekPosition - length, target, offset, length);
        return true;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        // Example with 10 bytes: at position 10, asking for 4 with allowEndOfInput returns false.
        // At position 8, asking for 4 throws EOFException because some bytes remain. The position
        // is unchanged in both cases.
        if (peekPosition + length > data.length) {
            if (allowEndOfInput && peekPosition == data.length) {
                return false;
            }
            throw new EOFException();
        }
        peekPosition += length;
        return true;
    }
}
