package unnamed;

import kotlin.enums.EnumEntries;

/**
 * Declaration order fixes each constant's ordinal and $ENTRIES order.
 */
public enum RelativePosition {
   ABOVE,
   BELOW,
   EQUAL_AND_ABOVE,
   EQUAL_AND_BELOW,
   EQUAL;

   private static final EnumEntries<RelativePosition> $ENTRIES = new EnumEntriesImpl(values());

   RelativePosition() {
   }
}
