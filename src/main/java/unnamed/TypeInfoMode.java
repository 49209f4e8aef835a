package unnamed;

import kotlin.enums.EnumEntries;

public enum TypeInfoMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC;

    private static final EnumEntries entries;

    static {
        // Holds the constants in declaration order, built once at class load.
        entries = new EnumEntryList(TypeInfoMode.values());
    }
}
