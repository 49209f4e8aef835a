/*
 * Holds one argument, one callback and change-tracking values, then sends invoke to one of three
 * composables chosen by switchId. The constructor that takes a Function gets switchId from its
 * caller, and invoke handles 0 and 1 specially. The overload that takes a Modifier2 and a String
 * fixes switchId at 2 and does not store its first int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryDestinationContentKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda3 implements kotlin.jvm.functions.Function2 {
   /**
    * 0 is themed content with a ChartTheme and a Function2; 1 is the grouped dashboard list with a
    * List and a Function1; any other value is a section header with a Modifier2 and a String.
    */
   public final int switchId;
   /**
    * Typed as Object so each branch can cast it to the type its target needs. If it does not match
    * switchId, the cast throws ClassCastException.
    */
   public final Object arg;
   public final Object callback;
   public final long changedBits;
   public final int changedFlags;

   public ComposableLambda3(long changedBits, Object arg, Function callback, int changedFlags, int switchId) {
      this.switchId = switchId;
      this.changedBits = changedBits;
      this.arg = arg;
      this.callback = callback;
      this.changedFlags = changedFlags;
   }

   public ComposableLambda3(int ignoredFlags, int changedFlags, long changedBits, Modifier2 arg, String callback) {
      this.switchId = 2;
      this.arg = arg;
      this.callback = callback;
      this.changedBits = changedBits;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Unit unit;
      Object obj3 = this.arg;
      Object obj4 = this.callback;
      int switchId = this.switchId;
      switch (switchId) {
         case 0:
            ChartTheme chartTheme = (ChartTheme)obj3;
            Function2 function2 = (Function2)obj4;
            Composer composer = (Composer)obj;
            ((Integer)obj2).intValue();
            // Sets bit 1 before passing changedFlags through ChangedFlags.updateChangedFlags; for
            // example, changedFlags 4 becomes 5.
            actionToClearSelection2.themedContent(this.changedBits, chartTheme, function2, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1));
            unit = Unit.INSTANCE;
            break;
         case 1:
            // This branch returns the target's own result instead of Unit.
            return ZDGalleryDestinationContentKt.updateDashboardGroupedList(this.changedBits, (List)obj3, (Function1)obj4, this.changedFlags, (Composer)obj, (Integer)obj2);
         default:
            Modifier2 modifier2 = (Modifier2)obj3;
            String text = (String)obj4;
            Composer composer2 = (Composer)obj;
            ((Integer)obj2).getClass();
            // Unlike case 0, the updated flags come from the constant 1, and the stored
            // changedFlags goes in as the last argument.
            ZadUiComponents.renderSectionHeader(text, this.changedBits, modifier2, composer2, ChangedFlags.updateChangedFlags(1), this.changedFlags);
            unit = Unit.INSTANCE;
            break;
      }
      return unit;
   }
}
