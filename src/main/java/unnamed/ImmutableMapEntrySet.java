/*
 * Read-only entry set over an ImmutableMapBase, with its size taken from the count given at
 * construction. Membership is checked against the map itself. Iteration and array copying both go
 * through an ArrayMapEntryList built over this set.
 */
package unnamed;

import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableSetBase {
    public final transient int count;
    public final transient ImmutableMapBase map;
    public final transient Object[] table;

    public ImmutableMapEntrySet(ImmutableMapBase immutableMap, Object[] objArr, int i) {
        this.map = immutableMap;
        this.table = objArr;
        this.count = i;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry with a null value is never contained; any other entry is contained only if the
        // map's value for its key equals the entry's value.
        return value != null && value.equals(this.map.get(key));
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        return asImmutableList().copyIntoArray(i, objArr);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final ImmutableListBase createAsList() {
        return new ArrayMapEntryList(this);
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return asImmutableList().listIterator(0);
    }
}
