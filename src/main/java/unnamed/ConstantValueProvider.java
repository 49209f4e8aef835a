/*
 * ValueProvider that returns the one value fixed at construction and reports itself as not
 * dynamic.
 */
package unnamed;

public final class ConstantValueProvider implements ValueProvider {
    public final ProvidedValue value;

    public ConstantValueProvider(ProvidedValue value) {
        this.value = value;
    }

    @Override
    public final ProvidedValue getValue() {
        return this.value;
    }

    @Override
    public final boolean isDynamic() {
        // Fixed false, because the final field cannot be reassigned.
        return false;
    }
}
