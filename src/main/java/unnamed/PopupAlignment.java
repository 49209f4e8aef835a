/*
 * Names six popup placements: below or above at start or end, plus EndTop and StartTop.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PopupAlignment {
   BelowStart,
   BelowEnd,
   AboveStart,
   AboveEnd,
   EndTop,
   StartTop;

   private static final EnumEntries<PopupAlignment> $ENTRIES = EnumEntriesKt.enumEntries(values());

   PopupAlignment() {
   }
}
