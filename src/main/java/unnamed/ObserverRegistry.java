/*
 * Keeps a map from MethodKey to lifecycle Event and, at construction, builds its inverse, which
 * groups each Event with the MethodKeys registered for it. invokeObservers takes one such list and
 * calls each method reflectively on a target, choosing the arguments by the key's paramCount.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import androidx.lifecycle.LifecycleOwner;

public final class ObserverRegistry {
    public final HashMap observersByFactoryAndMethod;
    public final HashMap observersByType;

    public ObserverRegistry(HashMap hashMap) {
        this.observersByFactoryAndMethod = hashMap;
        HashMap byType = new HashMap();
        this.observersByType = byType;
        // List order within each event follows the HashMap's iteration order, which is
        // unspecified.
        for (Map.Entry entry : (Iterable<Map.Entry>) hashMap.entrySet()) {
            androidx.lifecycle.Lifecycle.Event event2 = (androidx.lifecycle.Lifecycle.Event) entry.getValue();
            List list = (List) byType.get(event2);
            if (list == null) {
                list = new ArrayList();
                byType.put(event2, list);
            }
            list.add((MethodKey) entry.getKey());
        }
    }

    public static void invokeObservers(List list, LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event event2, Object obj) {
        // A null list, which get returns for an event with no keys, does nothing.
        if (list != null) {
            // Walks the list from the end, so the last key added for an event runs first.
            for (int size = list.size() - 1; size >= 0; size--) {
                MethodKey methodKey = (MethodKey) list.get(size);
                Method method = methodKey.method;
                try {
                    int i = methodKey.paramCount;
                    // paramCount 0 passes no arguments, 1 passes the owner and 2 passes the owner
                    // and the event; any other count is skipped without error.
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                method.invoke(obj, lifecycleOwner, event2);
                            }
                        } else {
                            method.invoke(obj, lifecycleOwner);
                        }
                    } else {
                        method.invoke(obj, new Object[0]);
                    }
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                } catch (IllegalAccessException e2) {
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}
