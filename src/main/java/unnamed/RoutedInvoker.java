/*
 * Zero-argument callback that routes one shared Function1 by a fixed id. Cases 13 to 16, 23 and 24
 * call the function directly with a constant argument and return Unit. Every other case passes the
 * function to a static helper on one of several screen classes and returns whatever that helper
 * returns. Because the id is fixed at construction, the same id always takes the same branch, so
 * one class can serve many call sites.
 */
package unnamed;

import com.zoho.dashboards.zdapp.privacy.ui.ZDPrivacyConsentScreenKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryDestinationContentKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeScreenKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDItemSortMenuKt;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDMoveDestinationScreenKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotCellMoreOptionsKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDGridSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDNotificationPreferencesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RoutedInvoker implements Function0 {

    /**
     * Selects the branch in invoke; 0 to 28 each have a case, and any other value takes the
     * default.
     */
    public final int id;
    public final Function1 function;

    public RoutedInvoker(Function1 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public Object invoke() {
        Object obj;
        Unit unit = Unit.INSTANCE;

        Function1 function = this.function;

        // Ids 0 to 5 go to the gallery helpers, 6 to 9 to grid settings, 10 to 12 to the home
        // screen, and 17 to 28 to the sort menu, move destination, notification, pivot and privacy
        // helpers.
        switch (id) {
            case 0:
                obj = ZDGalleryDestinationContentKt.a(function);
                break;
            case 1:
                obj = ZDGalleryDestinationContentKt.w(function);
                break;
            case 2:
                obj = ZDGalleryDestinationContentKt.i(function);
                break;
            case 3:
                obj = ZDGalleryDestinationContentKt.m(function);
                break;
            case 4:
                obj = ZDGalleryDestinationContentKt.c(function);
                break;
            case 5:
                obj = ZDGalleryDestinationContentKt.o(function);
                break;
            case 6:
                obj = ZDGridSettingsScreenKt.t(function);
                break;
            case 7:
                obj = ZDGridSettingsScreenKt.p(function);
                break;
            case 8:
                obj = ZDGridSettingsScreenKt.k(function);
                break;
            case 9:
                obj = ZDGridSettingsScreenKt.m(function);
                break;
            case 10:
                obj = ZDHomeScreenKt.z(function);
                break;
            case 11:
                obj = ZDHomeScreenKt.Y(function);
                break;
            case 12:
                obj = ZDHomeScreenKt.v(function);
                break;
            case 13:
                // Ids 13 and 14 pass an empty string to the function.
                function.invoke("");
                return unit;
            case 14:
                function.invoke("");
                return unit;
            case 15:
                // Ids 15 and 16 pass null, so the function must accept a null argument.
                function.invoke(null);
                return unit;
            case 16:
                function.invoke(null);
                return unit;
            case 17:
                obj = ZDItemSortMenuKt.j(function);
                break;
            case 18:
                obj = ZDItemSortMenuKt.q(function);
                break;
            case 19:
                obj = ZDMoveDestinationScreenKt.a(function);
                break;
            case 20:
                obj = ZDMoveDestinationScreenKt.f(function);
                break;
            case 21:
                obj = ZDNotificationPreferencesScreenKt.b(function);
                break;
            case 22:
                obj = ZDNotificationsScreenKt.T(function);
                break;
            case 23:
                // Ids 23 and 24 pass Boolean.TRUE and Boolean.FALSE respectively.
                function.invoke(Boolean.TRUE);
                return unit;
            case 24:
                function.invoke(Boolean.FALSE);
                return unit;
            case 25:
                obj = ZDPivotCellMoreOptionsKt.e(function);
                break;
            case 26:
                obj = ZDPivotCellMoreOptionsKt.f(function);
                break;
            case 27:
                obj = ZDPrivacyConsentScreenKt.l(function);
                break;
            case 28:
                obj = ZDPrivacyConsentScreenKt.e(function);
                break;
            default:
                // The default serves id 29 and also any unlisted id, including negative ones.
                obj = ZDPrivacyConsentScreenKt.d(function);
        }

        return obj;
    }
}
