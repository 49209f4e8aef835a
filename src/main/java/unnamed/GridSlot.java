/*
 * Immutable value holding a grid slot's position and size as four ints. Equality compares all four
 * fields. hashCode folds offsetX, offsetY, width and height in that order through
 * StringUtils2.mixHash, seeded with offsetX times 31. toString prints the values under the label
 * ZDDashboardGridSlot.
 */
package unnamed;

public final class GridSlot {
    public final int offsetX;
    public final int offsetY;
    public final int width;
    public final int height;

    /**
     * The arguments map in order to offsetX, offsetY, width and height.
     */
    public GridSlot(int i, int i2, int i3, int i4) {
        this.offsetX = i;
        this.offsetY = i2;
        this.width = i3;
        this.height = i4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GridSlot)) {
            return false;
        }
        GridSlot gridSlot = (GridSlot) other;
        if (this.offsetX != gridSlot.offsetX) {
            return false;
        }
        if (this.offsetY != gridSlot.offsetY) {
            return false;
        }
        // Reached only when both offsets match, so two slots are equal only if all four values are
        // equal.
        return this.width == gridSlot.width && this.height == gridSlot.height;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.height) + StringUtils2.mixHash(this.width, StringUtils2.mixHash(this.offsetY, Integer.hashCode(this.offsetX) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZDDashboardGridSlot(offsetX=");
        sb.append(this.offsetX);
        sb.append(", offsetY=");
        sb.append(this.offsetY);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
