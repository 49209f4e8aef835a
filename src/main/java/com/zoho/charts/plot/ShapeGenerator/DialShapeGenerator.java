/*
 * Builds every drawable shape for a dial chart from the chart's first DIAL data set and its
 * DialPlotOption. generatePlotShapes is the entry point. It fills the DialPlotObject with
 * level-marker bands, value arcs, the needle, the target marker (with its optional label and
 * indicator line), the min/max labels and the center text. Each arc gets its radius band from the
 * x-axis transformer and its angles from the y-axis PolarTransformer. Every other radius comes
 * from getRadius, which is half the smaller side of the content rectangle. The text-producing
 * methods share the static LABEL_PAINT and set its size and typeface before they measure any text.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.zoho.charts.model.data.BaseEntry;
import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.plotdata.DialPlotOption;
import com.zoho.charts.plot.plotdata.IPlotOptions;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.PolarTransformer;
import com.zoho.charts.plot.utils.ScreenPxMapper;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.DialPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.LineShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DialShapeGenerator extends TextShapeGenerator{

    /**
     * A single reusable point. generateMinMaxLabels overwrites it on every loop pass and reads it
     * straight away, so no value in it outlives one iteration.
     */
    private static final MPPointF POSITION = MPPointF.getInstance();
    /**
     * Shared measuring paint. Each text method sets the text size and typeface again before
     * calling getTextBounds or generateShapeForTextAt.
     */
    private static final Paint LABEL_PAINT = new Paint();
    private static final TextPaint CENTER_TEXT_PAINT = new TextPaint();

    /**
     * Builds the target value's label just outside the dial at the marker angle. If the text would
     * run past the chart's outer edge, it slides the label inward along a circle of the same
     * distance. When enabled, it hangs a vertical indicator line from the dial edge toward the
     * label. Called from generateTargetMarker with the marker's angle in degrees.
     */
    private static TextShape alignTargetValueLabel(ZChart zChart, float angleInDegree) {
        // re-align the label top wrt to the indicator line if needed

        float labelPadding = 10;
        ChartData chartData = zChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.DIAL).get(0);

        HashMap<ZChart.ChartType, IPlotOptions> plotOptionsHashMap = zChart.getPlotOptions();
        DialPlotOption dialPlotOption = (DialPlotOption) plotOptionsHashMap.get(ZChart.ChartType.DIAL);

        MPPointF anchor = new MPPointF(0.5f, 0.5f);

        RectF contentRect = zChart.getViewPortHandler().getContentRect();

        float labelDistance = getRadius(contentRect) + 20;

        // get text padding from axis labels
        float leftAxisLabelPadding = labelPadding, verticalAxisPadding = labelPadding;
        // If the axis is hidden, both paddings stay at the bare labelPadding of 10 and no
        // tick-mark room is added.
        YAxis leftYAxis = zChart.getYAxis(dataSet.getAxisIndex());
        if (leftYAxis.isVisible()) {
            float axisTickMarkHeight = 0f, axisMinorTickMarkHeight = 0f;
            if (leftYAxis.isDrawTickMark()) {
                axisTickMarkHeight = leftYAxis.getTickMarkSize() + leftYAxis.getTickMarkOffsetInPx();
            }
            if (leftYAxis.isDrawMinorTickMark() && leftYAxis.getMinorTickMarkCount() > 0) {
                axisMinorTickMarkHeight = leftYAxis.getMinorTickMarkSize() + leftYAxis.getMinorTickMarkOffsetInPx();
            }

            // Clears the longer of the major and minor tick marks and adds padding on both sides.
            // Example: major tick 8+2, minor tick 4+1, radius 100 gives 100 + 20 + 10 + 20 = 150.
            labelDistance += Math.max(axisTickMarkHeight, axisMinorTickMarkHeight) + labelPadding * 2;

            // Angles within 90 degrees of zero, of either sign, take the axis label's left offset;
            // all other angles take its right offset.
            if (((angleInDegree >= 0 && angleInDegree <= 90) || (angleInDegree >= 270 && angleInDegree <= 360))
                || (((angleInDegree < 0 && angleInDegree >= -90) || (angleInDegree >= -360 && angleInDegree <= -270)))) {
                leftAxisLabelPadding += leftYAxis.getLabelOffset().left;
            } else {
                leftAxisLabelPadding += leftYAxis.getLabelOffset().right;
            }

            // Angles from 0 to 180, or from -180 to -360, take the top offset; the rest take the
            // bottom offset.
            if ((angleInDegree >= 0 && angleInDegree <= 180) || (angleInDegree <= -180 && angleInDegree >= -360)) {
                verticalAxisPadding += leftYAxis.getLabelOffset().top;
            } else {
                verticalAxisPadding += leftYAxis.getLabelOffset().bottom;
            }
        }

        Entry entry = dataSet.getEntryForIndex(0);

        // The text comes from the first entry's objectData at targetMarkerDataIndex, the same slot
        // generateTargetMarker reads as the target value.
        String targetValueLabel = dialPlotOption.targetLabelValueFormatter.getFormattedValue(entry, entry.objectData.get(dialPlotOption.targetMarkerDataIndex));
        float textSize = dialPlotOption.targetLabelTextSize;
        LABEL_PAINT.setTextSize(textSize);
        LABEL_PAINT.setTypeface(dataSet.getValueTypeface());
        Rect bounds = new Rect();
        // Only the measured width is used, for the edge-overflow check below.
        LABEL_PAINT.getTextBounds(targetValueLabel, 0, targetValueLabel.length(), bounds);

        float top = labelDistance;

        // position of the label outside the dial
        MPPointF anchor1 = Utils.getPosition(new MPPointF(contentRect.centerX(), contentRect.centerY()), top, angleInDegree);

        // Point on the dial's outer edge at the same angle. The indicator line starts here, and
        // its y is the line's default end.
        MPPointF position = Utils.getPosition(new MPPointF(contentRect.centerX(), contentRect.centerY()), getRadius(contentRect), angleInDegree);
        float targetMarkerYPos = position.y;
        float textX = anchor1.x;
        float textY = anchor1.y;

        boolean needRealign = false;
        float textWidth;
        float availableEdge;

        // On the right of center, anchor x 0 makes the text extend rightward from anchor1.
        // textWidth then holds the text's right edge plus padding, checked against the view's
        // right edge including its offset. The left side mirrors this with anchor x 1.
        if (anchor1.x > contentRect.centerX()) {
            anchor.x = 0;
            textWidth = anchor1.x + bounds.width() + leftAxisLabelPadding;
            availableEdge = zChart.getViewPortHandler().contentRight() + zChart.getViewPortHandler().offsetRight();
            if (textWidth > availableEdge) {
                needRealign = true;
            }
        } else {
            anchor.x = 1;
            textWidth = anchor1.x - bounds.width() - leftAxisLabelPadding;
            availableEdge = zChart.getViewPortHandler().contentLeft() - zChart.getViewPortHandler().offsetLeft();
            if (availableEdge > textWidth) {
                needRealign = true;
            }
        }

        // just change text pos
        if (needRealign) {
            // lets draw that text on circumference
            textX = availableEdge - textWidth + anchor1.x;
            // textX moves the label inward by the overrun. Example: anchor1.x 900, width 80,
            // padding 10 gives edge 990 against 960, so textX = 960 - 990 + 900 = 870. slope2 is
            // the vertical distance that keeps the new x on the circle of radius top. Example: top
            // 100, slopeDiff 60 gives slope2 80.
            float slopeDiff = contentRect.centerX() - textX;
            float slope2 = (float) Math.sqrt(top * top - slopeDiff * slopeDiff);

            // Keeps the moved label on the same side of the center row as its original spot,
            // adding the vertical axis padding.
            if (anchor1.y < contentRect.centerY()) {
                // above
                textY = contentRect.centerY() - (slope2 + verticalAxisPadding);
            } else {
                // below
                textY = contentRect.centerY() + (slope2 + verticalAxisPadding);
            }
        }

        // lets generate here itself
        TextShape textShape = TextShapeGenerator.generateShapeForTextAt(targetValueLabel, textX, textY, anchor, 0, Float.NaN, LABEL_PAINT);
        textShape.setColor(dialPlotOption.targetLabelTextColor);

        // Without realignment, the line's end equals its start, so the indicator has zero length.
        // When moved, the line stops labelPadding from the text's y; for labels below center it
        // also backs off by the text height.
        float arrowYPos = targetMarkerYPos;
        if (needRealign) {
            if (textY < contentRect.centerY()) {
                arrowYPos = textShape.getY() + labelPadding;
            } else {
                arrowYPos = textShape.getY() - textShape.getTextHeight() - labelPadding;
            }
        }

        // show indicator line who belongs to this value label
        if (dialPlotOption.isTargetIndicatorLineEnabled) {
            // Start and end share position.x, so the indicator is always vertical.
            LineShape lineShape = new LineShape();
            lineShape.setStartX(position.x);
            lineShape.setStartY(position.y);

            lineShape.setEndX(position.x);
            lineShape.setEndY(arrowYPos);

            lineShape.setColor(dialPlotOption.targetIndicatorLineColor);
            lineShape.setStrokeWidth(dialPlotOption.targetIndicatorLineWidth);
            lineShape.setPathEffect(dialPlotOption.getTargetIndicatorDashPathEffect());

            // Attached as a sub-shape so the line travels with the label.
            textShape.addSubShape(lineShape);
        }

        return textShape;
    }

    /**
     * Packs the arc geometry into an ArcShape. Every caller passes the arc's end angle as
     * absoluteAngle and end minus start as sliceAngle, so a negative slice sweeps the other way.
     */
    public static ArcShape generateArcShape(PointF center, float absoluteAngle, float sliceAngle, float outerRadius, float innerRadius, boolean isLeftEdgeCurved, boolean isRightEdgeCurved) {
        ArcShape shape = new ArcShape();
        shape.setAbsoluteAngle(absoluteAngle);
        shape.setSliceAngle(sliceAngle);
        shape.setCenter(center);
        shape.setRadius(outerRadius);
        shape.setInnerArcRadius(innerRadius);

        shape.setLeftEdgeCurved(isLeftEdgeCurved);
        shape.setRightEdgeCurved(isRightEdgeCurved);
        return shape;
    }

    /**
     * Uses the value text unless center text is enabled and non-empty; a null or zero-length
     * CharSequence also falls back.
     */
    private static TextShape generateCenterText(ZChart chart) {

        HashMap<ZChart.ChartType, IPlotOptions> plotOptionsHashMap = chart.getPlotOptions();
        DialPlotOption dialPlotOption = (DialPlotOption) plotOptionsHashMap.get(ZChart.ChartType.DIAL);
        CharSequence centerText = dialPlotOption.getCenterText();

        if (!dialPlotOption.isDrawCenterText() || !(centerText != null && centerText.length() > 0)) {
            return generateDialValueCenterText(chart);
        }

        return generateDialCenterText(chart, dialPlotOption);
    }

    /**
     * The fitted variants apply only to a non-String CharSequence with fitCTInInnerCircle set and
     * mMaxAngle exactly 180 or 360. A -360 dial, or any other angle, takes the plain polar path.
     */
    private static TextShape generateDialCenterText(ZChart zChart, DialPlotOption dialPlotOption) {
        // CENTER TEXT

        RectF contentRect = zChart.getViewPortHandler().getContentRect();

        float radius = getRadius(contentRect);

        if ((!(dialPlotOption.mCenterText instanceof String) && dialPlotOption.fitCTInInnerCircle) && (dialPlotOption.mMaxAngle == 180 || dialPlotOption.mMaxAngle == 360)) {
            if (dialPlotOption.mMaxAngle == 180) {
                return TextShapeGenerator.generateFittedCenterTextForSemiPolar(zChart, dialPlotOption, radius);
            } else {
                return TextShapeGenerator.generateFittedCenterTextForFullPolar(zChart, dialPlotOption, radius);
            }
        }
        TextShape textShape = TextShapeGenerator.generateCenterTextForPolar(contentRect, radius, dialPlotOption);

        return textShape;
    }

    /**
     * Makes one ArcShape per entry whose x string is non-null, colored by entry index. The arc
     * runs from zero, or the nearest axis edge, to the entry's clamped y value.
     */
    public static PlotSeries generateDialSeries(ZChart zChart) {
        PlotSeries plotSeries = new PlotSeries();

        ArrayList<IShape> shapes = new ArrayList<>();

        Transformer transformer = zChart.getXAxis().getTransformer();

        RectF contentRect = zChart.getViewPortHandler().getContentRect();

        HashMap<ZChart.ChartType, IPlotOptions> plotOptionsHashMap = zChart.getPlotOptions();
        DialPlotOption dialPlotOption = (DialPlotOption) plotOptionsHashMap.get(ZChart.ChartType.DIAL);

        ChartData chartData = zChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.DIAL).get(0);

        IShapeRenderer shapeRenderer = null;
        if (dataSet.getDataSetOption() != null) {
            shapeRenderer = dataSet.getDataSetOption().shapeRenderer;
        }

        for (int entryIndex = 0; entryIndex < dataSet.getEntryCount(); entryIndex++) {
            Entry entry = dataSet.getEntryForIndex(entryIndex);

            if (entry.getxString() == null) {
                continue;
            }

            // For dials, the x transformer yields a pixel that serves as the base of the entry's
            // radial band.
            float angle = transformer.getPixelForValue(entry.getxString());

            // Pixel size of one category step, which is the band's thickness.
            float circleWidth = transformer.getPixelRangeForDomainValue(1.0);

            // Applies only when dialOuterPaddingPercent is negative, so it pulls the outer edge
            // in. Example: -0.2 × 40 = -8, giving outer = base + 32.
            float outerDialPadding = getDialOuterPadding(circleWidth, dialPlotOption);
            float outerRadius = angle + circleWidth + outerDialPadding;

            // A negative dialInnerPaddingPercent pushes the inner edge out. Example: -0.1 × 40
            // adds 4.
            float innerRadius = angle + getDialInnerPadding(circleWidth, dialPlotOption);
            // If the paddings cross, the inner radius is pinned to 99% of the outer so the ring
            // keeps a sliver of width.
            if (innerRadius > outerRadius){
                innerRadius = outerRadius * 0.99f;
            }

            PointF center = new PointF(contentRect.centerX(), contentRect.centerY());

            YAxis leftYAxis = zChart.getYAxis(dataSet.getAxisIndex());
            PolarTransformer polarTransformer = (PolarTransformer) leftYAxis.getTransformer();

            double y = entry.getY();
            // A missing value draws as 0, which gives a zero-sweep arc.
            if (Double.isNaN(y)) {
                y = 0.0f;
            }
            // Arcs grow from zero when zero lies on the axis, otherwise from the axis edge nearest
            // zero. Example: y 30 with min 10 starts at 10; with min -20 it starts at 0.
            double startValue;
            if (y >= 0) {
                startValue = Math.max(0.0, leftYAxis.mAxisMinimum);
            } else {
                startValue = Math.min(0.0, leftYAxis.mAxisMaximum);
            }
            float baseAngle = polarTransformer.getPixelForValue(startValue);

            // The end is clamped to the axis range, so y 150 on a 0–100 axis ends at 100.
            float absoluteAngle = polarTransformer.getPixelForValue(y >= 0 ? Math.min(y, leftYAxis.mAxisMaximum) : Math.max(y, leftYAxis.mAxisMinimum));

            // For a positive value the right end is always rounded, and the left end only when the
            // axis minimum is not below zero. Negative values always round the left end, and round
            // the right end only when the axis maximum is not above zero.
            boolean leftEdgeCurved = y >= 0 ? Math.max(0.0f, leftYAxis.mAxisMinimum) == leftYAxis.mAxisMinimum : true;
            boolean rightEdgeCurved = y >= 0 ? true : Math.min(0.0f, leftYAxis.mAxisMaximum) == leftYAxis.mAxisMaximum;

            // Signed sweep from the base to the end. It is negative when the polar transformer
            // maps the end below the base.
            float sliceAngle = absoluteAngle - baseAngle;

            // Rounded ends are only kept when the dial option asks for curved edges.
            leftEdgeCurved = dialPlotOption.isCurvedEdgeDial && leftEdgeCurved;
            rightEdgeCurved = dialPlotOption.isCurvedEdgeDial && rightEdgeCurved;

            ArcShape shape = generateArcShape(center, absoluteAngle, sliceAngle, outerRadius, innerRadius, leftEdgeCurved, rightEdgeCurved);
            shape.setColor(dataSet.getColor(entryIndex));
            shape.setGradient(dialPlotOption.gradient);
            shape.setData(entry);

            // Adds a white dot at the tip of the arc. Its radius is a quarter of the band
            // thickness, and it sits on the band's mid-radius, stepped back from the end by
            // 2·diff/outer radians. Example: outer 100, inner 80 gives mid 90, dot 5, step ≈
            // 5.73°.
            if (dialPlotOption.isCurvedEdgeDial && dialPlotOption.isDrawValueCircle) {
                MPPointF dialMiddleCircleCenterPos = MPPointF.getInstance();
                MPPointF valueCircleCenter = MPPointF.getInstance(center.x, center.y);
                float radius = (outerRadius + innerRadius) / 2.0f;
                float dialLeftCircleDifference = (outerRadius - innerRadius) / 4.0f;
                float angleDifferenceForHalfCircleDiff = (float) (2 * dialLeftCircleDifference / outerRadius * (180 / Math.PI));

                // For a negative sweep the step is mirrored so the dot still sits inside the arc.
                if (shape.getSliceAngle() < 0)
                    angleDifferenceForHalfCircleDiff = -angleDifferenceForHalfCircleDiff;

                Utils.getPosition(valueCircleCenter, radius, absoluteAngle - angleDifferenceForHalfCircleDiff, dialMiddleCircleCenterPos);
                MPPointF.recycleInstance(dialMiddleCircleCenterPos);
                MPPointF.recycleInstance(valueCircleCenter);

                // A full 360° slice with no inner radius, drawn as a solid circle.
                ArcShape leftCircle = new ArcShape();
                leftCircle.setAbsoluteAngle(360);
                leftCircle.setSliceAngle(360);
                leftCircle.setCenter(new PointF(dialMiddleCircleCenterPos.x, dialMiddleCircleCenterPos.y));
                leftCircle.setRadius(dialLeftCircleDifference);
                leftCircle.setColor(Color.WHITE);
                shape.addSubShape(leftCircle);
            }

            // A zero inner radius leaves a solid wedge; any other value draws a ring.
            if (innerRadius != 0) {
                shape.setInnerArcEnabled(true);
            }

            // A renderer from the data set's option replaces the default drawing for every arc.
            if (shapeRenderer != null) {
                shape.setRenderer(shapeRenderer);
            }

            shapes.add(shape);
        }
        plotSeries.setShapeList(shapes);

        return plotSeries;
    }

    /**
     * Formats the first entry's y value, with NaN treated as 0, and centers it on the dial.
     * Returns null when value drawing is off, or when on a full circle the text is too wide for
     * the hole.
     */
    private static TextShape generateDialValueCenterText(ZChart zChart) {
        ChartData chartData = zChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.DIAL).get(0);

        if (!dataSet.isDrawValuesEnabled())
            return null;

        HashMap<ZChart.ChartType, IPlotOptions> plotOptionsHashMap = zChart.getPlotOptions();
        DialPlotOption dialPlotOption = (DialPlotOption) plotOptionsHashMap.get(ZChart.ChartType.DIAL);

        RectF contentRect = zChart.getViewPortHandler().getContentRect();

        PointF center = new PointF(contentRect.centerX(), contentRect.centerY());
        Entry entry = dataSet.getEntryForIndex(0);
        double y = entry.getY();
        if (Double.isNaN(y)) {
            y = 0.0d;
        }
        String value = dataSet.getValueFormatter().getFormattedValue(entry, y);

        MPPointF pos = new MPPointF(0.5f, 0.5f);

        float textSize = dataSet.getValueTextSize();
        LABEL_PAINT.setTextSize(textSize);
        LABEL_PAINT.setTypeface(dataSet.getValueTypeface());
        Rect bounds = new Rect();
        LABEL_PAINT.getTextBounds(value, 0, value.length(), bounds);

        // With a needle, the anchor's y drops from 0.5 to 0, moving the text off the vertical
        // center.
        if (dialPlotOption.isNeedleEnabled) {
            pos.y = 0;
        }

        TextShape shape = TextShapeGenerator.generateShapeForTextAt(value, center.x, center.y, pos, 0, Float.NaN, LABEL_PAINT);
        shape.setRotationAngle(0);
        shape.setLabel("label");
        shape.setTextSize(textSize);
        shape.setTypeface(dataSet.getValueTypeface());
        shape.setColor(dataSet.getValueTextColor());

        int left = (int) shape.getBound().left;
        int top = (int) shape.getBound().top;
        int right = (int) shape.getBound().right;
        int bottom = (int) shape.getBound().bottom;

        // When the overlap check returns false, the label moves by its text height plus 5 px.
        if (!ScreenPxMapper.checkIfBoundOverLapForXYCharts(left, top, right, bottom)) {
            float y1 = shape.getY() + 5;
            shape.setY(shape.getTextHeight() + y1);
        }

        // The fit test runs only for ±360 dials. Example: inner radius 40 gives an 80 px hole, so
        // text 75 px wide plus a 10 px margin (85) returns null.
        if (dialPlotOption.getMaxAngle() == 360 || dialPlotOption.getMaxAngle() == -360) {

            float innerRadius = getInnerRadius(contentRect, dialPlotOption);

            if ((shape.getTextWidth() + 5 * 2) > innerRadius * 2) {
                return null;
            }
        }
        return shape;
    }

    /**
     * Builds the colored level bands for each entry. The boundary values come from objectData at
     * levelMarkerDataIndex, or default to the axis minimum and maximum. Each consecutive pair
     * becomes an arc. Extra arcs fill from zero, or the axis edge, to the list's first or second
     * value when that value points away from zero. Color indexes increase per arc, and the labels
     * hold boundary indexes as strings.
     */
    public static ArrayList<ArcShape> generateLevelMarkers(ZChart zChart) {
        ArrayList<ArcShape> shapes = new ArrayList<>();

        RectF contentRect = zChart.getViewPortHandler().getContentRect();

        HashMap<ZChart.ChartType, IPlotOptions> plotOptionsHashMap = zChart.getPlotOptions();
        DialPlotOption dialPlotOption = (DialPlotOption) plotOptionsHashMap.get(ZChart.ChartType.DIAL);
        Transformer transformer = zChart.getXAxis().getTransformer();

        ChartData chartData = zChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.DIAL).get(0);

        // Declared outside the loop, so an entry without its own list reuses the previous entry's
        // list.
        List<Double> colorValueList = new ArrayList<>();

        for (int entryIndex = 0; entryIndex < dataSet.getEntryCount(); entryIndex++) {
            PointF center;
            Entry entry = dataSet.getEntryForIndex(entryIndex);

            // Marker color should be chosen from the specified index and from the same DataSet
            if (dialPlotOption.levelMarkerDataIndex != -1 && !entry.objectData.isEmpty()) {
                // The slot must hold a List of Double; a null slot becomes empty and then falls
                // back to the axis range.
                colorValueList = (List<Double>) entry.objectData.get(dialPlotOption.levelMarkerDataIndex);
                if (colorValueList == null)
                    colorValueList = new ArrayList<>();
            }

            float angle = transformer.getPixelForValue(entry.getxString());

            float circleWidth = transformer.getPixelRangeForDomainValue(1.0);

            // Positive padding percentages shrink the level band: the outer edge comes in by
            // dialOuterPaddingPercent × width and the inner edge goes out by
            // dialInnerPaddingPercent × width. Negative percentages pad the value arcs instead.
            float outerRadius = angle + circleWidth - getDialLevelOuterPadding(circleWidth, dialPlotOption);
            float innerRadius = angle - getDialLevelInnerPadding(circleWidth, dialPlotOption);
            // Swaps the radii without a temporary. Example: outer 50, inner 60 gives sum 110,
            // inner 110-60 = 50, outer 110-50 = 60.
            if (innerRadius > outerRadius) {
                // swap the radii
                float sum = outerRadius + innerRadius;
                innerRadius = sum - innerRadius;
                outerRadius = sum - innerRadius;
            }

            int paintIndex = 0;

            center = new PointF(contentRect.centerX(), contentRect.centerY());

            YAxis leftYAxis = zChart.getYAxis(dataSet.getAxisIndex());

            PolarTransformer polarTransformer = (PolarTransformer) leftYAxis.getTransformer();

            // With no values, one band spans the axis from its minimum to its maximum.
            if (colorValueList.size() == 0) {
                colorValueList = new ArrayList<>();
                colorValueList.add(leftYAxis.mAxisMinimum);
                colorValueList.add(leftYAxis.mAxisMaximum);
            }

            //Drawing Base and first value
            //In case first entry is negative lets add 0 as base
            double colorBaseVal = colorValueList.get(0);
            // The list needs at least two values, because index 1 is read unconditionally.
            double colorFirstVal = colorValueList.get(1);

            // Leading fill. When the base is positive and the list rises, or the base is negative
            // and it falls, an arc runs from zero (clamped into the axis) to the base. Example:
            // [20, 50, 80] on a -10..100 axis gives a 0–20 arc labeled "0"; with axis min 5 it
            // gives 5–20.
            if ((colorBaseVal >= colorFirstVal && colorBaseVal < 0) || (colorBaseVal <= colorFirstVal && colorBaseVal > 0)) {
                float baseAngle;
                boolean leftEdgeCurved = false, rightEdgeCurved = false;
                if (colorBaseVal >= colorFirstVal && colorBaseVal < 0) {
                    baseAngle = polarTransformer.getPixelForValue(Math.min(0.0, leftYAxis.mAxisMaximum));
                    // Only the end touching zero can be rounded, and only when zero is itself the
                    // axis limit. isInUpperHalf picks which side that end is.
                    if (isInUpperHalf(baseAngle, dialPlotOption.isClockWiseDirection)) {
                        rightEdgeCurved = (Math.min(0.0, leftYAxis.mAxisMaximum) == leftYAxis.mAxisMaximum) ? true : false;
                    } else {
                        leftEdgeCurved = (Math.min(0.0, leftYAxis.mAxisMaximum) == leftYAxis.mAxisMaximum) ? true : false;
                    }
                } else {
                    baseAngle = polarTransformer.getPixelForValue(Math.max(0.0, leftYAxis.mAxisMinimum));
                    if (isInUpperHalf(baseAngle, dialPlotOption.isClockWiseDirection)) {
                        leftEdgeCurved = (Math.max(0.0, leftYAxis.mAxisMinimum) == leftYAxis.mAxisMinimum) ? true : false;
                    } else {
                        rightEdgeCurved = (Math.max(0.0, leftYAxis.mAxisMinimum) == leftYAxis.mAxisMinimum) ? true : false;
                    }
                }
                // The arc ends at the base value, and its sweep is that angle minus the zero-side
                // angle.
                float angle1 = polarTransformer.getPixelForValue((float) colorBaseVal);
                baseAngle = angle1 - baseAngle;

                leftEdgeCurved = dialPlotOption.isCurvedEdgeDial && leftEdgeCurved;
                rightEdgeCurved = dialPlotOption.isCurvedEdgeDial && rightEdgeCurved;

                ArcShape shape = generateArcShape(center, angle1, baseAngle, outerRadius, innerRadius, leftEdgeCurved, rightEdgeCurved);
                shape.setValue(colorBaseVal);
                shape.setLabel("0");

                shape.setColor(dialPlotOption.getLevelMarkerColor(paintIndex));
                shape.setSliceSpace(dialPlotOption.levelMarkerSpaceInPx);

                if (innerRadius != 0) {
                    shape.setInnerArcEnabled(true);
                }

                // Leading fill takes color 0, so the following bands start at color 1.
                paintIndex++;

                shapes.add(shape);
            }

            double prevValue = colorBaseVal;

            //Drawing line from base to first marker value if they have same sign
            int i = 1;
            // Each pass draws prevValue to the current value. grt keeps the endpoint farther from
            // zero and label holds its index. Example: prev 20, value 50 gives grt 50 and label
            // "1".
            for (; i < colorValueList.size(); i++) {
                double grtVal = colorValueList.get(i);
                double grt = Math.max(grtVal, prevValue);
                String label = (grtVal > prevValue ? i : i - 1) + "";

                if (grtVal < 0) {
                    grt = Math.min(prevValue, grtVal);
                    label = (prevValue < grtVal ? i - 1 : i) + "";
                }

                // On a sign change, i steps back so the same value is revisited, and this pass
                // stops at zero. Example: [-30, 40] draws -30→0 labeled "0", then 0→40 labeled
                // "1".
                if ((prevValue < 0 && grtVal > 0) || (prevValue > 0 && grtVal < 0)) {//Sign changes between the values, so draw up to zero first
                    i--;
                    grt = colorValueList.get(i);
                    label = i + "";
                    grtVal = 0.0;
                }

                /*
                If the value is greter than the max of the axi then stop adding  the marker
                */
                if (grtVal > leftYAxis.mAxisMaximum) {
                    // The first value above the axis maximum ends the bands; i keeps that index
                    // for the trailing label.
                    break;
                }

                float startAngle = polarTransformer.getPixelForValue((float) prevValue);
                float endAngle = polarTransformer.getPixelForValue((float) grtVal);

                boolean leftEdgeCurved = false, rightEdgeCurved = false;
                // A band end is rounded only where it lands on the axis minimum or maximum. The
                // start angle's half decides which side is left or right.
                if (isInUpperHalf(startAngle, dialPlotOption.isClockWiseDirection)) {
                    leftEdgeCurved = (prevValue == leftYAxis.mAxisMinimum || grtVal == leftYAxis.mAxisMinimum) ? true : false;
                    rightEdgeCurved = (prevValue == leftYAxis.mAxisMaximum || grtVal == leftYAxis.mAxisMaximum) ? true : false;
                } else {
                    rightEdgeCurved = (prevValue == leftYAxis.mAxisMinimum || grtVal == leftYAxis.mAxisMinimum) ? true : false;
                    leftEdgeCurved = (prevValue == leftYAxis.mAxisMaximum || grtVal == leftYAxis.mAxisMaximum) ? true : false;
                }
                // startAngle is reused to hold the signed sweep.
                startAngle = endAngle - startAngle;

                leftEdgeCurved = dialPlotOption.isCurvedEdgeDial && leftEdgeCurved;
                rightEdgeCurved = dialPlotOption.isCurvedEdgeDial && rightEdgeCurved;

                ArcShape shape = generateArcShape(center, endAngle, startAngle, outerRadius, innerRadius, leftEdgeCurved, rightEdgeCurved);
                shape.setValue(grt);
                shape.setLabel(label);

                shape.setColor(dialPlotOption.getLevelMarkerColor(paintIndex));
                shape.setSliceSpace(dialPlotOption.levelMarkerSpaceInPx);

                if (innerRadius != 0) {
                    shape.setInnerArcEnabled(true);
                }

                paintIndex++;

                shapes.add(shape);

                // The next band starts where this one ended, which is 0 after a sign-change pass.
                prevValue = grtVal;
            }

            /*Filling the final vs first value if
             * 1. if last val is greater than the first one
             * 2. Last val is lesser than the first one and here we append zero in middle to fill the gap
             * */

            if ((colorFirstVal > colorBaseVal && colorFirstVal < 0) || (colorFirstVal < colorBaseVal && colorFirstVal > 0)) {
                // Trailing fill for a list that moves toward zero. An arc runs from the first
                // value back to zero, or the axis edge. Example: [80, 50] on 0..100 gives 80→50
                // labeled "0" in the loop, then this 0–50 arc labeled "1".
                float baseAngle = polarTransformer.getPixelForValue(colorFirstVal);
                float angle1;
                double boundValue;
                boolean leftEdgeCurved = false, rightEdgeCurved = false;
                if (colorFirstVal > colorBaseVal && colorFirstVal < 0) {

                    boundValue = Math.min(0.0, leftYAxis.mAxisMaximum);
                    angle1 = polarTransformer.getPixelForValue(boundValue);
                    if (isInUpperHalf(baseAngle, dialPlotOption.isClockWiseDirection)) {
                        rightEdgeCurved = (boundValue == leftYAxis.mAxisMaximum) ? true : false;
                    } else {
                        leftEdgeCurved = (boundValue == leftYAxis.mAxisMaximum) ? true : false;
                    }
                } else {

                    boundValue = Math.max(0.0, leftYAxis.mAxisMinimum);
                    angle1 = polarTransformer.getPixelForValue(boundValue);

                    if (isInUpperHalf(baseAngle, dialPlotOption.isClockWiseDirection)) {
                        leftEdgeCurved = (boundValue == leftYAxis.mAxisMinimum) ? true : false;
                    } else {
                        rightEdgeCurved = (boundValue == leftYAxis.mAxisMinimum) ? true : false;
                    }
                }
                baseAngle = angle1 - baseAngle;

                leftEdgeCurved = dialPlotOption.isCurvedEdgeDial && leftEdgeCurved;
                rightEdgeCurved = dialPlotOption.isCurvedEdgeDial && rightEdgeCurved;

                ArcShape shape = generateArcShape(center, angle1, baseAngle, outerRadius, innerRadius, leftEdgeCurved, rightEdgeCurved);
                shape.setValue(colorFirstVal);
                shape.setLabel((i - 1) + "");

                shape.setColor(dialPlotOption.getLevelMarkerColor(paintIndex));
                shape.setSliceSpace(dialPlotOption.levelMarkerSpaceInPx);

                if (innerRadius != 0) {
                    shape.setInnerArcEnabled(true);
                }

                // This is the last arc for the entry, so paintIndex is not advanced.
                shapes.add(shape);
            }
        }
        return shapes;
    }

    /**
     * Places the axis minimum and maximum labels on the dial's outer radius at their angles.
     * Returns null when disabled.
     */
    private static ArrayList<TextShape> generateMinMaxLabels(ZChart zChart) {

        HashMap<ZChart.ChartType, IPlotOptions> plotOptionsHashMap = zChart.getPlotOptions();
        DialPlotOption dialPlotOption = (DialPlotOption) plotOptionsHashMap.get(ZChart.ChartType.DIAL);

        if (!dialPlotOption.isMinMaxLabelEnabled) {
            return null;
        }

        ChartData chartData = zChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.DIAL).get(0);

        ArrayList<TextShape> textShapes = new ArrayList<>();

        ViewPortHandler viewPortHandler = zChart.getViewPortHandler();

        MPPointF center = viewPortHandler.getContentCenter();

        float radius = getRadius(viewPortHandler.getContentRect());

        YAxis leftYAxis = zChart.getYAxis(dataSet.getAxisIndex());

        LABEL_PAINT.setColor(dialPlotOption.minMaxTextColor);
        LABEL_PAINT.setTypeface(dialPlotOption.minMaxTypeFace);
        LABEL_PAINT.setTextSize(dialPlotOption.minMaxTextSizePx);

        // Radius minus half the configured gap, e.g. 100 - 20/2 = 90. It is passed where the other
        // callers pass Float.NaN.
        float minSpaceTaken = radius - dialPlotOption.minSpaceBetweenMinMaxLabels / 2f;

        double[] minMax = new double[]{leftYAxis.mAxisMinimum, leftYAxis.mAxisMaximum};
        // Converts both axis limits to angles in a single call.
        float[] pixels = leftYAxis.getTransformer().getPixelForValue(minMax);

        MPPointF anchor = MPPointF.getInstance(0f, 0f);

        for (int i = 0; i < pixels.length; i++) {


            float angle = pixels[i];

            // Java's remainder keeps the sign, e.g. -450 % 360 = -90, so both the positive and
            // negative ranges below are needed.
            float endAngle = angle % 360f;

            // Anchor y is 0 only for clockwise dials at angles 0..180, or -180..-360; every other
            // case anchors at 1.
            if ((endAngle >= 0 && endAngle <= 180) || (endAngle <= -180 && endAngle >= -360)) {
                if (dialPlotOption.isClockWiseDirection)
                    anchor.y = 0;
                else
                    anchor.y = 1;
            } else {
                anchor.y = 1;
            }

            MPPointF position = POSITION;

            // Writes the label point on the outer edge into the shared POSITION.
            Utils.getPosition(center, radius, angle, position);

            TextShape minMaxTextShape = TextShapeGenerator.generateShapeForTextAt(dialPlotOption.minMaxLabelValueFormatter.getAxisLabel(minMax[i], leftYAxis), position.x, position.y, anchor, 0, minSpaceTaken, LABEL_PAINT);
            minMaxTextShape.setLabel("MinMaxLabel");

            // label alignment
            if (((endAngle >= 0 && endAngle <= 90) || (endAngle >= 270 && endAngle <= 360))
                    || (((endAngle < 0 && endAngle >= -90) || (endAngle >= -360 && endAngle <= -270)))) {
                // right text alignment
                minMaxTextShape.setAlign(Paint.Align.RIGHT);
            } else {
                // left text alignment
                minMaxTextShape.setAlign(Paint.Align.LEFT);
            }
            minMaxTextShape.setX(minMaxTextShape.getX());
            minMaxTextShape.setY(minMaxTextShape.getY());

            textShapes.add(minMaxTextShape);

            int left = (int) minMaxTextShape.getBound().left;
            int top = (int) minMaxTextShape.getBound().top;
            int right = (int) minMaxTextShape.getBound().right;
            int bottom = (int) minMaxTextShape.getBound().bottom;

            ScreenPxMapper.checkIfBoundOverLapForXYCharts(left, top, right, bottom);
        }
        return textShapes;
    }

    /**
     * Returns null when the needle is off. Otherwise it builds the needle marker at the dial
     * center, turned to the first entry's clamped value, with NaN treated as 0. Its size is
     * needleLengthPercent × radius by needleHeightPercent × radius, e.g. 0.8 and 0.05 at radius
     * 100 give 80 × 5.
     */
    public static MarkerShape generateNeedle(ZChart zChart) {
        HashMap<ZChart.ChartType, IPlotOptions> plotOptionsHashMap = zChart.getPlotOptions();
        DialPlotOption dialPlotOption = (DialPlotOption) plotOptionsHashMap.get(ZChart.ChartType.DIAL);

        if (!dialPlotOption.isNeedleEnabled)
            return null;

        RectF contentRect = zChart.getViewPortHandler().getContentRect();
        PointF center = new PointF(contentRect.centerX(), contentRect.centerY());
        float radius = getRadius(contentRect);

        ChartData chartData = zChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.DIAL).get(0);
        BaseEntry entry = dataSet.getEntryForIndex(0);
        YAxis leftYAxis = zChart.getYAxis(dataSet.getAxisIndex());
        PolarTransformer polarTransformer = (PolarTransformer) leftYAxis.getTransformer();

        double y = entry.getY();
        if (Double.isNaN(y))
            y = 0.0;

        // startAngle first holds the clamped value, then is replaced by its angle.
        float startAngle;
        if (y >= 0) {
            startAngle = (float) Math.min(y, leftYAxis.mAxisMaximum);
        } else {
            startAngle = (float) Math.max(y, leftYAxis.mAxisMinimum);
        }
        startAngle = polarTransformer.getPixelForValue(startAngle);

        MarkerShape markerShape = MarkerShapeCreator.createMarker(dialPlotOption.needleShapeProperty, center.x, center.y, startAngle);
        markerShape.setBoundSize(new FSize(dialPlotOption.needleLengthPercent * radius, radius * dialPlotOption.needleHeightPercent));

        return markerShape;
    }

    /**
     * Runs every generator and stores each result on the DIAL entry of the plot-object map, which
     * must be a DialPlotObject. Disabled parts are stored as null.
     */
    public static void generatePlotShapes(ZChart zChart) {
        DialPlotObject dialPlotObject = (DialPlotObject) zChart.getPlotObjects().get(ZChart.ChartType.DIAL);
        dialPlotObject.setLevelMarker(DialShapeGenerator.generateLevelMarkers(zChart));
        dialPlotObject.setDialSeries(generateDialSeries(zChart));
        dialPlotObject.setNeedle(generateNeedle(zChart));
        dialPlotObject.setTargetMarker(generateTargetMarker(zChart));
        dialPlotObject.setMinMaxLabels(generateMinMaxLabels(zChart));
        dialPlotObject.setCenterText(generateCenterText(zChart));
    }

    /**
     * Returns null when the target is off, when the index is negative, or when the value is NaN.
     * The object at targetMarkerDataIndex must be a Double. The marker sits mid-band at the
     * clamped value's angle.
     */
    public static MarkerShape generateTargetMarker(ZChart zChart) {

        HashMap<ZChart.ChartType, IPlotOptions> plotOptionsHashMap = zChart.getPlotOptions();
        DialPlotOption dialPlotOption = (DialPlotOption) plotOptionsHashMap.get(ZChart.ChartType.DIAL);

        if (!dialPlotOption.isTargetValueEnabled || dialPlotOption.targetMarkerDataIndex < 0)
            return null;

        ChartData chartData = zChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.DIAL).get(0);
        Entry entry = dataSet.getEntryForIndex(0);

        double value = (Double) entry.objectData.get(dialPlotOption.targetMarkerDataIndex);

        // dont draw the maker if target value is nan
        if (Double.isNaN(value))
            return null;

        RectF contentRect = zChart.getViewPortHandler().getContentRect();
        PointF center = new PointF(contentRect.centerX(), contentRect.centerY());
        float radius = getRadius(contentRect);
        float innerRadius = getInnerRadius(contentRect, dialPlotOption);

        YAxis leftYAxis = zChart.getYAxis(dataSet.getAxisIndex());

        PolarTransformer polarTransformer = (PolarTransformer) leftYAxis.getTransformer();

        // If target angle is lesser or higher then the current axis range, we need to clamp it

        float clampedValue = (float) (value > leftYAxis.getAxisMaximum()
                ? leftYAxis.getAxisMaximum()
                : (value < leftYAxis.getAxisMinimum() ? leftYAxis.getAxisMinimum() : value));

        // The clamped value keeps out-of-range targets on the dial, e.g. 120 on a 0–100 axis lands
        // at 100.
        float startAngle = polarTransformer.getPixelForValue(clampedValue);

        // The marker's reference point is halfway between the inner and outer radii.
        MPPointF pos = Utils.getPosition(new MPPointF(center.x, center.y), (radius + innerRadius) / 2.0f, startAngle);

        // The negated half size is rotated by the marker angle so the marker is centered on pos.
        // Example: at 90° with size 10×20, (-5, -10) becomes (10, -5).
        float x = -dialPlotOption.targetShapeProperty.getSize().width * 0.5f;
        float y = -dialPlotOption.targetShapeProperty.getSize().height * 0.5f;

        // rotate the half-size offset by the marker angle
        double angleRad = (float) (startAngle * Math.PI / 180);
        float rotatedX = (float) (Math.cos(angleRad) * x - Math.sin(angleRad) * y);
        float rotatedY = (float) (Math.sin(angleRad) * x + (Math.cos(angleRad) * y));

        MarkerShape shape = MarkerShapeCreator.createMarker(dialPlotOption.targetShapeProperty, pos.x + rotatedX, pos.y + rotatedY, startAngle);

        // The label, and its indicator line, hang off the marker as a sub-shape.
        if (dialPlotOption.isTargetLabelEnabled) {
            // do the alignment
            shape.addSubShape(alignTargetValueLabel(zChart, startAngle));
        }
        return shape;
    }


    /**
     * Non-zero only for a negative percent; it then returns a positive inset, e.g. -0.25 × 40 =
     * 10.
     */
    private static float getDialInnerPadding(float defaultPadding, DialPlotOption plotOption) {
        float padding = 0.0f;
        if (plotOption.dialInnerPaddingPercent < 0.0f) {
            padding = -(plotOption.dialInnerPaddingPercent * defaultPadding);
        }
        return padding;
    }

    /**
     * Adds radius × |percent| to the base inner radius when the percent is negative. Example:
     * radius 100, innerRadiusPercent 0.5, padding -0.1 gives 60.
     */
    private static float getDialInnerRadius(RectF contentRect, DialPlotOption plotOption) {
        float radius = getRadius(contentRect);
        float innerRadius = getInnerRadius(contentRect, plotOption);

        innerRadius = plotOption.dialInnerPaddingPercent < 0.0f ? (innerRadius - radius * plotOption.dialInnerPaddingPercent) : innerRadius;

        return innerRadius;
    }

    /**
     * The mirror of getDialInnerPadding: only a positive percent counts, and it is returned
     * negated.
     */
    private static float getDialLevelInnerPadding(float defaultPadding, DialPlotOption plotOption) {
        float padding = 0.0f;
        if (plotOption.dialInnerPaddingPercent > 0.0f) {
            padding = -(plotOption.dialInnerPaddingPercent * defaultPadding);
        }
        return padding;
    }

    /**
     * Only a positive percent counts, giving a positive inset.
     */
    private static float getDialLevelOuterPadding(float defaultPadding, DialPlotOption plotOption) {
        float padding = 0.0f;
        if (plotOption.dialOuterPaddingPercent > 0.0f) {
            padding = plotOption.dialOuterPaddingPercent * defaultPadding;
        }
        return padding;
    }

    /**
     * Only a negative percent counts, and the result stays negative so adding it shrinks the outer
     * radius.
     */
    private static float getDialOuterPadding(float defaultPadding, DialPlotOption plotOption) {
        float padding = 0.0f;
        if (plotOption.dialOuterPaddingPercent < 0.0f) {
            padding = plotOption.dialOuterPaddingPercent * defaultPadding;
        }
        return padding;
    }

    /**
     * A negative percent pulls the radius in, e.g. 100 + (-0.1 × 100) = 90.
     */
    private static float getDialOuterRadius(RectF contentRect, DialPlotOption plotOption) {
        float radius = getRadius(contentRect);
        float outerRadius = radius;
        if (plotOption.dialOuterPaddingPercent < 0.0f) {
            outerRadius += plotOption.dialOuterPaddingPercent * radius;
        }
        return outerRadius;
    }

    /**
     * innerRadiusPercent is a fraction of the dial radius, e.g. 0.5 × 150 = 75.
     */
    private static float getInnerRadius(RectF rect, DialPlotOption plotOption) {
        float radius = getRadius(rect);
        float innerRadius = plotOption.innerRadiusPercent * radius;
        return innerRadius;
    }

    /**
     * Half the smaller side keeps the dial inside the content area, e.g. a 400×300 area gives 150.
     */
    private static float getRadius(RectF rect) {
        float halfHeight = rect.height() / 2f;
        float halfWidth = rect.width() / 2f;
        return Math.min(halfHeight, halfWidth);
    }

    /**
     * Normalizes with Java's signed remainder. Clockwise, it is true for (180, 360) or (-360,
     * -180); counter-clockwise, for [0, 180] or [-180, 0). Example: 270 clockwise is true, 90
     * clockwise is false, 90 counter-clockwise is true.
     */
    private static boolean isInUpperHalf(float angle, boolean isClockWiseDirection) {
        float angle1 = angle % 360;
        if (angle1 >= 0) {
            return angle1 > 180 && isClockWiseDirection || angle1 <= 180 && !isClockWiseDirection;
        } else {
            return angle1 < -180 && isClockWiseDirection || angle1 >= -180 && !isClockWiseDirection;
        }
    }
}
