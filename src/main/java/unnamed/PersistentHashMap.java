/*
 * Immutable hash map with StateCompute keys and MapValue values, stored in a trie whose root node
 * is passed to the base class. A lookup with a key or value of another type returns false, null or
 * the default instead of casting. plus returns a new map, or this one unchanged, and never
 * modifies the map. Both builder methods start a mutable TypedValueMap from this map.
 */
package unnamed;

public final class PersistentHashMap extends PersistentMapBase implements ConstantsHolder2 {
    /**
     * Shared empty map over the empty trie node, with size 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(EmptyCollections.EMPTY_NODE, 0);

    public PersistentHashMap(EmptyCollections trieNode, int i) {
        super(trieNode, i);
    }

    @Override
    public boolean containsKey(Object x) {
        return !(x instanceof StateCompute) ? false : super.containsKey((StateCompute) x);
    }

    @Override
    public boolean containsValue(Object x) {
        return !(x instanceof MapValue) ? false : super.containsValue((MapValue) x);
    }

    @Override
    public MapBuilder builder() {
        TypedValueMap typedValueMap = new TypedValueMap(this);
        typedValueMap.map = this;
        return typedValueMap;
    }

    @Override
    public Object get(Object x) {
        return !(x instanceof StateCompute) ? null : (MapValue) super.get((StateCompute) x);
    }

    @Override
    public Object getOrDefault(Object x, Object y) {
        return !(x instanceof StateCompute) ? y : (MapValue) super.getOrDefault((StateCompute) x, (MapValue) y);
    }

    @Override
    public MapBuilder newBuilder() {
        TypedValueMap typedValueMap = new TypedValueMap(this);
        typedValueMap.map = this;
        return typedValueMap;
    }

    public final PersistentHashMap plus(StateCompute key, MapValue value) {
        int hashCode = key.hashCode();
        // A null result from modify means no change, so this map is returned as it is.
        androidx.appcompat.app.AlertDialog.Builder modify = this.root.modify(key, hashCode, 0, value);
        if (modify == null) {
            return this;
        }
        // The new size is the old size plus the result's replacementCount.
        return new PersistentHashMap((EmptyCollections) modify.newNode, this.size + modify.replacementCount);
    }
}
