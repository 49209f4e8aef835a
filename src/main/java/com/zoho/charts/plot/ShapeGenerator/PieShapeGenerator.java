/*
 * Builds the drawable shapes for a pie chart and stores them on the chart's PiePlotObject: one
 * ArcShape per visible entry, leader lines and label or value text placed inside or outside each
 * slice, plus optional outer and inner rings, a center circle and center text. generatePlotShapes
 * is the entry point: it builds the arc series, then generateLabelValue attaches the text and line
 * shapes to that series as sub-shapes, then it adds the decorations. Slice angles come from the
 * mAbsoluteAngles and mDrawAngles arrays in PiePlotOptions, indexed by an entry counter that both
 * passes advance in the same way. The static LABEL_PAINT and LABEL_BOUND are shared scratch
 * objects for measuring text, and generatePlotSeries sets the paint's text size before any label
 * is measured. generateValueLabels, generateText and generateValueLine form a second, per-arc path
 * that works from an ArcShape's own geometry.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.plotdata.PiePlotOptions;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PiePlotObject;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All members are static, so the class has no per-instance state; the only state it shares is the
 * paint and bounds objects below.
 */
public class PieShapeGenerator extends TextShapeGenerator {

    /**
     * Paint used only to measure label text through getTextBounds, getFontMetrics and
     * Utils.getLineHeight. generatePlotSeries sets its text size to the data set's value text
     * size, so every measurement reflects the most recent chart that was generated.
     */
    public static final Paint LABEL_PAINT = new Paint();
    public static final TextPaint CENTER_TEXT_PAINT = new TextPaint();
    /**
     * Scratch rectangle that getTextBounds fills. Each caller reads it right after measuring,
     * because the next measurement anywhere in the class overwrites it.
     */
    public static final Rect LABEL_BOUND = new Rect();

    /**
     * Builds a full 360-degree gray band between innerRadius and radius at alpha 80. The center is
     * copied into a new PointF, so later changes to the MPPointF do not move the ring.
     */
    public static ArcShape generateRing(MPPointF center, float radius, float innerRadius) {
        ArcShape arcShape = new ArcShape();
        arcShape.setStartAngle(0);
        arcShape.setAbsoluteAngle(1);
        arcShape.setCenter(new PointF(center.x, center.y));
        arcShape.setInnerArcEnabled(true);
        arcShape.setInnerArcRadius(innerRadius);
        arcShape.setRadius(radius);
        arcShape.setSliceAngle(360);
        arcShape.setColor(Color.GRAY);
        arcShape.setAlpha(80);
        return arcShape;
    }

    /**
     * Builds a solid white disc of holeRadius at alpha 80 with the inner arc turned off, so it
     * covers the whole circle up to that radius.
     */
    public static ArcShape generateCenterCircle(MPPointF center, float holeRadius) {
        ArcShape arcShape = new ArcShape();
        arcShape.setStartAngle(0);
        arcShape.setAbsoluteAngle(1);
        arcShape.setCenter(new PointF(center.x, center.y));
        arcShape.setInnerArcEnabled(false);
        arcShape.setRadius(holeRadius);
        arcShape.setSliceAngle(360);
        arcShape.setColor(Color.WHITE);
        arcShape.setAlpha(80);
        return arcShape;
    }

    /**
     * Sets only the geometry. Callers set the color, start angle, direction and inner-arc flag
     * afterwards. The center PointF is passed straight to the shape, so each caller supplies its
     * own fresh PointF.
     */
    public static ArcShape generateArcShape(PointF center, float absoluteAngle, float angle, float radius, float holeRadius) {
        ArcShape arcShape = new ArcShape();
        arcShape.setAbsoluteAngle(absoluteAngle);
        arcShape.setSliceAngle(angle);
        arcShape.setCenter(center);
        arcShape.setRadius(radius);
        arcShape.setInnerArcRadius(holeRadius);
        return arcShape;
    }

    /**
     * Adds text to a single arc: outside-slice text with a leader line through
     * createOuterValuesForArc, and inside-slice text through createInnerValuesForArc. Both write
     * into one list, which then replaces the arc's sub-shapes. The method returns early, leaving
     * the sub-shapes unchanged, when neither values nor entry labels are enabled.
     */
    public static void generateValueLabels(ArcShape arcShape, float textSize, int color, ZChart piechart) {

        PiePlotOptions piePlotOptions = (PiePlotOptions)piechart.getPlotOptions().get(ZChart.ChartType.PIE);
        ChartData chartData = piechart.getData();

        if (!chartData.getDataSetByIndex(0).isDrawValuesEnabled() && !piePlotOptions.isDrawEntryLabel()) {
            return;
        }

        ArrayList<IShape> textShapes = new ArrayList<>();

        // True when the X (entry label) position is OUTSIDE_SLICE; the next flag holds the same
        // test for the Y (value) position.
        boolean isInsideSlice = piePlotOptions.mXValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE;
        boolean isOutsideSlice = piePlotOptions.mYValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE;

        // The outer pass runs if either kind of text sits outside the slice. The inner pass below
        // runs unless both do. For example, X outside and Y inside runs both passes: the label
        // goes on the leader line and the value goes in the slice.
        if (isInsideSlice || isOutsideSlice) {
            PieShapeGenerator.createOuterValuesForArc(arcShape, textSize, color, piechart, textShapes);
        }

        if (isInsideSlice && isOutsideSlice) {
            /**
            * do nothing. both X and Y values are outside the slice
            * */
        } else {
            PieShapeGenerator.createInnerValuesForArc(arcShape, textSize, color, piechart, textShapes);
        }

        arcShape.setSubShapes(textShapes);
    }


    /**
     * Places text on the slice's mid angle. The radius is 0.6 of the outer radius for a full pie,
     * or the outer radius minus 0.6 of the hole radius for a donut. For example, radius 100 with
     * hole 50 gives 100 - 30 = 70. Passing null for valueText creates a new TextShape.
     */
    public static TextShape generateText(ArcShape arcShape, TextShape valueText) {
        float textRadius;
        if(arcShape.isInnerArcEnabled()) {
            textRadius = arcShape.getRadius() - (arcShape.getInnerArcRadius()  * 0.6f) ;
        } else {
            textRadius = arcShape.getRadius() *0.6f;
        }
        float entryAngle = PieHelper.getMidAngle(arcShape);
        // Converts the mid angle from degrees to radians for Math.cos and Math.sin. Angles grow
        // clockwise on screen because y points down.
        double radians = entryAngle * 0.017453292F;
        float x = (float) (Math.cos(radians) * (double) textRadius + (double) arcShape.getCenter().x);
        float y = (float) (Math.sin(radians) * (double) textRadius + (double) arcShape.getCenter().y);
        return PieShapeGenerator.generateTextShapeOnPoint(valueText, x, y);
    }

    /**
     * Puts the center text at the chart center, shifted by the optional offset. A null offset
     * leaves it exactly at the center.
     */
    public static TextShape generateCenterText(TextShape centerText, MPPointF center, MPPointF centerTextOffset) {
        float x = center.x;
        float y = center.y;
        if ( centerTextOffset != null) {
            x += centerTextOffset.x;
            y += centerTextOffset.y;
        }
        return generateTextShapeOnPoint(centerText, x, y);
    }

