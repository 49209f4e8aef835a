/*
 * Final subclass of TypedBundleBase that only forwards both constructor arguments to it.
 */
package unnamed;

public final class TypedBundle extends TypedBundleBase {
    public TypedBundle(EmptyCollections emptyCollections, ReadOnlyIterator[] readOnlyIteratorArr) {
        super(emptyCollections, readOnlyIteratorArr);
    }
}
