package unnamed;

/**
 * Holds one value by passing it straight to the Headers2 base constructor.
 */
public final class WrappedValue extends Headers2 {
    public WrappedValue(Object obj) {
        super(obj);
    }
}
