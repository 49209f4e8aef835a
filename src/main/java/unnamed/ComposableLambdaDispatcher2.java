/*
 * Maps an integer kind, fixed at construction, to one of thirty composable preview or content
 * functions, and calls that function with the Composer and Integer it receives. Each instance
 * serves a single target, so one class can stand in for many two-argument lambdas. Callers choose
 * the target only through the kind they pass to the constructor. The targets cover folder moving,
 * multi-select chips, notification preferences, notification shells, cards, the popover and screen
 * states, on-premise screen icons, and pivot cells and rows.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.components.ComposableSingletons$ZDMultiSelectChipsKt;
import com.zoho.dashboards.zdapp.launcher.ComposableSingletons$ZDOnPremiseScreenKt;
import com.zoho.dashboards.zdapp.notifications.ComposableSingletons$ZDNotificationsPopoverKt;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ComposableSingletons$ZDMoveDestinationScreenKt;
import com.zoho.dashboards.zdfeature.notification.ui.ComposableSingletons$ZDNotificationShellsKt;
import com.zoho.dashboards.zdfeature.notification.ui.ComposableSingletons$ZDNotificationsCardsKt;
import com.zoho.dashboards.zdfeature.notification.ui.ComposableSingletons$ZDNotificationsScreenKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ComposableSingletons$ZDPivotCellViewKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ComposableSingletons$ZDPivotRowKt;
import com.zoho.dashboards.zdfeature.settings.ui.ComposableSingletons$ZDNotificationPreferencesScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Implements the Kotlin two-argument function type, so an instance can be passed wherever such a
 * lambda is expected.
 */
public final class ComposableLambdaDispatcher2 implements Function2 {
    /**
     * Selects the target in invoke. It is set once in the constructor and never changes, so an
     * instance always calls the same function.
     */
    public final int getKind;

    /**
     * Any int is accepted here. Values outside 0 to 28 are not rejected; they fall to the default
     * branch when invoked.
     */
    public ComposableLambdaDispatcher2(int i) {
        this.getKind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.getKind;
        // If the arguments are not a Composer and an Integer, these casts throw ClassCastException
        // before any target runs. Both values are then handed to the target as they are.
        Composer composer = (Composer) p0;
        Integer changed = (Integer) p1;
        // Each case returns whatever its target returns, so the result depends on the kind.
        switch (kind) {
            case 0:
                return ComposableSingletons$ZDMoveDestinationScreenKt.emptyFoldersPreview(composer, changed);
            case 1:
                return ComposableSingletons$ZDMoveDestinationScreenKt.parentFolderListPreview(composer, changed);
            case 2:
                return ComposableSingletons$ZDMultiSelectChipsKt.checkMarkContent(composer, changed);
            case 3:
                return ComposableSingletons$ZDMultiSelectChipsKt.multiSelectChipsContent(composer, changed);
            case 4:
                return ComposableSingletons$ZDNotificationPreferencesScreenKt.errorIllustrationPreview(composer, changed);
            case 5:
                return ComposableSingletons$ZDNotificationPreferencesScreenKt.successPreferencesPreview(composer, changed);
            case 6:
                return ComposableSingletons$ZDNotificationPreferencesScreenKt.emptyPreferencesPreview(composer, changed);
            case 7:
                return ComposableSingletons$ZDNotificationPreferencesScreenKt.errorPreferencesPreview(composer, changed);
            case 8:
                return ComposableSingletons$ZDNotificationShellsKt.notificationsShimmerPreview(composer, changed);
            case 9:
                return ComposableSingletons$ZDNotificationsCardsKt.statusIconPreview(composer, changed);
            case 10:
                return ComposableSingletons$ZDNotificationsCardsKt.statusIconLargePreview(composer, changed);
            case 11:
                return ComposableSingletons$ZDNotificationsCardsKt.actionButtonsPreview(composer, changed);
            case 12:
                return ComposableSingletons$ZDNotificationsCardsKt.downloadButtonPreview(composer, changed);
            case 13:
                return ComposableSingletons$ZDNotificationsPopoverKt.overflowMenuPreview(composer, changed);
            case 14:
                return ComposableSingletons$ZDNotificationsScreenKt.cautionIconPreview(composer, changed);
            case 15:
                return ComposableSingletons$ZDNotificationsScreenKt.errorStatePreview(composer, changed);
            case 16:
                return ComposableSingletons$ZDNotificationsScreenKt.emptyStatePreview(composer, changed);
            case 17:
                return ComposableSingletons$ZDNotificationsScreenKt.commentsStatePreview(composer, changed);
            case 18:
                return ComposableSingletons$ZDNotificationsScreenKt.noNetworkStatePreview(composer, changed);
            case 19:
                return ComposableSingletons$ZDNotificationsScreenKt.manageActionsStatePreview(composer, changed);
            case 20:
                return ComposableSingletons$ZDOnPremiseScreenKt.fieldErrorIconPreview(composer, changed);
            case 21:
                return ComposableSingletons$ZDOnPremiseScreenKt.dialogLogoPreview(composer, changed);
            case 22:
                return ComposableSingletons$ZDOnPremiseScreenKt.dialogLogoCompactPreview(composer, changed);
            case 23:
                return ComposableSingletons$ZDPivotCellViewKt.pivotCellPreview(composer, changed);
            case 24:
                return ComposableSingletons$ZDPivotRowKt.stickyCellRowsPreview(composer, changed);
            case 25:
                return ComposableSingletons$ZDPivotRowKt.dataRowsPreview(composer, changed);
            case 26:
                return ComposableSingletons$ZDPivotRowKt.stickyCellRowsSelectedPreview(composer, changed);
            case 27:
                return ComposableSingletons$ZDPivotRowKt.dataRowsHeaderPreview(composer, changed);
            case 28:
                return ComposableSingletons$ZDPivotRowKt.stickyCellRowsCompactPreview(composer, changed);
            // Catches every kind not listed above, so 29, 30 and -1 all show the sticky row host
            // preview. A new target needs its own case above this one; a new number with no case
            // would reach this default instead.
            default:
                return ComposableSingletons$ZDPivotRowKt.stickyRowHostPreview(composer, changed);
        }
    }
}
