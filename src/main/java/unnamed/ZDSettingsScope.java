/*
 * Two settings scopes, with their entries list built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ZDSettingsScope {
   Global,
   SelectedTab;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
