/*
 * Function1 with three behaviours, chosen by id, for a ChartView holder and its CellValue node. Id
 * 0 attaches the holder to an owner. Id 1 repositions it after layout and re-sends window insets
 * when it moved or resized. Any other id only places it.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewBinding implements Function1 {
    public final int id;
    public final ChartView holder;
    public final CellValue node;

    public ViewBinding(ChartView chartView, CellValue cellValue, int i) {
        this.id = i;
        this.holder = chartView;
        this.node = cellValue;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CellValue cellValue = this.node;
        ChartView chartView = this.holder;
        switch (this.id) {
            case 0: {
                View view = chartView.view;
                ZoomView2 it = (ZoomView2) obj;
                // Only a ComposeView2 owner gets the registration and accessibility setup; for
                // other owners the wrapped view is still attached below.
                ComposeView2 composeView = it instanceof ComposeView2 ? (ComposeView2) it : null;
                if (composeView != null) {
                    // The holder-to-node and node-to-holder maps are filled on either side of
                    // addView, so lookups work in both directions.
                    composeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(chartView, cellValue);
                    composeView.getAndroidViewsHandler$ui().addView(chartView);
                    composeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(cellValue, chartView);
                    // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
                    chartView.setImportantForAccessibility(1);
                    AccessibilityUtils.install(chartView, new AccessibilityNodeDelegate(composeView, cellValue, composeView));
                }
                // Adding a child that already has this parent would fail, so the wrapped view is
                // added only once.
                if (view.getParent() != chartView) {
                    chartView.addView(view);
                }
                return unit;
            }
            case 1: {
                NodeCoordinates coordinates = (NodeCoordinates) obj;
                HolderPlacement.place(chartView, cellValue);
                ((ComposeView2) chartView.owner).layoutRequested = true;
                int[] location = chartView.locationOnScreen;
                // The old screen position must be read before getLocationOnScreen overwrites the
                // shared location array in place.
                int oldX = location[0];
                int oldY = location[1];
                View view = chartView.view;
                view.getLocationOnScreen(location);
                long oldSize = chartView.lastSize;
                // lastSize is updated on every call, so the next call compares against this
                // measurement.
                long newSize = chartView.lastSize = coordinates.measuredSize();
                ViewInsets insets = chartView.pendingInsets;
                // re-dispatch insets only when the view moved or was resized
                if (insets != null && (oldX != location[0] || oldY != location[1] || !PackedSize.sameSize(oldSize, newSize))) {
                    WindowInsets windowInsets = chartView.adjustInsets(insets).toWindowInsets();
                    if (windowInsets != null) {
                        view.dispatchApplyWindowInsets(windowInsets);
                    }
                }
                return unit;
            }
            default:
                HolderPlacement.place(chartView, cellValue);
                return unit;
        }
    }
}
