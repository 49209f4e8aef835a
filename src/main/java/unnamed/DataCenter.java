/*
 * Enumerates six data center kinds; isIdc is true only for IDC and PreIDC and false for the other
 * four.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DataCenter {
    IDC,
    PreIDC,
    Local,
    WL,
    Csez,
    OnPremise;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public final boolean isIdc() {
        return this == IDC || this == PreIDC;
    }

    DataCenter() {
    }
}
