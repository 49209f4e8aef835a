/*
 * Restart lambda shared by three container composables: it captures a modifier, a three-argument
 * content function and two flag ints, and on invoke passes them with the Composer and the int
 * argument to the function picked by variant, returning that function's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsSectionComponentsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsComposableLambda implements Function2 {
   // Selects which composable this lambda re-invokes.
   public final int variant;
   public final Modifier2 modifier;
   public final Function3 content;
   public final int changed;
   /**
    * Forwarded after changed and before the composer, matching the parameter order of all three
    * callees.
    */
   public final int defaults;

   public SettingsComposableLambda(Modifier2 modifier, Function3 content, int changed, int defaults, int variant) {
      this.variant = variant;
      this.modifier = modifier;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      // 0 selects the diagnostic insights container, 1 the product settings container, and any
      // other value, negatives included, the settings section container.
      switch(this.variant) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // flagsArg is unboxed from Integer, so a null or non-Integer argument throws here.
         int flags = (Integer)flagsArg;
         return ZDDiagnosticInsightsContentKt.insightsContentContainer(this.modifier, this.content, this.changed, this.defaults, composer, flags);
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return ZDProductSettingsScreenKt.productSettingsContainer(this.modifier, this.content, this.changed, this.defaults, composer, flags);
      }
      default: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return ZDSettingsSectionComponentsKt.settingsSectionContainer(this.modifier, this.content, this.changed, this.defaults, composer, flags);
      }
      }
   }
}
