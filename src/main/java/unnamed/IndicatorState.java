package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The declaration order fixes the ordinals and the order of $ENTRIES.
 */
public enum IndicatorState {
   Visible,
   Clip,
   ExpandIndicator,
   ExpandOrCollapseIndicator;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
