package unnamed;

public interface Resolver {
    /**
     * The resolver must be a ModifierImpl or the cast fails. It always applies with true.
     */
    public static ModifierElement resolve(Resolver resolver, ModifierElement modifierElement) {
        return ((ModifierImpl) resolver).apply(modifierElement, true);
    }
}
