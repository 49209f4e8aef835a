/*
 * Two-value enum, Min and Max, with its Kotlin enum entries cached.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IntrinsicSize {
   Min,
   Max;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
