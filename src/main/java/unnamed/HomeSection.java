package unnamed;

import kotlin.enums.EnumEntries;

/**
 * Declaration order fixes each ordinal and the order that getEntries returns.
 */
public enum HomeSection {
    FAVOURITES,
    WORKSPACES,
    DASHBOARDS,
    ASKZIA;

    private static final EnumEntries $ENTRIES = new EnumEntriesImpl(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
