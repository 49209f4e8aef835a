/*
 * Defines three modes, NONE, ALL_JSON_OBJECTS and POLYMORPHIC; entries is built once from values()
 * when the class loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TypeInfoMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC;

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(TypeInfoMode.values());
    }
}
