/*
 * Iterator over exactly one value: hasNext stays true until next returns the captured value, and
 * after that it is false.
 */
package unnamed;

public final class SingleValueIterator extends BaseIterator {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object value) {
        super(0);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        // A second call to next fails through the no-such-element helper instead of returning the
        // value again.
        if (this.consumed) {
            MultiProvider.throwNoSuchElement();
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
