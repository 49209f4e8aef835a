/*
 * Holds one static HashMap that every user of the class shares process-wide.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObjectCache2 {
    public static final HashMap cache = new HashMap<>();
}
