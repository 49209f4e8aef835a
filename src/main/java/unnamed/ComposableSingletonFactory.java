/*
 * Lets one Function0 class stand in for many zero-argument lambdas by storing a fixed index.
 * invoke switches on that index and returns whatever the matching static accessor returns. Index 0
 * reads from the feedback-surface singletons holder. Indexes 1 to 28 read from the screen-previews
 * holder. Any other value falls through to the default branch. The index is final, so a given
 * instance always returns the same accessor's result.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ComposableSingletons$ZDAskZiaFeedbackSurfaceKt;
import com.zoho.dashboards.zdfeature.askzia.ComposableSingletons$ZDAskZiaScreenPreviewsKt;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonFactory implements Function0 {
    /**
     * Selects which accessor invoke calls. It is set once in the constructor and never changed.
     */
    public final int index;

    public ComposableSingletonFactory(int i) {
        this.index = i;
    }

    /**
     * The result comes straight from the chosen accessor, with no caching or wrapping in this
     * class. Calling invoke again calls the accessor again.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            // Index 0 is the only case that reads from
            // ComposableSingletons$ZDAskZiaFeedbackSurfaceKt.
            case 0:
                return ComposableSingletons$ZDAskZiaFeedbackSurfaceKt.invokeOnCloseCallback();
            // Cases 1 through 28 all read from ComposableSingletons$ZDAskZiaScreenPreviewsKt, each
            // calling a different accessor.
            case 1:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.overlayCallbackNoOp();
            case 2:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.thoughtProcessStepsNoOp();
            case 3:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.revenueChartNoOpD();
            case 4:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.inputBoxNoOpH();
            case 5:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.inputBoxNoOpCallback();
            case 6:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.inputBoxNoOpF();
            case 7:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.inputBoxNoOpE();
            case 8:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.inputBoxNoOpB();
            case 9:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.inputBoxNoOpI();
            case 10:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.inputBoxNoOpG();
            case 11:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.inputBoxNoOpD();
            case 12:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.revenueChartEmptyCallback();
            case 13:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.inputBoxNoOpC();
            case 14:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.saveReportNoOpF();
            case 15:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.saveReportNoOpCallback();
            case 16:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.saveReportEmptyAction();
            case 17:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.revenueRegionEmptyCallbackB();
            case 18:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.saveReportRevenueNoOp();
            case 19:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.saveReportNoOpD();
            case 20:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.saveReportNoOpE();
            case 21:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.saveReportNoOpC();
            case 22:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.saveReportEmptyCallback();
            case 23:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.saveReportNoOpB();
            case 24:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.revenueChartNoOpF();
            case 25:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.conversationListEmptyCallback();
            case 26:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.revenueChartNoOpCallbackC();
            case 27:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.revenueRegionNoOpG();
            case 28:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.revenueChartNoOpCallback();
            // Any index not listed above, including negative numbers and anything above 28,
            // returns revenueRegionNoOpE.
            default:
                return ComposableSingletons$ZDAskZiaScreenPreviewsKt.revenueRegionNoOpE();
        }
    }
}
