/*
 * Single Function1 implementing many small report-screen callbacks, chosen by kind. Each instance
 * captures two values in firstArg and secondArg. When invoked, it casts them and the incoming
 * argument to the types that kind expects, so pairing a kind with mismatched values throws
 * ClassCastException. Most branches return Unit, some return the delegated call's result, and kind
 * 8 returns null.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer;
import com.zoho.dashboards.ZiaInsights.ZiaInsights;
import com.zoho.dashboards.common.SessionHelperFunctions;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState;
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportState;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipEntry;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class ReportActionInvoker implements Function1 {
    /**
     * Values 0 to 11 pick a specific branch; any other value runs the default branch.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public ReportActionInvoker(int i3, Object obj, Object obj2) {
        this.kind = i3;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    /**
     * Kind 1 constructor; the listener goes to secondArg and the state to firstArg, the order in
     * which invoke reads them.
     */
    public ReportActionInvoker(TableReportListener listener, ZDTableReportState zDTableReportState) {
        this.kind = 1;
        this.secondArg = listener;
        this.firstArg = zDTableReportState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.secondArg;
        Object obj3 = this.firstArg;
        switch (this.kind) {
            case 0:
                return ZDTableReportState.onDimensionSelectionChanged((ZDTableReportState) obj3, (Function1) obj2, (Boolean) obj);
            case 1:
                return ZDTableReportState.onTableEvent((TableReportListener) obj2, (ZDTableReportState) obj3, (TableReportEvent) obj);
            case 2:
                MutableState widthsState = (MutableState) obj3;
                ColumnResizeTarget resizeTarget = (ColumnResizeTarget) obj2;
                float floatValue2 = (Float) obj;
                // Copies the width list, sets one column and writes the copy back, so the state
                // receives a new list instead of an in-place change; an index outside the list
                // throws.
                List arrayList2 = kotlin.collections.CollectionsKt.toMutableList((Collection) (List) widthsState.getValue());
                // a column is never narrower than 50
                arrayList2.set(resizeTarget.columnIndex, floatValue2 < 50.0f ? 50.0f : floatValue2);
                widthsState.setValue(arrayList2);
                return unit;
            case 3:
                // Kinds 3 and 4 perform the same marker drawing for two separate tooltip packages.
                return ZDTooltipViewKt.drawTooltipMarker((IMarkerShapeRenderer) obj3, (ZDTooltipEntry) obj2, (MarkerDrawScope) obj);
            case 4:
                return com.zoho.dashboards.reportView.tooltip.ZDTooltipViewKt.drawTooltipMarker((IMarkerShapeRenderer) obj3, (com.zoho.dashboards.reportView.tooltip.ZDTooltipEntry) obj2, (MarkerDrawScope) obj);
            case 5:
                WebResourceRequest webResourceRequest = (WebResourceRequest) obj3;
                WebView webView = (WebView) obj2;
                // Only a false flag fetches an OAuth token and reloads the request in the WebView
                // with it; true does nothing.
                if (!((Boolean) obj).booleanValue()) {
                    SessionHelperFunctions.Companion.getOauthToken((token, error) -> { AuthWebViewClient.reloadWithToken(webResourceRequest, webView, (String) token); return Unit.INSTANCE; });
                }
                return unit;
            case 6:
                JobAwaiter jobAwaiter = (JobAwaiter) obj3;
                WorkspaceEntity2 workspaceEntity2 = (WorkspaceEntity2) obj2;
                SqlDatabase sqlDatabase = (SqlDatabase) obj;
                sqlDatabase.getClass();
                // Runs the awaiter's backoff policy on the database for the workspace entity and
                // returns its result.
                return jobAwaiter.backoffPolicy.execute(sqlDatabase, workspaceEntity2);
            case 7:
                MeasuredLayout measuredLayout = (MeasuredLayout) obj3;
                ZIndexModifier zIndexModifier = (ZIndexModifier) obj2;
                ((LayoutPlacer) obj).place(measuredLayout, 0, 0, zIndexModifier.zIndex);
                return unit;
            case 8:
                TaggedHolder2 taggedHolder2 = (TaggedHolder2) obj3;
                AccountInfo accountInfo = (AccountInfo) obj2;
                SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                ((DatabaseInsertAdapter) taggedHolder2.secondary).insert(sqlDatabase2, accountInfo);
                return null;
            case 9:
                return ZiaInsights.onVerbosityOptionSelected((ZiaInsights) obj3, (ZDGlobalMoreViewState) obj2, (ListItemData) obj);
            case 10:
                androidx.navigation.NavHostController viewStateHolder = (androidx.navigation.NavHostController) obj3;
                MutableState knowMoreState = (MutableState) obj2;
                KnowMoreItem knowMoreItem = (KnowMoreItem) obj;
                knowMoreItem.getClass();
                // The chosen item is stored in state before navigation to the "know_more" route,
                // which passes null arguments and the fixed value 6.
                knowMoreState.setValue(knowMoreItem);
                NavigationHelper.navigate(viewStateHolder, "know_more", null, 6);
                return unit;
            case 11:
                Function2 function2 = (Function2) obj3;
                InsightItem insightItem = (InsightItem) obj2;
                PointerPosition position = (PointerPosition) obj;
                // Forwards the insight's diagnosticInfo and the pointer position to the captured
                // two-argument callback.
                function2.invoke(insightItem.diagnosticInfo, position);
                return unit;
            default:
                Function2 function22 = (Function2) obj3;
                SectionModel sectionModel = (SectionModel) obj2;
                PointerPosition position2 = (PointerPosition) obj;
                // Same as kind 11, but reports the section's sectionKey instead.
                function22.invoke(sectionModel.sectionKey, position2);
                return unit;
        }
    }
}
