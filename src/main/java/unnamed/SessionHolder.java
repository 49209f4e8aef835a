/*
 * Holds a ListenerList and an AtomicReference that starts as null, both created with each holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionHolder {
    public final ListenerList listeners = new ListenerList();
    public final AtomicReference listenerRef = new AtomicReference<>(null);
}