    /**
     * Lays out text for the whole series in two passes over the pie data set. The first pass
     * projects each entry's mid angle onto the arc radius, checks whether its label would collide
     * vertically with the last accepted label on the same side, and sorts entries into four
     * quadrant lists. If a side collides, balancing moves entries between that side's two
     * quadrants and trims each to halfLabelMaximum. The second pass draws leader lines and text
     * only for entries that survive, stacking them in evenly spaced rows on any side that
     * overflowed.
     */
    private static void generateLabelValue(ZChart piechart, PlotSeries pieSeries) {
        ArrayList<IShape> textShapes = new ArrayList<>();
        PiePlotOptions piePlotOptions = (PiePlotOptions)piechart.getPlotOptions().get(ZChart.ChartType.PIE);
        RectF contentRect = piechart.getViewPortHandler().getContentRect();
        // Uses the same 0.95 factor as the arcs in generatePlotSeries, so the projected points lie
        // on the slices' outer edge.
        float radius = Math.min((contentRect.width() / 2f), (contentRect.height() / 2f)) * 0.95f;

        DataSet dataSet = null;

        // Keeps the last data set whose chart type is PIE; the entry loops below read from it.
        Iterator dataset = piechart.getData().getDataSets().iterator();
        while (dataset.hasNext()) {
            DataSet dataSet1 = (DataSet) dataset.next();
            if (dataSet1.chartType == ZChart.ChartType.PIE) {
                dataSet = dataSet1;
            }
        }

        boolean isInnerValues = piePlotOptions.isDrawEntryLabel();
        boolean isOuterValues = piechart.getData().getDataSetByIndex(0).isDrawValuesEnabled();

        // The height of one label row: the paint's line height minus its descent.
        float valuesHeight = Utils.getLineHeight(LABEL_PAINT);

        boolean isInnerLabelPosition = piePlotOptions.mXValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE;
        boolean isOuterLabelPosition = piePlotOptions.mYValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE;
        valuesHeight -= LABEL_PAINT.descent();

        // Doubles the row height when the entry label and the value both sit outside the slice,
        // because each entry then takes two lines.
        if (isInnerValues && isOuterValues && isInnerLabelPosition && isOuterLabelPosition) {
            valuesHeight = valuesHeight*2;
        }

        float contentHeight = piechart.getViewPortHandler().contentHeight() - piechart.getViewPortHandler().contentTop();

        // Counts how many label rows fit in the available height. For example, 600 px of height
        // with 30 px rows gives 20 rows in total and 10 per quadrant.
        int labelMaximum = (int)(contentHeight / valuesHeight);
        int halfLabelMaximum = labelMaximum/2;

        ArrayList<Entry> firstQuadraintSlices = new ArrayList<>();
        ArrayList<Entry> secondQuadraintSlices = new ArrayList<>();
        ArrayList<Entry> thirdQuadraintSlices = new ArrayList<>();
        ArrayList<Entry> fourthQuadraintSlices = new ArrayList<>();

        ArrayList<Entry> outerLabels = new ArrayList<>();

        float xCoord = 0;
        float yCoord = 0;

        boolean rightSideOverflow = false;
        boolean leftSideOverflow = false;

        // Indexes the angle arrays. It advances for entries with a null x string or a NaN y, but
        // not for hidden ones, matching generatePlotSeries so the indices line up with the arcs.
        int currentIndex = 0;
        for (int i=0; i<dataSet.getEntryCount(); i++ ) {
            Entry entry = dataSet.getEntryForIndex(i);
            if (entry.getxString() == null || Double.isNaN(entry.getY())) {
                currentIndex ++;
                continue;
            } else if (!entry.isVisible) {
                continue;
            }
            float entryAngle = getEntryMiddleAngle(currentIndex, piePlotOptions);
            double radians = entryAngle * 0.017453292F;

            float x = (float) (Math.cos(radians) * (double) radius + (double) contentRect.centerX());
            float y = (float) (Math.sin(radians) * (double) radius + (double) contentRect.centerY());

            // A yCoord of 0 means no label has been accepted yet, so the first entry simply
            // becomes the reference point.
            if (yCoord != 0) {
                boolean isOverlapping = false;
                // Which direction counts as a collision depends on the side and the winding. Going
                // clockwise, right-side labels move down the screen and left-side labels move up;
                // counter-clockwise reverses both. For example, with a previous y of 200, a row
                // height of 30 and a new y of 215, 230 > 215 marks an overlap.
                if (piePlotOptions.isClockWiseDirection) {
                    if ((entryAngle <= 90 || entryAngle >= 270)) {
                        if (yCoord+valuesHeight > y) {
                            isOverlapping = true;
                        }
                    } else {
                        if (yCoord-valuesHeight < y) {
                            isOverlapping = true;
                        }
                    }
                } else {
                    if ((entryAngle <= 90 || entryAngle >= 270)) {
                        if (yCoord-valuesHeight < y) {
                            isOverlapping = true;
                        }
                    } else {
                        if (yCoord+valuesHeight > y) {
                            isOverlapping = true;
                        }
                    }
                }
                // An overlap sets a side's overflow flag only when the reference label is on that
                // same side of center. Otherwise the new point becomes the reference. While
                // overlaps continue, the reference stays on the last label that did not collide.
                if (entryAngle <= 90 || entryAngle >= 270){
                    if(isOverlapping && xCoord > contentRect.centerX()) {
                        rightSideOverflow = true;
                    } else {
                        xCoord = x;
                        yCoord = y;
                    }
                } else {
                    if(isOverlapping && xCoord < contentRect.centerX()) {
                        leftSideOverflow = true;
                    } else {
                        xCoord = x;
                        yCoord = y;
                    }
                }
            } else {
                xCoord = x;
                yCoord = y;
            }

            // Quadrants follow screen angles with y pointing down: 270 to 360 is upper right, 0 to
            // 90 is lower right, 90 to 180 is lower left, and 180 to 270 is upper left. Every
            // range excludes its lower bound, so a mid angle of exactly 0 goes into no list.
            if (entryAngle > 270 && entryAngle <= 360) {
                fourthQuadraintSlices.add(entry);
            }

            if (entryAngle > 0 && entryAngle <= 90) {
                firstQuadraintSlices.add(entry);
            }

            if (entryAngle > 90 && entryAngle <= 180) {
                secondQuadraintSlices.add(entry);
            }

            if (entryAngle > 180 && entryAngle <= 270) {
                thirdQuadraintSlices.add(entry);
            }

            currentIndex ++;
        }

        // These per-side totals are taken before balancing, so the spacing below uses the original
        // counts.
        int firstAndFourthQuadSize = fourthQuadraintSlices.size() + firstQuadraintSlices.size();
        int thirdAndSecondQuadSize = secondQuadraintSlices.size() + thirdQuadraintSlices.size();

        // The default row spacing divides half a turn and the full content height into
        // labelMaximum rows.
        float entryAngleDifference = (180/ (float)labelMaximum);
        float yDifference = contentHeight / (float)labelMaximum;
        // the right side keeps its own spacing, the left side may change the shared one
        float rightAngleDifference = entryAngleDifference;
        float rightYDifference = yDifference;
        /*Balancing*/
        if (rightSideOverflow) {
            // Right side. When the upper-right quadrant holds more than half the rows and the
            // lower-right holds fewer, the last entries of the upper list move to the front of the
            // lower list, and the upper list is trimmed. For example, with a half of 10, 25 upper
            // and 4 lower, 6 entries move, leaving 19 upper and 10 lower, and the 19 are cut to
            // 10.
            if (fourthQuadraintSlices.size() > halfLabelMaximum && firstQuadraintSlices.size() < halfLabelMaximum) {
                int difference = halfLabelMaximum - firstQuadraintSlices.size();

                firstQuadraintSlices.addAll(0, fourthQuadraintSlices.subList(fourthQuadraintSlices.size() - difference, fourthQuadraintSlices.size()));

                fourthQuadraintSlices.subList(fourthQuadraintSlices.size() - difference, fourthQuadraintSlices.size()).clear();

                fourthQuadraintSlices = finalQuadEntries(fourthQuadraintSlices, halfLabelMaximum);

            } else if (firstQuadraintSlices.size() > halfLabelMaximum && fourthQuadraintSlices.size() < halfLabelMaximum) {
                int difference = halfLabelMaximum - fourthQuadraintSlices.size();

                fourthQuadraintSlices.addAll(firstQuadraintSlices.subList(0, difference));

                firstQuadraintSlices.subList(0, difference).clear();
                firstQuadraintSlices = finalQuadEntries(firstQuadraintSlices, halfLabelMaximum);

            } else if (fourthQuadraintSlices.size() >= halfLabelMaximum && firstQuadraintSlices.size() >= halfLabelMaximum) {
                fourthQuadraintSlices = finalQuadEntries(fourthQuadraintSlices, halfLabelMaximum);
                firstQuadraintSlices = finalQuadEntries(firstQuadraintSlices, halfLabelMaximum);
            }

            // When everything on the right fits, its rows spread over the full height. For
            // example, 12 entries in 600 px give 50 px rows and 15-degree bands.
            if (firstAndFourthQuadSize <= labelMaximum) {
                rightAngleDifference = 180/(float)firstAndFourthQuadSize;
                rightYDifference = contentHeight / (float)firstAndFourthQuadSize;
            }
        }

        // Left side. This mirrors the right side, moving entries between the upper-left and
        // lower-left lists. It writes to the shared spacing values, which the right side copied
        // earlier.
        if (leftSideOverflow) {
            if (thirdQuadraintSlices.size() > halfLabelMaximum && secondQuadraintSlices.size() < halfLabelMaximum) {
                int difference = halfLabelMaximum - secondQuadraintSlices.size();

                secondQuadraintSlices.addAll(secondQuadraintSlices.size(), thirdQuadraintSlices.subList(0, difference));

                thirdQuadraintSlices.subList(0, difference).clear();
                thirdQuadraintSlices = finalQuadEntries(thirdQuadraintSlices, halfLabelMaximum);

            } else if (secondQuadraintSlices.size() > halfLabelMaximum && thirdQuadraintSlices.size() < halfLabelMaximum) {
                int difference = halfLabelMaximum - thirdQuadraintSlices.size();

                thirdQuadraintSlices.addAll(0, secondQuadraintSlices.subList(secondQuadraintSlices.size() - difference, secondQuadraintSlices.size()));
                secondQuadraintSlices.subList(secondQuadraintSlices.size() - difference, secondQuadraintSlices.size()).clear();
                secondQuadraintSlices = finalQuadEntries(secondQuadraintSlices, halfLabelMaximum);
            } else if (thirdQuadraintSlices.size() >= halfLabelMaximum && secondQuadraintSlices.size() >= halfLabelMaximum) {
                thirdQuadraintSlices = finalQuadEntries(thirdQuadraintSlices, halfLabelMaximum);
                secondQuadraintSlices = finalQuadEntries(secondQuadraintSlices, halfLabelMaximum);
            }

            // Spreads the left side's rows over the full height when all of its entries fit.
            if (thirdAndSecondQuadSize<=labelMaximum) {
                entryAngleDifference = 180/(float)thirdAndSecondQuadSize;
                yDifference = contentHeight / (float)thirdAndSecondQuadSize;
            }
        }


        // The second pass uses only membership in this list. An entry dropped by balancing gets no
        // text and no leader line.
        outerLabels.addAll(fourthQuadraintSlices);
        outerLabels.addAll(firstQuadraintSlices);
        outerLabels.addAll(secondQuadraintSlices);
        outerLabels.addAll(thirdQuadraintSlices);


        // Row counters for each side, used to place stacked labels when that side overflowed.
        int firstAndFourthQuadIndex = 0;
        int thirdAndSecondQuadIndex = 0;

        float arcRadius = radius;
        float entryValueRadius;
        // The leader line starts 70 percent of the way out through the ring. For example, a radius
        // of 95 and a hole of 40 give 40 + 0.7 * 55 = 78.5. Without a hole it starts at 0.7 of the
        // radius.
        if (piePlotOptions.mDrawHole) {
            float chartRadius = arcRadius-PieHelper.getInnerRadius(piechart);
            float biggerPart = (chartRadius * 0.70f)+PieHelper.getInnerRadius(piechart);
            entryValueRadius = biggerPart;
        } else {
            entryValueRadius = 0.7f * radius;
        }

        // Font metrics from the shared paint set the vertical offsets of every text shape created
        // below.
        Paint.FontMetrics fm  = LABEL_PAINT.getFontMetrics();

        currentIndex = 0;
        // Indexes this entry's arc in the series shape list for createInnerLabelValue. It advances
        // for dropped entries and after each inner-label call.
        int iter = 0;
        for (int i=0; i<dataSet.getEntryCount(); i++) {
            Entry entry  = dataSet.getEntryForIndex(i);
            if (entry.getxString() == null || Double.isNaN(entry.getY())) {
                currentIndex++;
                continue;
            } else if (!entry.isVisible) {
                continue;
            }

            // A dropped entry still advances both the angle index and the arc index, keeping later
            // entries matched to their own slices.
            if (!outerLabels.contains(entry)) {
                currentIndex++;
                iter++;
                continue;
            }

            // Here the angle index advances for a kept entry; skipped entries advance it above.
            float entryAngle = getEntryMiddleAngle(currentIndex++, piePlotOptions);
            double radians = entryAngle * 0.017453292F;
            float x = (float) (Math.cos(radians) * (double) entryValueRadius + (double) contentRect.centerX());
            float y = (float) (Math.sin(radians) * (double) entryValueRadius + (double) contentRect.centerY());

            // The elbow is 0.3 of the radius. The horizontal tail is the elbow times the absolute
            // sine of the angle, so labels near the top or bottom get the full tail and labels
            // near 0 or 180 degrees get almost none. For example, with radius 95 the tail is 28.5
            // at 270 degrees and 0 at 0 degrees.
            float elbowWidth = 0.3f * radius;

            float xTempEnd = (float) Math.abs(Math.sin(radians)) * elbowWidth;

            // The elbow point sits on the slice's outer edge at the mid angle, unless a stacked
            // row position replaces it below.
            float xEnd = (float) (Math.cos(radians) * (double) arcRadius + (double) contentRect.centerX());
            float yEnd = (float) (Math.sin(radians) * (double) arcRadius + (double) contentRect.centerY());

            float lineEndX;
            float labelPositionX;
            Paint.Align align;
            // Right-half labels extend to the right and are left-aligned, with a 10 px gap after
            // the line end.
            if (entryAngle > 270 || entryAngle < 90) {
                // When the right side overflowed, the elbow moves to an evenly spaced row. The
                // reference angle steps from 270 by one band per row, x comes from the middle of
                // that band on the arc, and y is the center of the row. Clockwise rows run from
                // the top down; counter-clockwise rows run from the bottom up. For example, with
                // 50 px rows, contentTop 20 and row 2, clockwise y = 25 + 100 + 20 = 145.
                if (rightSideOverflow) {
                   float dReferenceAngle = 270 + (rightAngleDifference*firstAndFourthQuadIndex);
                   xTempEnd = elbowWidth * (float) Math.abs(Math.sin(dReferenceAngle * 0.017453292F));
                   xEnd = (float) (Math.cos(((dReferenceAngle + rightAngleDifference/2) * 0.017453292F)) * (double) arcRadius + (double) contentRect.centerX());
                   if (piePlotOptions.isClockWiseDirection) {
                       yEnd = rightYDifference/2 + (rightYDifference*firstAndFourthQuadIndex + piechart.getViewPortHandler().contentTop());
                   } else {
                       yEnd = piechart.getViewPortHandler().contentBottom() - piechart.getViewPortHandler().contentTop()
                               - rightYDifference*firstAndFourthQuadIndex - rightYDifference/2;
                   }
                }

                lineEndX = xEnd + xTempEnd;
                labelPositionX = lineEndX + 10;
                align = Paint.Align.LEFT;
                firstAndFourthQuadIndex++;
            } else {
                // Left-half mirror. The reference angle steps down from 270 toward 90. Clockwise
                // rows run from the bottom up and counter-clockwise rows from the top down, and
                // the text is right-aligned 10 px before the line end.
                if (leftSideOverflow) {
                    float dReferenceAngle = 270 - (entryAngleDifference*thirdAndSecondQuadIndex);
                    xTempEnd = elbowWidth * (float) Math.abs(Math.sin(dReferenceAngle * 0.017453292F));
                    xEnd = (float) (Math.cos(((dReferenceAngle - entryAngleDifference/2) * 0.017453292F)) * (double) arcRadius + (double) contentRect.centerX());
                    if (piePlotOptions.isClockWiseDirection) {
                        yEnd = piechart.getViewPortHandler().contentBottom() - piechart.getViewPortHandler().contentTop()
                                - yDifference * thirdAndSecondQuadIndex - yDifference / 2;
                    } else {
                        yEnd = yDifference / 2 + (yDifference * thirdAndSecondQuadIndex + piechart.getViewPortHandler().contentTop());
                    }
                }
                lineEndX = xEnd - xTempEnd;
                labelPositionX = lineEndX - 10;
                align = Paint.Align.RIGHT;
                thirdAndSecondQuadIndex++;
            }

            // The line end is passed as the tail point and yEnd serves as both the elbow y and the
            // text y, so the tail is horizontal and the text sits on its level.
            if (isInnerLabelPosition || isOuterLabelPosition) {
                createOuterLabelValue(entry, x, y, xEnd, yEnd, lineEndX, yEnd, labelPositionX, align, fm, piechart, textShapes);
            }

            // Inside text is placed halfway through the ring, or at 0.6 of the radius without a
            // hole. For example, a radius of 95 with a hole of 40 gives 67.5.
            if (!isInnerLabelPosition || !isOuterLabelPosition) {
                float tempRadius;
                if (piePlotOptions.ismDrawHole()) {
                    tempRadius = (PieHelper.getInnerRadius(piechart)+arcRadius)/ 2f;
                } else {
                    tempRadius = radius * 0.6f;
                }
                float xValue = (float) (Math.cos(radians) * (double)tempRadius + (double) contentRect.centerX());
                float yValue = (float) (Math.sin(radians) * (double) tempRadius + (double) contentRect.centerY());
                createInnerLabelValue(entry, xValue, yValue, fm, piechart, textShapes, contentRect, (ArcShape)pieSeries.getShapeList().get(iter++));
            }

            // Every iteration sets the same growing list, so after the loop the series holds all
            // the text and line shapes.
            pieSeries.setSubShapes(textShapes);
        }

    }

