/*
 * Singleton whose weight appends a WeightModifierScope to the given modifier. Weights that are not
 * greater than zero, NaN included, go to RequireHelper.throwIllegalArgument. Weights above
 * Float.MAX_VALUE, which means positive infinity, are clamped to Float.MAX_VALUE.
 */
package unnamed;

public final class WeightModifier2 implements RowScope, WeightScope {

    public static final WeightModifier2 INSTANCE = new WeightModifier2();

    @Override
    public final Modifier2 weight(final Modifier2 modifier, final float weight, final boolean fill) {
        if (!(weight > 0.0)) {
            RequireHelper.throwIllegalArgument("invalid weight; must be greater than zero");
        }
        return modifier.then(new WeightModifierScope(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, fill));
    }
}
