/*
 * Holds a single int constant, NONE, set to 0.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class RegistryConstants {
    public static final int NONE;

    static {
        NONE = 0;
        new LinkedHashMap<>();
    }
}
