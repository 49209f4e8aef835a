package unnamed;

import java.io.Serializable;

/** Holds the given {@code byte[]} without copying it. */

public final class ByteArrayWrapper extends com.google.crypto.tink.util.Bytes implements Serializable {

    public final byte[] bytes;

    public ByteArrayWrapper(byte[] bytes) {
        super(0);
        bytes.getClass();
        this.bytes = bytes;
    }
}
