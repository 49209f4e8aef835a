package unnamed;

import java.util.Locale;

public final class EnumNameMatcher {
   /**
    * Compares names case-insensitively under Locale.ROOT. A null or unmatched name returns
    * OptionType.None, never null.
    */
   public static OptionType fromName(String name) {
      for (OptionType option : (Iterable<OptionType>)OptionType.getEntries()) {
         String optionName = option.name();
         Locale locale = Locale.ROOT;
         String lowerOptionName = optionName.toLowerCase(locale);
         String lowerName;
         if (name != null) {
            lowerName = name.toLowerCase(locale);
         } else {
            lowerName = null;
         }

         if (lowerOptionName.equals(lowerName)) {
            return option;
         }
      }

      return OptionType.None;
   }
}
