/*
 * Three month styles, each holding a date-format pattern: MMMM for the full month name, MMM for
 * the short name, MM for a two-digit number.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MonthFormat2 {
    Full("MMMM"),
    ThreeCharacters("MMM"),
    PaddedToTwoDigits("MM");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    MonthFormat2(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
