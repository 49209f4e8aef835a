/*
 * LinkedHashMap that can be frozen. Each overridden mutator first runs checkMutable, which hands
 * off to OperationErrors.throwUnsupported once mutable is false. EMPTY is a shared frozen
 * instance, and mutableCopy returns an unfrozen copy. put and putAll reject null keys and values.
 * equals and hashCode treat byte[] values by content.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FreezableMap extends LinkedHashMap<Object, Object> {
    /**
     * Shared frozen empty map; the static block clears its mutable flag right after construction.
     */
    public static final FreezableMap EMPTY;
    public boolean mutable;

    static {
        FreezableMap freezableMap = new FreezableMap();
        freezableMap.mutable = false;
        EMPTY = freezableMap;
    }

    public FreezableMap() {
        this.mutable = true;
    }

    /**
     * Unlike the no-argument constructor, this one leaves mutable at its default false, so a copy
     * made here is frozen unless the caller sets the flag, as mutableCopy does.
     */
    public FreezableMap(Map map) {
        super(map);
    }

    public final void checkMutable() {
        if (this.mutable) {
            return;
        }
        OperationErrors.throwUnsupported();
    }

    /**
     * Byte arrays hash by content, seeded with their length: {1} gives 1*31+1 = 32. A result of 0,
     * as for an empty array, becomes 1. FreezableValue arguments go to throwUnsupported, and
     * anything else uses its own hashCode.
     */
    public static int computeHash(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            Charset charset = Util2.CHARSET;
            int hash = length;
            for (byte b : bytes) {
                hash = (hash * 31) + b;
            }
            return hash == 0 ? 1 : hash;
        }
        if (!(obj instanceof FreezableValue)) {
            return obj.hashCode();
        }
        OperationErrors.throwUnsupported();
        return 0;
    }

    public final FreezableMap mutableCopy() {
        if (isEmpty()) {
            return new FreezableMap();
        }
        FreezableMap freezableMap = new FreezableMap((Map) this);
        freezableMap.mutable = true;
        return freezableMap;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this != map) {
            if (size() != map.size()) {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object obj2 = map.get(entry.getKey());
                // byte[] values need Arrays.equals because array equals compares identity;
                // computeHash keeps hashCode consistent with this.
                boolean same = value instanceof byte[] && obj2 instanceof byte[]
                        ? Arrays.equals((byte[]) value, (byte[]) obj2) : value.equals(obj2);
                if (!same) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator it = entrySet().iterator();
        int iComputeHash = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Each entry adds key-hash XOR value-hash, so the sum does not depend on iteration
            // order.
            iComputeHash += computeHash(entry.getKey()) ^ computeHash(entry.getValue());
        }
        return iComputeHash;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is checked before super.putAll, so a null stops the call before this
        // map changes.
        for (Object obj : map.keySet()) {
            Objects.requireNonNull(obj);
            Objects.requireNonNull(map.get(obj));
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}
