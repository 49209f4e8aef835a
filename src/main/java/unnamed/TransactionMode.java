/*
 * Three transaction modes, deferred, immediate and exclusive, with cached Kotlin enum entries.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TransactionMode {
   DEFERRED,
   IMMEDIATE,
   EXCLUSIVE;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
