/*
 * Three-valued enum (Yes, No, NotInitialized) that caches its constants as an EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum TriState {
    Yes,
    No,
    NotInitialized;

    private static final EnumEntries<TriState> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
