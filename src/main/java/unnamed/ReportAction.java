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
   OPEN,
   // An action the app does not know (DashboardRepository3 answers it with the summary's first link).
   UNKNOWN;

   /**
    * Built once from values(), so entries keep declaration order.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
