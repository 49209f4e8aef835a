/*
 * Maps a text name to a BorderStyle2 constant by comparing it with each constant's name, ignoring
 * case.
 */
package unnamed;

import java.util.Locale;

public final class EnumNameMatcher {
   /**
    * Compares names case-insensitively under Locale.ROOT. A null or unmatched name returns
    * BorderStyle2.None, never null.
    */
   public static BorderStyle2 fromName(String name) {
      // Constants are tried in declaration order and the first match is returned. For example,
      // both "NONE" and "none" match None.
      for (BorderStyle2 option : (Iterable<BorderStyle2>)BorderStyle2.getEntries()) {
         String optionName = option.name();
         // Locale.ROOT keeps lower-casing independent of the device locale, so the same input
         // matches the same constant everywhere.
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

      return BorderStyle2.None;
   }
}
