/*
 * Lists month display styles, each tied to a date pattern: full month name, three-letter
 * abbreviation, and zero-padded two-digit number.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MonthFormat {
    Full("MMMM"),
    ThreeCharacters("MMM"),
    PaddedToTwoDigits("MM");
    
    private final String value;

    /**
     * Built from values(), so its order follows declaration: Full, ThreeCharacters,
     * PaddedToTwoDigits.
     */
    private static final EnumEntries<MonthFormat> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private MonthFormat(String str) {
        this.value = str;
    }

    /**
     * Returns the pattern text, for example "MMM" for ThreeCharacters.
     */
    public final String getValue() {
        return this.value;
    }
}
