/*
 * Five relative positions: strictly above, strictly below, equal, or equal combined with above or
 * below.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RelativePosition {
   ABOVE,
   BELOW,
   EQUAL_AND_ABOVE,
   EQUAL_AND_BELOW,
   EQUAL;

   private static final EnumEntries<RelativePosition> $ENTRIES = EnumEntriesKt.enumEntries(values());

   RelativePosition() {
   }
}
