/*
 * Builder over a descriptor that returns that descriptor as its provided value and implements
 * clone by calling the base class's duplicate.
 */
package unnamed;

public final class CloneableWrapper3 extends BuilderBase implements ValueProvider2 {
    public CloneableWrapper3(Descriptor descriptor) {
        super(descriptor);
    }

    @Override
    public final Descriptor provide() {
        return descriptor;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
}
