package unnamed;

import kotlin.enums.EnumEntries;

public enum SlotKind {
   Primary,
   Secondary,
   Tertiary;

   /**
    * Lists the constants in declaration order, so reordering them changes both ordinals and entry
    * order.
    */
   private static final EnumEntries<SlotKind> $ENTRIES = new EnumEntriesList(values());
}
