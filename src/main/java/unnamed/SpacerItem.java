/*
 * Modifier element keyed by an EmptyValueMode. The mode sets the base's second argument (2 for
 * ZERO, otherwise 1) and its third (2 for SPACE, otherwise null). Equality and hash use the mode
 * alone.
 */
package unnamed;

public final class SpacerItem extends ModifierBase {
    public final EmptyValueMode size;

    public SpacerItem(EmptyValueMode size) {
        super(SpacerDefaults.defaultSpacer, size == EmptyValueMode.ZERO ? 2 : 1, size == EmptyValueMode.SPACE ? Integer.valueOf(2) : null);
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SpacerItem) {
            EmptyValueMode other = ((SpacerItem) obj).size;
            if (this.size == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return size.hashCode();
    }
}
