/*
 * One ValueAnimator update listener serves three chart animations, and kind selects which one.
 * Kind 0 forwards each frame to DashboardPieLongPressHandler's radius update, kind 1 to
 * LineDrillPanHandler.applyAnimatedValue, and any other kind to PieLongPressHandler's radius
 * update. The four Object fields are untyped slots whose meaning depends on kind, and
 * onAnimationUpdate casts them back on every frame, so a kind that does not match the stored
 * objects fails with ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.handlers.ChartEventHandler;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.dashboards.Handlers.Pie.DashboardPieLongPressHandler;
import com.zoho.dashboards.Handlers.lineArea.LineDrillPanHandler;
import com.zoho.dashboards.zdfeature.reports.chart.handlers.pie.PieLongPressHandler;

import java.util.List;

public final class ChartAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object handler;
    public final ZChart chart;
    public final Object first;
    public final Object second;
    public final Object shape;


    /**
     * Pie constructor: version becomes kind. It must be 0 for a DashboardPieLongPressHandler and
     * anything but 1 for a PieLongPressHandler, because the update casts handler to the type that
     * kind selects.
     */
    public ChartAnimationListener(ChartEventHandler handler, ZChart chart, Float start, Float end, ArcShape shape, int version) {

        super();
        this.kind = version;
        this.handler = handler;
        this.chart = chart;
        this.first = start;
        this.second = end;
        this.shape = shape;

    }


    /**
     * Line constructor: kind is fixed at 1, the path object goes in handler and the pan handler in
     * shape, the reverse of the pie constructor's slots.
     */
    public ChartAnimationListener(DataPathShape.PathObject pathObject, List start, List end, ZChart chart, LineDrillPanHandler longPressHandler) {
        super();
        this.kind = 1;
        this.handler = pathObject;
        this.first = start;
        this.second = end;
        this.chart = chart;
        this.shape = longPressHandler;

    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int variant = kind;
        Object targetShape = shape;
        Object endValue = second;
        Object startValue = first;
        Object shapeContext = handler;
        switch (variant) {
            case 0:
                DashboardPieLongPressHandler dashboardHandler = (DashboardPieLongPressHandler) shapeContext;
                Float start = (Float) startValue;
                Float end = (Float) endValue;
                ArcShape targetArc = (ArcShape) targetShape;
                DashboardPieLongPressHandler.onRadiusAnimationUpdate(dashboardHandler, this.chart, start, end, targetArc, animation);
                return;
            case 1:
                DataPathShape.PathObject targetShapePathObj = (DataPathShape.PathObject) shapeContext;
                // In this case first and second hold the original and the selected shape-set
                // lists, not float radii.
                List originalShapeSets = (List) startValue;
                List selectedShapeSets = (List) endValue;
                LineDrillPanHandler panHandler = (LineDrillPanHandler) targetShape;
                LineDrillPanHandler.applyAnimatedValue(targetShapePathObj, originalShapeSets, selectedShapeSets, this.chart, panHandler, animation);
                return;
            default:
                PieLongPressHandler pieHandler = (PieLongPressHandler) shapeContext;
                Float f1 = (Float) startValue;
                Float f2 = (Float) endValue;
                ArcShape curArcShape = (ArcShape) targetShape;
                PieLongPressHandler.onRadiusAnimationUpdate(pieHandler, this.chart, f1, f2, curArcShape, animation);
                return;
        }
    }


}
