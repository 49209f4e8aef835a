/*
 * Three sentence positions, BEGINNING, MIDDLE and AFTER_DOT, with $ENTRIES holding them in
 * declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SentencePosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT;

    private static final EnumEntries<SentencePosition> $ENTRIES = EnumEntriesKt.enumEntries(values());

    SentencePosition() {
    }
}