    /**
     * Keeps the first ceil(n/2) and the last floor(n/2) entries and drops the middle ones. For
     * example, n = 11 on a list of 19 keeps indices 0 to 5 and 14 to 18. The list needs at least n
     * entries for the two ranges to stay apart.
     */
    private static ArrayList<Entry> finalQuadEntries(ArrayList<Entry> qudraintSlices, int labelNumber) {
        ArrayList<Entry> toReturn = new ArrayList<>();
        double firstNum = (labelNumber/2f);
        int ifirstNum = (int) Math.ceil(firstNum);
        int lastNum = (int) Math.floor(firstNum);
        for (int i=0; i<ifirstNum; i++){
            toReturn.add(qudraintSlices.get(i));
        }
        for(int i=(qudraintSlices.size() - lastNum); i<qudraintSlices.size(); i++) {
            toReturn.add(qudraintSlices.get(i));
        }
        return toReturn;
    }

    /**
     * Returns the width of the widest line in the layout, or 0 when the layout has no lines.
     */
    private static float getMaxLineWidth(StaticLayout sl) {
        float maxLineWidth = 0;
        int noOfLines = sl.getLineCount();
        for (int i = 0; i < noOfLines; i++) {
            maxLineWidth = Math.max(maxLineWidth, sl.getLineWidth(i));
        }
        return maxLineWidth;
    }

