/*
 * Immutable point of two float coordinates that passes 3 to its DimensionBase parent. Its
 * equality, hash and text all depend only on x and y.
 */
package unnamed;

public final class MoveTo extends DimensionBase {
   public final float x;
   public final float y;

   public MoveTo(float x, float y) {
      super(3);
      this.x = x;
      this.y = y;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MoveTo)) {
         return false;
      } else {
         // Float.compare is used instead of ==, so NaN counts as equal to NaN, and 0.0f and -0.0f
         // count as different.
         if (Float.compare(this.x, ((MoveTo)other).x) != 0) {
            return false;
         } else {
            return Float.compare(this.y, ((MoveTo)other).y) == 0;
         }
      }
   }

   public int hashCode() {
      // Computes hash(x) * 31 + hash(y), built from the same bits that Float.compare checks, so
      // equal points always hash alike.
      return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
   }

   /**
    * MoveTo(1, 2) prints as "MoveTo(x=1.0, y=2.0)".
    */
   public String toString() {
      float x = this.x;
      float y = this.y;
      StringBuilder builder = new StringBuilder("MoveTo(x=");
      builder.append(x);
      builder.append(", y=");
      builder.append(y);
      builder.append(")");
      return builder.toString();
   }
}
