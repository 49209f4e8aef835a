/*
 * Defines four screen constants. $ENTRIES holds them as EnumEntries built from values(), in
 * declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ScreenType {
   Dashboard,
   Report,
   Home,
   Gallery;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   private ScreenType() {
   }
}
