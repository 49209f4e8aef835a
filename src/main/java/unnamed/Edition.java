/*
 * Lists six editions and offers two checks that group them.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Edition {
   ZA,
   ZAD,
   ZD,
   WL,
   MEAP,
   MEAPD;

   /**
    * Holds the entries list built once from values() for the Kotlin enum entries API.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   Edition() {
   }

   /**
    * Returns true only for MEAP and MEAPD; every other edition returns false.
    */
   public final boolean isMeapEdition() {
      boolean result;
      if (this != MEAP && this != MEAPD) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Returns true only for WL.
    */
   public final boolean isWhiteLabel() {
      boolean result;
      if (this == WL) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
