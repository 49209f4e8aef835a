/*
 * Wraps a BufferedSourceStream and caps reads and skips at a running byte budget. clampToLimit
 * shrinks each request to the remaining limit, or returns -1 once it hits zero. consumeLimit then
 * subtracts what the wrapped stream actually moved, and available reports no more than the limit.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * After {@link #mark(int)}, lets no more bytes be read or skipped than the given read limit,
 * until {@link #reset()} lifts the limit again.
 */
public final class LimitedInputStream extends FilterInputStream {

    public int limit = Integer.MIN_VALUE; // no limit initially

    public LimitedInputStream(BufferedSourceStream upstream) {
        super(upstream);
    }

    public final long clampToLimit(long byteCount) {
        int limit = this.limit;
        long result;

        // A zero limit means the budget is spent: read returns -1 and skip returns 0, and neither
        // calls the wrapped stream.
        if (limit == 0) {
            result = -1L;
        } else if (limit == Integer.MIN_VALUE || byteCount <= (long) limit) {
            result = byteCount;
        } else {
            result = (long) limit;
        }
        return result;
    }

    public final void consumeLimit(long byteCount) {
        int limit = this.limit;

        // A -1 end-of-stream result is not subtracted. Example: after mark(10) and reading 4 bytes
        // the limit is 6, so read(b, 0, 100) asks the wrapped stream for at most 6.
        if (limit != Integer.MIN_VALUE && byteCount != -1L) {
            this.limit = (int) ((long) limit - byteCount);
        }
    }

    @Override
    public int available() throws IOException {
        int limit = this.limit;

        if (limit == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(limit, super.available());
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) return -1;
        final int ret = super.read();
        consumeLimit(1);
        return ret;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        len = (int) clampToLimit(len);
        if (len == -1) return -1;
        final int ret = super.read(b, off, len);
        consumeLimit(ret);
        return ret;
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        // The limit is set after the wrapped mark, so the cap starts counting from the marked
        // position.
        this.limit = readlimit;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long n) throws IOException {
        n = clampToLimit(n);
        if (n == -1L) return 0;

        final long skipped = super.skip(n);
        consumeLimit(skipped);
        return skipped;
    }
}
