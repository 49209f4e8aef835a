package unnamed;

/**
 * Shared constants; DEFAULT_SIZE holds 10f in both halves.
 */
public abstract class DefaultSizes {
   public static final int ZERO_INDEX;
   public static final long DEFAULT_SIZE;

   static {
      ZERO_INDEX = 0;
      // Two 10f values packed into one long: raw float bits in the high and low 32 bits.
      DEFAULT_SIZE = (long) Float.floatToRawIntBits(10.0F) << 32 | Float.floatToRawIntBits(10.0F) & 0xffffffffL;
   }
}
