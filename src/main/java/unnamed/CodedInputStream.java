/*
 * Abstract base for readers that decode protocol-buffer style fields, plus a ChaCha20-style
 * keystream cipher whose per-block state comes from subclasses. The static newInstance wraps a
 * byte array slice in an ArrayCodedReader bounded to len bytes, and the zigzag helpers turn
 * unsigned wire values back into signed ones. For encryption, xorKeystream checks the nonce length
 * and then asks keystreamBlock for one 64-byte block per chunk of input, numbering blocks upward
 * from counter. keystreamBlock takes its starting words from computeState, which each subclass
 * supplies along with nonceLength.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.List;

public abstract class CodedInputStream {
    /**
     * Block number of the first keystream block; xorKeystream adds the block index to it, so block
     * i uses counter + i.
     */
    public int counter;
    public Object cipherState;

    public CodedInputStream() {
    }

    public CodedInputStream(int counter) {
        this.counter = counter;
    }

    /**
     * Maps zigzag values back to signed ones (0→0, 1→-1, 2→1, 3→-2); for 3, 3>>>1 is 1 and -(3&1)
     * is -1, and 1 ^ -1 gives -2.
     */
    public static int decodeZigZagInt(int n) {
        // Note:  the right-shift must be logical
        return (n >>> 1) ^ -(n & 1);
    }

    public static long decodeZigZagLong(long n) {
        // Note:  the right-shift must be logical
        return (n >>> 1) ^ -(n & 1);
    }

    /**
     * The pushed limit of len stops reads at the end of the given slice; a ProtocolException2 from
     * pushLimit is rethrown as IllegalArgumentException.
     */
    public static ArrayCodedReader newInstance(final byte[] buf, final int off, final int len, final boolean bufferIsImmutable) {
        final ArrayCodedReader cis = new ArrayCodedReader(buf, off, len, bufferIsImmutable);
        try {
            cis.pushLimit(len);
        } catch (final ProtocolException2 ex) {
            throw new IllegalArgumentException(ex);
        }
        return cis;
    }

    public abstract int pushLimit(int byteLimit) throws ProtocolException2, ErrorMessages;

    public abstract boolean readBool();

    public abstract ByteString2 readBytes();

    public abstract ByteBufferString readByteBuffer() throws ErrorMessages;

    public abstract double readDouble();

    public abstract int readEnum();

    public abstract int readFixed32();

    public abstract long readFixed64();

    public abstract float readFloat();

    public abstract int readInt32();

    public abstract long readInt64();

    public abstract int readSFixed32();

    public abstract long readSFixed64();

    public abstract int readSInt32();

    public abstract long readSInt64();

    public abstract long readUInt64();

    public abstract String readString();

    public abstract String readStringRequireUtf8();

    public abstract int readTag();

    public abstract int readUInt32();

    public abstract boolean skipField(int tag) throws IOException;

    public void xorKeystream(final byte[] nonce, final ByteBuffer dst, final ByteBuffer src) {
        try {
            if (nonce.length != nonceLength()) {
                throw new GeneralSecurityException(
                        "The nonce length (in bytes) must be " + nonceLength());
            }

            // Example: 130 input bytes give two full blocks and 2 leftover bytes, so blocks
            // counter, counter+1 and counter+2 are generated and the last one XORs just 2 bytes.
            int numBlocks = src.remaining() / 64;
            int leftoverBytes = src.remaining() % 64;

            // The loop runs numBlocks + 1 times so the trailing partial chunk gets its own block;
            // with an exact multiple of 64 the last pass XORs zero bytes.
            for (int i = 0; i < numBlocks + 1; ++i) {
                ByteBuffer keystreamBlock = keystreamBlock(this.counter + i, nonce);
                if (i == numBlocks) {
                    ColorUtils.xorBuffers(dst, src, keystreamBlock, leftoverBytes);
                } else {
                    ColorUtils.xorBuffers(
                            dst, src, keystreamBlock, 64);
                }
            }
        } catch (Throwable th) {
            // rethrow$ throws the caught throwable unchanged and unwrapped, so callers see the
            // GeneralSecurityException itself even though the method declares no checked
            // exceptions.
            throw rethrow$(th);
        }
    }

    public abstract int getPosition();

    public abstract void setLastTag(int n);

    public abstract int nonceLength();

    public abstract int[] computeState(int[] baseState, int blockCounter);

    public abstract void setSizeLimit(int limit) throws ProtocolException2, ErrorMessages;

    public void onAttach(AttachmentTarget attachmentView) {
    }

    public void onDetach(AttachmentTarget attachmentView) {
    }

    public abstract boolean isAtEnd();

    public ByteBuffer keystreamBlock(int blockCounter, byte[] nonce) {
        int[] baseState = ChaCha20Core.bytesToWords(nonce);
        int[] state = computeState(baseState, blockCounter);
        // The rounds run on a copy because the untouched state is added back to it word by word
        // afterwards, with int overflow wrapping.
        int[] buf = state.clone();
        ChaCha20Core.doubleRound(buf);
        for (int i = 0; i < state.length; ++i) {
            state[i] = state[i] + buf[i];
        }
        // Little-endian order is set before asIntBuffer because the int view takes the buffer's
        // order when it is created; the 16 words fill all 64 bytes.
        ByteBuffer serializedBlock = ByteBuffer.allocate(64).order(
                ByteOrder.LITTLE_ENDIAN
        );
        serializedBlock.asIntBuffer().put(state, 0, 16);
        return serializedBlock;
    }

    public abstract MultiHolder parseFrom(AttachmentTarget ctx, MultiHolder ext);

    public abstract MessageBuilder mergeFrom(MessageBuilder messageNano, List list);

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
