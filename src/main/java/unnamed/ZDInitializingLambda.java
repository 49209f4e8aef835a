/*
 * Composable lambda for the initializing screen. invoke unpacks the Composer and the changed
 * flags, then calls one of two ZDInitializingScreenKt renderers with the stored string, map and
 * int. Variant 0 picks renderProfileWithLoadingRing, and any other variant picks
 * renderInitializingScreen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdapp.launcher.ZDInitializingScreenKt;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class ZDInitializingLambda implements Function2 {
   public final int variant;
   public final String index;
   public final Map name;
   public final int complete;

   /**
    * The constructor takes variant last, unlike the field order.
    */
   public ZDInitializingLambda(String index, Map name, int complete, int variant) {
      this.variant = variant;
      this.index = index;
      this.name = name;
      this.complete = complete;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      int complete = this.complete;
      Map name = this.name;
      String index = this.index;
      Composer composer = (Composer)composerArg;
      // The second argument must be a boxed Integer; unboxing null would throw
      // NullPointerException.
      int changed = (Integer)changedArg;
      switch (variant) {
         case 0:
            return ZDInitializingScreenKt.renderProfileWithLoadingRing(index, name, complete, composer, changed);
         default:
            return ZDInitializingScreenKt.renderInitializingScreen(index, name, complete, composer, changed);
      }
   }
}