    /**
     * Per-arc inside text. It returns without adding anything when the arc has no label. The value
     * string is formatted by the last PIE data set's formatter from the arc's entry and value. The
     * label is shown only when entry labels are enabled and the X position is INSIDE_SLICE; the
     * value is shown only when data set 0 draws values and the Y position is INSIDE_SLICE.
     */
    private static void createInnerValuesForArc(ArcShape arcShape, float textSize, int textColor, ZChart pieChart, ArrayList<IShape> textShapes) {
        PiePlotOptions piePlotOptions = (PiePlotOptions)pieChart.getPlotOptions().get(ZChart.ChartType.PIE);
        if (arcShape.getLabel() == null) {
            return;
        }

        DataSet pieDataSetTemp = null;

        Iterator dataset = pieChart.getData().getDataSets().iterator();
        while (dataset.hasNext()) {
            DataSet dataSet1 = (DataSet) dataset.next();
            if (dataSet1.chartType == ZChart.ChartType.PIE) {
                pieDataSetTemp = dataSet1;
            }
        }

        final DataSet pieDataSet = pieDataSetTemp;

        Entry arcEntry = (Entry)arcShape.getData();
        String xValue = pieDataSet.getValueFormatter().getFormattedValue(arcEntry, arcShape.getValue());
        boolean isXValue = piePlotOptions.isDrawEntryLabel() && piePlotOptions.mXValuePosition == PiePlotOptions.ValuePosition.INSIDE_SLICE;
        boolean isYValue = pieChart.getData().getDataSetByIndex(0).isDrawValuesEnabled() && piePlotOptions.mYValuePosition == PiePlotOptions.ValuePosition.INSIDE_SLICE;

        // With both shown, the label sits at the mid point and the value sits one measured label
        // height plus 10 px below it, both centered.
        if (isXValue && isYValue) {

            TextShape arcLabelShape = generateText(arcShape, null);
            LABEL_PAINT.getTextBounds(arcShape.getLabel(), 0, arcShape.getLabel().length(), LABEL_BOUND);
            arcLabelShape.setText(arcShape.getLabel());
            arcLabelShape.setAlign(Paint.Align.CENTER);
            arcLabelShape.setTextSize(textSize);
            arcLabelShape.setColor(textColor);
            float valueHeight = arcLabelShape.getY() + LABEL_BOUND.height() + 10;
            TextShape arcValueShape = generateTextShapeOnPoint(null, arcLabelShape.getX(), valueHeight);
            arcValueShape.setText(xValue);
            arcValueShape.setAlign(Paint.Align.CENTER);
            arcValueShape.setTextSize(textSize);
            arcValueShape.setColor(textColor);
            textShapes.add(arcLabelShape);
            textShapes.add(arcValueShape);

        } else if (isYValue) {

            TextShape arcLabelShape = generateText(arcShape, null);
            LABEL_PAINT.getTextBounds(xValue, 0, xValue.length(), LABEL_BOUND);
            arcLabelShape.setAlign(Paint.Align.CENTER);
            arcLabelShape.setText(xValue);
            arcLabelShape.setTextSize(textSize);
            arcLabelShape.setColor(textColor);
            textShapes.add(arcLabelShape);

        } else if (isXValue) {

            TextShape arcTextShape = generateText(arcShape, null);
            LABEL_PAINT.getTextBounds(arcShape.getLabel(), 0, arcShape.getLabel().length(), LABEL_BOUND);
            arcTextShape.setText(arcShape.getLabel());
            arcTextShape.setAlign(Paint.Align.CENTER);
            arcTextShape.setTextSize(textSize);
            arcTextShape.setColor(textColor);
            textShapes.add(arcTextShape);

        }


    }

