/*
 * Holds twenty-six independent listener lists, each a CopyOnWriteArrayList created eagerly with
 * the registry and never reassigned. Each write copies the backing array, so listeners can be
 * added or removed while another thread iterates without a ConcurrentModificationException, and an
 * iteration sees the list as it stood when it began. The lists are raw-typed, so nothing checks
 * what kind of object goes into each one, and the field names don't say which event each list
 * serves.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    /**
     * The fields are final and public, so callers share these exact lists and add to or remove
     * from them directly.
     */
    public final CopyOnWriteArrayList listenerList01 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList02 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList03 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList04 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList05 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList06 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList07 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList08 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList09 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList10 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList11 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList12 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList13 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList14 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList15 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList16 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList17 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList18 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList19 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList20 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList21 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList22 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList23 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList24 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList25 = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listenerList26 = new CopyOnWriteArrayList();
}
