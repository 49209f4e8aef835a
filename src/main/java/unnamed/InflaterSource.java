/*
 * Decompresses a buffered upstream source with a java.util.zip Inflater, writing output into the
 * tail segment of the caller's buffer. read loops over b, which feeds the inflater the upstream
 * head segment when it needs input, inflates, then skips exactly the consumed bytes upstream; n
 * tracks fed bytes not yet consumed. close ends the inflater and closes the upstream once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source2 {
    public boolean closed;
    public final Inflater inflater;
    // Bytes of the source's head segment currently handed to the inflater.
    public int n;
    public final RealSource source;

    public InflaterSource(RealSource source, Inflater inflater) {
        super();
        this.source = source;
        this.inflater = inflater;
    }

    // Inflates into one writable segment of the sink; returns 0 when nothing was produced.
    public final long b(Buffer2 sink, long byteCount) throws IOException {
        Inflater inflater = this.inflater;
        sink.getClass();
        if (byteCount < 0L) {
            Checks.argumentError(StringUtils.prefixLong(byteCount, "byteCount < 0: "));
            return 0L;
        }
        if (this.closed) {
            Checks.stateError("closed");
            return 0L;
        }
        if (byteCount == 0L) {
            return 0L;
        }
        try {
            Segment tail = sink.writableSegment(1);
            // Limited to the free room left in the tail segment, whose capacity here is 8192
            // bytes: with limit 8000 and byteCount 1000, toRead is 192.
            int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
            RealSource upstream = this.source;
            // Input is fed only once the inflater has drained what it had, so the same bytes are
            // never handed over twice; only the head segment is passed, not the whole buffer.
            if (inflater.needsInput() && !upstream.exhausted()) {
                Segment head = upstream.buffer.head;
                head.getClass();
                int pos = head.pos;
                int count = this.n = head.limit - pos;
                inflater.setInput(head.data, pos, count);
            }

            int bytesInflated = inflater.inflate(tail.data, tail.limit, toRead);
            int held = this.n;
            if (held != 0) {
                // Bytes the inflater took this call: if 500 were fed and 120 remain, 380 are
                // consumed and skipped upstream, and n drops to 120.
                int consumed = held - inflater.getRemaining();
                this.n -= consumed;
                upstream.skip(consumed);
            }

            if (bytesInflated > 0) {
                tail.limit += bytesInflated;
                sink.size += (long) bytesInflated;
                return (long) bytesInflated;
            }

            // When nothing was inflated and the tail segment is still empty, it is popped from the
            // sink and returned to the pool, so the sink keeps no empty segment.
            if (tail.pos == tail.limit) {
                sink.head = tail.pop();
                SegmentPool.recycle(tail);
            }
            return 0L;
        }
        catch (DataFormatException e) {
            // Corrupt compressed data surfaces as an IOException wrapping the DataFormatException.
            throw new IOException(e);
        }
    }

    @Override
    public final void close() {
        // Repeat calls return early, so the inflater is ended and the upstream closed at most
        // once.
        if (this.closed) {
            return;
        }

        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            sink.getClass();
            // Retries while b produces nothing and the upstream still has bytes; a finished
            // stream, or one needing a preset dictionary, reports end with -1.
            do {
                long bytesRead = this.b(sink, byteCount);
                if (bytesRead > 0L) {
                    return bytesRead;
                }

                Inflater inflater = this.inflater;
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1L;
                }
            }
            while (!this.source.exhausted());

            // The upstream ran dry while the inflater still expected input, so a truncated stream
            // fails instead of reading as a normal end.
            throw new EOFException("source exhausted prematurely");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.upstream.timeout();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
