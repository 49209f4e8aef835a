/*
 * Three URL kinds, data image, normal URL and unknown, with their entries list cached.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum UrlType {
    DATA_IMAGE,
    NORMAL_URL,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    UrlType() {
    }
}
