/*
 * Mutable rectangle edges; width is right−left and height is bottom−top.
 */
package unnamed;

public final class BoundsRect {
    public int left;
    public int right;
    public int top;
    public int bottom;

    public final int width() {
        return this.right - this.left;
    }

    public final int height() {
        return this.bottom - this.top;
    }
}
