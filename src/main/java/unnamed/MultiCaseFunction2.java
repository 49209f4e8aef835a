/*
 * A two-argument function object that, by the id fixed at construction, either forwards its
 * arguments with one captured Function2 to a named helper or handles them inline. Most ids cast
 * the two arguments to what the helper expects, such as strings, a Composer and an Integer, or a
 * result and an error type, and return whatever the helper returns. Inline ids check values to be
 * saved (6), emit header values (18), forward two Duration2 values (23) and call qf7.c (13). Ids
 * outside 0 to 28 fall through to noRippleListItemBody.
 */
package unnamed;

import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.common.FilterAPI;
import com.zoho.dashboards.common.NetworkHelperFunctions;
import com.zoho.dashboards.components.AnimatedFragmentKt;
import com.zoho.dashboards.components.ZDPreviewHelperKt;
import com.zoho.dashboards.dashboardView.interactor.DashboardInteractor;
import com.zoho.dashboards.dataModals.Filter;
import com.zoho.dashboards.dataModals.ReportProperties;
import com.zoho.dashboards.explorer.MoveToFolderPresenter;
import com.zoho.dashboards.reportView.interactor.ReportViewInteractor;
import com.zoho.dashboards.reportView.presenter.DrillEventsHandler;
import com.zoho.dashboards.shareview.ShareViewPresenter;
import com.zoho.dashboards.shareview.views.AdvancedSettingsScreenKt;
import com.zoho.dashboards.ui.theme.ThemeKt;
import com.zoho.dashboards.zdapp.notifications.ZDNotificationsInboxHostKt;
import com.zoho.dashboards.zdapp.theme.ZDAppThemeKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDPivotHeaderCellViewKt;
import com.zoho.dashboards.zdfeature.reports.theme.ReportThemeLocalsKt;
import com.zoho.dashboards.zdfeature.reports.tooltip.TooltipThemeSupportKt;
import com.zoho.dashboards.zdfeature.reports.utils.ModifierExtensionsKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsSectionComponentsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import androidx.compose.runtime.Composer;
import com.zoho.zdcore.notification.ShareViewModal;

public final class MultiCaseFunction2 implements Function2 {
    public final int $$id;
    public final Function2 $function;

    /**
     * The byte parameter only tells this overload apart from the other one; here the caller
     * chooses the id.
     */
    public MultiCaseFunction2(Function2 function2, int i, byte b) {
        this.$$id = i;
        this.$function = function2;
    }

