/*
 * List iterator for a persistent vector whose leading 32-element blocks sit in a trie and whose
 * last block sits in tail. The inherited index is the position across both parts, and the trie
 * iterator's offset marks where the tail begins.
 */
package unnamed;

/**
 * Iterates the elements of the trie first, then those of the tail array.
 */
public final class PersistentVectorIterator3 extends AbstractPersistentList {
   public final Object[] tail;
   public final VectorTrieIterator trieIterator;

   public PersistentVectorIterator3(int index, int size, int rootShift, Object[] root, Object[] tail) {
      super(index, size, 0);
      this.tail = tail;
      // (size - 1) & -32 rounds down to a multiple of 32 to get the first tail index. Size 70
      // gives 64, so the tail holds indices 64 to 69. Size 64 gives 32, so the tail holds a full
      // block. The trie iterator starts at the index, clamped to that offset.
      int trieOffset = (size - 1) & -32;
      this.trieIterator = new VectorTrieIterator(root, index > trieOffset ? trieOffset : index, trieOffset, rootShift);
   }

   @Override
   public final Object next() {
      if (hasNext()) {
         if (this.trieIterator.hasNext()) {
            super.index++;
            return this.trieIterator.next();
         }
         // Past the trie, the tail slot is the index minus the offset; for example, index 66 with
         // offset 64 reads tail[2].
         int tailIndex = super.index++ - this.trieIterator.offset;
         return this.tail[tailIndex];
      }
      CollectionErrors.throwNoSuchElement();
      return null;
   }

   @Override
   public final Object previous() {
      if (hasPrevious()) {
         // Moving back, positions above the offset come from the tail; at or below the offset, the
         // trie iterator steps back.
         if (super.index > this.trieIterator.offset) {
            return this.tail[--super.index - this.trieIterator.offset];
         }
         --super.index;
         return this.trieIterator.previous();
      }
      CollectionErrors.throwNoSuchElement();
      return null;
   }
}
