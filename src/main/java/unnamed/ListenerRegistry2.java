/*
 * One process-wide listener list; CopyOnWriteArrayList lets callers iterate over it while others
 * add or remove entries.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry2 {
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
