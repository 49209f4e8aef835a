package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The entry view of an ArrayMap (androidx.collection ArrayMap's entry set): its entries are read
 * and removed through the map (ArrayMapIterator). kind is the variant the compiled class was built
 * with; ArrayMap builds kind 0, the entry set.
 */
public final class EntrySetView extends AbstractSet {
    public final int kind;
    public final ArrayMap map;

    public EntrySetView(int kind, ArrayMap map) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new ArrayMapIterator(this.map);
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
