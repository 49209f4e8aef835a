/*
 * Adapts many one-argument callbacks to a single Function1 type. The constructor fixes an index
 * and a wrapped callback, and invoke uses the index to decide what to do with its argument. Most
 * cases cast the argument to the type they expect and pass it, with the wrapped callback, to a
 * static helper whose result is returned. The other cases call the wrapped callback directly, with
 * the argument or a value built from it, and return Unit.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import com.zoho.dashboards.comments.views.CommentsViewKt;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.common.FilterAPI;
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils;
import com.zoho.dashboards.dashboardView.interactor.DashboardInteractor;
import com.zoho.dashboards.dataModals.ReportProperties;
import com.zoho.dashboards.database.DashboardDBHelper;
import com.zoho.dashboards.database.GalleryDBHelper;
import com.zoho.dashboards.explorer.FolderOptionPresenter;
import com.zoho.dashboards.explorer.views.CreateFolderScreenKt;
import com.zoho.dashboards.reportView.interactor.ReportViewInteractor;
import com.zoho.dashboards.shareview.views.AccessPermissionPrivateURLKt;
import com.zoho.dashboards.shareview.views.PublishConfigurationsKt;
import com.zoho.dashboards.shareview.views.sharescreen.NewShareFormKt;
import com.zoho.dashboards.shareview.views.sharescreen.SearchFieldKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.DateRangeFieldsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each instance stands for one case of the switch in invoke, so the code that creates it must
 * choose the index and callback together.
 */
public final class ActionDispatcher4 implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and every other value,
     * negatives included, falls to the default.
     */
    public final int index;
    /**
     * Passed to the chosen helper, or invoked directly in cases 14 and 17 to 22.
     */
    public final Function1 callback;

    public ActionDispatcher4(Function1 function1, int i) {
        this.index = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        // Each cast below throws ClassCastException when the argument isn't the type that case
        // expects. A null argument passes the casts except where it is unboxed, as in case 20.
        switch (i) {
            case 0:
                return AccessPermissionPrivateURLKt.onPrivateUrlResponse((String) obj, function1);
            case 1:
                return CommentsViewKt.onCommentsResult(function1, (CommentsResult) obj);
            case 2:
                return CreateFolderScreenKt.onCreateFolderFailed((String) obj, function1);
            case 3:
                return CreateFolderScreenKt.onCreateFolderSucceeded((String) obj, function1);
            case 4:
                return DashboardDBHelper.onDashboardListError((List) obj, function1);
            case 5:
                return DashboardDBHelper.onDashboardListLoaded((List) obj, function1);
            case 6:
                return DashboardInteractor.onReportListError(function1, (Boolean) obj);
            case 7:
                return DashboardInteractor.onMoreOptionPropertiesError(function1, (ReportProperties) obj);
            case 8:
                return DashboardInteractor.onReportPropertiesLoaded(function1, (ReportProperties) obj);
            case 9:
                return DateRangeFieldsKt.onDateValueChanged((Long) obj, function1);
            case 10:
                return DateRangeFieldsKt.onDateApplied((Long) obj, function1);
            case 11:
                return FilterAPI.onFilterRequestFailed(function1, (ErrorType) obj);
            case 12:
                return FolderOptionPresenter.onFolderActionFailed(function1, (ZDErrorType) obj);
            case 13:
                return GalleryDBHelper.onGalleryListLoaded((List) obj, function1);
            case 14: {
                TraversableNode node = (TraversableNode) obj;
                Object result = null;
                // Forwards the node's handler to the callback and returns the callback's Boolean
                // boxed again. A callback result that isn't a Boolean throws ClassCastException.
                if (node instanceof GestureNode) {
                    GestureHandler handler = ((GestureNode) node).handler;
                    // Nodes without a handler count as handled
                    result = handler == null ? Boolean.TRUE : Boolean.valueOf(((Boolean) function1.invoke(handler)).booleanValue());
                } else {
                    // If this call returns instead of throwing, the method returns null for a node
                    // that isn't a GestureNode.
                    Errors.illegalState("Node is not a GestureNode instance");
                }
                return result;
            }
            case 15:
                return MoreOptionUtils.Companion.onOptionFailed((String) obj, function1);
            case 16:
                return MoreOptionUtils.Companion.onOptionError((String) obj, function1);
            case 17:
                function1.invoke((SealedPayload) obj);
                return unit;
            case 18:
                // The argument is ignored here. The callback always receives a new InsightsSuccess
                // built with four null arguments.
                function1.invoke(new InsightsSuccess(null, null, null, null, 15));
                return unit;
            case 19:
                function1.invoke((SealedPayload) obj);
                return unit;
            case 20:
                // True selects HostNotFound and false selects NoNetworkConnection, so the callback
                // gets a Failure for either value.
                function1.invoke(new Failure(((Boolean) obj).booleanValue() ? ZDErrorType.HostNotFound : ZDErrorType.NoNetworkConnection));
                return unit;
            case 21:
                function1.invoke(new Failure((ZDErrorType) obj));
                return unit;
            case 22:
                function1.invoke((SealedPayload) obj);
                return unit;
            case 23:
                return NewShareFormKt.onShareFailed((String) obj, function1);
            case 24:
                return NewShareFormKt.onShareSucceeded((String) obj, function1);
            case 25:
                // Index 25 accepts no value: it throws whatever ReportUtils.unexpectedValue
                // returns for the argument.
                throw ReportUtils.unexpectedValue(obj);
            case 26:
                return PublishConfigurationsKt.onPublishResponse((String) obj, function1);
            case 27:
                return ReportViewInteractor.onMoreOptionPropertiesError(function1, (ReportProperties) obj);
            case 28:
                return ReportViewInteractor.onReportPropertiesLoaded(function1, (ReportProperties) obj);
            default:
                // Any index outside 0 to 28 ends here, so an out-of-range index is treated as a
                // search focus change.
                return SearchFieldKt.onSearchFocusChanged(function1, (SearchFocusState) obj);
        }
    }
}
