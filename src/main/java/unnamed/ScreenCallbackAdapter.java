/*
 * One Function1 class that routes a single argument to one of many screen event handlers according
 * to caseId, passing the wrapped callback along. Each case casts the argument to the type that
 * case expects, so caseId and argument type must be paired correctly or a ClassCastException
 * follows. Most cases return whatever the target handler returns. Cases 8, 9 and 17 and the
 * default call the callback themselves and return Unit.
 */
package unnamed;

import com.zoho.dashboards.components.ZDModifierExtensionsKt;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseScreenKt;
import com.zoho.dashboards.zdapp.privacy.ui.ZDPrivacyConsentScreenKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryDestinationContentKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeScreenKt;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDMoveDestinationScreenKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDGridSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDNotificationPreferencesScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityAction;
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class ScreenCallbackAdapter implements Function1 {
    public final int caseId;
    public final Function1 callback;

    public ScreenCallbackAdapter(Function1 function1, int i) {
        this.caseId = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseId = this.caseId;
        // Unit is the result of every case that invokes the callback directly.
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        switch (caseId) {
            case 0:
                // Argument order differs between cases, callback first or value first, following
                // each target function's signature.
                return ZDGalleryDestinationContentKt.onSampleItemClick(function1, (SampleItem) obj);
            case 1:
                return ZDGridSettingsScreenKt.onGridValueChanged((String) obj, function1);
            case 2:
                return ZDGridSettingsScreenKt.onGridValueSelected((String) obj, function1);
            case 3:
                return ZDHomeScreenKt.onFavouritesReordered(function1, (AccessFilter) obj);
            case 4:
                return ZDHomeScreenKt.onSearchSubmitted((String) obj, function1);
            case 5:
                return ZDHomeScreenKt.onItemClicked(function1, (AccessFilter) obj);
            case 6:
                return ZDHomeScreenKt.onToggleChanged(function1, (Boolean) obj);
            case 7:
                return ZDHomeScreenKt.onSortOrderChanged(function1, (Boolean) obj);
            case 8:
                FocusState focusState = (FocusState) obj;
                // The callback receives only the isEngaged flag of the focus state, after a cast
                // to FocusState2, not the focus state itself.
                function1.invoke(((FocusState2) focusState).isEngaged());
                return unit;
            case 9:
                ListItemData listItemData = (ListItemData) obj;
                // Passes the item's value field, not the whole list item.
                function1.invoke(listItemData.value);
                return unit;
            case 10:
                return ZDModifierExtensionsKt.onLayoutChanged(function1, (LayoutCoordinates) obj);
            case 11:
                return ZDMoveDestinationScreenKt.onSearchQueryChanged((String) obj, function1);
            case 12:
                // Cases 12 and 13 both take a Long but go to different handlers, so the case
                // number alone picks the target.
                return ZDMoveDestinationScreenKt.onRowSelected(function1, (Long) obj);
            case 13:
                return ZDMoveDestinationScreenKt.onChevronClicked((Long) obj, function1);
            case 14:
                return ZDNotificationPreferencesScreenKt.onPreferenceChanged(function1, (NotificationPreference) obj);
            case 15:
                return ZDNotificationsScreenKt.onTopBarLayoutChanged(function1, (LayoutCoordinates) obj);
            case 16:
                return ZDOnPremiseScreenKt.onEnvironmentSelected(function1, (Integer) obj);
            case 17:
                Boolean bool = (Boolean) obj;
                // The Boolean is forwarded unchanged, including null.
                function1.invoke(bool);
                return unit;
            case 18:
                return ZDPrivacyConsentScreenKt.onConsentAction(function1, (ZDPrivacySecurityAction) obj);
            case 19:
                return ZDPrivacyConsentScreenKt.onConsentActionSelected(function1, (ZDPrivacySecurityAction) obj);
            case 20:
                // Cases 20 to 28 all take a Boolean and differ only in which privacy setting
                // handler receives it.
                return ZDPrivacySecurityScreenKt.onDisablePredictiveTextChanged(function1, (Boolean) obj);
            case 21:
                return ZDPrivacySecurityScreenKt.onShareToFeedbackChanged(function1, (Boolean) obj);
            case 22:
                return ZDPrivacySecurityScreenKt.onThirdPartyKeyboardsChanged(function1, (Boolean) obj);
            case 23:
                return ZDPrivacySecurityScreenKt.onSendCrashReportChanged(function1, (Boolean) obj);
            case 24:
                return ZDPrivacySecurityScreenKt.onSendStatisticalDataChanged(function1, (Boolean) obj);
            case 25:
                return ZDPrivacySecurityScreenKt.onSendAnonymouslyChanged(function1, (Boolean) obj);
            case 26:
                return ZDPrivacySecurityScreenKt.onPushNotificationsChanged(function1, (Boolean) obj);
            case 27:
                return ZDPrivacySecurityScreenKt.onAllowScreenshotChanged(function1, (Boolean) obj);
            case 28:
                return ZDPrivacySecurityScreenKt.onTextCopyChanged(function1, (Boolean) obj);
            default:
                // Every caseId outside 0 to 28 lands here.
                // Forwards only the event's item info, as the report handler's forFeedback does.
                function1.invoke(((ShowInfoEvent) obj).getItemInfo());
                return unit;
        }
    }
}
