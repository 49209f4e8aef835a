/*
 * Two-value enum for left-to-right and right-to-left, with its constants cached as EnumEntries
 * when the class loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayoutDirection3 {
    Ltr,
    Rtl;

    private static final EnumEntries ENTRIES;

    LayoutDirection3() {
    }

    static {
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }

}
