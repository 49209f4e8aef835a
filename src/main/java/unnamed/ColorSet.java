/*
 * Immutable set of four long colour values with field-by-field equality, a matching hash, and a
 * copy that can replace any subset of them.
 */
package unnamed;

public final class ColorSet {
    public final long color1;

    public final long color2;

    public final long color3;

    public final long color4;


    public ColorSet(long loops, long mSection, long mLabel, long loops2) {
        this.color1 = loops;
        this.color2 = mSection;
        this.color3 = mLabel;
        this.color4 = loops2;
    }

    // A value of 16 keeps the current color
    public final ColorSet copy(long j, long j2, long j3, long j4) {
        // Each argument is checked on its own. For example, copy(16, 5, 16, 16) keeps colours 1, 3
        // and 4 and sets colour 2 to 5. Because of this, a colour can't be set to 16 through copy.
        long j5 = j != 16L ? j : this.color1;
        long j6 = j2 != 16L ? j2 : this.color2;
        long j7 = j3 != 16L ? j3 : this.color3;
        long j8 = j4 != 16L ? j4 : this.color4;
        return new ColorSet(j5, j6, j7, j8);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && obj instanceof ColorSet) {
            ColorSet other = (ColorSet) obj;
            // Colours are compared with BoxedIntValue.valueEquals field by field, not with ==.
            return BoxedIntValue.valueEquals(this.color1, other.color1) && BoxedIntValue.valueEquals(this.color2, other.color2) && BoxedIntValue.valueEquals(this.color3, other.color3) && BoxedIntValue.valueEquals(this.color4, other.color4);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the four Long hash codes with multiplier 31 in field order, so the order of the
        // colours matters.
        int a2 = ((((Long.hashCode(this.color1) * 31) + Long.hashCode(this.color2)) * 31) + Long.hashCode(this.color3)) * 31;
        return Long.hashCode(this.color4) + a2;
    }
}
