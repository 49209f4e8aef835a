/*
 * Immutable holder for one int value, set in the constructor.
 */
package unnamed;

public final class WrappedInt {
   public final int value;

   public WrappedInt(int value) {
      this.value = value;
   }
}
