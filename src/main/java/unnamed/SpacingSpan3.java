/*
 * A modifier whose superclass arguments and equality all come from one EmptyValueMode.
 */
package unnamed;

public final class SpacingSpan3 extends ModifierBase {
    public final EmptyValueMode spacing;

    public SpacingSpan3(EmptyValueMode emptyValueMode) {
        // ZERO gives 2 and null, SPACE gives 1 and 2, and any other mode gives 1 and null.
        super(
                FocusDirection.secondRange,
                emptyValueMode != EmptyValueMode.ZERO ? 1 : 2,
                emptyValueMode == EmptyValueMode.SPACE ? 2 : null
        );
        this.spacing = emptyValueMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SpacingSpan3) {
            return spacing == ((SpacingSpan3) obj).spacing;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return spacing.hashCode();
    }
}
