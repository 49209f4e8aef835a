/*
 * Function2 that dispatches to one of thirteen composable functions by kind: cases 0 to 11 each
 * have their own callee, and any other value reaches agreeFooterContent. Every callee gets the
 * same arguments: the stored Modifier2 and Function0, the two stored ints, and then the Composer
 * and unboxed Integer from invoke. The callee's return value is returned as is, and a null Integer
 * throws NullPointerException on unboxing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseScreenKt;
import com.zoho.dashboards.zdapp.privacy.ui.ZDPrivacyConsentScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFolderPickerDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeComponentsKt;
import com.zoho.dashboards.zdfeature.reports.chart.scrollbar.ZDChartScrollBarKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDNotificationPreferencesScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda7 implements Function2 {
    public final int kind;
    public final int flags;
    public final Function0 modifier;
    public final int tertiary;
    public final Modifier2 primary;

    /**
     * Here the Modifier2 comes first; kind is always supplied by the caller, so the parameter
     * order does not select the callee.
     */
    public ScreenContentLambda7(Modifier2 primary, Function0 modifier, int flags, int tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.modifier = modifier;
        this.flags = flags;
        this.tertiary = tertiary;
    }

    /**
     * This constructor differs from the first only in taking the Function0 before the Modifier2;
     * it stores the same fields and can build any kind.
     */
    public ScreenContentLambda7(Function0 modifier, Modifier2 primary, int flags, int tertiary, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.primary = primary;
        this.flags = flags;
        this.tertiary = tertiary;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // By file: 0 and 1 go to the folder picker dialog, 2 to 5 to the Ask Zia screen, 6 and 7
        // to ZDAskZiaTestHelpersKt, 8 to the chart scroll bar, 9 to home components, 10 to
        // notification preferences, 11 to the on-premise screen, and every other value to privacy
        // consent.
        switch (this.kind) {
            case 0:
                // A Composer of the wrong type fails this cast with ClassCastException before the
                // callee runs; the same holds in every case.
                return ZDAskZiaFolderPickerDialogKt.callPickerError(this.primary, (Function0) this.modifier, this.flags, this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ZDAskZiaFolderPickerDialogKt.callFolderPickerNonBlockingError(this.primary, (Function0) this.modifier, this.flags, this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ZDAskZiaScreenKt.agentThoughtsRow(this.primary, (Function0) this.modifier, this.flags, this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ZDAskZiaScreenKt.voiceInputActiveButton(this.primary, (Function0) this.modifier, this.flags, this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ZDAskZiaScreenKt.askZiaActionRow(this.primary, (Function0) this.modifier, this.flags, this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ZDAskZiaScreenKt.clipboardSnackbar(this.primary, (Function0) this.modifier, this.flags, this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                // Cases 6 and 7 call ZDAskZiaTestHelpersKt rather than ZDAskZiaScreenKt, with the
                // same argument order as cases 2 to 5.
                return ZDAskZiaTestHelpersKt.clipboardSnackbarPreview(this.primary, (Function0) this.modifier, this.flags, this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ZDAskZiaTestHelpersKt.agentThoughtsRowPreview(this.primary, (Function0) this.modifier, this.flags, this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ZDChartScrollBarKt.scrollOverviewButtonContent(this.primary, (Function0) this.modifier, this.flags, this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ZDHomeComponentsKt.askZiaPinnedSearchBarContent(this.primary, (Function0) this.modifier, this.flags, this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return ZDNotificationPreferencesScreenKt.preferenceRowContent(this.primary, (Function0) this.modifier, this.flags, this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return ZDOnPremiseScreenKt.onPremiseFooterContent(this.primary, (Function0) this.modifier, this.flags, this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The default branch also catches negative kinds and any value above 11, not only
                // 12.
                return ZDPrivacyConsentScreenKt.agreeFooterContent(this.primary, (Function0) this.modifier, this.flags, this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
