/*
 * Holds a mutable pair of float coordinates with value equality, a hash and a readable string
 * form.
 */
package unnamed;

public final class FloatPoint {
   public float x;
   public float y;

   public FloatPoint(float x, float y) {
      this.x = x;
      this.y = y;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == (other)) {
         return true;
      } else if (!(other instanceof FloatPoint)) {
         return false;
      } else {
         FloatPoint point = (FloatPoint)other;
         // Float.compare makes NaN equal to NaN, while 0.0 and -0.0 count as different.
         return Float.compare(this.x, point.x) == 0 && Float.compare(this.y, point.y) == 0;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the coordinates as 31 times the hash of x plus the hash of y; changing x or y
      // alters it, so a point inside a hashed set must not be mutated.
      return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
   }

   @Override
   public final String toString() {
      return ReportUtils.formatFloats("Point(x=", this.x, ", y=", this.y, ")");
   }
}
