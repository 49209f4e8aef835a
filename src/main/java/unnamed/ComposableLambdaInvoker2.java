/*
 * One Function3 class stands in for thirty composable or helper lambdas, and index chooses which
 * body invoke runs. Most indices forward the three arguments, cast to a scope, a Composer and a
 * change mask, to a static content function on a singleton holder, and return its result. A few
 * indices carry their body inline: a 32-unit spacer, empty content that only honours skipping, an
 * argument check, a layout-source builder, and two launch evaluations taking three Longs. Callers
 * must pass arguments whose runtime types match the casts for the chosen index, or invoke throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.zoho.dashboards.common.ComposableSingletons$ZDIconListItemKt;
import com.zoho.dashboards.dashboardView.new_.ComposableSingletons$ZDMobileTabbedDashboardSwitcherKt;
import com.zoho.dashboards.zdapp.launcher.ZDLauncherScreenKt;
import com.zoho.dashboards.zdapp.notifications.ComposableSingletons$ZDNotificationsPopoverKt;
import com.zoho.dashboards.zdapp.privacy.ui.ComposableSingletons$ZDPrivacyConsentScreenKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ComposableSingletons$ZDGalleryShellsKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ComposableSingletons$ZDTrashScreenKt;
import com.zoho.dashboards.zdfeature.home.ui.ComposableSingletons$ZDHomeComponentsKt;
import com.zoho.dashboards.zdfeature.home.ui.ComposableSingletons$ZDItemInfoPopoverKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ComposableSingletons$ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ComposableSingletons$ZDShowHideSelectionViewKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ComposableSingletons$ZDVisualizationSettingsKt;
import com.zoho.dashboards.zdfeature.settings.ui.ComposableSingletons$ZDNotificationPreferencesScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ComposableSingletons$ZDPrivacyContentSectionsKt;
import com.zoho.dashboards.zdfeature.settings.ui.ComposableSingletons$ZDSettingsSectionComponentsKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareApplyPermissionsScreenKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.BoxScope;

public final class ComposableLambdaInvoker2 implements Function3 {
    /**
     * Fixed at construction. Values 0 to 28 pick a case, and any other value, including negatives,
     * falls to the default launch-start evaluation.
     */
    public final int index;

    public ComposableLambdaInvoker2(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        // Shared by the spacer cases as the modifier that SizeModifiers.withSize sizes. z stays
        // false and only serves as the false branch of the shouldRun ternaries.
        NoOpModifier modifierEmpty = NoOpModifier.EMPTY;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Forwarding cases cast the scope to the type each target expects (LazyItemScope,
            // ColumnContentScope, BoxScope, Resolver or RowContentScope) and return whatever the
            // target returns.
            case 0:
                return ComposableSingletons$ZDGalleryShellsKt.shellContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$ZDGalleryShellsKt.shellPlaceholderContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$ZDHomeComponentsKt.sectionContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$ZDHomeComponentsKt.headerContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$ZDIconListItemKt.iconContent((ColumnContentScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$ZDItemInfoPopoverKt.popoverContent((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 6: {
                LazyItemScope tooltipContext = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // getClass() here acts only as a null check on the scope, so a null scope throws
                // NullPointerException before anything is composed.
                tooltipContext.getClass();
                // Worked mask: changed 16 gives 16 & 0x11 = 16, so shouldRun is false and the
                // group may be skipped. 17 gives 17 and 0 gives 0, both unequal to 16, so
                // shouldRun is true. The low bit is passed separately as forceFlag.
                boolean shouldRun = (changed & 0x11) != 16 ? true : z;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // When the composer decides to execute, the only content is a spacer sized 32
                    // on the empty modifier. Otherwise skipToGroupEnd keeps the composer's group
                    // positions in step.
                    Spacers.spacer(composerImpl, SizeModifiers.withSize(modifierEmpty, 32.0F));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ComposeReceiver composeReceiver = (ComposeReceiver) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeReceiver.getClass();
                boolean shouldRun = (changed & 0x11) != 16 ? true : z;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                // The body is empty. The only work is letting the composer skip the group when
                // shouldExecute says so.
                if (!composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ComposeReceiver composeReceiver = (ComposeReceiver) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeReceiver.getClass();
                boolean shouldRun = (changed & 0x11) != 16 ? true : z;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                // Same empty body as index 7, with the same null check and mask test.
                if (!composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ComposeReceiver composeReceiver = (ComposeReceiver) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeReceiver.getClass();
                boolean shouldRun = (changed & 0x11) != 16 ? true : z;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (!composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 10:
                return ComposableSingletons$ZDMobileTabbedDashboardSwitcherKt.tabbedSwitcherContent((ColumnContentScope) obj, (Composer) obj2, (Integer) obj3);
            // Index 11 repeats index 6's spacer body exactly.
            case 11: {
                LazyItemScope tooltipContext = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                tooltipContext.getClass();
                boolean shouldRun = (changed & 0x11) != 16 ? true : z;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    Spacers.spacer(composerImpl, SizeModifiers.withSize(modifierEmpty, 32.0F));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 12:
                return ComposableSingletons$ZDNotificationPreferencesScreenKt.preferenceRowContent((Resolver) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                return ComposableSingletons$ZDNotificationsPopoverKt.popoverContent((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 14: {
                BoxScope composableScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composableScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16 ? true : z;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                // An empty body like index 7, but the scope is a BoxScope.
                if (!composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                // Index 15 composes nothing. It only null-checks the type and the item list and
                // unboxes the third argument, which throws if that Integer is null.
                VisualizationType type = (VisualizationType) obj;
                List item = (List) obj2;
                ((Integer) obj3).intValue();
                type.getClass();
                item.getClass();
                return unit;
            }
            case 16:
                return ComposableSingletons$ZDPrivacyConsentScreenKt.consentContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                return ComposableSingletons$ZDPrivacyContentSectionsKt.sectionContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return ComposableSingletons$ZDSettingsSectionComponentsKt.rowContent((RowContentScope) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return ComposableSingletons$ZDSettingsSectionComponentsKt.trailingContent((Resolver) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                return ComposableSingletons$ZDShareApplyPermissionsScreenKt.permissionsContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                return ComposableSingletons$ZDShowHideSelectionViewKt.selectionContent((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                return ComposableSingletons$ZDTrashScreenKt.trashContent((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 23:
                return ComposableSingletons$ZDVisualizationSettingsKt.settingsContent((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 24:
                return ComposableSingletons$ZDWorkspaceScreenKt.workspaceContent((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 25:
                return ComposableSingletons$ZDWorkspaceScreenKt.workspaceHeaderContent((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 26:
                return ComposableSingletons$ZDWorkspaceScreenKt.workspaceListContent((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 27: {
                SourceFactory sourceFactory = (SourceFactory) obj;
                // The style is resolved from the id carried by the third argument, and its height
                // and width then set the size of the created source.
                android.graphics.Paint.Style drawStyle = ((StyleProvider) obj2).resolve(((DurationHolder) obj3).id);
                int height = drawStyle.height;
                // Integer division rounds down, so a height of 15 stores 7 under the key.
                int halfHeight = height / 2;
                int width = drawStyle.width;
                LayoutKey key = KeyHolder.key;
                Integer boxedHalfHeight = halfHeight;
                // The map holds a single entry, KeyHolder.key to half the height, and the
                // StyleCallback wraps the same resolved style.
                return sourceFactory.createSource(width, height, kotlin.collections.MapsKt.mapOf(new Pair<>(key, boxedHalfHeight)), new StyleCallback(drawStyle, 14));
            }
            case 28:
                // Only the exact value 28 reaches evaluateLaunchStep. Every index not listed above
                // forwards the same three Long arguments to evaluateLaunchStart.
                return ZDLauncherScreenKt.evaluateLaunchStep((Long) obj, (Long) obj2, (Long) obj3);
            default:
                return ZDLauncherScreenKt.evaluateLaunchStart((Long) obj, (Long) obj2, (Long) obj3);
        }
    }
}
