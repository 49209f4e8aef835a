/*
 * Joins a list of strings into one comma-separated string with no trailing separator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListJoiner {
   public static String join(ArrayList list) {
      list.getClass();
      String result = "";
      int index = 0;

      for (Iterator iterator = list.iterator(); iterator.hasNext(); ++index) {
         Object element = iterator.next();
         // The index turns negative only after int overflow, which is reported through
         // ArrayUtils.throwIndexOverflow.
         if (index < 0) {
            ArrayUtils.throwIndexOverflow();
            throw null;
         }

         String value = (String)element;
         // The last element gets no comma: ["a", "b"] becomes "a," then "a,b", and an empty list
         // gives "".
         if (list.size() - 1 != index) {
            value = ReportUtils.concat(value, ",");
         }

         result = result + value;
      }

      return result;
   }
}
