/*
 * Listener list with its own lock and a dirty flag that starts false. The executor is only
 * null-checked, and the host is not stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ListenerRegistry3 {
    public boolean dirty;
    public final ArrayList listeners;
    public final Object lock;

    public ListenerRegistry3(Executor executor, ListenerHost host) {
        executor.getClass();
        this.lock = new Object();
        this.listeners = new ArrayList();
    }
}
