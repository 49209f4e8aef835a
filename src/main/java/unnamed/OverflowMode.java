/*
 * Two overflow modes, WRAP and TRUNCATE. $ENTRIES caches the entries list built from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OverflowMode {
    WRAP,
    TRUNCATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private OverflowMode() {
    }
}
