/*
 * Two shadow modes, EDGES and OVERLAY; $ENTRIES holds them in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ShadowMode {
    EDGES,
    OVERLAY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private ShadowMode() {
    }
}
