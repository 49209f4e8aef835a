/*
 * LinkAction value holding a color hex string. Equality and hash use only colorHex, and toString
 * prints Color(colorHex=...).
 */
package unnamed;

public final class HexColor extends LinkAction {
    public final String colorHex;

    public HexColor(String str) {
        this.colorHex = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof HexColor) && this.colorHex.equals(((HexColor) obj).colorHex));
    }

    @Override
    public final int hashCode() {
        return this.colorHex.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatThree("Color(colorHex=", this.colorHex, ")");
    }
}
