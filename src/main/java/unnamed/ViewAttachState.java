/*
 * Three view attachment states; entries caches them once as an EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ViewAttachState {
    Uninitialized,
    Detached,
    Attached;

    private static final EnumEntries<ViewAttachState> entries = EnumEntriesKt.enumEntries(values());
}
