/*
 * Enumerates three region codes; each one carries its own name as a string code.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CountryCode {
    COM("COM"),
    CN("CN"),
    UAE("UAE");

    /**
     * Backs Kotlin's entries list for this enum.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    CountryCode(String code) {
        this.code = code;
    }
}
