/*
 * Backs an immutable set with two arrays. elements holds the members in order for iteration and
 * copying. table is an open-addressed hash table that contains probes linearly. The hash code is
 * computed beforehand and passed in, and size bounds the used part of elements. EMPTY shares one
 * zero-length array for both, so contains returns false at once and copies add nothing.
 */
package unnamed;

public final class ImmutableSetArray extends ImmutableCollectionBase {
   public static final Object[] EMPTY_ELEMENTS = new Object[0];
   public static final ImmutableSetArray EMPTY;
   public final transient Object[] elements;
   public final transient int hashCodeValue;
   public final transient Object[] table;
   /**
    * Masks each probe position into the table; because the index is masked on every step, probing
    * wraps around.
    */
   public final transient int tableMask;
   public final transient int size;

   public ImmutableSetArray(int hashCodeValue, int tableMask, int size, Object[] elements, Object[] table) {
      this.elements = elements;
      this.hashCodeValue = hashCodeValue;
      this.table = table;
      this.tableMask = tableMask;
      this.size = size;
   }

   @Override
   public final boolean contains(Object target) {
      if (target != null) {
         Object[] table = this.table;
         if (table.length != 0) {
            // With tableMask 7 and a spread hash of 13, for example, probing starts at 13 & 7 = 5
            // and continues at 6, 7, 0 and onward until it finds a match or an empty slot.
            int index = ec3.spreadHash(target.hashCode());
            while (true) {
               index &= this.tableMask;
               Object candidate = table[index];
               // An empty slot ends the search, so a lookup for a missing element ends only if the
               // table holds at least one null slot.
               if (candidate == null) {
                  return false;
               }
               if (candidate.equals(target)) {
                  return true;
               }
               index++;
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.hashCodeValue;
   }

   @Override
   public final int copyIntoArray(int offset, Object[] destination) {
      Object[] elements = this.elements;
      int size = this.size;
      System.arraycopy(elements, 0, destination, offset, size);
      // Returns the index just past the last copied element, so callers can keep filling the
      // destination.
      return offset + size;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int internalArrayEnd() {
      return this.size;
   }

   @Override
   public final int internalArrayStart() {
      return 0;
   }

   @Override
   public final boolean isPartialView() {
      return false;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final lp3 asImmutableList() {
      Object[] elements = this.elements;
      return lp3.fromArray(this.size, elements);
   }

   @Override
   public final ImmutableIterator iterator() {
      // Iterates through the list view starting at position 0.
      return this.asList().listIterator(0);
   }

   static {
      ImmutableSetArray empty = new ImmutableSetArray(0, 0, 0, EMPTY_ELEMENTS, EMPTY_ELEMENTS);
      EMPTY = empty;
   }
}
