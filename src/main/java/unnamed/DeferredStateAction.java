/*
 * Wraps one shared Compose MutableState in a no-argument callback whose variant, fixed at
 * construction, picks one of thirty branches. Most branches hand the state to a screen-level
 * function and return that function's result. A few act inline: they clear the state, report
 * whether it holds a value, sum a map of floats, or write false.
 */
package unnamed;

import com.zoho.dashboards.zdapp.privacy.ui.ZDPrivacyConsentHostKt;
import com.zoho.dashboards.zdapp.report.ZDReportActivity;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotViewKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityDetailHostKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsListPaneKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareSetPasswordExpiryScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareUrlPermalinkEmbedScreenKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class DeferredStateAction implements Function0 {
   /**
    * Chooses the branch in invoke and never changes after construction, so one instance always
    * runs the same action.
    */
   public final int variant;
   /**
    * The caller keeps this same state object, so writes made here are visible to whoever else
    * reads it.
    */
   public final MutableState state;

   public DeferredStateAction(MutableState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      switch (this.variant) {
         case 0:
            // Checks before clearing, so a state that is already null gets no write at all.
            if (state.getValue() != null) {
               state.setValue(null);
            }
            return unit;
         // Cases 1 to 22 and 24, 25 and 28 pass the state on unchanged and return whatever the
         // called function returns.
         case 1:
            return ZDPivotViewKt.pivotStateCallback(state);
         case 2:
            return ZDPivotViewKt.pivotStateHandler(state);
         case 3:
            return ZDPrivacyConsentHostKt.consentStateCallback(state);
         case 4:
            return ZDPrivacySecurityDetailHostKt.securityDetailStateCallback(state);
         case 5:
            return ZDPrivacySecurityDetailHostKt.securityDetailStateHandler(state);
         case 6:
            return ZDReportActivity.reportActivityStateCallback(state);
         case 7:
            return ZDReportScreenKt.reportScreenStateCallback(state);
         case 8:
            return ZDReportScreenKt.reportScreenStateHandler(state);
         case 9:
            return ZDReportScreenKt.reportScreenStateListener(state);
         case 10:
            return ZDReportScreenKt.reportScreenStateAction(state);
         case 11:
            return ZDReportScreenKt.reportScreenStateTrigger(state);
         case 12:
            return ZDReportScreenKt.reportScreenStateReceiver(state);
         case 13:
            return ZDReportScreenKt.reportScreenStateObserver(state);
         case 14:
            return ZDReportScreenKt.reportScreenStateRunner(state);
         case 15:
            return ZDReportScreenKt.reportScreenStateTask(state);
         case 16:
            return ZDReportScreenKt.reportScreenStateCommand(state);
         case 17:
            return ZDSettingsListPaneKt.settingsListStateCallback(state);
         case 18:
            return ZDSettingsListPaneKt.settingsListStateHandler(state);
         case 19:
            return ZDSettingsScreenKt.settingsScreenStateCallback(state);
         case 20:
            return ZDShareSetPasswordExpiryScreenKt.passwordExpiryStateCallback(state);
         case 21:
            return ZDShareUrlPermalinkEmbedScreenKt.permalinkEmbedStateCallback(state);
         case 22:
            return ZDShareUrlPermalinkEmbedScreenKt.permalinkEmbedStateHandler(state);
         case 23:
            // Unlike case 0, this writes null even when the state already holds null.
            state.setValue(null);
            return unit;
         case 24:
            return ZDTableViewKt.tableViewStateCallback(state);
         case 25:
            return ZDTableViewKt.tableViewStateHandler(state);
         case 26:
            // The state must hold a Map whose values aggregateFloats accepts; a null value fails
            // here. If the aggregate is 10, the result is 50.0, returned as a boxed Float.
            return CollectionUtils.aggregateFloats((Iterable)((Map)state.getValue()).values()) + 40.0F;
         case 27:
            // Returns a boxed Boolean: true when the state holds any non-null value.
            return state.getValue() != null;
         case 28:
            return ZDTableViewKt.tableViewStateListener(state);
         default:
            // Any variant not listed, such as 29 or a negative number, writes Boolean.FALSE, so
            // the state must be able to hold a Boolean.
            state.setValue(Boolean.FALSE);
            return unit;
      }
   }
}
