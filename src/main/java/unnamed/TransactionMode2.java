/*
 * Lists five transaction commands, from END to BEGIN_DEFERRED; ENTRIES keeps them in declaration
 * order.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TransactionMode2 {
    END,
    ROLLBACK,
    BEGIN_EXCLUSIVE,
    BEGIN_IMMEDIATE,
    BEGIN_DEFERRED;

    private static final EnumEntries<TransactionMode2> ENTRIES = EnumEntriesKt.enumEntries(values());

    TransactionMode2() {
    }
}
