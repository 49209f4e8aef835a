package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportAction {
   LIST,
   EXPORT,
   SHARE,
   ZIA,
   CREATE,
   MODIFY,
   ADD,
   DELETE,
   SCHEDULE,
   SEND,
   CHITCHAT,
   FAQ,
   OPEN;

   /**
    * Built once from values(), so entries keep declaration order.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
