/*
 * Three sharing commands, START, STOP and STOP_AND_RESET_REPLAY_CACHE, with an entries list built
 * once.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
