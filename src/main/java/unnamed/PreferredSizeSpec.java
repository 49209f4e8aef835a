/*
 * Singleton value whose equals, hashCode and toString are computed only from constant NaN values.
 */
package unnamed;

public final class PreferredSizeSpec {
    public static final PreferredSizeSpec INSTANCE = new PreferredSizeSpec();

    @Override
    public final boolean equals(Object obj) {
        // Float.compare(NaN, NaN) is 0, unlike ==, so for another instance the result rests on
        // Callback2.dpEquals; any other type fails the instanceof check.
        return this == obj || (obj instanceof PreferredSizeSpec && Callback2.dpEquals(Float.NaN, Float.NaN) && Float.compare(Float.NaN, Float.NaN) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(Float.NaN) + (Float.hashCode(Float.NaN) * 31);
    }

    @Override
    public final String toString() {
        return StringsHelper.concat("PreferredSize(dp=", Callback2.dpToString(Float.NaN), ", proportion=NaN)");
    }
}
