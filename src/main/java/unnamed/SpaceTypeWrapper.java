/*
 * Field format built from a kotlinx.datetime Padding. The constructor passes yp7.c, a minimum
 * digit count and an optional space padding width to the a28 superclass. Equality and hash code
 * depend only on the padding.
 */
package unnamed;

import kotlinx.datetime.format.Padding;

public final class SpaceTypeWrapper extends a28 {
   public final Padding padding;

   public SpaceTypeWrapper(Padding padding) {
      // getClass throws NullPointerException for a null padding before any superclass work.
      padding.getClass();
      // Static read whose value is not used.
      y18 fieldSpec = yp7.a;
      int minDigits;
      // ZERO gives minDigits 2 and a null space padding. SPACE gives minDigits 1 and space padding
      // 2. NONE gives minDigits 1 and null.
      if (padding == Padding.ZERO) {
         minDigits = 2;
      } else {
         minDigits = 1;
      }

      Integer spacePadding;
      if (padding == Padding.SPACE) {
         spacePadding = 2;
      } else {
         spacePadding = null;
      }

      super(yp7.c, minDigits, spacePadding);
      this.padding = padding;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SpaceTypeWrapper) {
            SpaceTypeWrapper wrapper = (SpaceTypeWrapper)other;
            if (this.padding == wrapper.padding) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.padding.hashCode();
   }
}
