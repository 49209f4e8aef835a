/*
 * Spacing modifier keyed by an empty-value mode, where equality and hashing use only that mode.
 */
package unnamed;

public final class SpacingSpan2 extends ModifierBase {
   public final EmptyValueMode spaceType;

   public SpacingSpan2(EmptyValueMode spaceType) {
      // ZERO passes 2 as the second argument and the other modes pass 1; only SPACE passes a boxed
      // 2 as the third, and the others pass null.
      super(SpacingDefaults.defaultSpacing, spaceType == EmptyValueMode.ZERO ? 2 : 1, spaceType == EmptyValueMode.SPACE ? Integer.valueOf(2) : null);
      this.spaceType = spaceType;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof SpacingSpan2) {
         EmptyValueMode otherSpaceType = ((SpacingSpan2)other).spaceType;
         if (this.spaceType == otherSpaceType) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Hashing the mode alone keeps hashCode consistent with equals, which compares only the
      // mode.
      return this.spaceType.hashCode();
   }
}
