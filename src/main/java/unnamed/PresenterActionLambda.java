/*
 * Two-argument callback bound to a share-view presenter, where kind selects the handler. Kind 0
 * applies a chart render type and legend position. Kind 1 handles a text response, kind 2 a share
 * link details response, and any other kind a list response, each paired with an error type.
 */
package unnamed;

import com.zoho.dashboards.shareview.ShareViewPresenter;
import com.zoho.dashboards.shareview.views.ChartRenderType;
import com.zoho.dashboards.shareview.views.LegendPositions;
import com.zoho.dashboards.shareview.views.ShareNavHostKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

public final class PresenterActionLambda implements Function2 {
    public final int kind;
    public final ShareViewPresenter presenter;

    public PresenterActionLambda(ShareViewPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        ShareViewPresenter presenter = this.presenter;
        switch (kind) {
            // Arguments are cast without checks, so the kind must match what the caller passes, or
            // a ClassCastException is thrown.
            case 0:
                return ShareNavHostKt.onChartOptionsSelected(presenter, (ChartRenderType) p1, (LegendPositions) p2);
            case 1:
                return ShareViewPresenter.onTextResponse(presenter, (String) p1, (ZDErrorType) p2);
            case 2:
                return ShareViewPresenter.onShareLinkDetailsResponse(presenter, (ShareLinkDetails) p1, (ZDErrorType) p2);
            default:
                return ShareViewPresenter.onListResponse(presenter, (List) p1, (ZDErrorType) p2);
        }
    }
}
