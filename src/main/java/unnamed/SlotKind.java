/*
 * Enum of three constants, with an EnumEntries list built from values() in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SlotKind {
   Primary,
   Secondary,
   Tertiary;

   private static final EnumEntries<SlotKind> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
