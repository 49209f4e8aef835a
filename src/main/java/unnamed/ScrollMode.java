/*
 * Three scroll modes. $ENTRIES is built once from values() and serves as the entries list.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ScrollMode {
    SHOW_ALL,
    SKIP,
    ALIGN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
