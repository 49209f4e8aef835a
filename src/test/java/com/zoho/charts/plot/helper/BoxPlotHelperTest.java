/*
 * Builds a box-plot object by hand on a one-bar chart: a box bar and a single disabled minimum
 * whisker, with no median shape, stored as the chart's BOXPLOT plot object. The test then gets the
 * helper's grow animation with the bar as a newly added shape. It calls onAnimationStart on each
 * listener directly, without running the animation, and checks that the bar and the whisker both
 * end up enabled.
 */
package com.zoho.charts.plot.helper;

import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Application;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.charts.ZChartTest;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.BoxPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.custom.WhiskerShape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A box added with only some of its whiskers and no median enables the whiskers it has. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BoxPlotHelperTest {

    @Test
    public void addedBoxWithOnlyAMinWhiskerEnablesItAtStart() {
        // Only the chart's first entry and its plot-object map are used here.
        ZChart chart = ZChartTest.barChart(10);

        Entry entry = chart.getData().getDataSetByIndex(0).getEntryForIndex(0);
        BarShape bar = new BarShape();
        bar.setData(entry);
        bar.setY(100);
        bar.setHeight(40);
        WhiskerShape min = new WhiskerShape();
        min.setData(entry);
        // The whisker is labelled as the minimum one and starts disabled, so only the animation's
        // start can enable it.
        min.setLabel("min_whisker_line");
        min.setEnabled(false);
        List<IShape> shapes = new ArrayList<>();
        shapes.add(bar);
        PlotSeries series = new PlotSeries();
        series.setShapeList(shapes);
        BoxPlotObject box = new BoxPlotObject();
        box.setBoxPlotSeries(series);
        List<WhiskerShape> whiskers = new ArrayList<>();
        whiskers.add(min);
        box.setWhiskersShapes(whiskers);
        // Stored under the same chart type that is passed to the helper below.
        chart.getPlotObjects().put(ZChart.ChartType.BOXPLOT, box);

        ArrayList<BarShape> added = new ArrayList<>();
        added.add(bar);
        AnimatorSet grow = BoxPlotHelper.getNewIncludeShapeByHeightAnimation(chart, added, shapes, ZChart.ChartType.BOXPLOT, 0);
        // Calling each listener's onAnimationStart by hand runs the start work without an
        // animation clock.
        for (Animator.AnimatorListener listener : grow.getListeners()) {
            listener.onAnimationStart(grow);
        }

        assertTrue(bar.isEnabled());
        assertTrue(min.isEnabled());
    }
}
