/*
 * Builds a small bar chart, laid out at 600 by 400 pixels by barChart, which the box-plot test
 * reuses. Two tests convert between values and pixels: a tap at a bar's mid-height must find that
 * bar's entry, and a value turned into pixels must turn back within a tolerance. The third test
 * builds a radar chart with a linear angle axis and computes its ticks twice, which leaves the
 * axis array longer than its tick count. The grid polygon drawn from that array must equal the one
 * drawn from the trimmed array.
 */
package com.zoho.charts.plot.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.PathMeasure;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.ShapeGenerator.RadiusAxisGroupGenerator;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.XAxis;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.MPPointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The report screen's chart: values are laid out in pixels, and a tap finds the value under it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZChartTest {

    /** A bar chart of the given values, laid out at 600 by 400 pixels. */
    public static ZChart barChart(double... values) {
        ZChart chart = new ZChart(RuntimeEnvironment.getApplication());
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            // Each value gets its own label (c0, c1, c2 and so on), which gives one category per
            // value on the ordinal x axis.
            entries.add(new Entry("c" + i, values[i]));
        }
        chart.getXAxis().setScaleType(AxisBase.ScaleType.ORDINAL);
        // The left y axis takes index 0, the value the pixel conversions below pass as their last
        // argument.
        chart.createYAxis(YAxis.AxisDependency.LEFT).setAxisIndex(0);
        List<DataSet> sets = new ArrayList<>();
        sets.add(new DataSet(entries, "sales", ZChart.ChartType.BAR));
        chart.setData(new ChartData(sets), false);
        // Measuring and laying out with exact specs gives the chart a fixed content area, so pixel
        // positions are the same on every run.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        return chart;
    }

    @Test
    public void tapOnABarFindsItsEntry() {
        ZChart chart = barChart(10, 40, 25);
        Entry second = chart.getData().getDataSetByIndex(0).getEntryForIndex(1);
        // Half of the second bar's value 40 is 20, which lies inside the bar rather than on its
        // edge, so the tap lands on the bar's body.
        MPPointD px = chart.getPixelForValues(second.getX(), second.getY() / 2, 0);
        // assertSame requires the very entry object from the data set, not an equal copy.
        assertSame(second, chart.getEntryByTouchPoint((float) px.x, (float) px.y));
    }

    @Test
    public void pixelsAndValuesRoundTrip() {
        ZChart chart = barChart(10, 40, 25);
        MPPointD px = chart.getPixelForValues(1, 30, 0);
        MPPointD back = chart.getValuesByTouchPoint((float) px.x, (float) px.y, 0);
        assertNotNull(back);
        // The tolerances are half a unit on the value axis and 0.05 on the category axis, allowing
        // for the float casts of the pixel point.
        assertEquals(30, back.y, 0.5);
        assertEquals(1, back.x, 0.05);
    }

    @Test
    public void radarGridPolygonHasAVertexForEachCurrentAngleTick() {
        ZChart chart = new ZChart(RuntimeEnvironment.getApplication());
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            // This gives angles 0, 25, 50, 75 and 100 with values 10 to 14.
            entries.add(new Entry(i * 25, 10 + i));
        }
        chart.getXAxis().setScaleType(AxisBase.ScaleType.POLAR_LINEAR);
        YAxis radius = chart.createYAxis(YAxis.AxisDependency.LEFT);
        radius.setAxisIndex(0);
        List<DataSet> sets = new ArrayList<>();
        sets.add(new DataSet(entries, "sales", ZChart.ChartType.RADAR));
        chart.setData(new ChartData(sets), false);
        // A radar gives only an ordinal angle axis its range; a linear one left at 0..0 gets a
        // single tick and maps every value to the start angle, so it is given 0..100 here.
        XAxis angle = chart.getXAxis();
        angle.calculate(0, 100);
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        // Ticks every 25 and then every 50: the angle axis keeps its longer array for three ticks.
        angle.interval = 25;
        angle.getScaleObject().computeAxisValues(0, 100, angle);
        angle.interval = 50;
        angle.getScaleObject().computeAxisValues(0, 100, angle);
        MPPointF center = chart.getViewPortHandler().getContentCenter();
        // Length of the grid ring for value 12, drawn with the array left by the two tick
        // computations.
        float drawn = new PathMeasure(RadiusAxisGroupGenerator.generateGridLineShapeForVal(center, radius, angle, 12).getPath(), false).getLength();
        // Trimming to mEntryCount keeps only the current ticks, 0, 50 and 100 for an interval of
        // 50.
        angle.mAxisValueEntries = Arrays.copyOf(angle.mAxisValueEntries, angle.mEntryCount);
        float expected = new PathMeasure(RadiusAxisGroupGenerator.generateGridLineShapeForVal(center, radius, angle, 12).getPath(), false).getLength();
        // A positive length shows the polygon has vertices, so the equality below cannot pass with
        // two empty paths.
        assertTrue(expected > 0);
        assertEquals(expected, drawn, 0.01f);
    }
}
