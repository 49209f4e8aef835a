/*
 * Packs many four-argument callbacks into one class: kind picks the branch, and primary and
 * secondary hold the two captured values that each branch casts back to its own types. Kinds 0, 1,
 * 3, 6, 8 and the default receive a content scope, a back stack entry, a Composer and an Integer
 * of change flags; kinds 0, 1, 3 and 6 forward these to a screen function, while 8 and the default
 * build their content here. Kinds 2, 4 and 5 receive a Boolean, a DashboardOperation, an ErrorType
 * and a String and pass them to an operation-result handler, and kind 7 renders a lazy-list item.
 * Pairing a kind with the wrong objects throws ClassCastException.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import androidx.compose.runtime.Composer;
import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import com.zoho.dashboards.comments.CommentNavHostKt;
import com.zoho.dashboards.comments.CommentsViewPresenter;
import com.zoho.dashboards.common.DashboardOperation;
import com.zoho.dashboards.common.DashboardUtils;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.common.ListDataType;
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils;
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter;
import com.zoho.dashboards.explorer.FolderOptionPresenter;
import com.zoho.dashboards.explorer.views.FolderOptionFragment;
import com.zoho.dashboards.reportView.presenter.ReportPresenter;
import com.zoho.dashboards.shareview.ShareViewPresenter;
import com.zoho.dashboards.shareview.views.ShareNavHostKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.navigation.NavBackStackEntry;

public final class ComposeDispatchLambda implements Function4 {
    /**
     * Chooses the branch in invoke; 0 to 8 have their own cases and any other value falls to the
     * last one.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Stores its first argument as secondary and its second as primary, the reverse of the other
     * constructor, so callers must pass the pair in that order.
     */
    public ComposeDispatchLambda(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public ComposeDispatchLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Composer's empty marker: a remembered slot equal to it has never been written, which
        // cases 8 and default test before building their lambdas.
        Object empty = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0:
                {
                    Context context = (Context) this.primary;
                    androidx.fragment.app.FragmentActivity callback = (androidx.fragment.app.FragmentActivity) this.secondary;
                    ContentScope scope = (ContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    Integer changed = (Integer) p3;
                    return CommentNavHostKt.commentNavHostContent(context, callback, scope, entry, composer, changed);
                }
            case 1:
                {
                    CommentsViewPresenter presenter = (CommentsViewPresenter) this.secondary;
                    Context context = (Context) this.primary;
                    ContentScope scope = (ContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    Integer changed = (Integer) p3;
                    return CommentNavHostKt.commentsPresenterContent(presenter, context, scope, entry, composer, changed);
                }
            case 2:
                {
                    DashboardPresenter dashboardPresenter = (DashboardPresenter) this.primary;
                    DashboardOperation operation = (DashboardOperation) this.secondary;
                    // The Boolean, operation, ErrorType and String arrive by position and are
                    // passed on unchanged together with the captured presenter and operation.
                    Boolean bool = (Boolean) p0;
                    return DashboardPresenter.onDashboardOperationResult(dashboardPresenter, operation, bool,
                            (DashboardOperation) p1, (ErrorType) p2, (String) p3);
                }
            case 3:
                {
                    FolderOptionPresenter folderOptionPresenter = (FolderOptionPresenter) this.primary;
                    ComposeView composeView = (ComposeView) this.secondary;
                    ContentScope scope = (ContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    Integer changed = (Integer) p3;
                    return FolderOptionFragment.renderFolderListContent(folderOptionPresenter, composeView, scope, entry,
                            composer, changed);
                }
            case 4:
                {
                    ListDataType listDataType = (ListDataType) this.primary;
                    DashboardUtils.OperationModal operationModal = (DashboardUtils.OperationModal) this.secondary;
                    Boolean bool = (Boolean) p0;
                    return MoreOptionUtils.Companion.onMoreOptionResult(listDataType, operationModal, bool,
                            (DashboardOperation) p1, (ErrorType) p2, (String) p3);
                }
            case 5:
                {
                    ReportPresenter reportPresenter = (ReportPresenter) this.primary;
                    ListDataType listDataType = (ListDataType) this.secondary;
                    Boolean bool = (Boolean) p0;
                    return ReportPresenter.onReportOperationResult(reportPresenter, listDataType, bool,
                            (DashboardOperation) p1, (ErrorType) p2, (String) p3);
                }
            case 6:
                {
                    ShareViewPresenter shareViewPresenter = (ShareViewPresenter) this.primary;
                    androidx.fragment.app.FragmentActivity callback = (androidx.fragment.app.FragmentActivity) this.secondary;
                    ContentScope scope = (ContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    Integer changed = (Integer) p3;
                    // The captured activity goes first and the presenter second in this call, the
                    // reverse of how they are read above.
                    return ShareNavHostKt.chartRenderSettingScreen(callback, shareViewPresenter, scope, entry, composer,
                            changed);
                }
            case 7:
                {
                    List list = (List) this.primary;
                    Function1 onOptionClicked = (Function1) this.secondary;
                    // Here the first argument is a lazy-list item scope rather than a navigation
                    // content scope, and the last is the dirty flags for that item.
                    LazyItemScope tooltipContext = (LazyItemScope) p0;
                    Integer num = (Integer) p1;
                    Composer composer = (Composer) p2;
                    Integer dirty = (Integer) p3;
                    return ZDAskZiaScreenKt.contactContextMenuItems(list, onOptionClicked, tooltipContext, num, composer,
                            dirty);
                }
            case 8:
                {
                    ReportInsightsViewModel viewModel = (ReportInsightsViewModel) this.primary;
                    LayoutDirection providedLayoutDirection = (LayoutDirection) this.secondary;
                    ContentScope scope = (ContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    ((Integer) p3).getClass();
                    scope.getClass();
                    entry.getClass();
                    // Snapshots four state holders of the view model; errorState's current value
                    // is what gets passed on as the InsightsData.
                    InsightsData insightsData = (InsightsData) viewModel.errorState.getValue();
                    // Unboxing here throws NullPointerException if isLoading or isEmpty holds
                    // null.
                    boolean isLoading = (Boolean) viewModel.isLoading.getValue();
                    ZDErrorType requestStatus = (ZDErrorType) viewModel.requestStatus.getValue();
                    boolean isEmpty = (Boolean) viewModel.isEmpty.getValue();
                    Composer composerImpl = (Composer) composer;
                    // Each remember block rebuilds its lambda when the view model differs from the
                    // one recorded last composition or the slot is still empty, and otherwise
                    // reuses the cached one. The three blocks read consecutive remembered slots,
                    // so they must run in this order on every composition.
                    boolean invalid = composerImpl.changed(viewModel);
                    Object cached = composerImpl.rememberedValue();
                    if (invalid || cached == empty) {
                        // InsightsActionLambda kinds 4, 5 and 6 fill the bots, onAccept and third
                        // callback arguments of NavigationHost in that order.
                        cached = new InsightsActionLambda(viewModel, 4);
                        composerImpl.updateRememberedValue(cached);
                    }
                    Function2 bots = (Function2) cached;
                    boolean invalid2 = composerImpl.changed(viewModel);
                    Object cached2 = composerImpl.rememberedValue();
                    if (invalid2 || cached2 == empty) {
                        cached2 = new InsightsActionLambda(viewModel, 5);
                        composerImpl.updateRememberedValue(cached2);
                    }
                    Function2 onAccept = (Function2) cached2;
                    boolean invalid3 = composerImpl.changed(viewModel);
                    Object cached3 = composerImpl.rememberedValue();
                    if (invalid3 || cached3 == empty) {
                        cached3 = new InsightsActionLambda(viewModel, 6);
                        composerImpl.updateRememberedValue(cached3);
                    }
                    // The trailing 0 is passed as NavigationHost's change flags.
                    NavigationHostKt.NavigationHost(insightsData, isLoading, requestStatus, isEmpty,
                            providedLayoutDirection, bots, onAccept, (Function2) cached3, viewModel, composerImpl, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ReportInsightsViewModel viewModel = (ReportInsightsViewModel) this.primary;
                    Function0 onRetry = (Function0) this.secondary;
                    ContentScope scope = (ContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    ((Integer) p3).getClass();
                    scope.getClass();
                    entry.getClass();
                    Composer composerImpl = (Composer) composer;
                    // The non-short-circuit | makes both changed calls run every time; each
                    // records its input in the composer, so skipping the second would shift the
                    // slots read afterwards. The retry lambda is rebuilt when either the view
                    // model or the onRetry instance changes.
                    boolean invalid = composerImpl.changed(viewModel) | composerImpl.changedInstance(onRetry);
                    Object cached = composerImpl.rememberedValue();
                    if (invalid || cached == empty) {
                        cached = new InsightsRetryLambda(0, viewModel, onRetry);
                        composerImpl.updateRememberedValue(cached);
                    }
                    // The remembered lambda is handed to observeEffect with null as its first
                    // argument.
                    ByteStrings.observeEffect(null, (Function0) cached, composerImpl, 0, 1);
                    return Unit.INSTANCE;
                }
        }
    }
}
