/*
 * Mutable set view over a TrieMap. Mode 0 presents entries, and any other mode presents keys.
 * Size, membership, removal and clear all read or write the backing map directly, so changes show
 * in both. add is refused with UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.AbstractMutableSet;

// mode 0 views the map's entries, any other mode its keys
public final class MapViewSet extends AbstractMutableSet {
    public final int mode;
    public final TrieMap map;

    public MapViewSet(int mode, TrieMap map) {
        super(0);
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.count();
    }

    @Override
    public final Iterator iterator() {
        if (this.mode == 0) {
            return new MultiIterator(this.map);
        }
        // Key iteration builds eight cursors, each a KeyNodeCursor(1), and hands them to
        // KeyMultiIterator together with the map.
        NodeCursor[] cursors = new NodeCursor[8];
        for (int i = 0; i < 8; i++) {
            cursors[i] = new KeyNodeCursor(1);
        }
        return new KeyMultiIterator(this.map, cursors);
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        if (this.mode != 0) {
            return this.map.containsKey(obj);
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry element = (Map.Entry) obj;
        Object value = this.map.get(element.getKey());
        // A null lookup result can mean either a missing key or a null value. So an entry (k,
        // null) counts as contained only when containsKey(k) is true, while a non-null value must
        // be equal to the entry's value.
        return value != null ? value.equals(element.getValue()) : element.getValue() == null && this.map.containsKey(element.getKey());
    }

    @Override
    public final boolean remove(Object obj) {
        if (this.mode == 0) {
            if (obj instanceof Map.Entry) {
                Map.Entry element = (Map.Entry) obj;
                // Both key and value go to the map's two-argument remove, and its result is
                // returned. Anything that is not a Map.Entry is simply not removed.
                return this.map.remove(element.getKey(), element.getValue());
            }
            return false;
        }
        // Presence is checked with containsKey first, and the return of remove(obj) is not used,
        // so the boolean result reflects whether the key was there.
        if (this.map.containsKey(obj)) {
            this.map.remove(obj);
            return true;
        }
        return false;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }
}