    /**
     * Per-arc outside text. When anything is shown it adds a leader line colored like the text,
     * then anchors the text at the line's path entry at index 2. Right-half text is left-aligned
     * and moved 10 px right; left-half text is right-aligned and moved 10 px left. Shapes are
     * added in a fixed order: line, then label, then value.
     */
    private static void createOuterValuesForArc(ArcShape arcShape, float textSize, int textColor, ZChart pieChart, ArrayList textShapes) {
        /**
         * This method applies only for individual arc.
         * */

        PiePlotOptions piePlotOptions = (PiePlotOptions)pieChart.getPlotOptions().get(ZChart.ChartType.PIE);
        if (arcShape.getLabel() == null) {
            return;
        }

        TextShape arcLabelShape = null;
        TextShape arcValueShape = null;

        DataSet pieDataSetTemp = null;

        Iterator dataset = pieChart.getData().getDataSets().iterator();
        while (dataset.hasNext()) {
            DataSet dataSet = (DataSet) dataset.next();
            if (dataSet.chartType == ZChart.ChartType.PIE) {
                pieDataSetTemp = dataSet;
            }
        }

        final DataSet pieDataSet = pieDataSetTemp;

        Entry arcEntry = (Entry)arcShape.getData();
        String xValue = pieDataSet.getValueFormatter().getFormattedValue(arcEntry, arcShape.getValue());
        boolean isXValue = piePlotOptions.isDrawEntryLabel() &&piePlotOptions.mXValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE;
        boolean isYValue = pieChart.getData().getDataSetByIndex(0).isDrawValuesEnabled() && piePlotOptions.mYValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE;

        float arcAngle = PieHelper.getMidAngle(arcShape);
        DataPathShape shape = null;
        if (isXValue || isYValue) {
            shape = generateValueLine(arcShape, pieChart);
            shape.setColor(textColor);
            textShapes.add(shape);
        }

        // With both shown, the label sits on the tail and the value sits one measured label height
        // below it.
        if (isXValue && isYValue) {
            LABEL_PAINT.getTextBounds(arcShape.getLabel(), 0, arcShape.getLabel().length(), LABEL_BOUND);
            DataPathShape.LinePathObject path = (DataPathShape.LinePathObject) shape.listOfPath.get(2);
            arcLabelShape = generateTextShapeOnPoint(null, path.x, path.y);
            arcLabelShape.setText(arcShape.getLabel());
            arcLabelShape.setTextSize(textSize);
            arcLabelShape.setColor(textColor);
            float valueHeight = arcLabelShape.getY() + LABEL_BOUND.height();
            arcValueShape = generateTextShapeOnPoint(null, arcLabelShape.getX(), valueHeight);
            arcValueShape.setText(xValue);
            arcValueShape.setColor(textColor);
            arcValueShape.setTextSize(textSize);
            if (arcAngle <= 90 || arcAngle >= 270) {
                arcLabelShape.setAlign(Paint.Align.LEFT);
                arcLabelShape.setX(arcLabelShape.getX()+10);
                arcValueShape.setAlign(Paint.Align.LEFT);
                arcValueShape.setX(arcValueShape.getX()+10);
            } else {
                arcLabelShape.setAlign(Paint.Align.RIGHT);
                arcLabelShape.setX(arcLabelShape.getX()-10);
                arcValueShape.setAlign(Paint.Align.RIGHT);
                arcValueShape.setX(arcValueShape.getX()-10);
            }
        } else if (isXValue) {

            if (piePlotOptions.isDrawEntryLabel()) {
                LABEL_PAINT.getTextBounds(arcShape.getLabel(), 0, arcShape.getLabel().length(), LABEL_BOUND);

                DataPathShape.LinePathObject path = (DataPathShape.LinePathObject) shape.listOfPath.get(2);
                // A lone label is moved down by half its measured height so it sits centered on
                // the tail.
                arcLabelShape = generateTextShapeOnPoint(null, path.x, path.y + (LABEL_BOUND.height() / 2));
                arcLabelShape.setText(arcShape.getLabel());
                arcLabelShape.setTextSize(textSize);
                arcLabelShape.setColor(textColor);
                if ((arcAngle <= 90 || arcAngle >= 270)) {
                    arcLabelShape.setAlign(Paint.Align.LEFT);
                    arcLabelShape.setX(arcLabelShape.getX() + 10);
                } else {
                    arcLabelShape.setAlign(Paint.Align.RIGHT);
                    arcLabelShape.setX(arcLabelShape.getX() - 10);
                }
            }
        } else if (isYValue) {

            if (pieChart.getData().getDataSetByIndex(0).isDrawValuesEnabled()) {
                LABEL_PAINT.getTextBounds(xValue, 0, xValue.length(), LABEL_BOUND);

                DataPathShape.LinePathObject path = (DataPathShape.LinePathObject) shape.listOfPath.get(2);
                // A lone value is moved down by half its measured height, just as a lone label is.
                arcValueShape = generateTextShapeOnPoint(null, path.x, path.y + (LABEL_BOUND.height() / 2));
                arcValueShape.setText(xValue);
                arcValueShape.setTextSize(textSize);
                arcValueShape.setColor(textColor);
                if ((arcAngle <= 90 || arcAngle >= 270)) {
                    arcValueShape.setAlign(Paint.Align.LEFT);
                    arcValueShape.setX(arcValueShape.getX() + 10);
                } else {
                    arcValueShape.setAlign(Paint.Align.RIGHT);
                    arcValueShape.setX(arcValueShape.getX() - 10);
                }
            }
        }

        if (arcLabelShape != null) {
            textShapes.add(arcLabelShape);
        }

        if (arcValueShape != null) {
            textShapes.add(arcValueShape);
        }


    }

