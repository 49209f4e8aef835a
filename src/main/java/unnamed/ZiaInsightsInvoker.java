/*
 * One Function3 class serving two ZiaInsights calls, chosen by which constructor ran. The
 * (moreViewState, insights) constructor sets variant 0 for renderVerbosityOptionsList, and the
 * (insights, moreViewState) constructor sets variant 1 for renderGlobalMoreContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.ZiaInsights.ZiaInsights;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState;

import kotlin.jvm.functions.Function3;

public final class ZiaInsightsInvoker implements Function3 {
    public final int variant;
    public final ZiaInsights insights;
    public final ZDGlobalMoreViewState moreViewState;

    public ZiaInsightsInvoker(ZDGlobalMoreViewState moreViewState, ZiaInsights insights) {
        this.variant = 0;
        this.moreViewState = moreViewState;
        this.insights = insights;
    }

    public ZiaInsightsInvoker(ZiaInsights insights, ZDGlobalMoreViewState moreViewState) {
        this.variant = 1;
        this.insights = insights;
        this.moreViewState = moreViewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is cast to DraggableAnchorsConfig or ContentScope according to the
        // variant, followed by the Composer and Integer. The stored fields are passed in the order
        // each call takes them.
        switch (this.variant) {
            case 0:
                return ZiaInsights.renderVerbosityOptionsList(this.moreViewState, this.insights, (DraggableAnchorsConfig) obj, (Composer) obj2, (Integer) obj3);
            default:
                return ZiaInsights.renderGlobalMoreContent(this.insights, this.moreViewState, (ContentScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
