/*
 * Singleton row scope that attaches a weight to a modifier and rejects any weight not greater than
 * zero, including NaN.
 */
package unnamed;

public final class WeightModifier implements RowScope {
    public static final WeightModifier INSTANCE = new WeightModifier();

    @Override // unnamed.RowScope
    public final Modifier2 weight(Modifier2 modifier, float weight, boolean fill) {
        if (!(weight > 0.0d)) {
            Preconditions2.throwIllegalArgument("invalid weight; must be greater than zero");
        }
        // An infinite weight, the only float above Float.MAX_VALUE, is clamped to Float.MAX_VALUE.
        return modifier.then(new WeightModifierScope(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, fill));
    }
}
