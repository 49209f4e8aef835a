/*
 * Persistent map builder that limits keys to StateCompute and values to MapValue. Lookups with
 * other types return false, null or the given default instead of reaching the base map. build()
 * reuses the last built PersistentHashMap while the builder's node is still the one that map
 * holds. Otherwise it replaces mutations and wraps the current node in a new map.
 */
package unnamed;

public final class TypedValueMap extends AbstractPersistentMapBuilder {
    public PersistentHashMap map;

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof StateCompute)) {
            return false;
        }
        return super.containsKey((StateCompute) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof MapValue)) {
            return false;
        }
        return super.containsValue((MapValue) value);
    }

    @Override
    public final PersistentMapBase getMap() {
        // getMap goes through build, so it also refreshes the cached map.
        return this.build();
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof StateCompute)) {
            return null;
        }
        return (MapValue) super.get((StateCompute) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof StateCompute)) {
            return defaultValue;
        }
        // The default must be a MapValue or null, or the cast throws ClassCastException.
        return (MapValue) super.getOrDefault((StateCompute) key, (MapValue) defaultValue);
    }

    @Override
    public final PersistentHashMap build() {
        EmptyCollections node = this.node;
        PersistentHashMap map = this.map;
        // This is an identity comparison: any node change since the last build produces a new map.
        if (node != map.node) {
            mutations = new TabLayoutHelper(4);
            map = new PersistentHashMap(this.node, this.ownership());
        }
        this.map = map;
        return map;
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof StateCompute)) {
            return null;
        }
        return (MapValue) super.remove((StateCompute) key);
    }

    public TypedValueMap(PersistentMapBase persistentMapBase) {
        super(persistentMapBase);
    }
}
