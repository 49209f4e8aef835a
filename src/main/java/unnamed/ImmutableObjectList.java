/*
 * Array-backed list that reads elements by index straight from the array it was given; EMPTY is
 * one shared zero-length instance.
 */
package unnamed;

public final class ImmutableObjectList extends IndexedAccessor {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0]);
    public final Object[] elements;

    public ImmutableObjectList(Object[] objArr) {
        super(objArr.length, 0);
        this.elements = objArr;
    }

    @Override
    public final Object elementAt(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return this.elements[index];
    }
}