    /**
     * The int argument is ignored: this overload always builds id 13.
     */
    public MultiCaseFunction2(int i, Function2 function2) {
        this.$$id = 13;
        this.$function = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$$id;
        Unit unit = Unit.INSTANCE;
        Function2 function2 = this.$function;
        // Arguments are cast to the types the chosen id expects, so wrong types raise
        // ClassCastException at the cast.
        switch (i) {
            case 0:
                return AdvancedSettingsScreenKt.invokeSearchCallback(function2, (String) obj, (String) obj2);
            case 1:
                return AdvancedSettingsScreenKt.invokeColumnChangeCallback(function2, (String) obj, (String) obj2);
            case 2:
                return AnimatedFragmentKt.invokeAnimatedContent(function2, (Composer) obj, (Integer) obj2);
            case 3:
                // This helper takes the callback last, after the two cast arguments, unlike most
                // other cases.
                return DashboardInteractor.invokeReportResult((ReportProperties) obj, (ErrorType) obj2, function2);
            case 4:
                return DrillEventsHandler.invokeReturnBlock(function2, (Boolean) obj, (ErrorType) obj2);
            case 5:
                return FilterAPI.onRetrieveFilterDataResponse(function2, (ErrorType) obj, (Filter) obj2);
            case 6:
                SettingsStoreHolder settingsStoreHolder = (SettingsStoreHolder) obj;
                // The captured function must return a non-null List; a null result fails at size()
                // below.
                List saved = (List) function2.invoke(settingsStoreHolder, obj2);
                Collection collection = (Collection) saved;
                int size = collection.size();
                for (int i2 = 0; i2 < size; i2++) {
                    Object obj3 = saved.get(i2);
                    if (obj3 != null) {
                        // The holder must be a yi6 as soon as any item is non-null, since the
                        // store is read through that cast.
                        SettingsStore settingsStore = ((yi6) settingsStoreHolder).m;
                        // With no store on the holder, the check is skipped for this item and the
                        // loop moves on.
                        if (settingsStore == null) {
                            continue;
                        } else if (!settingsStore.containsKey(obj3)) {
                            StringBuilder sb = new StringBuilder("item at index ");
                            sb.append(i2);
                            sb.append(" can't be saved: ");
                            sb.append(obj3);
                            throw new IllegalArgumentException(sb.toString().toString());
                        }
                    }
                }
                // A non-empty list is copied into a new ArrayList, while an empty list gives null
                // rather than an empty copy.
                if (!collection.isEmpty()) {
                    return new ArrayList(collection);
                }
                return null;
            case 7:
                return ModifierExtensionsKt.invokeWithDpOffsetAndSize(function2, (ActionResult) obj, (ColorFloat) obj2);
            case 8:
                return MoveToFolderPresenter.notifyMoveComplete(function2, (Boolean) obj, (ZDErrorType) obj2);
            case 9:
                return NetworkHelperFunctions.getUpdatedPivotDataResult(function2, (String) obj, (ZDErrorType) obj2);
            case 10:
                return ReportThemeLocalsKt.invokeProvideReportGridThemeContent(function2, (Composer) obj, (Integer) obj2);
            case 11:
                return ReportViewInteractor.invokeDrillColumnResult(function2, (Boolean) obj, (ErrorType) obj2);
            case 12:
                return ShareViewPresenter.onUsersAndGroupsRemoved(function2, (Boolean) obj, (ZDErrorType) obj2);
            case 13:
                // Only the composer is used; the second argument is ignored and the value passed
                // to updateChangedFlags is always 1.
                qf7.c(function2, (Composer) obj, ChangedFlags.updateChangedFlags(1));
                return unit;
            case 14:
                return ThemeKt.invokeThemeContent(function2, (Composer) obj, (Integer) obj2);
            case 15:
                return ThemeKt.dashboardsThemeContent(function2, (Composer) obj, (Integer) obj2);
            case 16:
                return TooltipThemeSupportKt.provideTooltipThemeContent(function2, (Composer) obj, (Integer) obj2);
            case 17:
                return TooltipThemeSupportKt.applyTooltipThemeContent(function2, (Composer) obj, (Integer) obj2);
            case 18:
                // obj is a header name and obj2 its values; the callback is called with the name
                // and a value.
                String str = (String) obj;
                List<String> list = (List) obj2;
                List list2 = Defaults4.a;
                // These two names are dropped and never reach the callback; the comparison is
                // case-sensitive, so "content-type" is not dropped here.
                if ("Content-Length".equals(str) || "Content-Type".equals(str)) {
                    return unit;
                } else if (z48.a.contains(str)) {
                    for (String str2 : list) {
                        function2.invoke(str, str2);
                    }
                    return unit;
                } else {
                    // Every other name gets a single callback with the result of v0 over the
                    // values; the separator handed to v0 is "; " for Cookie and "," for any other
                    // name.
                    String str3 = "Cookie".equals(str) ? "; " : ",";
                    function2.invoke(str, CollectionUtils2.v0(list, str3, null, null, null, 62));
                    return unit;
                }
            case 19:
                return ZDAppThemeKt.forwardThemeContent(function2, (Composer) obj, (Integer) obj2);
            case 20:
                return ZDAskZiaMarkdownRendererKt.inlineVisualBlockChrome(function2, (ReportDataHandler) obj, (DetailUpdate) obj2);
            case 21:
                ShareViewModal notificationShareModal = (ShareViewModal) obj;
                // The helper takes the DTO from obj2 before the modal from obj, so the order is
                // swapped here.
                return ZDNotificationsInboxHostKt.feedListPanel$lambda$7$lambda$5$lambda$4(function2, (ZDNotificationDTO) obj2, notificationShareModal);
            case 22:
                return ZDNotificationsInboxHostKt.ZDNotificationsInboxHost$lambda$9(function2, (Composer) obj, (Integer) obj2);
            case 23:
                // Both Duration2 values are forwarded as they are, and the callback's result is
                // dropped in favour of Unit.
                function2.invoke((Duration2) obj, (Duration2) obj2);
                return unit;
            case 24:
                return ZDPivotHeaderCellViewKt.forwardSortOption(function2, (Duration2) obj, (Duration2) obj2);
            case 25:
                return ZDPreviewHelperKt.invokeNightModePreviewContent(function2, (Composer) obj, (Integer) obj2);
            case 26:
                return ZDPreviewHelperKt.renderPreviewSurface(function2, (Composer) obj, (Integer) obj2);
            case 27:
                return ZDPreviewHelperKt.renderLightModePreview(function2, (Composer) obj, (Integer) obj2);
            case 28:
                return ZDPreviewHelperKt.invokePreviewContent(function2, (Composer) obj, (Integer) obj2);
            default:
                // Id 29 and above, and any negative id, reach this helper.
                return ZDSettingsSectionComponentsKt.noRippleListItemBody(function2, (Composer) obj, (Integer) obj2);
        }
    }
}
