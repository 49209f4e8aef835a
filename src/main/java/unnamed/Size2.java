/*
 * An immutable width and height pair with value equality on both fields, a 31-based hash, and a
 * ZERO constant built from OffsetDefaults.ZERO.
 */
package unnamed;

public final class Size2 {
    public static final Size2 ZERO = new Size2(OffsetDefaults.ZERO, OffsetDefaults.ZERO);
    public final ComposeViewHelpers width;
    public final ComposeViewHelpers height;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Size2) {
                // Identity short-circuits first; otherwise both fields must be equal by equals,
                // and null or another type gives false.
                if (this.width.equals(((Size2) object).width) && this.height.equals(((Size2) object).height)) {
                    return true;
                }
            }
            return false;
        }
        
        return true;
    }

    public Size2(ComposeViewHelpers width, ComposeViewHelpers height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final int hashCode() {
        return this.width.hashCode() * 31 + this.height.hashCode();
    }

    @Override
    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
