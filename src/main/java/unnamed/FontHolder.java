/*
 * Immutable holder that wraps a single FontSource in its font field.
 */
package unnamed;

public final class FontHolder {
    public final FontSource font;

    public FontHolder(FontSource font) {
        this.font = font;
    }
}
