/*
 * Holds a single HashMap, created empty in the constructor; the final field is never reassigned.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder2 {
    public final HashMap entries;

    public MapHolder2() {
        this.entries = new HashMap<>();
    }
}
