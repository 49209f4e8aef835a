/*
 * Stores two ints in one long, with x in the high 32 bits and y in the low 32 bits, and does
 * component-wise arithmetic on the packed form.
 */
package unnamed;

public final class IntOffset {
   public final long packedValue;

   public IntOffset(long packedValue) {
      this.packedValue = packedValue;
   }

   public static final long pack(int x, int y) {
      // Masks y to its low 32 bits so a negative y cannot overwrite x. For example, pack(3, -1)
      // has high word 3 and low word 0xFFFFFFFF.
      return (long)y & 4294967295L | (long)x << 32;
   }

   public static final boolean equalsPacked(long packed, long other) {
      return packed == other;
   }

   public static final long minus(long packed, long other) {
      // Splits both values into ints, subtracts each pair with normal int wraparound, and masks
      // the y result before packing again. For example, minus(pack(5, 7), pack(2, 9)) gives
      // pack(3, -2).
      return ((long)((int)(packed >> 32) - (int)(other >> 32)) << 32) | (long)((int)(packed & 4294967295L) - (int)(other & 4294967295L)) & 4294967295L;
   }

   public static final long plus(long packed, long other) {
      // Works like minus but adds the components: plus(pack(1, 2), pack(3, 4)) gives pack(4, 6).
      return ((long)((int)(packed >> 32) + (int)(other >> 32)) << 32) | (long)((int)(packed & 4294967295L) + (int)(other & 4294967295L)) & 4294967295L;
   }

   public static String asString(long packed) {
      // Unpacks x and y and passes them, with the opening, separator and closing pieces, to
      // formatPair.
      return StringUtils2.formatPair((int)(packed >> 32), (int)(packed & 4294967295L), "(", ", ", ")");
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof IntOffset ? this.packedValue == ((IntOffset)other).packedValue : false;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return asString(this.packedValue);
   }
}
