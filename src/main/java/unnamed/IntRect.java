/*
 * Immutable integer rectangle defined by its left, top, right and bottom edges, with derived
 * width, height, center and packed-long accessors. Size, top-left and center pack two ints into
 * one long, the first in the high 32 bits and the second in the low 32 bits. Equality and hashing
 * both use all four edges.
 */
package unnamed;

public final class IntRect {
    public static final IntRect ZERO = new IntRect(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public IntRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Copy with defaults: each set bit in mask (1 left, 2 top, 4 right, 8 bottom) keeps that edge
     * from intRect instead of the passed value, so mask 5 keeps left and right.
     */
    public static IntRect copy$default(IntRect intRect, int left, int top, int right, int bottom, int mask) {
        if ((mask & 1) != 0) {
            left = intRect.left;
        }
        if ((mask & 2) != 0) {
            top = intRect.top;
        }
        if ((mask & 4) != 0) {
            right = intRect.right;
        }
        if ((mask & 8) != 0) {
            bottom = intRect.bottom;
        }
        // Throws NullPointerException for a null rectangle even when mask is 0 and no edge was
        // read.
        intRect.getClass();
        return new IntRect(left, top, right, bottom);
    }

    // Packs the center as x in the high 32 bits and y in the low 32 bits
    public final long getCenter() {
        // Halving uses integer division, so a rectangle spanning 0 to 5 has center x 2.
        int centerX = getWidth() / 2 + this.left;
        // The y half is masked so that a negative y does not fill the x half with sign bits.
        return ((getHeight() / 2 + this.top) & 0xFFFFFFFFL) | ((long) centerX << 32);
    }

    /**
     * Edge order is not enforced, so a bottom above top gives a negative height, and getWidth
     * behaves the same way.
     */
    public final int getHeight() {
        return this.bottom - this.top;
    }

    public final long getSize() {
        return ((long) getWidth() << 32) | (getHeight() & 0xFFFFFFFFL);
    }

    public final long getTopLeft() {
        return ((long) this.left << 32) | (this.top & 0xFFFFFFFFL);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntRect)) {
            return false;
        }
        IntRect other = (IntRect) o;
        if (this.left != other.left) {
            return false;
        }
        if (this.top != other.top) {
            return false;
        }
        if (this.right != other.right) {
            return false;
        }
        return this.bottom == other.bottom;
    }

    public final int getWidth() {
        return this.right - this.left;
    }

    @Override
    public final int hashCode() {
        // Folds left, top, right and bottom in that order through hashCombine with factor 31,
        // covering the same four fields that equals compares.
        return Integer.hashCode(this.bottom) + StringUtils2.hashCombine(this.right, StringUtils2.hashCombine(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return StringUtils2.pairBuilder(this.left, this.top, "IntRect.fromLTRB(", ", ", ", ").append(this.right).append(", ").append(this.bottom).append(")").toString();
    }
}
