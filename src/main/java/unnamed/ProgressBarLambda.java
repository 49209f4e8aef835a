/*
 * Restart lambda for a progress bar composable: it captures modifier, progress and color and, on
 * invoke, calls MemoryComposables.ProgressBar with them and the supplied Composer, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressBarLambda implements Function2 {
   public final Modifier2 modifier;
   public final float progress;
   public final long color;
   public final int changed;

   public ProgressBarLambda(Modifier2 modifier, float progress, long color, int changed) {
      this.modifier = modifier;
      this.progress = progress;
      this.color = color;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer)composerArg;
      // The low bit is forced on in the captured flags before UiUtils.spreadBits transforms them;
      // the invoke-time flags argument is not used.
      int updatedChanged = UiUtils.spreadBits(this.changed | 1);
      MemoryComposables.ProgressBar(this.modifier, this.progress, this.color, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
