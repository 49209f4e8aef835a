/*
 * Enumerates three letter-case choices: upper, lower, or none.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum LetterCase {
    UPPER,
    LOWER,
    NONE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
