/*
 * Wraps a byte array that is copied at construction and gives it value semantics. Equality and
 * hash follow the contents, and toString prints the bytes as hex.
 */
package unnamed;

import com.google.crypto.tink.subtle.Hex;

import java.util.Arrays;

public final class Bytes {
    public final byte[] data;

    public Bytes(int length, byte[] bArr) {
        byte[] bArr2 = new byte[length];
        this.data = bArr2;
        // Only the first length bytes of the source are copied, so later changes to the caller's
        // array do not reach this copy.
        System.arraycopy(bArr, 0, bArr2, 0, length);
    }

    public static Bytes of(byte[] bArr) {
        if (bArr != null) {
            return new Bytes(bArr.length, bArr);
        }
        // A null input fails here with a NullPointerException and its own message.
        throw new NullPointerException("data must be non-null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Bytes) {
            return Arrays.equals(((Bytes) obj).data, this.data);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + Hex.encode(this.data) + ")";
    }
}
