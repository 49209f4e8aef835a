/*
 * Reads ahead from a buffered upstream without consuming it: each read copies bytes from the
 * upstream's buffer starting at this source's own offset pos, asking upstream to load more when
 * needed. It records the buffer's head segment and that segment's pos, at creation or on the first
 * load, and fails if either changes, since consuming from upstream would leave pos pointing at
 * different bytes. Closing only sets a flag; timeout is the upstream's.
 */
package unnamed;

public final class PeekSource implements Source2 {
   public boolean closed;
   public long pos;
   public final BufferedByteSource upstream;
   public final Buffer2 buffer;
   public Segment expectedSegment;
   public int expectedPos;

   public PeekSource(BufferedByteSource upstream) {
      this.upstream = upstream;
      Buffer2 upstreamBuffer = upstream.getBuffer();
      this.buffer = upstreamBuffer;
      Segment head = upstreamBuffer.head;
      this.expectedSegment = head;
      int headPos;
      if (head != null) {
         headPos = head.pos;
      } else {
         // -1 marks an empty buffer at creation; the head is then captured after the first
         // successful request.
         headPos = -1;
      }

      this.expectedPos = headPos;
   }

   @Override
   public final void close() {
      this.closed = true;
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      // Negative counts fail before the closed check, and a closed source fails before any
      // validity check.
      if (byteCount >= 0L) {
         if (!this.closed) {
            Segment expected = this.expectedSegment;
            Buffer2 upstreamBuffer = this.buffer;
            // The peek is only valid while the upstream buffer head is untouched.
            if (expected != null) {
               Segment head = upstreamBuffer.head;
               if (expected != head) {
                  Preconditions.fail("Peek source is invalid because upstream source was used");
                  return 0L;
               }

               if (this.expectedPos != head.pos) {
                  Preconditions.fail("Peek source is invalid because upstream source was used");
                  return 0L;
               }
            }

            // A zero count returns 0 after the validity check but without requesting from
            // upstream.
            if (byteCount == 0L) {
               return 0L;
            }

            // Requesting pos + 1 asks for at least one byte beyond what this peek has returned;
            // false means upstream is exhausted, reported as -1.
            if (!this.upstream.request(this.pos + 1L)) {
               return -1L;
            }

            if (this.expectedSegment == null) {
               Segment head = upstreamBuffer.head;
               if (head != null) {
                  this.expectedSegment = head;
                  this.expectedPos = head.pos;
               }
            }

            // Copies at most what is buffered past pos; e.g. with 100 bytes buffered, pos 90 and
            // byteCount 50, 10 bytes are copied and pos becomes 100.
            long toCopy = Math.min(byteCount, upstreamBuffer.size - this.pos);
            this.buffer.copyTo(this.pos, sink, toCopy);
            this.pos += toCopy;
            return toCopy;
         }

         Preconditions.fail("closed");
         return 0L;
      } else {
         Preconditions.failArgument(ConcatHelper.prefixLong(byteCount, "byteCount < 0: "));
         return 0L;
      }
   }

   @Override
   public final Timeout timeout() {
      return this.upstream.timeout();
   }
}
