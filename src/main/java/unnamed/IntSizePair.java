/*
 * Immutable pair of int width and height, with no check on sign.
 */
package unnamed;

public final class IntSizePair {
    public final int width;
    public final int height;

    public IntSizePair(int width, int height) {
        super();
        this.width = width;
        this.height = height;
    }
}
