/*
 * Fixed-capacity stack of reusable objects: accepts and recycle push onto items, and getValue pops
 * the most recently pushed one.
 */
package unnamed;

public class ObjectPool implements ValueMatcher {
    public int size;
    public final Object[] items;

    public ObjectPool() {
        // Default capacity is 256 slots.
        this.items = new Object[256];
    }

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            ErrorReporter2.throwIllegalArgument("The max pool size must be > 0");
            throw null;
        }

        this.items = new Object[maxPoolSize];
    }

    /**
     * Adds o by identity if it is not already pooled and a slot is free; a pooled duplicate is
     * reported through throwIllegalState, and a full pool returns false without keeping o. A null
     * o fails at getClass.
     */
    @Override
    public boolean accepts(Object o) {
        o.getClass();
        int size = this.size;
        Object[] items = this.items;
        for (int i = 0; i < size; i++) {
            if (items[i] == o) {
                ErrorReporter2.throwIllegalState("Already in the pool!");
                return false;
            }
        }
        if (size < items.length) {
            items[size] = o;
            this.size = size + 1;
            return true;
        }
        return false;
    }

    /**
     * Unlike accepts, this does no duplicate check; when the pool is full the item is dropped
     * without notice.
     */
    public void recycle(Poolable item) {
        int size = this.size;
        Object[] items = this.items;
        if (size < items.length) {
            items[size] = item;
            this.size = size + 1;
        }
    }

    /**
     * Returns null when empty; with [a, b] pooled it returns b, leaves size at 1 and clears the
     * slot so the pool no longer references b.
     */
    @Override
    public Object getValue() {
        int size = this.size;
        if (size > 0) {
            int nextSize = size - 1;
            Object[] items = this.items;
            Object obtained = items[nextSize];
            obtained.getClass();
            items[nextSize] = null; // Clear reference
            this.size = size - 1;
            return obtained;
        }
        return null;
    }
}
