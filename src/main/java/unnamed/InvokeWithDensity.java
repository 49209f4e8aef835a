/*
 * A composable content lambda that renders an AskZiaState with its view provider and a density
 * through ColorUtils.renderWithModifier.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class InvokeWithDensity implements Function2 {
   public final AskZiaState state;
   public final AskZiaViewProvider modifierData;
   public final float density;

   public InvokeWithDensity(AskZiaState state, AskZiaViewProvider modifierData, float density, int flags) {
      this.state = state;
      this.modifierData = modifierData;
      this.density = density;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // The incoming changed value is unboxed but not used. The flags passed on come from
      // UiUtils.spreadBits(7) on every call.
      int changed = UiUtils.spreadBits(7);
      ColorUtils.renderWithModifier(this.state, this.modifierData, this.density, composer, changed);
      return Unit.INSTANCE;
   }
}
