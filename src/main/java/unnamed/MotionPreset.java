/*
 * Six motion presets: default, fast and slow, for both spatial and effects motion.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MotionPreset {
   DefaultSpatial,
   FastSpatial,
   SlowSpatial,
   DefaultEffects,
   FastEffects,
   SlowEffects;

   private static final EnumEntries<MotionPreset> $ENTRIES = EnumEntriesKt.enumEntries(values());

   MotionPreset() {
   }
}
