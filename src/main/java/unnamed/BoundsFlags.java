package unnamed;

public final class BoundsFlags {
    public int compareFlags;
    public int leftBound;
    public int topBound;
    public int x;
    public int y;

    /**
     * Each 3-bit group of {@code compareFlags} allows greater (1), equal (2) or less (4) for one
     * comparison: x/left, x/top, y/left, y/top. A zero group is not checked.
     */
    public final boolean isWithinBounds() {
        // Groups start at bits 0, 4, 8 and 12. With f = 3, the first test passes only when x >=
        // leftBound, and f = 0 always returns true.
        int f = this.compareFlags;
        if (((7 & f) != 0) && ((f & (this.x > this.leftBound ? 1 : (this.x == this.leftBound ? 2 : 4))) == 0)) {
            return false;
        }
        if (((112 & f) != 0) && ((f & (((this.x > this.topBound ? 1 : (this.x == this.topBound ? 2 : 4)) << 4))) == 0)) {
            return false;
        }
        if (((1792 & f) != 0) && ((f & (((this.y > this.leftBound ? 1 : (this.y == this.leftBound ? 2 : 4)) << 8))) == 0)) {
            return false;
        }
        if (((28672 & f) != 0) && ((f & (((this.y > this.topBound ? 1 : (this.y == this.topBound ? 2 : 4)) << 12))) == 0)) {
            return false;
        }
        return true;
    }
}
