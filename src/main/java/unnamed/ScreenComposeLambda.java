/*
 * Draws one of eighteen screen pieces, chosen by lambdaId, from values captured at construction:
 * two arguments, a boolean and a changed value. invoke receives the Composer and a live changed
 * integer. Cases 0, 2, 3, 5, 7 to 11, 15 and 16 forward both the captured and the live values to a
 * function and return its result. Cases 1, 4, 6, 12 to 14 and the default call a view with the
 * captured bits run through ComposeFlags.updateChangedFlags, and return Unit. The four
 * constructors differ only in parameter order and fill the same five fields.
 */
package unnamed;

import com.zoho.dashboards.comments.views.ComposerOutActions;
import com.zoho.dashboards.comments.views.ComposerViewKt;
import com.zoho.dashboards.comments.views.TextStyleState;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipEntry;
import com.zoho.dashboards.reportView.viewComponents.ZDAxisPickerKt;
import com.zoho.dashboards.reportView.viewComponents.ZDAxisSwapData;
import com.zoho.dashboards.reportView.viewComponents.ZDDataSetSelectViewKt;
import com.zoho.dashboards.settingView.views.GridSettingsViewKt;
import com.zoho.dashboards.shareview.views.AccessLevelScreenKt;
import com.zoho.dashboards.zdcore.tips.ZDTipsListRowDefinition;
import com.zoho.dashboards.zdcore.tips.ZDTipsScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaChartInfoDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFeedbackSurfaceKt;
import com.zoho.dashboards.zdfeature.dashboard.ui.ZDDashboardReportCardKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeComponentsKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareApplyPermissionsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ScreenComposeLambda implements Function2 {
   /**
    * Selects the branch in invoke. Any value outside 0 to 16 reaches the default dialog branch.
    */
   public final int lambdaId;
   /**
    * The expected types of firstArg and secondArg depend on lambdaId. A mismatched pair fails with
    * a ClassCastException when invoke casts them.
    */
   public final Object firstArg;
   public final Object secondArg;
   public final boolean flag;
   /**
    * These are the changed bits captured at creation, separate from the value invoke receives.
    */
   public final int changed;

   public ScreenComposeLambda(Object first, Object second, boolean flag, int changed, int lambdaId) {
      this.lambdaId = lambdaId;
      this.firstArg = first;
      this.secondArg = second;
      this.flag = flag;
      this.changed = changed;
   }

   public ScreenComposeLambda(Object first, boolean flag, Object second, int changed, int lambdaId) {
      this.lambdaId = lambdaId;
      this.firstArg = first;
      this.flag = flag;
      this.secondArg = second;
      this.changed = changed;
   }

   public ScreenComposeLambda(boolean flag, Object first, Object second, int changed, int lambdaId) {
      this.lambdaId = lambdaId;
      this.flag = flag;
      this.firstArg = first;
      this.secondArg = second;
      this.changed = changed;
   }

   /**
    * This constructor fixes the id at 9 and stores the resolver as secondArg and the text as
    * firstArg, which matches the casts in case 9.
    */
   public ScreenComposeLambda(Resolver resolver, boolean flag, String text, int changed) {
      this.lambdaId = 9;
      this.secondArg = resolver;
      this.flag = flag;
      this.firstArg = text;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int lambdaId = this.lambdaId;
      Unit unit = Unit.INSTANCE;
      int changed = this.changed;
      boolean flag = this.flag;
      Object second = this.secondArg;
      Object first = this.firstArg;
      switch (lambdaId) {
         case 0: {
            String text = (String) first;
            String otherText = (String) second;
            Composer composer = (Composer) composerArg;
            int changedFlags = (Integer) changedArg;
            // Passes the captured flag and changed value together with the live changed flags from
            // invoke.
            return AccessLevelScreenKt.accessLevelOption(text, otherText, this.flag, this.changed, composer, changedFlags);
         }
         case 1: {
            Modifier modifier = (Modifier) first;
            Function0 action = (Function0) second;
            Composer composer = (Composer) composerArg;
            // This group ignores changedArg. It sets the lowest bit of the captured value before
            // passing it through updateChangedFlags.
            CommonViews.actionItem(modifier, action, flag, composer, ComposeFlags.updateChangedFlags(changed | 1));
            return unit;
         }
         case 2: {
            TextStyleState state = (TextStyleState) first;
            ComposerOutActions actions = (ComposerOutActions) second;
            Composer composer = (Composer) composerArg;
            int changedFlags = (Integer) changedArg;
            return ComposerViewKt.formattingBar(state, this.flag, actions, this.changed, composer, changedFlags);
         }
         case 3: {
            Modifier modifier = (Modifier) first;
            List list = (List) second;
            Composer composer = (Composer) composerArg;
            int changedFlags = (Integer) changedArg;
            return GridSettingsViewKt.gridSettingsList(modifier, list, this.flag, this.changed, composer, changedFlags);
         }
         case 4: {
            ViewState state = (ViewState) first;
            ViewCallbacks callbacks = (ViewCallbacks) second;
            Composer composer = (Composer) composerArg;
            // Here the flag comes first, ahead of the state and callbacks.
            StateViews.stateContent(flag, state, callbacks, composer, ComposeFlags.updateChangedFlags(changed | 1));
            return unit;
         }
         case 5: {
            String text = (String) first;
            ChartInfoModel info = (ChartInfoModel) second;
            Composer composer = (Composer) composerArg;
            int changedFlags = (Integer) changedArg;
            return ZDAskZiaChartInfoDialogKt.chartInfoContent(text, info, this.flag, this.changed, composer, changedFlags);
         }
         case 6: {
            SelectionOption option = (SelectionOption) first;
            Function0 action = (Function0) second;
            Composer composer = (Composer) composerArg;
            // The flag again leads the arguments, before the option and action.
            CommonViews.toggleItem(flag, option, action, composer, ComposeFlags.updateChangedFlags(changed | 1));
            return unit;
         }
         case 7: {
            String text = (String) first;
            Function1 action = (Function1) second;
            Composer composer = (Composer) composerArg;
            int changedFlags = (Integer) changedArg;
            return ZDAskZiaFeedbackSurfaceKt.feedbackInput(text, this.flag, action, this.changed, composer, changedFlags);
         }
         case 8: {
            ZDAxisSwapData data = (ZDAxisSwapData) first;
            Function1 action = (Function1) second;
            Composer composer = (Composer) composerArg;
            int changedFlags = (Integer) changedArg;
            return ZDAxisPickerKt.axisSwapPicker(data, this.flag, action, this.changed, composer, changedFlags);
         }
         case 9: {
            // The resolver is read from secondArg yet passed first, because the id 9 constructor
            // stored it there.
            Resolver resolver = (Resolver) second;
            String text = (String) first;
            Composer composer = (Composer) composerArg;
            int changedFlags = (Integer) changedArg;
            return ZDDashboardReportCardKt.reportCardHeader(resolver, this.flag, text, this.changed, composer, changedFlags);
         }
         case 10: {
            ZDTooltipEntry entry = (ZDTooltipEntry) first;
            Function0 action = (Function0) second;
            Composer composer = (Composer) composerArg;
            int changedFlags = (Integer) changedArg;
            return ZDDataSetSelectViewKt.dataSetEntryRow(entry, this.flag, action, this.changed, composer, changedFlags);
         }
         case 11: {
            ItemRef item = (ItemRef) first;
            Function0 action = (Function0) second;
            Composer composer = (Composer) composerArg;
            int changedFlags = (Integer) changedArg;
            return ZDHomeComponentsKt.homeItemRow(item, this.flag, action, this.changed, composer, changedFlags);
         }
         case 12: {
            SwitchSetting setting = (SwitchSetting) first;
            SettingsHandler handler = (SettingsHandler) second;
            Composer composer = (Composer) composerArg;
            // The three settings cases share a handler type. They differ only in the setting type
            // and the row function called.
            SettingsRows.switchSettingRow(setting, handler, flag, composer, ComposeFlags.updateChangedFlags(changed | 1));
            return unit;
         }
         case 13: {
            ValueSetting setting = (ValueSetting) first;
            SettingsHandler handler = (SettingsHandler) second;
            Composer composer = (Composer) composerArg;
            SettingsRows.valueSettingRow(setting, handler, flag, composer, ComposeFlags.updateChangedFlags(changed | 1));
            return unit;
         }
         case 14: {
            OptionSetting setting = (OptionSetting) first;
            SettingsHandler handler = (SettingsHandler) second;
            Composer composer = (Composer) composerArg;
            SettingsRows.optionSettingRow(setting, handler, flag, composer, ComposeFlags.updateChangedFlags(changed | 1));
            return unit;
         }
         case 15: {
            // Uses the fully qualified AccessOptions type and follows the forwarding pattern of
            // the cases above.
            com.zoho.zdcore.share.datamodals.AccessOptions permission = (com.zoho.zdcore.share.datamodals.AccessOptions) first;
            Function0 action = (Function0) second;
            Composer composer = (Composer) composerArg;
            int changedFlags = (Integer) changedArg;
            return ZDShareApplyPermissionsScreenKt.permissionRow(permission, this.flag, action, this.changed, composer, changedFlags);
         }
         case 16: {
            ZDTipsListRowDefinition definition = (ZDTipsListRowDefinition) first;
            Function0 action = (Function0) second;
            Composer composer = (Composer) composerArg;
            int changedFlags = (Integer) changedArg;
            return ZDTipsScreenKt.tipsRow(definition, this.flag, action, this.changed, composer, changedFlags);
         }
         // Handles id 17 and any other unmatched id. Here firstArg is the action and secondArg the
         // style, the reverse of most cases.
         default: {
            Function0 action = (Function0) first;
            DialogStyle style = (DialogStyle) second;
            Composer composer = (Composer) composerArg;
            DialogViews.confirmDialog(flag, action, style, composer, ComposeFlags.updateChangedFlags(changed | 1));
            return unit;
         }
      }
   }
}
