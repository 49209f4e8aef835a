/*
 * Forwards a two-argument Kotlin function call to one of 23 static calls, chosen by the kind
 * number fixed at construction. Each instance captures a Modifier2 and two ints once. Every invoke
 * passes those captured values unchanged, followed by the Composer and the int that its caller
 * supplies, and returns whatever the chosen call returns. Since all four fields are final, the
 * same instance can be invoked any number of times and always reaches the same target with the
 * same captured arguments.
 */
package unnamed;

import com.zoho.dashboards.comments.views.commentitem.UnsupportedFilePreviewKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFolderPickerDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt;
import com.zoho.dashboards.zdfeature.dashboard.ui.ZDDashboardLoadingCardKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.ZDFilterEditorUnavailableKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryShellsKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceComponentsKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDHtmlContentKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportContentKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDTableContentKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDNotificationPreferencesScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsSignOutDialogsKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Selects the target in invoke. Values 0 to 21 each map to exactly one call. Any other value,
     * including negatives and 22 or more, falls to the default branch.
     */
    public final int kind;
    /**
     * Passed as the first argument to every target; invoke never reads it otherwise.
     */
    public final Modifier2 modifier;
    /**
     * Passed as the second argument to every target and never inspected here.
     */
    public final int changed;
    /**
     * Passed as the third argument to every target and never inspected here.
     */
    public final int defaults;

    /**
     * The parameter order differs from the field order, because kind comes last here; callers must
     * pass the selector in the fourth position.
     */
    public ComposeLambdaAdapter(Modifier2 modifier2, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int which = this.kind;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // For example, kind 3 calls ZDAskZiaScreenKt.thinkingBubbleRow(modifier, changed,
        // defaults, composer, intValue), while kind 40 calls
        // ZDWorkspaceComponentsKt.composeLoadingList with the same arguments.
        switch (which) {
            case 0:
                return UnsupportedFilePreviewKt.restartUnsupportedFilePreview(this.modifier, this.changed, this.defaults, composer, intValue);
            case 1:
                return ZDAskZiaFolderPickerDialogKt.callPickerLoading(this.modifier, this.changed, this.defaults, composer, intValue);
            case 2:
                return ZDAskZiaScreenKt.emptyState(this.modifier, this.changed, this.defaults, composer, intValue);
            case 3:
                return ZDAskZiaScreenKt.thinkingBubbleRow(this.modifier, this.changed, this.defaults, composer, intValue);
            case 4:
                return ZDAskZiaScreenKt.chartLoadingContent(this.modifier, this.changed, this.defaults, composer, intValue);
            case 5:
                return ZDAskZiaScreenKt.restartAskZiaSection(this.modifier, this.changed, this.defaults, composer, intValue);
            case 6:
                return ZDAskZiaScreenKt.voiceInputSoundWaves(this.modifier, this.changed, this.defaults, composer, intValue);
            case 7:
                return ZDAskZiaTestHelpersKt.skillsLoadingSectionPreview(this.modifier, this.changed, this.defaults, composer, intValue);
            case 8:
                return ZDDashboardLoadingCardKt.restartZDDashboardLoadingCard(this.modifier, this.changed, this.defaults, composer, intValue);
            case 9:
                return ZDDashboardLoadingCardKt.restartDashboardLoading(this.modifier, this.changed, this.defaults, composer, intValue);
            case 10:
                return ZDFilterEditorUnavailableKt.renderZDFilterEditorUnavailable(this.modifier, this.changed, this.defaults, composer, intValue);
            case 11:
                return ZDGalleryShellsKt.productCardShimmerContent(this.modifier, this.changed, this.defaults, composer, intValue);
            case 12:
                return ZDGalleryShellsKt.catalogueLoadingListContent(this.modifier, this.changed, this.defaults, composer, intValue);
            case 13:
                return ZDGalleryShellsKt.dashboardRowShimmerContent(this.modifier, this.changed, this.defaults, composer, intValue);
            case 14:
                return ZDGalleryShellsKt.sectionTitleShimmerContent(this.modifier, this.changed, this.defaults, composer, intValue);
            case 15:
                return ZDGalleryShellsKt.dashboardLoadingListContent(this.modifier, this.changed, this.defaults, composer, intValue);
            case 16:
                return ZDHtmlContentKt.invokeSpecialDeletedContent(this.modifier, this.changed, this.defaults, composer, intValue);
            case 17:
                return ZDNotificationPreferencesScreenKt.restartNotificationPreferencesSection(this.modifier, this.changed, this.defaults, composer, intValue);
            case 18:
                return ZDNotificationsCardsKt.selectionCheckMarkEntry(this.modifier, this.changed, this.defaults, composer, intValue);
            case 19:
                return ZDReportContentKt.invokeZDReportLoadingIndicator(this.modifier, this.changed, this.defaults, composer, intValue);
            case 20:
                return ZDSettingsSignOutDialogsKt.rerunSignOutSpinnerIcon(this.modifier, this.changed, this.defaults, composer, intValue);
            case 21:
                return ZDTableContentKt.invokeZDPivotDeferredContent(this.modifier, this.changed, this.defaults, composer, intValue);
            // This branch takes kind 22 and every unlisted value, so an out-of-range kind silently
            // reaches this call instead of failing.
            default:
                return ZDWorkspaceComponentsKt.composeLoadingList(this.modifier, this.changed, this.defaults, composer, intValue);
        }
    }
}
