package unnamed;

public interface Resolver {
    /**
     * The resolver must be a ModifierApplier or the cast fails. It always applies with true.
     */
    public static Modifier2 resolve(Resolver resolver, Modifier2 modifierElement) {
        return ((ModifierApplier) resolver).applyTo(modifierElement, true);
    }
}
