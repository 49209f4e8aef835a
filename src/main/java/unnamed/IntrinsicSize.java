package unnamed;

import kotlin.enums.EnumEntries;

/**
 * Min comes before Max, and ordinals follow this order.
 */
public enum IntrinsicSize {
   Min,
   Max;

   private static final EnumEntries $ENTRIES = new EnumEntriesImpl(values());
}
