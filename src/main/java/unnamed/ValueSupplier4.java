/*
 * Mutable holder exposed as a Supplier; get returns whatever value currently holds, null included.
 */
package unnamed;

public final class ValueSupplier4 implements java.util.function.Supplier<Object>
{
    public Object value;
    
    public ValueSupplier4(final Object value) {
        this.value = value;
    }
    
    @Override
    public Object get() {
        return this.value;
    }
}
