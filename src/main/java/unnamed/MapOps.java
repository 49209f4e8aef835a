/*
 * Two helpers on FreezableMap; each takes Object parameters and casts them on entry.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapOps {
    /**
     * Returns normally only when value is null and the map is empty. A non-empty map throws a
     * NullPointerException, and a non-null value goes to ErrorReporter5.raise.
     */
    public static void requireEmpty(Object mapObject, Object value) {
        FreezableMap freezableMap = (FreezableMap) mapObject;
        if (value == null) {
            if (!freezableMap.isEmpty()) {
                Iterator iterator = freezableMap.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    entry.getKey();
                    entry.getValue();
                    throw null;
                }
                return;
            }
            return;
        }
        ErrorReporter5.raise();
    }

    public static FreezableMap mergeInto(Object targetObject, Object otherObject) {
        FreezableMap target = (FreezableMap) targetObject;
        AbstractMap other = (FreezableMap) otherObject;
        // An empty other returns target itself untouched, even when target is frozen. Otherwise
        // the result may be a new copy, so callers must use the returned map.
        if (!other.isEmpty()) {
            // a frozen map is replaced by a mutable copy before merging
            if (!target.mutable) {
                target = target.mutableCopy();
            }
            target.ensureMutable();
            if (!other.isEmpty()) {
                target.putAll(other);
            }
        }
        return target;
    }
}
