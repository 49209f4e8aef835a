/*
 * Single Function1 class standing in for thirty one-argument callbacks from the privacy, settings,
 * share and tips screens. Each case casts the argument to the type its target expects and returns
 * that target's result unchanged.
 */
package unnamed;

import com.zoho.dashboards.zdapp.privacy.ui.ComposableSingletons$ZDPrivacyConsentScreenKt;
import com.zoho.dashboards.zdapp.privacy.viewmodel.ZDPrivacyConsentIntent;
import com.zoho.dashboards.zdcore.tips.ComposableSingletons$ZDTipsScreenKt;
import com.zoho.dashboards.zdcore.tips.ZDTipsChartId;
import com.zoho.dashboards.zdfeature.settings.ui.ComposableSingletons$ZDPrivacySecurityScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ComposableSingletons$ZDSettingsSectionComponentsKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityAction;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareApplyPermissionsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareContactsProviderScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareContactsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareEditSharedDetailsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareMenuScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareSetPasswordExpiryScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareThisViewScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareUrlPermalinkEmbedScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareMenuRow;

import kotlin.jvm.functions.Function1;

// The index chosen at construction selects which screen callback this instance forwards to.
public final class ScreenActionRouter implements Function1 {
    /**
     * Fixed for the life of the instance. Any value outside 0 to 28, including negatives, falls
     * through to the default case.
     */
    public final int index;

    /**
     * There is no range check, so a bad index is not rejected here and is routed to the tips
     * handler in the default case.
     */
    public ScreenActionRouter(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // A wrong argument type for the chosen index fails with ClassCastException at the cast,
        // before the target runs. A null argument passes the cast and reaches the target.
        switch (this.index) {
            // Indices 0 to 2 take a ZDPrivacyConsentIntent and go to the privacy consent screen's
            // three handlers in order.
            case 0:
                return ComposableSingletons$ZDPrivacyConsentScreenKt.firstIntentHandler((ZDPrivacyConsentIntent) p0);
            case 1:
                return ComposableSingletons$ZDPrivacyConsentScreenKt.secondIntentHandler((ZDPrivacyConsentIntent) p0);
            case 2:
                return ComposableSingletons$ZDPrivacyConsentScreenKt.thirdIntentHandler((ZDPrivacyConsentIntent) p0);
            // Indices 3 to 7 take a ZDPrivacySecurityAction for the privacy and security screen's
            // five handlers.
            case 3:
                return ComposableSingletons$ZDPrivacySecurityScreenKt.firstActionHandler((ZDPrivacySecurityAction) p0);
            case 4:
                return ComposableSingletons$ZDPrivacySecurityScreenKt.secondActionHandler((ZDPrivacySecurityAction) p0);
            case 5:
                return ComposableSingletons$ZDPrivacySecurityScreenKt.thirdActionHandler((ZDPrivacySecurityAction) p0);
            case 6:
                return ComposableSingletons$ZDPrivacySecurityScreenKt.fourthActionHandler((ZDPrivacySecurityAction) p0);
            case 7:
                return ComposableSingletons$ZDPrivacySecurityScreenKt.fifthActionHandler((ZDPrivacySecurityAction) p0);
            // Index 8 is the only case taking a Boolean, passed to the settings section toggle
            // handler.
            case 8:
                return ComposableSingletons$ZDSettingsSectionComponentsKt.toggleHandler((Boolean) p0);
            // Indices 9 to 27 serve the share screens. ConfigAction is the most common argument
            // type, used by 9, 12, 14, 16, 18 and 22 to 27.
            case 9:
                return ComposableSingletons$ZDShareApplyPermissionsScreenKt.configActionHandler((ConfigAction) p0);
            // Indices 10 and 11 take a ZDShareSearchItem for the contacts provider screen.
            case 10:
                return ComposableSingletons$ZDShareContactsProviderScreenKt.firstSearchItemHandler((ZDShareSearchItem) p0);
            case 11:
                return ComposableSingletons$ZDShareContactsProviderScreenKt.secondSearchItemHandler((ZDShareSearchItem) p0);
            // Indices 12 to 15 alternate on the contacts screen: even indices take a ConfigAction
            // and odd ones a ProviderType.
            case 12:
                return ComposableSingletons$ZDShareContactsScreenKt.firstConfigActionHandler((ConfigAction) p0);
            case 13:
                return ComposableSingletons$ZDShareContactsScreenKt.firstProviderTypeHandler((ProviderType) p0);
            case 14:
                return ComposableSingletons$ZDShareContactsScreenKt.secondConfigActionHandler((ConfigAction) p0);
            case 15:
                return ComposableSingletons$ZDShareContactsScreenKt.secondProviderTypeHandler((ProviderType) p0);
            // Indices 16 to 19 follow the same alternation on the edit shared details screen, with
            // SharedInfo at the odd indices.
            case 16:
                return ComposableSingletons$ZDShareEditSharedDetailsScreenKt.firstConfigActionHandler((ConfigAction) p0);
            case 17:
                return ComposableSingletons$ZDShareEditSharedDetailsScreenKt.firstSharedInfoHandler((SharedInfo) p0);
            case 18:
                return ComposableSingletons$ZDShareEditSharedDetailsScreenKt.secondConfigActionHandler((ConfigAction) p0);
            case 19:
                return ComposableSingletons$ZDShareEditSharedDetailsScreenKt.secondSharedInfoHandler((SharedInfo) p0);
            // Indices 20 and 21 take a ZDShareMenuRow for the share menu screen.
            case 20:
                return ComposableSingletons$ZDShareMenuScreenKt.firstMenuRowHandler((ZDShareMenuRow) p0);
            case 21:
                return ComposableSingletons$ZDShareMenuScreenKt.secondMenuRowHandler((ZDShareMenuRow) p0);
            // Index 22 belongs to the password expiry screen, 23 to 25 to the share this view
            // screen, and 26 and 27 to the URL, permalink and embed screen.
            case 22:
                return ComposableSingletons$ZDShareSetPasswordExpiryScreenKt.configActionHandler((ConfigAction) p0);
            case 23:
                return ComposableSingletons$ZDShareThisViewScreenKt.firstConfigActionHandler((ConfigAction) p0);
            case 24:
                return ComposableSingletons$ZDShareThisViewScreenKt.secondConfigActionHandler((ConfigAction) p0);
            case 25:
                return ComposableSingletons$ZDShareThisViewScreenKt.thirdConfigActionHandler((ConfigAction) p0);
            case 26:
                return ComposableSingletons$ZDShareUrlPermalinkEmbedScreenKt.firstConfigActionHandler((ConfigAction) p0);
            case 27:
                return ComposableSingletons$ZDShareUrlPermalinkEmbedScreenKt.secondConfigActionHandler((ConfigAction) p0);
            // Index 28 and every other value take a ZDTipsChartId. For example, index 29 and index
            // -1 both call the second chart-id handler.
            case 28:
                return ComposableSingletons$ZDTipsScreenKt.firstChartIdHandler((ZDTipsChartId) p0);
            default:
                return ComposableSingletons$ZDTipsScreenKt.secondChartIdHandler((ZDTipsChartId) p0);
        }
    }
}
