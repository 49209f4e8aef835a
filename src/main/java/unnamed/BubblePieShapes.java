/*
 * Builds the bubble-pie chart's shapes. For each positioned point, the x value and y value go
 * through the axis scales to give a screen centre. The bubble diameter is set between the series
 * minSize and maxSize by where the point's size value falls between the smallest and largest size
 * values of visible points in enabled groups. The bubble is then split into wedges by the static
 * pieStyle, whose accessors are reassigned for every point, so all calls share that object. Labels
 * may be placed just outside each wedge. The result is stored on the BUBBLE_PIE plot entry;
 * exceptions are logged and the wedges built so far are kept.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.MPPointF;

public abstract class BubblePieShapes {

    /**
     * Shared pie layout. The static block seeds its four accessors. generateBubblePie replaces
     * startAngle, value and endAngle before each arcs call but never touches padAngle.
     */
    public static final NotificationCallback pieStyle;
    /**
     * Zero-by-zero size used as the label size. Because it is zero, the half-width shift in
     * buildSliceShape adds nothing. The size checks in generateBubblePie then pass whenever the
     * bubble diameter is positive.
     */
    public static final ChartSize originSize;

    static {
        NotificationCallback pieStyle1 = new NotificationCallback();
        pieStyle1.startAngle = new DispatchingLambda2(0.0, 15);
        pieStyle1.value = new DispatchingLambda2(0.0, 15);
        pieStyle1.endAngle = new DispatchingLambda2(360.0, 15);
        pieStyle1.padAngle = new DispatchingLambda2(0.0, 15);
        pieStyle = pieStyle1;

        originSize = CanvasKt.size(0.0f, 0.0f);
    }

    /**
     * Places a label at the mid angle of an arc, 5 units beyond its outer radius. When interactive
     * is true, it swaps the x and y coordinates and turns the text 90 degrees.
     */
    public static TextShape2 buildSliceShape(String labelText, ArcSlice arc, DataGroup originGroup, MPPointF origin, float translateX, float translateY, boolean interactive) {
        String text = labelText;

        // angle halfway through the arc, offset by the rotation
        float middleAngle = ((arc.rotation + arc.endAngle)
                - arc.sweepAngle
                + (arc.rotation + arc.endAngle)
        ) / 2;


        // A single wrap brings most angles into 0 to 360, e.g. 400 becomes 40 and -30 becomes 330.
        // Exactly 360 stays as it is.
        if (middleAngle > 360) {
            middleAngle = middleAngle - 360;
        } else if (middleAngle < 0) {
            middleAngle = middleAngle + 360;
        }

        float gap = 5;

        // Radius 20 gives a label distance of 25 from the centre.
        float finalRadius = arc.radius + gap;

        // degrees to radians
        float textX = arc.centerX + finalRadius
                * (float)
                Math.cos(middleAngle * 0.017453292f);

        float textY = arc.centerY + finalRadius
                * (float)
                Math.sin(middleAngle * 0.017453292f);

        // Angles strictly between 90 and 270 lie on the left half, so the label shifts left by
        // half its width. All other angles shift right.
        if (!(middleAngle <= 90f) && !(middleAngle >= 270f)) {
            textX = textX - originSize.width / 2;
        } else {
            textX = textX + originSize.width / 2;
        }

        // The caller passes the config's rotated flag here, which is why this branch transposes
        // the coordinates.
        if (interactive) {

            TextShape2 textShape = new TextShape2();
            // x takes the y-derived position and y takes the x-derived one, each with its own
            // offset.
            textShape.x = (textY + translateY);
            textShape.y = (textX + translateX);
            textShape.text = text;
            textShape.anchor = new MPPointD(origin.x, origin.y);
            textShape.rotation = 90f;
            textShape.textStyle = originGroup.labelStyle;
            textShape.background = null;

            ZDColor color = originGroup.labelColor();
            textShape.setColor(color);
            return textShape;

        } else {

            TextShape2 textShape = new TextShape2();
            textShape.x = (textX + translateX);
            textShape.y = (textY + translateY);
            textShape.text = text;
            textShape.anchor = new MPPointD(origin.x, origin.y);
            textShape.rotation = 0.0f;
            textShape.textStyle = originGroup.labelStyle;
            textShape.background = null;

            ZDColor color = originGroup.labelColor();
            textShape.setColor(color);
            return textShape;

        }
    }

    /**
     * Fills the BUBBLE_PIE plot entry's node group and throws NullPointerException if no such
     * entry is registered. With no dataset, no BUBBLE_PIE groups, or no displayed group, it stores
     * an empty node group and returns early.
     */
    public static void generateBubblePie(PlotBase chartRenderer) {
        PlotEntry plotEntry = (PlotEntry) (chartRenderer.shapeFactories.get(ChartType.BUBBLE_PIE));
        if (plotEntry == null) {
            throw new NullPointerException();
        }

        NodeGroup shapeGroup = new NodeGroup();

        List<Node> shapes = new ArrayList<>();
        List<Node> textShapes = new ArrayList<>();
        DataSet2 recycledData = chartRenderer.config.dataSet;
        List<DataGroup> originGroups = recycledData == null ? null : recycledData.groupsOf(ChartType.BUBBLE_PIE);
        if (originGroups == null) {
            shapeGroup.nodes = shapes;
            plotEntry.nodeGroup = shapeGroup;
            return;
        }
        // One displayed group is enough to draw every group's points.
        boolean shouldDisplay = false;
        for (DataGroup group : originGroups) {
            if (group.isDisplayed()) {
                shouldDisplay = true;
                break;
            }
        }

        if (!shouldDisplay) {
            shapeGroup.nodes = shapes;
            plotEntry.nodeGroup = shapeGroup;
            return;
        }

        // Any exception below is only logged. The wedges of points already finished stay in
        // shapes, the failing point's wedges are dropped, and labels are not assigned.
        try {
            BubbleSeriesConfig series = (BubbleSeriesConfig) (
                    chartRenderer.config.config.seriesConfigs
                            .get(ChartType.BUBBLE_PIE
                            )
            );

            int sizeColumnIndex = series.sizeColumnIndex;
            int colorColumnIndex = series.colorColumnIndex;

            DataSet2 recycledDataSet = chartRenderer.config.dataSet;
            if (recycledDataSet == null) {
                throw new IllegalStateException();
            }
            // The minimum and maximum size values define the scaling range. With no usable values,
            // min stays Double.MAX_VALUE and max stays -Double.MAX_VALUE.
            double minValue = minValueAt(
                    recycledDataSet.groupsOf(ChartType.BUBBLE_PIE),
                    sizeColumnIndex
            );

            DataSet2 recycledDataSet2 = chartRenderer.config.dataSet;
            if (recycledDataSet2 == null) {
                throw new IllegalStateException();
            }
            double maxValue = maxValueAt(
                    recycledDataSet2.groupsOf(ChartType.BUBBLE_PIE),
                    sizeColumnIndex
            );

            // Boxed sizes are unboxed in the size formula, so a null here throws inside the try.
            Float minSize = series.minSize;

            Float maxSize = series.maxSize;

            List<PositionedItem> points =
                    SeriesPairBuilder.collectSeriesPairs(
                            chartRenderer.dataTable,
                            originGroups,
                            sizeColumnIndex,
                            colorColumnIndex
                    );

            ChartAxis2 xAxisSeries = chartRenderer.xAxisSeries;
            if (xAxisSeries == null) {
                throw new IllegalStateException();
            }
            ChartScale xAxis = xAxisSeries.scale();

            for (PositionedItem point : points) {
                PositionedItem point1 = point;

                // Each point uses the y axis of its own series, while all points share one x axis.
                ChartAxis2 yAxisSeries = chartRenderer.getSeriesAt(point1.seriesIndex);

                if (yAxisSeries == null) {
                    throw new IllegalStateException();
                }

                ChartScale yAxis = yAxisSeries.scale();

                double screenX = xAxis.toScreen(
                        point1.xValue()
                );
                double screenY = yAxis.toScreen(
                        point1.yValue()
                );

                double percentage = 0.0;

                // A NaN size keeps percentage at 0, which gives minSize. If min equals max, every
                // bubble also gets minSize.
                if (!java.lang.Double.isNaN(point1.sizeValue)) {
                    percentage = maxValue == minValue
                            ? 0.0
                            : (
                            point1.sizeValue - minValue
                            )
                            / (
                            maxValue - minValue
                    );
                }

                // This is the bubble diameter, since the radius below is half of it. Example: min
                // 10, max 50, size 30 gives percentage 0.5; with minSize 20 and maxSize 60 the
                // result is 0.5*60 + 0.5*20 = 40.
                float totalSize = (float)
                        (
                                percentage * maxSize
                                        + (1 - percentage)
                                        * minSize
                        );

                // The shared pieStyle is rebound to this series before each arcs call.
                pieStyle.startAngle = new ValueSelector(series, 0);
                pieStyle.value = new DispatcherConfig(3);
                pieStyle.endAngle = new ValueSelector(series, 1);

                // Each key of the point's pointValues map becomes one wedge's data.
                DataPoint[] wedgeKeys = ((Collection<DataPoint>) point1.pointValues.keySet()).toArray(new DataPoint[0]);
                Slice[] pieData = pieStyle.arcs(wedgeKeys);
                List<Node> wedges = new ArrayList<>();

                MPPointF origin = PointFactory.point(0.5f, 0.5f);
                boolean interactive = chartRenderer.config.config.rotated;

                float gap = series.innerRadiusRatio;

                // This is the inner diameter. A ratio of 0.5 and a diameter of 40 give 20, so the
                // inner radius is 10 and hasInnerRadius is true.
                Float wedgeGap = gap * totalSize;

                for (Slice slice : pieData) {
                    Object element;

                    ArcSlice arcShape = new ArcSlice();
                    arcShape.endAngle = (float) slice.endAngle;
                    // Sweep is end minus start. Example: a slice from 90 to 180 gives endAngle 180
                    // and sweep 90. Series rotation is stored separately and added in
                    // buildSliceShape.
                    arcShape.sweepAngle = (float) (
                            slice.endAngle
                                    - slice.startAngle
                    );
                    arcShape.centerX = (float) screenX;
                    arcShape.centerY = (float) screenY;
                    arcShape.radius = totalSize / 2.0f;
                    arcShape.innerRadius = wedgeGap / 2.0f;
                    element = slice.data;

                    ZDColor color = chartRenderer.resolveColorFor((DataPoint) element);

                    arcShape.setColor(color);
                    // A wedge with no value stops the whole generation through the catch.
                    if (slice.value == null) {
                        throw new IllegalStateException();
                    }
                    arcShape.value = slice.value;
                    arcShape.rotation = series.rotation;
                    arcShape.data = element;
                    arcShape.borderColor = series.borderColor;
                    DataSet2 recycledData3 = chartRenderer.config.dataSet;
                    if (recycledData3 == null) {
                        throw new IllegalStateException();
                    }
                    DataGroup dataGroup = recycledData3.groupOf((DataPoint) element);
                    arcShape.hasInnerRadius = wedgeGap > 0.0f;
                    arcShape.zIndex = 0;

                    arcShape.borderWidth = series.borderWidth;

                    // The wedge is added before any label checks, so the continue statements below
                    // skip only the label, never the wedge.
                    wedges.add(arcShape);

                    if (dataGroup == null) {
                        continue;
                    }

                    if (dataGroup.showLabels) {

                        // The group's label offset is converted to pixels and shifts the label.
                        float translateX = (float) ChartConstants.toPixels(dataGroup.labelOffset.x);
                        float translateY = (float) ChartConstants.toPixels(dataGroup.labelOffset.y);

                        int countColumnIndex = ChartConstants.labelColumnIndex(dataGroup);

                        int countRow = ChartConstants.labelRowIndex(dataGroup);

                        ColumnSpec countValueColumn = chartRenderer.config.columns.columnAt(countColumnIndex, countRow);

                        // With no column at the label's index and row, the wedge gets no label.
                        if (countValueColumn == null) {
                            continue;
                        }

                        // The label text is formatted from the point's y value, not from the
                        // wedge's own value.
                        String labelText = countValueColumn.definition().formatter().format(
                                (DataPoint) element,
                                point1.yValue(),
                                "DATA",
                                yAxisSeries.formatOptions()
                        );

                        // Unless alwaysShowLabels is set, a label is kept only when the diameter
                        // exceeds both the label width and height. Since originSize is zero, this
                        // means a positive diameter.
                        if (!series.alwaysShowLabels) {
                            if (!(originSize.width < totalSize)) {
                                continue;
                            }

                            if (!(originSize.height < totalSize)) {
                                continue;
                            }
                        }

                        Node textShape = buildSliceShape(labelText, arcShape, dataGroup, origin, translateX, translateY, interactive);
                        textShapes.add(textShape);
                    }
                }

                // Wedges join the output only after all slices of the point are built.
                shapes.addAll(wedges);
            }

            shapeGroup.nodes = shapes;
            shapeGroup.labels = textShapes;
        } catch (Exception e) {
            Log.e("Bubble pie", "Error on creating shapes for bubble pie in generator", e);
        }

        shapeGroup.nodes = shapes;
        plotEntry.nodeGroup = shapeGroup;
    }

    /**
     * Returns the largest non-NaN number at the given index among visible points of enabled
     * groups. Values that convert to NaN are skipped. It returns -Double.MAX_VALUE when nothing
     * qualifies.
     */
    public static double maxValueAt(List<DataGroup> groups, int index) {
        Double maxValue = -1.7976931348623157E308d;

        for (DataGroup group : groups) {
            if (group.enabled) {
                for (DataPoint point : group.points) {
                    if (point.visible) {
                        Object scalar = ListUtils.getOrNull(index, point.values);
                        double value = UiUtils.toDoubleOrNaN(scalar);
                        if (!java.lang.Double.isNaN(value) && value > maxValue) {
                            maxValue = value;
                        }
                    }
                }
            }
        }

        return maxValue;
    }

    /**
     * Mirror of maxValueAt. It returns Double.MAX_VALUE when no visible point of an enabled group
     * gives a number.
     */
    public static double minValueAt(List<DataGroup> groups, int index) {
        Double minValue = Double.MAX_VALUE;

        for (DataGroup group : groups) {
            if (group.enabled) {
                for (DataPoint point : group.points) {
                    if (point.visible) {
                        Object scalar = ListUtils.getOrNull(index, point.values);
                        double value = UiUtils.toDoubleOrNaN(scalar);
                        if (!java.lang.Double.isNaN(value) && value < minValue) {
                            minValue = value;
                        }
                    }
                }
            }
        }
        return minValue;
    }

}
