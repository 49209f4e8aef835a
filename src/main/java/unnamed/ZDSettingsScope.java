package unnamed;

import kotlin.enums.EnumEntries;

public enum ZDSettingsScope {
   Global,
   SelectedTab;

   /**
    * ENTRIES keeps the declaration order: Global, then SelectedTab.
    */
   private static final EnumEntries ENTRIES = new ArrayEnumEntries(values());
}
