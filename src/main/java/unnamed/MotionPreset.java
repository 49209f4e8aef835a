package unnamed;

import kotlin.enums.EnumEntries;

/**
 * Declaration order fixes each constant's ordinal and $ENTRIES order.
 */
public enum MotionPreset {
   DefaultSpatial,
   FastSpatial,
   SlowSpatial,
   DefaultEffects,
   FastEffects,
   SlowEffects;

   private static final EnumEntries<MotionPreset> $ENTRIES = new EnumEntriesImpl(values());

   MotionPreset() {
   }
}
