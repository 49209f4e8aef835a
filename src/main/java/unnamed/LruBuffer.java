/*
 * Holds a source state, a loaded flag and one NotificationHelper that both cache and alias refer
 * to.
 */
package unnamed;

public final class LruBuffer {

    public BufferState source;
    public boolean loaded;

    public final NotificationHelper cache = new NotificationHelper(24);
    public final NotificationHelper alias = this.cache;
}
