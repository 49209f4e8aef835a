package unnamed;

public final class ArrayPairIterator extends ReadOnlyIterator {

    public final MultiIterator mapper;

    public ArrayPairIterator(MultiIterator mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object next() {
        // Keys and values are stored side by side, so each step consumes two slots.
        int index = position;
        position += 2;

        Object[] table = array;
        // At position 4 this pairs slots 4 and 5. Slot index plus 1 must exist, or the array
        // access throws.
        return new ArrayMapEntry(mapper, table[index], table[index + 1]);
    }
}
