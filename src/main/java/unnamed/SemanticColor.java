/*
 * LinkAction that carries a color id string; equality, hash and text are all taken from that id
 * alone.
 */
package unnamed;

public final class SemanticColor extends LinkAction {
    public final String colorId;

    public SemanticColor(String colorId) {
        this.colorId = colorId;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity matches first; otherwise only another SemanticColor with an equal id matches,
        // and null or any other type does not.
        if (this != other) {
            if (other instanceof SemanticColor) {
                SemanticColor color = (SemanticColor) other;
                if (colorId.equals(color.colorId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return colorId.hashCode();
    }

    @Override
    public final String toString() {
        return "SemanticColor(id=" + colorId + ")";
    }
}
