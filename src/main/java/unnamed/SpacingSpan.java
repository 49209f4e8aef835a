/*
 * Span keyed by an EmptyValueMode. The constructor passes 2 for ZERO and 1 otherwise, plus Integer
 * 2 only for SPACE, and equality and hash depend on the mode alone.
 */
package unnamed;

public final class SpacingSpan extends ModifierBase {
    public final EmptyValueMode spacingType;

    public SpacingSpan(EmptyValueMode emptyValueMode) {
        // A null mode fails both checks and passes 1 and null, but hashCode would then throw.
        super(TimeFieldDefaults.minutes, emptyValueMode == EmptyValueMode.ZERO ? 2 : 1, emptyValueMode == EmptyValueMode.SPACE ? Integer.valueOf(2) : null);
        this.spacingType = emptyValueMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof SpacingSpan) && this.spacingType == ((SpacingSpan) obj).spacingType) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.spacingType.hashCode();
    }
}
