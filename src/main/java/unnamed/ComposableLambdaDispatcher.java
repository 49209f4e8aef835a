/*
 * Routes a two-argument composable call to one of many fixed composable bodies, chosen by the kind
 * number given at construction. Each invoke casts its first argument to a Composer and its second
 * to the Integer change flags, then forwards both to the selected body and returns its result. One
 * instance can therefore stand in for a whole family of stateless lambdas. Only the kind field
 * differs between instances, and it never changes after construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.components.zdGlobalMore.ComposableSingletons$ZDGlobalMoreViewKt;
import com.zoho.dashboards.dashboardView.new_.ComposableSingletons$ZDMobileTabbedDashboardSwitcherKt;
import com.zoho.dashboards.shareview.views.ComposableSingletons$ZDLinkKt;
import com.zoho.dashboards.zdapp.launcher.ComposableSingletons$ZDLoginLandingScreenKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ComposableSingletons$ZDGalleryDestinationContentKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ComposableSingletons$ZDGalleryPreviewsKt;
import com.zoho.dashboards.zdfeature.home.ui.ComposableSingletons$ZDHomeComponentsKt;
import com.zoho.dashboards.zdfeature.home.ui.ComposableSingletons$ZDHomeDialogsKt;
import com.zoho.dashboards.zdfeature.home.ui.ComposableSingletons$ZDItemFilterBarKt;
import com.zoho.dashboards.zdfeature.home.ui.ComposableSingletons$ZDItemSortMenuKt;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ComposableSingletons$ZDMoveDestinationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaDispatcher implements Function2 {
    /**
     * Selects the target in invoke. Values 0 to 28 pick a named case, and every other value,
     * negative ones included, falls to the default folder-name preview.
     */
    public final int kind;

    public ComposableLambdaDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Both casts run before the switch, so a wrong argument type throws ClassCastException
        // whatever the kind.
        Composer composer = (Composer) obj;
        Integer flags = (Integer) obj2;
        switch (kind) {
            // Cases 0 to 22 and 24 to 28 forward the same two arguments unchanged and return the
            // target's result; only case 23 inspects the flags itself.
            case 0:
                return ComposableSingletons$ZDGalleryDestinationContentKt.renderSearchEmptyIllustration(composer, flags);
            case 1:
                return ComposableSingletons$ZDGalleryDestinationContentKt.renderDashboardIllustration(composer, flags);
            case 2:
                return ComposableSingletons$ZDGalleryPreviewsKt.renderPreviewCatalogue(composer, flags);
            case 3:
                return ComposableSingletons$ZDGalleryPreviewsKt.renderIdleDestination(composer, flags);
            case 4:
                return ComposableSingletons$ZDGlobalMoreViewKt.zdGlobalMoreContent(composer, flags);
            case 5:
                return ComposableSingletons$ZDHomeComponentsKt.askZiaBottomNavIcon(composer, flags);
            case 6:
                return ComposableSingletons$ZDHomeComponentsKt.workspaceIconContent(composer, flags);
            case 7:
                return ComposableSingletons$ZDHomeDialogsKt.favoritesOutlineIcon(composer, flags);
            case 8:
                return ComposableSingletons$ZDHomeDialogsKt.moveToFolderIcon(composer, flags);
            case 9:
                return ComposableSingletons$ZDHomeDialogsKt.trashIcon(composer, flags);
            case 10:
                return ComposableSingletons$ZDHomeDialogsKt.deleteAlertDialogIcon(composer, flags);
            case 11:
                return ComposableSingletons$ZDHomeDialogsKt.deleteAlertIcon(composer, flags);
            case 12:
                return ComposableSingletons$ZDHomeDialogsKt.defaultWorkspaceIcon(composer, flags);
            case 13:
                return ComposableSingletons$ZDHomeDialogsKt.infoIcon(composer, flags);
            case 14:
                return ComposableSingletons$ZDHomeDialogsKt.viewTrashIcon(composer, flags);
            case 15:
                return ComposableSingletons$ZDHomeDialogsKt.createFolderIcon(composer, flags);
            case 16:
                return ComposableSingletons$ZDHomeDialogsKt.createFolderDialogIcon(composer, flags);
            case 17:
                return ComposableSingletons$ZDHomeDialogsKt.renameIcon(composer, flags);
            case 18:
                return ComposableSingletons$ZDHomeDialogsKt.moveToFolderButtonIcon(composer, flags);
            case 19:
                return ComposableSingletons$ZDItemFilterBarKt.filterTagsIcon(composer, flags);
            case 20:
                return ComposableSingletons$ZDItemFilterBarKt.filterFavoritesIcon(composer, flags);
            case 21:
                return ComposableSingletons$ZDItemSortMenuKt.sortMenuContent(composer, flags);
            case 22:
                return ComposableSingletons$ZDLinkKt.previewZDLinks(composer, flags);
            case 23:
                {
                    // Unboxing the flags throws NullPointerException when the caller passes null.
                    int intValue = flags;
                    // The low two bits hold the change state, and the body counts as changed
                    // unless they equal exactly 2. For flags 2, changed is false and skipFlag is
                    // 0; for flags 3, changed is true and skipFlag is 1; for flags 6 (binary 110)
                    // the low bits are 2, so changed is false.
                    boolean changed = (intValue & 3) != 2;
                    int skipFlag = intValue & 1;
                    // Needs the concrete Composer. Any other Composer implementation throws
                    // ClassCastException.
                    Composer composerImpl = (Composer) composer;
                    // This case draws nothing of its own. When the runtime reports that the body
                    // need not run, skipToGroupEnd moves the composer past the group, as a skipped
                    // body must; otherwise the case just returns Unit.
                    if (!composerImpl.shouldExecute(changed, skipFlag)) {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                return ComposableSingletons$ZDLoginLandingScreenKt.loginLandingScreenPreview(composer, flags);
            case 25:
                return ComposableSingletons$ZDLoginLandingScreenKt.loginLandingCarouselContent(composer, flags);
            case 26:
                return ComposableSingletons$ZDLoginLandingScreenKt.loginLandingCarouselPreview(composer, flags);
            case 27:
                return ComposableSingletons$ZDMobileTabbedDashboardSwitcherKt.tabSwitcherIcon(composer, flags);
            case 28:
                return ComposableSingletons$ZDMobileTabbedDashboardSwitcherKt.tabSwitcherPreview(composer, flags);
            // Reached for kind 29 and for any value outside 0 to 28, so a mistyped kind renders
            // this preview instead of failing.
            default:
                return ComposableSingletons$ZDMoveDestinationScreenKt.FolderNamePreview(composer, flags);
        }
    }
}
