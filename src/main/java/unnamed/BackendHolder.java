/*
 * Picks a backend by kind: 1 gets a default backend and any other value gets a keyed backend built
 * with 4.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class BackendHolder {

    public final int kind;

    public final Backend backend;

    public BackendHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                backend = new DefaultBackend();
                new ConcurrentHashMap<>();
                new BackendRegistry();
                return;
            default:
                // Every kind other than 1, including 0 and negative values, takes this branch.
                backend = new KeyedBackend(4);
                new ConcurrentHashMap<>();
                return;
        }
    }
}
