/*
 * Builds the drawable shapes for a chart's horizontal axis: the axis line, tick labels, vertical
 * grid lines, limit lines with an optional marker and value text, the axis title, and the
 * rectangle the axis occupies outside the plot. generateAxisGroup is the entry point; it calls the
 * other generators and stores their results in one AxisObject. Every position comes from the
 * ViewPortHandler content rectangle plus the axis Transformer, which maps numeric values or
 * category strings to pixel x. A few static Paint and FSize buffers are shared by all calls and
 * reconfigured in place before each use, so settings from one call carry into the next.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.ComponentBase;
import com.zoho.charts.plot.components.ITickProvider;
import com.zoho.charts.plot.components.LimitLine;
import com.zoho.charts.plot.components.XAxis;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.PlotUtils;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.AxisObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.LineShape;
import com.zoho.charts.shape.TextShape;
import com.zoho.charts.wrapper.MariMekkoDataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XAxisGroupGenerator extends TextShapeGenerator {
    /**
     * Shared paint whose color, typeface, text size, stroke and path effect are overwritten by the
     * axis-line, limit-line and tick-label generators before they measure or create anything with
     * it.
     */
    private static final Paint AXIS_PAINT = new Paint();
    /**
     * Reusable buffer filled in place by Utils.calcTextSize with the unrotated size of the last
     * tick label during the right-edge clipping check.
     */
    private static final FSize TEXT_SIZE = FSize.getInstance(0,0);
    /**
     * Reusable buffer that receives the rotated bounding size of that same last tick label.
     */
    private static final FSize TEXT_RSIZE = FSize.getInstance(0,0);
    private static final Rect M_DRAW_TEXT_RECT_BUFFER = new Rect();
    private static final Paint.FontMetrics M_FONT_METRICS_BUFFER = new Paint.FontMetrics();

    /**
     * Maps a numeric axis value to pixel x and delegates to generateGridLineShapeAt, so the result
     * is null when the value falls outside the content area.
     */
    public static LineShape generateGridLineShapeForVal(Transformer transformer, XAxis axis, double val) {

        float pos = transformer.getPixelForValue(val);
        return generateGridLineShapeAt(axis, pos);
    }

    /**
     * Produces one shape per enabled limit line whose value lands inside the content area. The
     * axis position picks the line's start y, the direction the label is pushed from it, and the
     * text anchor. For example, (0.5, 1) centers the text horizontally and puts its bottom on the
     * base, so the label sits above it. For a position outside the four handled ones, lineStartY
     * stays 0 and the anchor stays null.
     */
    public static List<LineShape> generateLimitLineShape(ZChart chart, XAxis axis) {

        List<LineShape> lineShapeList = new ArrayList<>();

        XAxis.XAxisPosition position = axis.getPosition();
        Paint.Align labelAlign = Paint.Align.CENTER;
        float lineStartY = 0, labelBaseY = 0;
        float yOffset = 0;
        MPPointF offset = null;
        ViewPortHandler vh = chart.getViewPortHandler();
        ComponentBase.TextOffset lableOffset = axis.getLabelOffset();
        // Outside-top axis: the line starts axisOffset above the content, and the label is lifted
        // by the bottom label padding.
        if (position == XAxis.XAxisPosition.TOP) {
            lineStartY = vh.contentTop() - axis.axisOffset;
            yOffset = -lableOffset.bottom;
            offset = new MPPointF(0.5f, 1f);

        } else if (position == XAxis.XAxisPosition.TOP_INSIDE) {
            lineStartY = vh.contentTop();
            yOffset = lableOffset.top;
            offset = new MPPointF(0.5f, 0f);

        } else if (position == XAxis.XAxisPosition.BOTTOM) {
            lineStartY = vh.contentBottom() + axis.axisOffset;
            yOffset = lableOffset.top;
            offset = new MPPointF(0.5f, 0f);

        } else if (position == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            lineStartY = vh.contentBottom();
            yOffset = -lableOffset.bottom;
            offset = new MPPointF(0.5f, 1f);
        }

        float labelWidthAllowed = axis.getMaxTickWidth();
        float rotationAngle = axis.getLabelRotationAngle();
        // Rotated labels whose rotated height exceeds the max tick width get a new width allowance
        // of |(h·cos θ − W) / sin θ|, with θ converted from degrees by π/180. Example: h = 10, W =
        // 20, θ = 30° gives |(8.66 − 20) / 0.5| = 22.68.
        if (rotationAngle != 0f && axis.mLabelRotatedHeight > labelWidthAllowed) {
            float a = axis.mLabelHeight;
            double angleInRadians = rotationAngle * 0.017453292f;
            labelWidthAllowed = Math.abs((float) ((a * (float) Math.cos(angleInRadians) - labelWidthAllowed) / Math.sin(angleInRadians)));
        }

        for (LimitLine ll : axis.getLimitLines()) {
            if (!ll.isEnabled())
                continue;
            // The padding offset applies only when text or a marker is drawn; otherwise the line
            // ends exactly at the axis edge.
            if (ll.isDrawLimitValueEnabled() || ll.isMarkerEnabled()) {
                labelBaseY = lineStartY + yOffset;
            } else {
                labelBaseY = lineStartY;
            }
            LineShape ls = XAxisGroupGenerator.generateLimitLineShape(chart, axis, ll, labelAlign, labelBaseY, offset, labelWidthAllowed);
            if (ls != null)
                lineShapeList.add(ls);
        }
        return lineShapeList;
    }

    /**
     * This method is required to calculate the area XAxis needs
     */
    public static RectF calcAxisBound(XAxis xAxis, ZChart chart) {
        // Height is the label height offset plus the description offset plus both label paddings.
        // BOTTOM places the band axisOffset below the content bottom, and TOP mirrors it above the
        // content top. Inside positions leave top and bottom at 0, giving a zero-height rect
        // across the content width. Example: content bottom 500, axisOffset 4, height 30 gives top
        // 504 and bottom 534.
        RectF bound = new RectF();
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        float heightNeeded = xAxis.getRequiredLabelHeightOffset()+ xAxis.getDescriptionOffset() +
                xAxis.getLabelOffset().top+ xAxis.getLabelOffset().bottom;
        bound.left = viewPortHandler.contentLeft();
        bound.right = viewPortHandler.contentRight();
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            bound.top = viewPortHandler.contentBottom()+ xAxis.axisOffset;
            bound.bottom = bound.top + heightNeeded;
        } else if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            bound.bottom = viewPortHandler.contentTop()- xAxis.axisOffset;
            bound.top = bound.bottom-heightNeeded;
        }
        return bound;
    }

    /**
     * Each part is built only when its axis flag allows it. Any exception is logged and the partly
     * filled AxisObject is still returned. Because setData and setBound come last, a failure in an
     * earlier step leaves them unset.
     */
    public static AxisObject generateAxisGroup(ZChart chart, XAxis xAxis) {

        AxisObject lvAxis = new AxisObject();
        try {
            if (xAxis.isDrawAxisLineEnabled()) {
                LineShape ls = XAxisGroupGenerator.generateAxisLine(xAxis);
                lvAxis.setAxisLine(ls);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                List<IShape> tickShapeList = XAxisGroupGenerator.generateTextShapeForAxisLabels(chart, xAxis);
                lvAxis.setTickLabelShapes(tickShapeList);
            }
            // Grid lines are skipped whenever the chart carries Mekko data.
            if (xAxis.isDrawGridLinesEnabled() && chart.mariMekkoDataManager == null) {
                ArrayList<IShape> gridLineShapeList = generateGridLineShapes(xAxis, xAxis.getTransformer());
                lvAxis.setGridLineShapes(gridLineShapeList);
            }
            if (xAxis.getLimitLines() != null && !xAxis.getLimitLines().isEmpty()) {
                List<LineShape> limitLineShapes = generateLimitLineShape(chart, xAxis);
                if (limitLineShapes != null && !limitLineShapes.isEmpty()) {
                    ArrayList<IShape> ll = new ArrayList<>();
                    ll.addAll(limitLineShapes);
                    lvAxis.setLimitLineShapes(ll);
                }
            }
            if (xAxis.isDrawAxisTitle()) {
                lvAxis.setAxisTitle(generateAxisTitle(xAxis));
            }
            lvAxis.setData(xAxis);
            lvAxis.setBound(calcAxisBound(xAxis, chart));
        } catch (Exception e) {
            Log.e("generating xaxis shapes", String.valueOf(e.getMessage()));
        }
        return lvAxis;
    }

    /**
     * Returns null unless both the axis and its line are enabled. Both top positions draw along
     * the content top, and both bottom positions draw along the content bottom.
     */
    public static LineShape generateAxisLine(XAxis axis) {
        LineShape lineShape = null;
        ViewPortHandler vh = axis.getViewPortHandler();
        if (axis.isDrawAxisLineEnabled() && axis.isEnabled()) {
            // The shared paint is configured here, but the shape itself also receives color, width
            // and dash effect below.
            Paint paint = AXIS_PAINT;
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(axis.getAxisLineWidth());
            paint.setPathEffect(axis.getAxisLineDashPathEffect());
            paint.setStyle(Paint.Style.STROKE);
            if (axis.getPosition() == XAxis.XAxisPosition.TOP || axis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
                lineShape = new LineShape();
                lineShape.setStartX(vh.contentLeft());
                lineShape.setStartY(vh.contentTop());
                lineShape.setEndX(vh.contentRight());
                lineShape.setEndY(vh.contentTop());
            }
            if (axis.getPosition() == XAxis.XAxisPosition.BOTTOM || axis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                lineShape = new LineShape();
                lineShape.setStartX(vh.contentLeft());
                lineShape.setStartY(vh.contentBottom());
                lineShape.setEndX(vh.contentRight());
                lineShape.setEndY(vh.contentBottom());
            }
            lineShape.setColor(axis.getAxisLineColor());
            lineShape.setStrokeWidth(axis.getAxisLineWidth());
            lineShape.setPathEffect(axis.getAxisLineDashPathEffect());
            lineShape.setData(axis);
        }
        return lineShape;
    }

    public static TextShape generateAxisTitle(XAxis axis) {
        ViewPortHandler vh = axis.getViewPortHandler();
        // The title is centered horizontally over the content. Outside positions add the label
        // height offset so the title clears the labels; inside positions skip it because their
        // labels lie within the content.
        float posX = (vh.contentRight() + vh.contentLeft()) / 2, posY = 0;
        MPPointF anchor = new MPPointF(0, 0);
        if (axis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            posY = vh.contentBottom() + axis.getRequiredLabelHeightOffset() + axis.getLabelOffset().top +
                    axis.getLabelOffset().bottom + axis.getAxisTitleOffset().top;
            // Anchor y 0 hangs the title below posY; the top positions use 1 so it sits above
            // posY.
            anchor = new MPPointF(0.5f, 0f);
        } else if (axis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            posY = vh.contentBottom() + axis.getLabelOffset().top +
                    axis.getLabelOffset().bottom + axis.getAxisTitleOffset().top;
            anchor = new MPPointF(0.5f, 0f);
        } else if (axis.getPosition() == XAxis.XAxisPosition.TOP) {
            posY = vh.contentTop() - axis.getRequiredLabelHeightOffset() -
                    (axis.getLabelOffset().top +
                    axis.getLabelOffset().bottom + axis.getAxisTitleOffset().bottom);
            anchor = new MPPointF(0.5f, 1f);
        } else if (axis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
            posY = vh.contentTop() - (axis.getLabelOffset().top +
                    axis.getLabelOffset().bottom + axis.getAxisTitleOffset().bottom);
            anchor = new MPPointF(0.5f, 1f);
        }
        float labelWidth;
        // NaN means no width limit. A limit of three quarters of the content width is applied only
        // when the title is wider than that. Example: content width 400 and title width 350
        // exceeds 300, so the limit is 300.
        float labelMaxWidth = Float.NaN;
        labelWidth = (float) Utils.calcTextWidth(axis.getAxisTitlePaint(), axis.getAxisTitle());
        if (labelWidth > vh.contentWidth() * 0.75) {
            labelMaxWidth = vh.contentWidth()*0.75f;
        }
        TextShape tShape = TextShapeGenerator.generateShapeForTextAt(axis.getAxisTitle(), posX, posY, anchor, 0, labelMaxWidth, axis.getAxisTitlePaint());
        // The "AXIS_TITLE" label tags this shape apart from tick and limit-line texts.
        tShape.setLabel("AXIS_TITLE");
        return tShape;
    }

    /**
     * Vertical line from content bottom to content top at pos, used by both value overloads. The
     * bounds check is inclusive at both edges; positions outside it yield null.
     */
    private static LineShape generateGridLineShapeAt(XAxis axis, float pos) {
        if (pos >= axis.getViewPortHandler().contentLeft() && pos <= axis.getViewPortHandler().contentRight()) {
            LineShape lineShape = new LineShape();
            lineShape.setStartX(pos);
            lineShape.setStartY(axis.getViewPortHandler().contentBottom());
            lineShape.setEndX(pos);
            lineShape.setEndY(axis.getViewPortHandler().contentTop());
            lineShape.setColor(axis.getGridColor());
            lineShape.setStrokeWidth(axis.getGridLineWidth());
            lineShape.setPathEffect(axis.getGridDashPathEffect());
            return lineShape;
        } else {
            return null;
        }
    }

    public static LineShape generateGridLineShapeForVal(Transformer transformer, XAxis axis, String valuw) {
        // Category overload: the transformer maps the category string to its pixel x.
        float pos = transformer.getPixelForValue(valuw);
        return generateGridLineShapeAt(axis, pos);
    }

    /**
     * Creates one grid line per axis entry that lands in the content area. The first loop records
     * whether a visible, enabled left or right Y axis exists, stopping once both are found. A grid
     * line at the axis minimum or maximum that sits exactly on the content edge beside such a Y
     * axis stays in the list but is disabled.
     */
    public static ArrayList<IShape> generateGridLineShapes(XAxis axis, Transformer trans) {

        ArrayList<IShape> listLineShapes = new ArrayList<>();
        boolean startAxisRemoved = false, endAxisRemoved = false;
        List<YAxis> yAxis = axis.getChart().getYAxisList();
        for (YAxis ya : yAxis) {
            if (ya.isVisible() && ya.isEnabled()) {
                if ((!startAxisRemoved) && (ya.getAxisDependency() == YAxis.AxisDependency.LEFT)) {
                    startAxisRemoved = true;
                }
                if ((!endAxisRemoved) && (ya.getAxisDependency() == YAxis.AxisDependency.RIGHT)) {
                    endAxisRemoved = true;
                }
            }
            if (startAxisRemoved && endAxisRemoved)
                break;
        }

        float startXPos = axis.getViewPortHandler().contentLeft();
        float endXPos = axis.getViewPortHandler().contentRight();
        for (int i = 0; i < axis.mEntryCount; i++) {
            LineShape lineShape;
            // Ordinal axes position lines by category label; other scale types use the numeric
            // entries.
            if (axis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                lineShape = XAxisGroupGenerator.generateGridLineShapeForVal(trans, axis, axis.mAxisLabelEntries[i]);
            } else {
                lineShape = XAxisGroupGenerator.generateGridLineShapeForVal(trans, axis, axis.mAxisValueEntries[i]);
            }
            if (lineShape != null) {
                lineShape.setData(axis.isOrdinal() ? axis.mAxisLabelEntries[i] : axis.mAxisValueEntries[i]);
                lineShape.setLabel(axis.getFormattedLabel(i));
                listLineShapes.add(lineShape);
                if (axis.isOrdinal()) {
                    // Both indexes are the label's position in the current category list, compared
                    // with the axis minimum and maximum. Example: categories [A, B, C] with min 0
                    // and max 2 make A and C the edge candidates.
                    int xAxisStartIndex = axis.getCurrentAxisCategory().indexOf(axis.mAxisLabelEntries[i]);
                    int xAxisEndIndex = axis.getCurrentAxisCategory().indexOf(axis.mAxisLabelEntries[i]);

                    if ((xAxisStartIndex == axis.getAxisMinimum() || xAxisEndIndex == axis.getAxisMaximum())) {
                        // Disabling also requires exact pixel equality with the edge, so an edge
                        // category drawn off the edge keeps its line.
                        if ((startAxisRemoved && (lineShape.getStartX() == startXPos)) || (endAxisRemoved && (lineShape.getStartX() ==endXPos))) {
                            lineShape.setEnabled(false);
                        }
                    }
                } else if (axis.mAxisValueEntries[i] == axis.getAxisMinimum() || axis.mAxisValueEntries[i] == axis.getAxisMaximum()) {
                    if ((startAxisRemoved && (lineShape.getStartX() == startXPos)) || (endAxisRemoved && (lineShape.getStartX() ==endXPos))) {
                        lineShape.setEnabled(false);
                    }
                }
            }
        }

        return listLineShapes;
    }

    /**
     * Builds one limit line at the pixel x of its value, or returns null when that x is outside
     * the content rect. The line spans from the label base to the far content edge. A marker box
     * is sized from the rotated label bounds plus padding = height / 4. Example: an unrotated
     * 40×12 label on a BOTTOM axis gives padding 3, a box from lineS−23 to lineS+23 horizontally,
     * and from base−1.5 to base+19.5 vertically.
     */
    public static LineShape generateLimitLineShape(ZChart chart, XAxis axis, LimitLine ll, Paint.Align labelAlign, float labelBaseY, MPPointF offset, float labelWidthAllowed) {
        ViewPortHandler vh = chart.getViewPortHandler();
        Transformer trans = axis.getTransformer();
        LineShape shape = null;
        float lineS, lineE;
        XAxis.XAxisPosition position = axis.getPosition();
        lineS = lineE = trans.getPixelForValue(ll.getLimit());
        if (lineS >= vh.getContentRect().left && lineS <= vh.getContentRect().right) {
            shape = new LineShape();
            shape.setStartX(lineS);
            shape.setEndX(lineE);
            shape.setColor(ll.getLineColor());
            shape.setStrokeWidth(ll.getLineWidth());
            shape.setPathEffect(ll.getDashPathEffect());

            // The shared paint is set to the axis font and the limit line's text color; it is used
            // both for measuring and for the value text shape.
            Paint paint = AXIS_PAINT;
            paint.setTypeface(axis.getTypeface());
            paint.setTextSize(axis.getTextSize());
            paint.setColor(ll.getTextColor());

            String label = axis.getValueFormatter().getAxisLabel(ll.getLimit(), axis);
            // With a NaN allowance the label's natural width is used; otherwise the smaller of the
            // natural width and the allowance.
            float widthAllowed = Double.isNaN(labelWidthAllowed)? Utils.calcTextWidth(paint, label):Math.min(Utils.calcTextWidth(paint, label), labelWidthAllowed);
            float heightAllowed = Utils.calcTextHeight(paint, label);

            FSize sizeOfRotatedLabel = Utils.getSizeOfRotatedRectangleByDegrees(widthAllowed, heightAllowed, axis.getLabelRotationAngle());
            float width = sizeOfRotatedLabel.width;
            float height = sizeOfRotatedLabel.height;
            float padding = (height) / 4;

            float markerLeft, markerRight, markerTop, markerBottom;
            // The top positions run the line from the label base down to the content bottom; the
            // bottom positions run it from the content top down to the base. Outside and inside
            // variants swap the side of the base on which the box extends.
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE) {
                shape.setStartY(labelBaseY);
                shape.setEndY(vh.contentBottom());
                if (position == XAxis.XAxisPosition.TOP) {
                    markerLeft = lineS - width / 2 - padding;
                    markerRight = lineS + width / 2 + padding;
                    markerTop = labelBaseY - height - 2.5f * padding;
                    markerBottom = labelBaseY + padding / 2;
                } else {
                    markerLeft = lineS - width / 2 - padding;
                    markerRight = lineS + width / 2 + padding;
                    markerTop = labelBaseY - padding / 2;
                    markerBottom = labelBaseY + height + 2.5f * padding;
                }
            } else {
                shape.setStartY(vh.contentTop());
                shape.setEndY(labelBaseY);
                if (position == XAxis.XAxisPosition.BOTTOM) {
                    markerLeft = lineS - width / 2 - padding;
                    markerRight = lineS + width / 2 + padding;
                    markerTop = labelBaseY - padding / 2;
                    markerBottom = labelBaseY + height + 2.5f * padding;
                } else {
                    markerLeft = lineS - width / 2 - padding;
                    markerRight = lineS + width / 2 + padding;
                    markerTop = labelBaseY - height - 2.5f * padding;
                    markerBottom = labelBaseY + padding / 2;
                }
            }

            MPPointF centerPoint = MPPointF.getInstance((markerLeft + markerRight) / 2, (markerTop + markerBottom) / 2);
            FSize markerSize = FSize.getInstance(markerRight - markerLeft, markerBottom - markerTop);
            // The limit line's own MarkerProperties receives the computed size, so the change
            // stays on that object after this call. The marker is added as a sub-shape before the
            // value text.
            if (ll.isMarkerEnabled()) {
                MarkerProperties markerProperties = ll.getMarkerProperties();
                markerProperties.setSize(markerSize);
                shape.addSubShape(MarkerShapeCreator.createMarker(markerProperties, centerPoint.getX(), centerPoint.getY(), 0));
            }

            if (ll.isDrawLimitValueEnabled()) {
                // The value text is anchored at the line x and the label base using the caller's
                // anchor. Its width limit is the raw allowance, not the measured widthAllowed.
                TextShape tShape = TextShapeGenerator.generateShapeForTextAt(label, lineS, labelBaseY, offset, axis.getLabelRotationAngle(), labelWidthAllowed, paint);
                tShape.setLabel("AXIS_LIMITLINE");
                tShape.setData(ll);
                shape.addSubShape(tShape);
            }
        }
        return shape;

    }

    /**
     * Returns null when the axis or its labels are disabled. Otherwise one row of tick labels is
     * built for the axis position. Any other position value gets two rows, one above the content
     * top and one below the content bottom.
     */
    public static List<IShape> generateTextShapeForAxisLabels(ZChart chart, XAxis axis) {

        ViewPortHandler vh = axis.getViewPortHandler();
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled())
            return null;

        List<IShape> tickShapeList = new ArrayList<>();
        MPPointF mLabelPointAnchor = MPPointF.getInstance(0, 0);

        float labelRotationAngle = axis.getLabelRotationAngle();
        // Horizontal anchor from the rotation. The ratio is halved, then mirrored unless the angle
        // is in (0°, 90°] or (180°, 270°], and mirrored once more for a TOP axis so rotated text
        // leans away from the plot.
        mLabelPointAnchor.x = PlotUtils.anchorRatioForRotationAngle(labelRotationAngle)* 0.5f;
        if (!(labelRotationAngle > 0f && labelRotationAngle <= 90f || labelRotationAngle > 180f && labelRotationAngle <= 270f)) {
            mLabelPointAnchor.x = 1 - mLabelPointAnchor.x;
        }

        if (axis.getPosition() == XAxis.XAxisPosition.TOP) {
            mLabelPointAnchor.x = 1 - mLabelPointAnchor.x;
        }

        if (axis.getPosition() == XAxis.XAxisPosition.TOP) {
            // Anchor y 1 puts the text's bottom at posY, so labels above the content grow upward;
            // y 0 makes labels below the content hang downward.
            mLabelPointAnchor.y = 1f;
            tickShapeList.addAll(prepareShapesForTickLabels(chart.mariMekkoDataManager, axis, vh.contentTop() - axis.getLabelOffset().bottom, mLabelPointAnchor));
        } else if (axis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
            mLabelPointAnchor.y = 0f;
            tickShapeList.addAll(prepareShapesForTickLabels(chart.mariMekkoDataManager, axis, vh.contentTop() + axis.getLabelOffset().top, mLabelPointAnchor));
        } else if (axis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            mLabelPointAnchor.y = 0f;
            tickShapeList.addAll(prepareShapesForTickLabels(chart.mariMekkoDataManager, axis, vh.contentBottom() + axis.getLabelOffset().top, mLabelPointAnchor));
        } else if (axis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            mLabelPointAnchor.y = 1f;
            tickShapeList.addAll(prepareShapesForTickLabels(chart.mariMekkoDataManager, axis, vh.contentBottom() - axis.getLabelOffset().bottom, mLabelPointAnchor));
        } else {
            mLabelPointAnchor.y = 1f;
            tickShapeList.addAll(prepareShapesForTickLabels(chart.mariMekkoDataManager,axis, vh.contentTop() - axis.getLabelOffset().bottom, mLabelPointAnchor));
            mLabelPointAnchor.y = 0f;
            tickShapeList.addAll(prepareShapesForTickLabels(chart.mariMekkoDataManager, axis, vh.contentBottom() + axis.getLabelOffset().top, mLabelPointAnchor));
        }

        // The pooled anchor is returned to its pool only after every row has been built with it.
        MPPointF.recycleInstance(mLabelPointAnchor);
        return tickShapeList;
    }

    /**
     * Mekko tick x is the center of each category column: start + size / 2 in data space, then
     * converted to pixels. Example: start 10 and size 20 give 20. Categories missing from the map
     * are skipped, and the array is trimmed to the filled count, so later indexes shift.
     */
    private static float[] getXValForMekkoTick(MariMekkoDataManager mariMekkoDataManager, List<String> currentXAxisCategory, Transformer trans) {

        double[] temp = new double[currentXAxisCategory.size()];
        int i = 0;
        for (String x : currentXAxisCategory) {
            Double[] startEndSize = mariMekkoDataManager.xStringSizeMap.get(x);
            if (startEndSize != null) {
                temp[i++] = startEndSize[0] + startEndSize[1] / 2;
            }
        }
        return trans.getPixelForValue(Arrays.copyOf(temp, i));
    }

    /**
     * Builds tick shapes for one row at posY, using either text labels or a custom tick provider.
     * For Mekko charts, a shape is dropped when its bounds overlap the last kept shape.
     */
    private static List<IShape> prepareShapesForTickLabels(MariMekkoDataManager mariMekkoDataManager, XAxis axis, float posY, MPPointF mLabelPointAnchor) {

        List<IShape> tickShapeList = new ArrayList<>();
        ViewPortHandler vh = axis.getViewPortHandler();
        Transformer trans = axis.getTransformer();

        float labelWidthAllowed = axis.getMaxTickWidth();
        float rotationAngle = axis.getLabelRotationAngle();

        // On ordinal axes, labels are limited to mLabelWidth only when the widest current tick,
        // rounded, exceeds it; otherwise NaN leaves them unlimited. Example: widest 87.6 rounds to
        // 88, which exceeds 80, so the limit is 80.
        if (axis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
            int maxLength = Math.round(axis.getCurrentTickMaxWidth());
            if (maxLength > axis.mLabelWidth) {
                labelWidthAllowed = axis.mLabelWidth;
            } else {
                labelWidthAllowed = Float.NaN;
            }
         } else if (rotationAngle != 0f && axis.mLabelRotatedHeight > labelWidthAllowed) {
            float a = axis.mLabelHeight;
            double angleInRadians = rotationAngle * 0.017453292f;
            labelWidthAllowed = Math.abs((float) ((a * (float) Math.cos(angleInRadians) - labelWidthAllowed) / Math.sin(angleInRadians)));
        }

        if (axis.getTickType() == AxisBase.TickType.DEFAULT) {

            float[] pos = null;
            Paint paint = AXIS_PAINT;
            paint.setColor(axis.getTextColor());
            paint.setTypeface(axis.getTypeface());
            paint.setTextSize(axis.getTextSize());

            if (axis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                if (mariMekkoDataManager!= null) {
                    pos = getXValForMekkoTick(mariMekkoDataManager, axis.getCurrentAxisCategory(), trans);
                }else{
                    pos = trans.getPixelForValue(axis.mAxisLabelEntries);
                }
            } else {
                // Only the first mEntryCount numeric entries are converted, so the position count
                // matches the entry count.
                double[] temp = new double[axis.mEntryCount];
                System.arraycopy(axis.mAxisValueEntries, 0, temp, 0, axis.mEntryCount);
                pos = trans.getPixelForValue(temp);
            }

            RectF rectBefore = null;
            for (int i = 0; i < pos.length; i++) {
                float xPos = pos[i];
                // Positions outside the content are skipped, but i still advances, so the
                // formatted label stays matched to its entry.
                if (vh.isInBoundsX(xPos)) {

                    String label =  (axis.getFormattedLabel(i));;
                    // The first label is always shifted right by half its truncated width. The
                    // last label is shifted left by half only when it is wider than twice the
                    // right offset and would pass the chart width. Example: width 60, right offset
                    // 20, x 380, chart width 400 gives 60 > 40 and 440 > 400, so x becomes 350.
                    if(axis.isAvoidFirstLastClippingEnabled()) {
                        // avoid clipping of the last
                        float tickLength = Utils.getTruncatedTickWidth(axis, label);
                        if (i == axis.mEntryCount - 1 && axis.mEntryCount > 1) {
                            if (tickLength > vh.offsetRight() * 2 && xPos + tickLength > vh.getChartWidth()) {
                                xPos -= (tickLength / 2f);
                            }

                            // avoid clipping of the first
                        } else if (i == 0) {
                            xPos += (tickLength / 2f);
                        }
                    }
                    float rotation = axis.getLabelRotationAngle();
                    // a single unrotated label is not width-limited
                    float widthAllowedForLabel = labelWidthAllowed;
                    if(axis.mEntryCount==1&& rotationAngle == 0f) {
                        widthAllowedForLabel = Float.NaN;
                    }
                    float labelCenterX=xPos;
                    float labelCenterY=posY;

                    TextShape text = TextShapeGenerator.generateShapeForTextAt(label,  labelCenterX, labelCenterY,mLabelPointAnchor,rotation,widthAllowedForLabel, paint);

                    text.setLabel("AXIS_TICK");

                    //
                    // generate text shape considering screen bound to avoid clipping Problem
                    //
                    if (axis.mEntryCount > 1 && i == axis.mEntryCount - 1 && mLabelPointAnchor.x < 1) {
                        // For the last label, the part right of the anchor is (1 − anchor x) ×
                        // rotated width, which must fit before the chart's right edge. Example:
                        // anchor 0.5, rotated width 100, space 30 gives 50 > 30, so the width
                        // limit becomes 30 / 0.5 = 60, capped by any existing allowance.
                        FSize tickSize = TEXT_SIZE;
                        Utils.calcTextSize(paint, label, tickSize);
                        float tickWidth = tickSize.width;
                        float TickHeight = tickSize.height;
                        FSize rotatedLabelSize = TEXT_RSIZE;
                        Utils.getSizeOfRotatedRectangleByDegrees(tickWidth, TickHeight, axis.getLabelRotationAngle(), rotatedLabelSize);
                        float maxWidth = rotatedLabelSize.width;

                        if (((1 - mLabelPointAnchor.x) * maxWidth) > (vh.contentRight()+vh.offsetRight()-xPos)) {
                            float widthAllowed =  (vh.contentRight()+vh.offsetRight()-xPos)/(1-mLabelPointAnchor.x);
                            if (!Double.isNaN(labelWidthAllowed)) {
                                widthAllowed = Math.min(labelWidthAllowed, widthAllowed);
                            }
                            text = TextShapeGenerator.generateShapeForTextAt(label, labelCenterX, labelCenterY, mLabelPointAnchor, axis.getLabelRotationAngle(),widthAllowed, paint);
                            text.setLabel("AXIS_TICK");
                        }
                    }
                    //
                    // done with handling clipping problem
                    //

                    text.setData(axis.isOrdinal() ? axis.mAxisLabelEntries[i] : axis.mAxisValueEntries[i]);
                    // Mekko labels are kept left to right only when they do not intersect the
                    // previously kept label, so crowded columns lose labels.
                    if(mariMekkoDataManager!=null){
                        RectF rectNew = text.getBound();
                        if(rectBefore==null||!RectF.intersects(rectNew,rectBefore)){
                            tickShapeList.add(text);
                            rectBefore = rectNew;
                        }
                    }else{
                        tickShapeList.add(text);
                    }
                }
            }
        } else {
            // Custom tick shapes come from the axis tick provider, and null results are skipped.
            // Ordinal and polar-ordinal axes pass category labels and apply the Mekko overlap
            // filter. Numeric axes pass values with no overlap filtering.
            ITickProvider tickProvider = axis.getTickProvider();
            float[] pos = null;
            if (axis.getScaleType() == AxisBase.ScaleType.ORDINAL || axis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                if (mariMekkoDataManager != null) {
                    pos = getXValForMekkoTick(mariMekkoDataManager, axis.getCurrentAxisCategory(), trans);
                } else {
                    pos = trans.getPixelForValue(axis.mAxisLabelEntries);
                }
                RectF rectBefore = null;
                for (int i = 0; i < pos.length; i++) {
                    float xPos = pos[i];
                    if (vh.isInBoundsX(xPos)) {
                        IShape tickShape = tickProvider.getTickShapeForData(axis, axis.mAxisLabelEntries[i], xPos, posY);
                        if(tickShape!= null) {
                            if(mariMekkoDataManager!=null){
                                RectF rectNew = tickShape.getBound();
                                if(rectBefore==null||!RectF.intersects(rectNew,rectBefore)){
                                    tickShapeList.add(tickShape);
                                    rectBefore = rectNew;
                                }
                            }else{
                                tickShapeList.add(tickShape);
                            }
                        }
                    }
                }
            } else {
                double[] temp = new double[axis.mEntryCount];
                System.arraycopy(axis.mAxisValueEntries, 0, temp, 0, axis.mEntryCount);
                pos = trans.getPixelForValue(temp);
                for (int i = 0; i < pos.length; i++){
                    float xPos = pos[i];
                    if (vh.isInBoundsX(xPos)) {
                        IShape tickShape = tickProvider.getTickShapeForData(axis, axis.mAxisValueEntries[i], xPos, posY);
                        if(tickShape != null){
                            tickShapeList.add(tickShape);
                        }
                    }
                }
            }
        }

        return tickShapeList;
    }

}
