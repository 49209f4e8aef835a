/*
 * A modifier over the hour range whose base arguments depend on the empty value mode; equality and
 * hashing use that mode only.
 */
package unnamed;

public final class SpacingDecoration extends ModifierBase {
    public final EmptyValueMode spacing;

    public SpacingDecoration(EmptyValueMode spacing) {
        // ZERO passes (hourRange, 2, null), SPACE passes (hourRange, 1, 2), and any other mode
        // passes (hourRange, 1, null).
        super(TimeFieldTypes.hourRange, spacing == EmptyValueMode.ZERO ? 2 : 1, spacing == EmptyValueMode.SPACE ? Integer.valueOf(2) : null);
        this.spacing = spacing;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SpacingDecoration && this.spacing == ((SpacingDecoration) other).spacing;
    }

    @Override
    public final int hashCode() {
        return this.spacing.hashCode();
    }
}
