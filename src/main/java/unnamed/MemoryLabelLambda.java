/*
 * Composable content lambda that renders MemoryLabel with the stored primary value, caption and
 * secondary value. invoke takes the composer as its first argument, passes change flags derived
 * from 439 rather than the incoming ones, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MemoryLabelLambda implements Function2 {
   public final long primaryValue;
   public final String caption;
   public final long secondaryValue;

   public MemoryLabelLambda(long primaryValue, long secondaryValue, int flags, String caption) {
      this.primaryValue = primaryValue;
      this.caption = caption;
      this.secondaryValue = secondaryValue;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int changedFlags = UiUtils.changedFlags(439);
      MemoryLabel.content(this.primaryValue, this.caption, this.secondaryValue, (Composer) composer, changedFlags);
      return Unit.INSTANCE;
   }
}
