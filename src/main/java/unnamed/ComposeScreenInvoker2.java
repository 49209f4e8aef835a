/*
 * Stores up to three object arguments, a boolean, and the changed and defaults masks. On invoke it
 * passes them with the Composer to the composable helper that kind selects. Five constructors
 * assign the same fields in different parameter orders, and the last one fixes kind to 13 itself.
 * Cases 0 and 7 call the target directly, adjust the changed mask through
 * RecomposeScopeImplKt.updateChangedFlags and return Unit. Every other case hands the stored masks
 * and the caller's Integer to a helper and returns whatever it gives back. The type each cast
 * expects must match the object the constructor stored in that field.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.comments.views.ComposerOutActions;
import com.zoho.dashboards.comments.views.ComposerViewKt;
import com.zoho.dashboards.comments.views.TextStyleState;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewKt;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption;
import com.zoho.dashboards.settingView.views.ZDProductSettingsViewKt;
import com.zoho.dashboards.zdapp.privacy.ui.ZDPrivacyConsentScreenKt;
import com.zoho.dashboards.zdapp.privacy.viewmodel.ZDPrivacyConsentScreenState;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaChartInfoDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDHtmlContentKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDDefaultWorkspaceDetailHostKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityViewState;
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsHostKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsListPaneKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsSectionComponentsKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareUrlPermalinkEmbedScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Restarts one of several composables; kind selects which one.
public final class ComposeScreenInvoker2 implements Function2 {
   /**
    * Selects the switch branch in invoke; values 0 to 13 each have a case, and any other value
    * reaches the default branch.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final boolean flag;
   /**
    * Stored changed mask; cases 0 and 7 set its low bit before passing it on, and the others pass
    * it untouched.
    */
   public final int changed;
   public final int defaults;

   /**
    * Parameter order first, flag, second, third matches the argument order of cases 1, 4, 7 and
    * 11.
    */
   public ComposeScreenInvoker2(Object first, boolean flag, Object second, Object third, int changed, int defaults, int kind) {
      super();
      this.kind = kind;
      this.first = first;
      this.flag = flag;
      this.second = second;
      this.third = third;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Parameter order first, second, third, flag matches cases 6, 8 and 10.
    */
   public ComposeScreenInvoker2(Object first, Object second, Object third, boolean flag, int changed, int defaults, int kind) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flag = flag;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Parameter order second, flag, third, first matches cases 2, 3 and 12, which all cast third to
    * Function0.
    */
   public ComposeScreenInvoker2(Object second, boolean flag, Function0 third, Modifier2 first, int changed, int defaults, int kind) {
      super();
      this.kind = kind;
      this.second = second;
      this.flag = flag;
      this.third = third;
      this.first = first;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Parameter order first, second, flag, third matches case 0, case 5, case 9 and the default
    * branch.
    */
   public ComposeScreenInvoker2(Modifier2 first, Object second, boolean flag, Function third, int changed, int defaults, int kind) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.flag = flag;
      this.third = third;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind is fixed to 13, whose case casts second to String and third to Function0, so those are
    * the types this constructor takes.
    */
   public ComposeScreenInvoker2(String second, Function0 third, Modifier2 first, boolean flag, int changed, int defaults) {
      super();
      this.kind = 13;
      this.second = second;
      this.third = third;
      this.first = first;
      this.flag = flag;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch (this.kind) {
         case 0:
            // The second argument passed to invoke is ignored here; the stored mask with bit 0 set
            // goes through updateChangedFlags, and the defaults mask is passed as is.
            ChartConstants.alignedContainer((Modifier2)this.first, (LongAlignmentStrategy)this.second, this.flag, (androidx.compose.runtime.internal.ComposableLambda)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
         case 1:
            // changedArg is unboxed as an Integer, so a null or non-Integer value throws before
            // the helper runs.
            return ComposerViewKt.sendIconAction((Modifier2)this.first, this.flag, (ComposerOutActions)this.second, (TextStyleState)this.third, this.changed, this.defaults, (Composer)composer, ((Integer)changedArg).intValue());
         case 2:
            return ZDAskZiaChartInfoDialogKt.invokeChartInfoDialog((AskChartColumns)this.second, this.flag, (Function0)this.third, (Modifier2)this.first, this.changed, this.defaults, (Composer)composer, ((Integer)changedArg).intValue());
         case 3:
            return ZDAskZiaScreenKt.contactContextMenuRow((Contact)this.second, this.flag, (Function0)this.third, (Modifier2)this.first, this.changed, this.defaults, (Composer)composer, ((Integer)changedArg).intValue());
         case 4:
            // Unlike most cases, first is cast to ViewModelFactory2 and second to Function0 here,
            // so objects stored for this kind must have those types.
            return ZDDefaultWorkspaceDetailHostKt.recomposeDefaultWorkspaceDetailHost((ViewModelFactory2)this.first, this.flag, (Function0)this.second, (Function1)this.third, this.changed, this.defaults, (Composer)composer, ((Integer)changedArg).intValue());
         case 5:
            return ZDGlobalMoreViewKt.sortItemWrapper((Modifier2)this.first, (ZDGlobalMoreViewOption)this.second, this.flag, (Function1)this.third, this.changed, this.defaults, (Composer)composer, ((Integer)changedArg).intValue());
         case 6:
            return ZDHtmlContentKt.restartSpecialWebView((Modifier2)this.first, (String)this.second, (String)this.third, this.flag, this.changed, this.defaults, (Composer)composer, ((Integer)changedArg).intValue());
         case 7:
            // Same pattern as case 0: changedArg is ignored and Unit is returned after the call.
            TopAppBarKt.scrollableContentPanel((Function2)this.first, this.flag, (Function0)this.second, (Function3)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
         case 8:
            return ZDPrivacyConsentScreenKt.showConsentPopup((Modifier2)this.first, (ZDPrivacyConsentScreenState)this.second, (Function1)this.third, this.flag, this.changed, this.defaults, (Composer)composer, ((Integer)changedArg).intValue());
         case 9:
            return ZDPrivacySecurityScreenKt.renderPrivacySecurityScreen((Modifier2)this.first, (ZDPrivacySecurityViewState)this.second, this.flag, (Function1)this.third, this.changed, this.defaults, (Composer)composer, ((Integer)changedArg).intValue());
         case 10:
            return ZDProductSettingsHostKt.recomposeHost((ViewModelFactory2)this.first, (ViewModelFactory2)this.second, (Function0)this.third, this.flag, this.changed, this.defaults, (Composer)composer, ((Integer)changedArg).intValue());
         case 11:
            return ZDProductSettingsViewKt.recomposeZDProductSettingsView((List)this.first, this.flag, (ProductSettingsConfig)this.second, (Function0)this.third, this.changed, this.defaults, (Composer)composer, ((Integer)changedArg).intValue());
         case 12:
            return ZDSettingsListPaneKt.updateModeSwitchItem((ZDSettingsThemeMode)this.second, this.flag, (Function0)this.third, (Modifier2)this.first, this.changed, this.defaults, (Composer)composer, ((Integer)changedArg).intValue());
         case 13:
            return ZDSettingsSectionComponentsKt.recomposeNavRow((String)this.second, (Function0)this.third, (Modifier2)this.first, this.flag, this.changed, this.defaults, (Composer)composer, ((Integer)changedArg).intValue());
         // Catches every kind outside 0 to 13, not only 14.
         default:
            return ZDShareUrlPermalinkEmbedScreenKt.labeledSwitchRowLambda((Modifier2)this.first, (String)this.second, this.flag, (Function1)this.third, this.changed, this.defaults, (Composer)composer, ((Integer)changedArg).intValue());
      }
   }
}
