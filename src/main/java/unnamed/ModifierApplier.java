/*
 * Chains a WeightModifierScope of 1.0 with the given fill flag after the given modifier.
 */
package unnamed;

public final class ModifierApplier implements Resolver {
    public static final ModifierApplier INSTANCE = new ModifierApplier();

    public final Modifier2 applyTo(Modifier2 modifier, boolean fill) {
        return modifier.then(new WeightModifierScope(1.0f, fill));
    }
}