    /**
     * Draws a three-point leader from (x, y) through (xEnd, yEnd) to (xTempEnd, yEnd), then text
     * at xText whose baseline comes from yTempEnd. Text size, typeface and color come from the
     * last PIE data set. The label is the entry's x string and the value is the formatted y.
     */
    private static void createOuterLabelValue(Entry entry, float x, float y, float xEnd, float yEnd, float xTempEnd, float yTempEnd, float xText, Paint.Align labelAlign, Paint.FontMetrics fm, ZChart pieChart, ArrayList<IShape> textShapes) {

        DataSet pieDataSetTemp = null;

        Iterator dataset = pieChart.getData().getDataSets().iterator();
        while (dataset.hasNext()) {
            DataSet dataSet = (DataSet) dataset.next();
            if (dataSet.chartType == ZChart.ChartType.PIE) {
                pieDataSetTemp = dataSet;
            }
        }

        final DataSet pieDataSet = pieDataSetTemp;

        PiePlotOptions piePlotOptions = (PiePlotOptions)pieChart.getPlotOptions().get(ZChart.ChartType.PIE);
        boolean isInnerValues = piePlotOptions.isDrawEntryLabel();
        boolean isOuterValues = pieDataSet.isDrawValuesEnabled();
        boolean isXValue = isInnerValues && piePlotOptions.mXValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE;
        boolean isYValue = isOuterValues && piePlotOptions.mYValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE;

        // Ascent is negative, so this is the full line height. For example, ascent -24 and descent
        // 6 give 30, doubled to 60 when both label and value are shown.
        float valuesHeight = fm.descent - fm.ascent;
        if (isInnerValues && isOuterValues && isXValue && isYValue) {
            valuesHeight = valuesHeight * 2;
        }

        if (isXValue || isYValue) {
            DataPathShape lineShape = new DataPathShape(x, y);
            lineShape.lineTo(xEnd, yEnd);
            lineShape.lineTo(xTempEnd, yEnd);
            lineShape.setStyle(Paint.Style.STROKE);
            lineShape.setColor(pieDataSet.getValueTextColor());
            lineShape.setStrokeWidth(2);

            textShapes.add(lineShape);
        }

        if (isXValue && isYValue) {
            TextShape labelText = new TextShape();
            labelText.setAlign(labelAlign);
            labelText.setText(entry.getxString());
            labelText.setTextSize(pieDataSet.getValueTextSize());
            labelText.setTypeface(pieDataSet.getValueTypeface());
            labelText.setColor(pieDataSet.getValueTextColor());
            labelText.setX(xText);
            // The label's baseline sits one descent above the tail. The value goes half of the
            // doubled height lower, which is one line: with the numbers above, 30 px below the
            // label.
            labelText.setY(yTempEnd - (fm.descent));

            textShapes.add(labelText);

            TextShape valueText = new TextShape();
            valueText.setAlign(labelAlign);
            valueText.setText(pieDataSet.getValueFormatter().getFormattedValue(entry, entry.getY()));
            valueText.setTextSize(pieDataSet.getValueTextSize());
            valueText.setTypeface(pieDataSet.getValueTypeface());
            valueText.setColor(pieDataSet.getValueTextColor());
            valueText.setX(xText);
            valueText.setY(labelText.getY() + (valuesHeight/2));

            textShapes.add(valueText);
        } else if (isXValue) {
            TextShape labelText = new TextShape();
            labelText.setAlign(labelAlign);
            labelText.setText(entry.getxString());
            labelText.setTextSize(pieDataSet.getValueTextSize());
            labelText.setTypeface(pieDataSet.getValueTypeface());
            labelText.setColor(pieDataSet.getValueTextColor());
            labelText.setX(xText);
            // A single line drops by half a line height to center on the tail. For example, with
            // the tail at 100: 100 - 6 + 15 = 109.
            labelText.setY(yTempEnd - (fm.descent)+ (valuesHeight/2));

            textShapes.add(labelText);
        } else if (isYValue) {
            TextShape valueText = new TextShape();
            valueText.setAlign(labelAlign);
            valueText.setText(pieDataSet.getValueFormatter().getFormattedValue(entry, entry.getY()));
            valueText.setTextSize(pieDataSet.getValueTextSize());
            valueText.setTypeface(pieDataSet.getValueTypeface());
            valueText.setColor(pieDataSet.getValueTextColor());
            valueText.setX(xText);
            valueText.setY(yTempEnd - (fm.descent)+ (valuesHeight/2));

            textShapes.add(valueText);
        }
    }

    /**
     * Adds inside text at (x, y), keeping each piece only if isTextWithinArc finds its box inside
     * this arc's angular span. With both shown, the label's baseline sits one descent above the
     * point and the value's baseline one ascent below it, so the pair straddles the point.
     */
    private static void createInnerLabelValue(Entry entry, float x, float y, Paint.FontMetrics fm, ZChart pieChart, ArrayList<IShape> textShapes, RectF contentRect, ArcShape arcShape) {

        DataSet pieDataSetTemp = null;

        Iterator dataset = pieChart.getData().getDataSets().iterator();
        while (dataset.hasNext()) {
            DataSet dataSet = (DataSet) dataset.next();
            if (dataSet.chartType == ZChart.ChartType.PIE) {
                pieDataSetTemp = dataSet;
            }
        }

        final DataSet pieDataSet = pieDataSetTemp;

        PiePlotOptions piePlotOptions = (PiePlotOptions)pieChart.getPlotOptions().get(ZChart.ChartType.PIE);
        boolean isInnerValues = piePlotOptions.isDrawEntryLabel();
        boolean isOuterValues = pieDataSet.isDrawValuesEnabled();
        boolean isXValue = isInnerValues && piePlotOptions.mXValuePosition == PiePlotOptions.ValuePosition.INSIDE_SLICE;
        boolean isYValue = isOuterValues && piePlotOptions.mYValuePosition == PiePlotOptions.ValuePosition.INSIDE_SLICE;

        if (isXValue && isYValue) {
            TextShape labelShape = new TextShape();
            labelShape.setAlign(Paint.Align.CENTER);
            labelShape.setText(entry.getxString());
            labelShape.setTextSize(pieDataSet.getValueTextSize());
            labelShape.setTypeface(pieDataSet.getValueTypeface());
            labelShape.setColor(pieDataSet.getValueTextColor());
            labelShape.setX(x);
            labelShape.setY(y - (fm.descent));


            if (isTextWithinArc(x, y-(fm.descent),contentRect, arcShape, labelShape.getText(), piePlotOptions)) {
                textShapes.add(labelShape);
            }

            TextShape valueShape = new TextShape();
            valueShape.setAlign(Paint.Align.CENTER);
            valueShape.setText(pieDataSet.getValueFormatter().getFormattedValue(entry, entry.getY()));
            valueShape.setTextSize(pieDataSet.getValueTextSize());
            valueShape.setTypeface(pieDataSet.getValueTypeface());
            valueShape.setColor(pieDataSet.getValueTextColor());
            valueShape.setX(x);
            valueShape.setY(y - (fm.ascent));

            if (isTextWithinArc(x, y-(fm.ascent),contentRect, arcShape, valueShape.getText(), piePlotOptions)) {
                textShapes.add(valueShape);
            }
        } else if (isXValue) {

            TextShape labelShape = new TextShape();
            labelShape.setAlign(Paint.Align.CENTER);
            labelShape.setText(entry.getxString());
            labelShape.setTextSize(pieDataSet.getValueTextSize());
            labelShape.setTypeface(pieDataSet.getValueTypeface());
            labelShape.setColor(pieDataSet.getValueTextColor());
            labelShape.setX(x);
            // A lone label or value uses y as its baseline, but the fit test uses y plus the
            // descent.
            labelShape.setY(y);

            if (isTextWithinArc(x, y+(fm.descent),contentRect, arcShape, labelShape.getText(), piePlotOptions)) {
                textShapes.add(labelShape);
            }

        } else if (isYValue) {

            TextShape valueShape = new TextShape();
            valueShape.setAlign(Paint.Align.CENTER);
            valueShape.setText(pieDataSet.getValueFormatter().getFormattedValue(entry, entry.getY()));
            valueShape.setTextSize(pieDataSet.getValueTextSize());
            valueShape.setTypeface(pieDataSet.getValueTypeface());
            valueShape.setColor(pieDataSet.getValueTextColor());
            valueShape.setX(x);
            valueShape.setY(y);

            if (isTextWithinArc(x, y+(fm.descent),contentRect, arcShape, valueShape.getText(), piePlotOptions)) {
                textShapes.add(valueShape);
            }

        }



    }

