/*
 * Mutable pair of integer width and height, both starting at zero.
 */
package unnamed;

public final class IntDimensions {
    public int width;
    public int height;
}
