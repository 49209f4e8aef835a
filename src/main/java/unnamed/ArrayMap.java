/*
 * Adapts SimpleArrayMap to java.util.Map. The entries live in the superclass, while the entry, key
 * and value views are created on first request and cached in fields, so later calls return the
 * same view object. The bulk key helpers work on the superclass storage by key or index and report
 * a change by comparing the size before and after. putAll grows the capacity once before copying
 * entries.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ArrayMap extends SimpleArrayMap implements Map {
    public EntrySetView entrySetCache;
    public KeySetView keySetCache;
    public ValuesView valuesCache;

    public ArrayMap(ArrayMap map) {
        super(0);
        // Copies through the SimpleArrayMap overload, so the source's entries go into a map
        // started at capacity 0.
        super.putAll((SimpleArrayMap) map);
    }

    @Override
    public final Set entrySet() {
        EntrySetView entrySet = this.entrySetCache;

        if (entrySet == null) {
            entrySet = new EntrySetView(0, this);
            this.entrySetCache = entrySet;
        }


        return (Set) entrySet;
    }

    public final boolean containsAllKeys(Collection keys) {
        Iterator iterator = ((Iterable) keys).iterator();

        do {
            // An empty collection passes, and the first key the map lacks ends the scan with
            // false.
            if (!iterator.hasNext())
                return true;

            Object key = iterator.next();
            if (!super.containsKey(key))
                return false;
       } while (true);
    }

    @Override
    public final Set keySet() {
        KeySetView keySet = this.keySetCache;

        if (keySet == null) {
            keySet = new KeySetView(this);
            this.keySetCache = keySet;
        }

        return (Set) keySet;
    }

    public final boolean removeAllKeys(Collection c) {
        int oldSize = this.size();
        Iterator iterator = c.iterator();

        for (;iterator.hasNext();) {
            super.remove(iterator.next());
        }

        // True only if at least one key was present; absent or repeated keys remove nothing.
        return oldSize != this.size();
    }

    public final boolean retainAllKeys(Collection c) {
        int oldSize = this.size();

        // Walking from the last index down keeps removeAt from shifting slots not yet visited; for
        // size 3 the order is 2, 1, 0.
        int index = oldSize - 1;
        while (index >= 0) {
            if (!c.contains(this.keyAt(index))) {
                this.removeAt(index);
            }

            index--;
        }


        if (oldSize != this.size()) {
            return true;
        }

        return false;
    }

    @Override
    public final void putAll(Map m) {
        int capacity = this.size() + m.size();
        // Reserving the current size plus the incoming count up front avoids repeated growth;
        // duplicate keys only make the reservation larger than needed.
        this.ensureCapacity(capacity);
        Iterator iterator = m.entrySet().iterator();

        for (;iterator.hasNext();) {
            Object entry = iterator.next();
            Object key = ((Map.Entry) entry).getKey();
            Object value = ((Map.Entry) entry).getValue();

            this.put(key, value);
        }
    }

    @Override
    public final Collection values() {
        ValuesView values = this.valuesCache;
        if (values == null) {
            values = new ValuesView(this);
            this.valuesCache = values;
        }

        return (Collection) values;
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }
}