    /**
     * Measures the text with LABEL_PAINT and builds a box centered on x, running from y up to y
     * minus the measured height. The text fits only if all four corners' angles around the content
     * center fall inside the slice according to PieHelper.isAngleWithinArc. Only angles are
     * tested, not the distance from the center.
     */
    private static boolean isTextWithinArc(float x, float y, RectF rect, ArcShape arcShape, String text, PiePlotOptions options) {
        float absoluteAngle = arcShape.getAbsoluteAngle();
        float sliceAngle = arcShape.getSliceAngle();
        LABEL_PAINT.getTextBounds(text, 0, text.length(), LABEL_BOUND);

        float bottomRightAngle = getAngleOfPoint(x + (LABEL_BOUND.width() / 2), y, rect.centerX(), rect.centerY());
        float topRightAngle = getAngleOfPoint(x + (LABEL_BOUND.width() / 2), y - LABEL_BOUND.height(), rect.centerX(), rect.centerY());
        float bottomLeftAngle = getAngleOfPoint(x - (LABEL_BOUND.width() / 2), y - LABEL_BOUND.height(), rect.centerX(), rect.centerY());
        float topLeftAngle = getAngleOfPoint(x - (LABEL_BOUND.width() / 2), y, rect.centerX(), rect.centerY());

        boolean bottomRightAngleInArc = PieHelper.isAngleWithinArc(bottomRightAngle, options.mRotationAngle, absoluteAngle, sliceAngle, options.isClockWiseDirection);
        boolean topRightAngleInArc = PieHelper.isAngleWithinArc(topRightAngle, options.mRotationAngle, absoluteAngle, sliceAngle, options.isClockWiseDirection);
        boolean bottomLeftAngleInArc = PieHelper.isAngleWithinArc(bottomLeftAngle, options.mRotationAngle, absoluteAngle, sliceAngle, options.isClockWiseDirection);
        boolean topLeftAngleInArc = PieHelper.isAngleWithinArc(topLeftAngle, options.mRotationAngle, absoluteAngle, sliceAngle, options.isClockWiseDirection);

        return bottomRightAngleInArc && topRightAngleInArc && bottomLeftAngleInArc && topLeftAngleInArc;
    }

