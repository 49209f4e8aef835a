/*
 * Pager-like state whose page count comes from a function stored in Compose state. computeCount
 * calls that function on every read, so storing a new function changes the count from the next
 * read on.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class LazyDimension extends PagedNavigator {
   public final MutableState lazyValue;
   public static final TaggedHolder2 saver = Preconditions6.listSaver(new ZoomAction(1), new DispatchFunction(0));

   @Override
   public final int computeCount() {
      return ((Number)((Function0)this.lazyValue.getValue()).invoke()).intValue();
   }

   public LazyDimension(int count, float fraction, Function0 lazyCount) {
      super(fraction, count);
      this.lazyValue = StateFactory2.createState(lazyCount);
   }
}
