/*
 * Immutable pair of a left and a right value; the constructor takes the right value first and
 * throws on null for either.
 */
package unnamed;

public final class LeftRightPair {
   public final LeftType leftValue;
   public final RightType rightValue;

   public LeftRightPair(RightType rightValue, LeftType leftValue) {
      leftValue.getClass();
      rightValue.getClass();
      this.leftValue = leftValue;
      this.rightValue = rightValue;
   }
}
