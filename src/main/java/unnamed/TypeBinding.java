/*
 * Pairs a class with the factory bound to it; both references are fixed at construction.
 */
package unnamed;

public final class TypeBinding {
    public final BindingFactory factory;
    public final Class type;

    public TypeBinding(Class type, BindingFactory binding) {
        super();
        this.type = type;
        this.factory = binding;
    }
}
