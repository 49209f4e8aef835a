/*
 * Zero-only outsets value: the class has no fields, every side is the constant 0.0f, and the
 * single ZERO instance is checked and published at class load. equals, hashCode and toString are
 * built only from these constants and never from instance state.
 */
package unnamed;

public final class LayerOutsets {
    public static final LayerOutsets ZERO;

    static {
        LayerOutsets outsets = new LayerOutsets();
        // Checks the four sides for negativity before ZERO is published; since every side is 0.0f,
        // the check compares fixed constants.
        if (Callback2.compare(0.0f, 0.0f) < 0 || Callback2.compare(0.0f, 0.0f) < 0 || Callback2.compare(0.0f, 0.0f) < 0 || Callback2.compare(0.0f, 0.0f) < 0) {
            ArgumentChecks.fail("Layer outsets must be non-negative");
        }
        ZERO = outsets;
    }

    @Override
    public final boolean equals(Object object) {
        return this == object
                || object instanceof LayerOutsets && Callback2.areEqual(0.0f, 0.0f) && Callback2.areEqual(0.0f, 0.0f) && Callback2.areEqual(0.0f, 0.0f) && Callback2.areEqual(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        int hash = StringBuilderUtils.combineFloat(StringBuilderUtils.combineFloat(Float.hashCode(0.0f) * 31, 0.0f, 31), 0.0f, 31);
        return Float.hashCode(0.0f) + hash;
    }

    @Override
    public final String toString() {
        String string2 = Callback2.format(0.0f);
        String string3 = Callback2.format(0.0f);
        String string4 = Callback2.format(0.0f);
        String string5 = Callback2.format(0.0f);
        // Yields LayerOutsets(left=..., top=..., right=..., bottom=...) with each value formatted
        // by Callback2.format.
        return StringBuilderUtils.finish(StringBuilderUtils.startBuilder("LayerOutsets(left=", string2, ", top=", string3, ", right="), string4, ", bottom=", string5, ")");
    }
}
