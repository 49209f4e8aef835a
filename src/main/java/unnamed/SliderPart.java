/*
 * Names the three parts of a slider: the end thumb, the start thumb and the track.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SliderPart {
   ENDTHUMB,
   STARTTHUMB,
   TRACK;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   private SliderPart() {
   }
}
