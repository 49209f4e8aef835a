package unnamed;

import java.util.Arrays;

public final class SizedByteArray extends ParcelBase {

    /** Passes the first 25 bytes to the base and keeps the whole array. */
    public SizedByteArray(byte[] value) {
        super(Arrays.copyOfRange(value, 0, 25));
        this.value = value;
    }

    public final byte[] value;

    @Override
    public final byte[] toBytes() {
        return value;
    }
}
