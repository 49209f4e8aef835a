/*
 * Immutable value holding four float coordinates, x1, y1, x2 and y2, with value equality, hashing
 * and a readable toString.
 */
package unnamed;

public final class QuadToSegment extends DimensionBase {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public QuadToSegment(float x1, float y1, float x2, float y2) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadToSegment)) {
            return false;
        }
        QuadToSegment other = (QuadToSegment) obj;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
        // Float.hashCode, so equal segments always hash alike.
        if (Float.compare(this.x1, other.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, other.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, other.x2) != 0) {
            return false;
        }
        return Float.compare(this.y2, other.y2) == 0;
    }

    public final int hashCode() {
        // Starts from x1's hash times 31, combines y1 and then x2 in turn through hashCombine, and
        // adds y2's hash last.
        return Float.hashCode(this.y2) + StringBuilderUtils.hashCombine(StringBuilderUtils.hashCombine(Float.hashCode(this.x1) * 31, this.y1, 31), this.x2, 31);
    }

    public final String toString() {
        return StringBuilderUtils.startBuilder("QuadTo(x1=", this.x1, ", y1=", this.y1, ", x2=") + this.x2 + ", y2=" + this.y2 + ")";
    }
}
