/*
 * ChangeObserver that starts with empty lists for items, listeners and history and a limit of -1;
 * all four fields are final.
 */
package unnamed;

import java.util.ArrayList;

public final class ChangeLog implements ChangeObserver {

    public final ArrayList items;
    public final ArrayList listeners;
    public final int limit;
    public final ArrayList history;

    public ChangeLog() {
        this.items = new ArrayList();
        this.listeners = new ArrayList();
        this.limit = -1;
        this.history = new ArrayList();
        new p05(Integer.valueOf(0));
    }
}
