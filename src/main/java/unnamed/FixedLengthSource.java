/*
 * Wraps a source, counts the bytes read through it and checks the total against an expected size.
 * In strict mode each read is capped at the bytes still expected, and end of stream is reported
 * once the count is reached. A stream that ends early, or that delivers more than expected, raises
 * an IOException.
 */
package unnamed;

import java.io.IOException;

public final class FixedLengthSource extends ForwardingSource {
    public long bytesRead;
    public final long expectedSize;
    public final boolean strict;

    public FixedLengthSource(Source2 source2, long j, boolean z) {
        super(source2);
        this.expectedSize = j;
        this.strict = z;
    }

    @Override
    public final long read(Buffer2 buffer2, long j) {
        try {
            buffer2.getClass();
            long j2 = this.bytesRead;
            long j3 = this.expectedSize;
            // Once more bytes than expected have been counted, further reads ask for zero bytes.
            if (j2 > j3) {
                j = 0;
            } else if (this.strict) {
                long j4 = j3 - j2;
                if (j4 == 0) {
                    return -1L;
                }
                // For example, with 100 expected, 90 already read and a request for 64, only 10
                // bytes are requested.
                j = Math.min(j, j4);
            }
            long read = super.read(buffer2, j);
            if (read != -1) {
                this.bytesRead += read;
            }
            long j5 = this.bytesRead;
            // A normal return needs the count at or under the expected size, and either data read
            // in this call or the full size reached.
            if ((j5 >= j3 || read != -1) && j5 <= j3) {
                return read;
            }
            // On an over-read the buffer is rebuilt without the excess bytes at its end before the
            // error is thrown. With 100 expected, a 50-byte buffer and a count of 105, it keeps 45
            // bytes.
            if (read > 0 && j5 > j3) {
                long j6 = buffer2.size - (j5 - j3);
                Buffer2 obj = new Buffer2();
                obj.copyFrom(buffer2);
                buffer2.clear();
                buffer2.write(obj, j6);
                obj.clear();
            }
            throw new IOException("expected " + j3 + " bytes but got " + this.bytesRead);
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
