/*
 * Lists four home sections. The EnumEntries list is built once from values() and reused on each
 * getEntries call.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeSection {
    FAVOURITES,
    WORKSPACES,
    DASHBOARDS,
    ASKZIA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
