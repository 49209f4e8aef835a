/*
 * Supplies object-to-int maps: one shared map created with initial capacity 0, and a fresh
 * default-sized map on each create call.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;

public abstract class StateFactory {
    public static final MutableObjectIntMap DEFAULT = new MutableObjectIntMap(0);

    public static final MutableObjectIntMap create() {
        return new MutableObjectIntMap();
    }
}
