/*
 * Presents the key/value pairs stored in an ImmutableMapEntrySet's flat table as a read-only list
 * of map entries, building each entry when it is asked for.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ArrayMapEntryList extends ImmutableList {

    public final ImmutableMapEntrySet map;

    public ArrayMapEntryList(ImmutableMapEntrySet map) {
        this.map = map;
    }

    @Override
    public final Object get(int index) {
        ImmutableMapEntrySet map = this.map;
        // Indexes outside 0 to count-1 are rejected before the table is read.
        ComposeNodeSetters.checkIndex(index, map.count);
        Object[] objArr = map.table;
        // Keys and values alternate in the table, so entry 3 reads slots 6 and 7.
        int i = index * 2;
        Object obj = objArr[i];
        Objects.requireNonNull(obj);
        Object obj2 = objArr[i + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final boolean isPartialView() {
        // Always true: the list reads the map's table instead of holding its own copy.
        return true;
    }

    @Override
    public final int size() {
        return this.map.count;
    }
}
