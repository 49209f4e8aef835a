package unnamed;

import kotlin.enums.EnumEntries;

/**
 * The declaration order fixes the ordinals and the order of $ENTRIES.
 */
public enum IndicatorState {
   Visible,
   Clip,
   ExpandIndicator,
   ExpandOrCollapseIndicator;

   private static final EnumEntries $ENTRIES = new EnumEntriesImpl(values());
}
