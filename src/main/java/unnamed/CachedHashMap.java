/*
 * ArrayMap that stores its hashCode in cachedHash after the first computation. clear, put, g, h
 * and i set cachedHash back to 0 before delegating to the superclass, so the next hashCode call
 * recomputes it from super.
 */
package unnamed;

public final class CachedHashMap extends ArrayMap {
    public int cachedHash;

    public CachedHashMap(int i) {
        super(i);
    }

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final void g(ArrayMap map) {
        this.cachedHash = 0;
        super.g(map);
    }

    @Override
    public final Object h(int i) {
        this.cachedHash = 0;
        return super.h(i);
    }

    @Override
    public final int hashCode() {
        int i;
        i = this.cachedHash;
        // 0 also means not yet computed, so a map whose real hash is 0 recomputes it on every
        // call.
        if (i == 0) {
            i = super.hashCode();
            this.cachedHash = i;
        }
        return this.cachedHash;
    }

    @Override
    public final Object i(int i, Object obj) {
        this.cachedHash = 0;
        return super.i(i, obj);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        this.cachedHash = 0;
        return super.put(obj, obj2);
    }
}
