/*
 * Sets DEFAULT_HEIGHT to 200 during class initialization. The value returned by packFloats is
 * discarded.
 */
package unnamed;

public abstract class LayoutDimens {
    public static final float DEFAULT_HEIGHT;

    static {
        ByteStrings.packFloats(16f, 8f);
        DEFAULT_HEIGHT = 200f;
    }
}
