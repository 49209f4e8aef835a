/*
 * Corner size fixed in dp that ignores the shape's size and turns its dp value into pixels through
 * the given density. Equality and hashing follow the float value.
 */
package unnamed;

/** Corner size given in dp.
 *
 * @property [size] the "dp" value of this corner size
 */
public final class FixedCornerSize implements LongToFloatConverter {
    public final float size;

    public FixedCornerSize(float size) {
        super();
        this.size = size;
    }

    @Override
    public final float convert(long shapeSize, DensityScale density) {
        // shapeSize is not read, so the result depends only on size and density.
        return density.dpToPx(this.size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof FixedCornerSize) {
                // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches Float.hashCode.
                if (Float.compare(this.size, ((FixedCornerSize)other).size) == 0) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        String returnString = "CornerSize(size = ";
        String endString = ".dp)";
        // Example: size 4 gives CornerSize(size = 4.0.dp).
        return (new StringBuilder()).append(returnString).append(this.size).append(endString).toString();
    }
}
