/*
 * A fixed-size byte buffer node in a circular doubly linked list. Readable bytes are data[pos,
 * limit). The default constructor allocates 8192 bytes and owns them. share returns a non-owning
 * view over the same array and marks this segment shared. writeTo moves bytes from this segment's
 * read position into an owning sink, compacting the sink first when its tail lacks room. pop and
 * push keep the next and prev links consistent.
 */
package unnamed;

public final class Segment {
   public Segment next;
   public Segment prev;
   public final byte[] data;
   /**
    * Only a segment whose owner flag is set may be written into by writeTo.
    */
   public final boolean owner;
   /**
    * Set once any view shares this array; after that, writeTo may not compact this segment as a
    * sink.
    */
   public boolean shared;
   public int pos;
   public int limit;

   public Segment() {
      this.data = new byte[8192];
      this.owner = true;
      this.shared = false;
   }

   public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
      this.data = data;
      this.pos = pos;
      this.limit = limit;
      this.shared = shared;
      this.owner = owner;
   }

   /**
    * Unlinks this segment and returns its successor, or null when it linked to itself as the only
    * node. next and prev must be non-null, or this throws NullPointerException.
    */
   public final Segment pop() {
      Segment result = this.next;
      if (result == this) {
         result = null;
      }

      Segment previous = this.prev;
      previous.next = this.next;
      Segment following = this.next;
      following.prev = this.prev;
      this.next = null;
      this.prev = null;
      return result;
   }

   /**
    * Inserts segment directly after this one. For example, in the ring A to B to A, A.push(C)
    * gives A to C to B to A.
    */
   public final void push(Segment segment) {
      segment.prev = this;
      segment.next = this.next;
      Segment following = this.next;
      following.prev = segment;
      this.next = segment;
   }

   public final Segment share() {
      this.shared = true;
      // The copy shares the same array and bounds but is not owner, so it can be read but never
      // written into by writeTo.
      return new Segment(this.data, this.pos, this.limit, true, false);
   }

   /**
    * Requires byteCount not to exceed limit minus pos on this segment, because the copy reads that
    * many bytes from pos without checking.
    */
   public final void writeTo(Segment sink, int byteCount) {
      byte[] sinkData = sink.data;
      if (sink.owner) {
         int sinkLimit = sink.limit;
         // For example, with sink pos 200, limit 8000 and byteCount 300, the total 8300 exceeds
         // 8192, so the sink is compacted to pos 0 and limit 7800, and the write then ends at
         // 8100. With pos 100 instead, 8200 still does not fit and the write fails.
         if (sinkLimit + byteCount > 8192) {
            // A shared sink cannot be compacted, because moving its bytes would change what other
            // views over the same array read.
            if (sink.shared) {
               ArgumentChecks.fail(null);
               return;
            }

            int sinkPos = sink.pos;
            if (sinkLimit + byteCount - sinkPos > 8192) {
               ArgumentChecks.fail(null);
               return;
            }

            // Move the sink's bytes to the start of its array to make room.
            kotlin.collections.ArraysKt.copyInto(sinkData, sinkData, 0, sinkPos, sinkLimit);
            sink.limit -= sink.pos;
            sink.pos = 0;
         }

         int destOffset = sink.limit;
         int start = this.pos;
         kotlin.collections.ArraysKt.copyInto(this.data, sinkData, destOffset, start, start + byteCount);
         sink.limit += byteCount;
         // Only this segment's pos moves forward. Unlinking an emptied segment is left to the
         // caller.
         this.pos += byteCount;
      } else {
         ArgumentChecks.fail("only owner can write");
      }
   }
}
