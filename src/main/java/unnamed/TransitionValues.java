/*
 * Records captured property values for one view, together with a list of transitions. Equality
 * needs the same view instance and equal value maps, while the transitions list is left out of
 * equals and hashCode.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
   public final HashMap values = new HashMap<>();
   public final ArrayList transitions = new ArrayList<>();
   public final View view;

   public TransitionValues(View view) {
      this.view = view;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof TransitionValues) {
         TransitionValues otherValues = (TransitionValues)other;
         // Compares views by identity rather than with equals.
         return this.view == otherValues.view && this.values.equals(otherValues.values);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Calls view.hashCode, so a null view fails here; toString calls this too.
      return this.values.hashCode() + this.view.hashCode() * 31;
   }

   @Override
   public final String toString() {
      String result = TextUtils2.newBuilderPair("TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n", "    view = ")
         .append(this.view).append("\n").toString().concat("    values:");
      HashMap values = this.values;

      // Casts the key set to Strings, so any non-String key fails while the string is built.
      for (String key : (Set<String>) values.keySet()) {
         result = result + "    " + key + ": " + values.get(key) + "\n";
      }

      return result;
   }
}
