/*
 * Key pairing an ElementMapper with an int index; two keys are equal only when both the wrapped
 * mapper and the index match.
 */
package unnamed;

public final class IndexedKey extends ElementMapper {
   public final ElementMapper wrapped;
   public final int index;

   public IndexedKey(ElementMapper wrapped, int index) {
      this.wrapped = wrapped;
      this.index = index;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof IndexedKey) {
         IndexedKey key = (IndexedKey)other;
         if (key.wrapped.equals(this.wrapped) && key.index == this.index) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Consistent with equals. Index 2 adds 62 to the wrapped hash, and large values wrap under
      // int overflow.
      return this.wrapped.hashCode() + 31 * this.index;
   }
}
