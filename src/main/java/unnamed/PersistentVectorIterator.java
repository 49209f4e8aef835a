/*
 * List iterator over a persistent vector stored as a trie holding whole blocks of 32 plus a tail
 * array: positions below the trie size come from a TrieNodeIterator and the rest from the tail,
 * with this class keeping one index in step with both.
 */
package unnamed;

public final class PersistentVectorIterator extends IndexedListIterator {
   public final Object[] tail;
   public final TrieNodeIterator trieIterator;

   public PersistentVectorIterator(int index, int size, int height, Object[] root, Object[] tail) {
      super(index, size, 1);
      this.tail = tail;
      // The trie holds size - 1 rounded down to a multiple of 32; e.g. size 70 gives 69 & -32 =
      // 64, so 64 in the trie and 6 in the tail, and size 32 gives 0, all in the tail.
      int trieSize = size - 1 & -32;
      int trieIndex;
      // A start index inside the tail is clamped to the trie's end.
      if (index > trieSize) {
         trieIndex = trieSize;
      } else {
         trieIndex = index;
      }

      this.trieIterator = new TrieNodeIterator(root, trieIndex, trieSize, height);
   }

   // Walks the trie first, then the tail array.
   @Override
   public final Object next() {
      if (this.hasNext()) {
         TrieNodeIterator trie = this.trieIterator;
         if (trie.hasNext()) {
            this.index++;
            return trie.next();
         }

         // E.g. index 66 with trie size 64 reads tail[2] and leaves index at 67.
         int tailIndex = this.index++ - trie.size;
         return this.tail[tailIndex];
      }

      throw new java.util.NoSuchElementException();
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         int current = this.index;
         TrieNodeIterator trie = this.trieIterator;
         int trieSize = trie.size;
         // Only an index above trieSize steps back inside the tail; at exactly trieSize the
         // previous element is the trie's last.
         if (current > trieSize) {
            current--;
            this.index = current;
            return this.tail[current - trieSize];
         }

         current--;
         this.index = current;
         return trie.previous();
      }

      throw new java.util.NoSuchElementException();
   }
}
