/*
 * Mutable chart configuration holding values by key, a legend, an index map, data sets, the
 * empty-data message, text size, padding, extra margins, a marker and four axis wrappers. The
 * constructor builds one LegendOptions with empty lists, NaN bounds, default text and segment
 * styles and a circular marker, and stores it as settings.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ChartConfig2 {
    /**
     * getValuesByKey returns this same instance, not a copy, so changes made through the getter
     * change this config.
     */
    public final LinkedHashMap valuesByKey = new LinkedHashMap();
    public LegendModel legend;

    public final LinkedHashMap getValuesByKey() {
        return this.valuesByKey;
    }

    public final LegendModel getLegend() {
        return this.legend;
    }

    /**
     * Reads the enabled field, which the constructor never sets, so it starts false.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final HashMap indexMap = new HashMap();
    public ArrayList dataSets;
    /**
     * Not final, so callers may replace this default message.
     */
    public String emptyText = "No chart data available.";
    public final LegendOptions settings;
    public ZDColor axisMode = Colors.DEFAULT_COLOR;
    public final float maxValue;
    public final MultiTypeWrapper xAxis;
    public final MultiTypeWrapper yAxis;
    public final MultiTypeWrapper zAxis;
    public final MultiTypeWrapper gridAxis;
    public float textSize = 15.0F;
    public final float padding;
    public boolean enabled;
    public float extraLeft;
    public float extraTop;
    public float extraRight;
    public float extraBottom;
    public TabResult marker;

    public ChartConfig2() {
        LegendOptions options = new LegendOptions();
        options.entries = new ArrayList();
        options.seriesType = com.zoho.charts.plot.components.ColorAxis.Type.DISCRETE;
        options.labels = new ArrayList();
        options.values = new ArrayList();
        options.groups = new ArrayList();
        // Both bounds start as NaN, so any numeric comparison against them is false until they are
        // assigned.
        options.minValue = Double.NaN;
        options.maxValue = Double.NaN;
        options.textStyle = new TextStyle2();
        SegmentStyle markerStyle = new SegmentStyle();
        options.markerStyle = markerStyle;
        options.enabled = true;
        SegmentStyle segmentStyle = new SegmentStyle();
        android.graphics.Paint.Style drawStyle = android.graphics.Paint.Style.FILL;
        segmentStyle.setDrawStyle(drawStyle);
        ZDColor color = Colors.SEGMENT_COLOR;
        segmentStyle.setColor(color);
        segmentStyle.opacity = 1.0;
        LineType2 lineType2 = LineType2.CUSTOM;
        segmentStyle.setLineType(lineType2);
        segmentStyle.renderer = new ObjectWrapper(13);
        SegmentStyle segmentStyle2 = new SegmentStyle();
        segmentStyle2.drawStyle = drawStyle;
        segmentStyle2.color = color;
        segmentStyle2.opacity = 1.0;
        segmentStyle2.lineType = lineType2;
        segmentStyle2.renderer = new AppUtils2(22);
        options.color = Colors.LEGEND_COLOR;
        options.padding = new ChartPadding(3, false);
        ChartSizeCompanion sizeCompanion = ChartSize.Companion;
        // markerStyle is the object already stored in options.markerStyle at the top, so the size,
        // circle line type, opacity and scale set here become part of the legend options.
        markerStyle.size = CanvasKt.sizeOf(50.0f, 50.0f);
        markerStyle.drawStyle = drawStyle;
        markerStyle.setLineType(LineType2.CIRCLE);
        markerStyle.opacity = 1.0;
        markerStyle.scale = 1.0;
        this.settings = options;
        // Fixed at Float.MAX_VALUE for the life of the object, since the field is final.
        this.maxValue = Float.MAX_VALUE;
        // Each axis gets its own MultiTypeWrapper, built with the same arguments 7 and false.
        this.xAxis = new MultiTypeWrapper(7, false);
        this.yAxis = new MultiTypeWrapper(7, false);
        this.zAxis = new MultiTypeWrapper(7, false);
        this.gridAxis = new MultiTypeWrapper(7, false);
        this.padding = 15.0f;
    }
}