    /**
     * Returns the point's direction from the center in degrees, normalized to 0 up to but not
     * including 360, with y pointing down. For example, a point straight below the center gives
     * 90, one to the left gives 180, and one straight above gives -90, which becomes 270.
     */
    private static float getAngleOfPoint(float x, float y, float cx, float cy) {
        float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));

        angle = (angle + 360) % 360;


        return angle;

    }

    /**
     * Builds an arc's leader line. It starts inside the slice (70 percent across the ring, or 0.7
     * of the radius), runs to the outer edge at the mid angle, then runs horizontally outward by
     * 0.3 of the radius times the absolute sine. No color is set here. For example, radius 100, no
     * hole and 45 degrees: start (49.5, 49.5), edge (70.7, 70.7), tail end at x 91.9, all relative
     * to the center.
     */
    public static DataPathShape generateValueLine(ArcShape arcShape, ZChart pieChart) {
        PiePlotOptions piePlotOptions = (PiePlotOptions)pieChart.getPlotOptions().get(ZChart.ChartType.PIE);
        float currentAngle = arcShape.getAbsoluteAngle();
        float startAngle = arcShape.getStartAngle();
        float sliceAngle = arcShape.getSliceAngle();
        float angle = PieHelper.getMidAngle(arcShape);
        double radians = 0.017453292F * angle;
        float cosValue = (float) Math.cos(radians);
        float sinValue = (float) Math.sin(radians);
        float arcRadius = arcShape.getRadius();

        float labelRadius = 0;
        if (arcShape.isInnerArcEnabled()) {
            float chordLength = arcRadius - arcShape.getInnerArcRadius();
            float labelLength = chordLength * 0.7f;
            float labelXCoord = labelLength + arcShape.getInnerArcRadius();
            labelRadius = labelXCoord;
        } else {
            float labelLength = arcRadius * 0.7f;
            labelRadius = labelLength;
        }
        float xValue = labelRadius * cosValue + arcShape.getCenter().x;
        float yValue = labelRadius * sinValue + arcShape.getCenter().y;
        float xEnd = arcRadius * cosValue + arcShape.getCenter().x;
        float yEnd = arcRadius * sinValue + arcShape.getCenter().y;
        float xTempEnd = arcRadius * 0.3f * (float) Math.abs(Math.sin(radians));
        if (angle <= 90 || angle >= 270) {
            xTempEnd = xEnd + xTempEnd;
        } else {
            xTempEnd = xEnd - xTempEnd;
        }
        DataPathShape lineShape = new DataPathShape(xValue, yValue);
        lineShape.lineTo(xEnd, yEnd);
        lineShape.lineTo(xTempEnd, yEnd);
        lineShape.setStyle(Paint.Style.STROKE);
        lineShape.setStrokeWidth(2);
        return lineShape;
    }



    /**
     * The absolute angle is where the slice's sweep ends. Clockwise, the start is rotation plus
     * absolute and the mid point lies half a slice back. Counter-clockwise, the start is rotation
     * minus absolute and the mid point lies half a slice forward. For example, with rotation 270,
     * absolute 90 and slice 90, clockwise gives 315 and counter-clockwise gives 225. The result
     * wraps by only one turn, and 0 and 360 are left unchanged. The index must be within both
     * arrays.
     */
    public static float getEntryMiddleAngle(int currentEntryIndex, PiePlotOptions options) {
        float angle = options.mAbsoluteAngles[currentEntryIndex];
        float sliceAngle = options.mDrawAngles[currentEntryIndex];
        float rotationAngle = options.mRotationAngle;
        float startAngle;
        if (options.isClockWiseDirection) {
            startAngle = rotationAngle + angle;
            float total = startAngle - sliceAngle;
            float mEntryAngle = (startAngle+total)/2f;
            if (mEntryAngle>360) {
                mEntryAngle = mEntryAngle - 360;
            } else if (mEntryAngle <0) {
                mEntryAngle = mEntryAngle + 360;
            }
            return mEntryAngle;
        } else {
            startAngle = rotationAngle - angle;
            float total = startAngle + sliceAngle;
            float mEntryAngle = (startAngle+total)/2f;
            if (mEntryAngle>360) {
                mEntryAngle = mEntryAngle - 360;
            } else if (mEntryAngle <0) {
                mEntryAngle = mEntryAngle + 360;
            }
            return mEntryAngle;
        }
    }

    /**
     * Reuses the given shape or creates one when null, and sets only its position.
     */
    public static TextShape generateTextShapeOnPoint(TextShape textShape, float x, float y) {
        if (textShape == null) {
            textShape = new TextShape();
        }
        textShape.setX(x);
        textShape.setY(y);
        return textShape;
    }

    /**
     * Creates one ArcShape per entry that has a non-null x string, a non-NaN y and is visible,
     * using the same index rule as the label pass. The arcs use 0.95 of half the smaller content
     * dimension as their radius and the helper's inner radius for the hole. Returns an empty
     * series when there is no PIE data set.
     */
    public static PlotSeries generatePlotSeries(ZChart piechart) {
        PlotSeries pieSeries = new PlotSeries();
        ArrayList<IShape> listOfArc = new ArrayList<>();
        ArrayList<IShape> listOfEntryLabel = new ArrayList<>();
        PiePlotOptions piePlotOptions = (PiePlotOptions)piechart.getPlotOptions().get(ZChart.ChartType.PIE);
        RectF contentRect = piechart.getViewPortHandler().getContentRect();
        int entryCount = piechart.getData().getVisibleEntryCount();
        float[] drawAngles = piePlotOptions.mDrawAngles;
        float[] absolute = piePlotOptions.mAbsoluteAngles;
        float radius = Math.min((contentRect.width() / 2f), (contentRect.height() / 2f));

        float rotationAngle = piePlotOptions.mRotationAngle;

        DataSet pieDataSet = null;

        Iterator dataset = piechart.getData().getDataSets().iterator();
        while (dataset.hasNext()) {
            DataSet dataSet = (DataSet) dataset.next();
            if (dataSet.chartType == ZChart.ChartType.PIE) {
                pieDataSet = dataSet;
            }
        }

        if (pieDataSet == null) {
            return new PlotSeries();
        }

        IShapeRenderer shapeRenderer = null;
        if (pieDataSet.getDataSetOption() != null) {
            shapeRenderer = pieDataSet.getDataSetOption().shapeRenderer;
        }

        // Sets the measuring paint's size before generateLabelValue runs, so label heights and fit
        // tests use the data set's value text size.
        LABEL_PAINT.setTextSize(pieDataSet.getValueTextSize());
        int currentIndex = 0;
        for (int i=0; i<pieDataSet.getEntryCount(); i++) {
            Entry entry = pieDataSet.getEntryForIndex(i);
            if (entry.getxString() == null || Double.isNaN(entry.getY())) {
                currentIndex++;
                continue;
            } else if (!entry.isVisible) {
                continue;
            }
            float xCenter = contentRect.centerX();
            float yCenter = contentRect.centerY();
            float entryAbsoluteAngle = absolute[currentIndex];
            float entrySliceAngle = drawAngles[currentIndex];

            ArcShape arcShape = generateArcShape(new PointF(xCenter, yCenter), entryAbsoluteAngle, entrySliceAngle, radius * 0.95f, PieHelper.getInnerRadius(piechart));
            arcShape.setColor(piechart.getColor(pieDataSet, entry));
            arcShape.setGradient(piePlotOptions.gradient);
            arcShape.setLabel(entry.getxString());
            arcShape.setValue(entry.getY());
            arcShape.setStartAngle(rotationAngle);
            arcShape.setClockWise(piePlotOptions.isClockWiseDirection);
            arcShape.setData(entry);
            arcShape.setInnerArcEnabled(piePlotOptions.ismDrawHole());
            // Slice spacing is applied only when the slice's angle magnitude exceeds
            // sliceSpaceInPx, so narrow slices are drawn without a gap.
            if (Math.abs(arcShape.getSliceAngle()) > piePlotOptions.sliceSpaceInPx) {
                arcShape.setSliceSpace(piePlotOptions.sliceSpaceInPx);
            }
            if (shapeRenderer != null) {
                arcShape.setRenderer(shapeRenderer);
            }
            listOfArc.add(arcShape);

            currentIndex++;
        }
        pieSeries.setShapeList(listOfArc);
        return pieSeries;
    }





    /**
     * Entry point. It returns early when there is no PIE data set or the first one is empty or
     * hidden. The order matters: the series must exist before generateLabelValue, which reads arcs
     * from it. Any exception is logged, and parts already set on the plot object stay as they are.
     */
    public static void generatePlotShapes(ZChart piechart) {
        PiePlotObject piePlotObject = (PiePlotObject) piechart.getPlotObjects().get(ZChart.ChartType.PIE);
        PiePlotOptions piePlotOptions = (PiePlotOptions)piechart.getPlotOptions().get(ZChart.ChartType.PIE);
        List pieChartDataSet = piechart.getData().getDataSetByType(ZChart.ChartType.PIE);

        if (pieChartDataSet == null ||pieChartDataSet.size() == 0 || ((DataSet) pieChartDataSet.get(0)).isEmptyOrHidden()) {
            return;
        }

        try {

            PlotSeries seriesData = generatePlotSeries(piechart);
            piePlotObject.setPieSeries(seriesData);


            generateLabelValue(piechart, seriesData);

            RectF rect = piechart.getViewPortHandler().getContentRect();
            float radius = Math.min(rect.height() / 2.0f, rect.width() / 2.0f);
            // The outer ring is a band from 0.95 of the radius out to the full radius, just
            // outside the slices, sweeping mMaxAngle from the rotation angle.
            if (piePlotOptions.isOuterRingEnabled) {
                PointF center = new PointF(rect.centerX(), rect.centerY());
                float ringAngle = piePlotOptions.mMaxAngle;
                float ringinnerRadius = radius * 0.95f;
                ArcShape outerRing = PieShapeGenerator.generateArcShape(center, ringAngle, ringAngle, radius, ringinnerRadius);
                outerRing.setInnerArcEnabled(true);
                outerRing.setStartAngle(piePlotOptions.mRotationAngle);
                outerRing.setClockWise(piePlotOptions.isClockWiseDirection);
                outerRing.setColor(piePlotOptions.getRingColor());
                outerRing.setAlpha(80);

                piePlotObject.setOuterRing(outerRing);
            }

            // The inner ring is a band 0.05 of the radius wide, lying just inside the hole edge.
            // For example, radius 200 with a hole percent of 0.5 gives a band from 90 to 100.
            if (piePlotOptions.isInnerRingEnabled) {
                PointF center = new PointF(rect.centerX(), rect.centerY());
                float ringAngle = piePlotOptions.mMaxAngle;
                ArcShape innerRing = PieShapeGenerator.generateArcShape(center, ringAngle, ringAngle, radius*piePlotOptions.getmHoleRadiusPercent(), radius*(piePlotOptions.getmHoleRadiusPercent()-0.05f));
                innerRing.setInnerArcEnabled(true);
                innerRing.setStartAngle(piePlotOptions.mRotationAngle);
                innerRing.setClockWise(piePlotOptions.isClockWiseDirection);
                innerRing.setColor(piePlotOptions.getRingColor());

                piePlotObject.setInnerRing(innerRing);
            }

            if (piePlotOptions.mDrawCenterText) {
                TextShape centerTextShape = null;
                // Polar placement is used for String center text, when fitting is off, or when the
                // sweep is neither 180 nor 360. Otherwise the text is fitted to the half or full
                // circle.
                if ((piePlotOptions.mCenterText instanceof String) || !piePlotOptions.fitCTInInnerCircle ||((piePlotOptions.mMaxAngle != 180) && (piePlotOptions.mMaxAngle != 360))) {
                    centerTextShape = PieShapeGenerator.generateCenterTextForPolar(rect, radius, piePlotOptions);
                } else if (piePlotOptions.mMaxAngle == 180) {
                    centerTextShape = PieShapeGenerator.generateFittedCenterTextForSemiPolar(piechart, piePlotOptions, radius);
                } else if (piePlotOptions.mMaxAngle == 360){
                    centerTextShape = PieShapeGenerator.generateFittedCenterTextForFullPolar(piechart, piePlotOptions, radius);
                }

                if (centerTextShape != null) {
                    piePlotObject.setCenterText(centerTextShape);
                }
            }


            // The center circle fills the hole up to the inner ring's inner edge, 90 in the
            // example above. The 0 inner radius makes it solid.
            if (piePlotOptions.isCenterCircleEnabled) {
                PointF centerCircleCenter = new PointF(rect.centerX(), rect.centerY());
                float ringAngle = piePlotOptions.mMaxAngle;
                float radiusMargin = 0.05f;
                ArcShape centerCircleShape = PieShapeGenerator.generateArcShape(centerCircleCenter, ringAngle, ringAngle, radius*(piePlotOptions.getmHoleRadiusPercent()-radiusMargin), 0);
                centerCircleShape.setColor(piePlotOptions.getCenterCircleColor());
                centerCircleShape.setStartAngle(piePlotOptions.mRotationAngle);
                centerCircleShape.setClockWise(piePlotOptions.isClockWiseDirection);
                piePlotObject.setCenterCircle(centerCircleShape);
            }
        } catch (Exception e) {
            Log.e("generating pie series", String.valueOf(e.getMessage()));
        }
    }




}
