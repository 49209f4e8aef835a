/*
 * Builds funnel chart geometry and places its data labels. buildSliceShapes turns each plottable
 * point of a group into a polygon of corner points, kept in insertion order. In Height or None
 * mode, slices stack top to bottom and their width tapers between two edge widths; in Width mode,
 * slices are equal-height bars whose width is the value's share of the maximum. addDataLabels
 * reads those polygons back through getCorners, getBarBounds and getVerticalBounds to centre a
 * text and drops it when it does not fit. The static labelBounds and lastLabelY are written by
 * addDataLabels and read by getBarBounds, which ties those calls to one sequence.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FunnelChartUtils {

    /**
     * Scratch size reused for every label: addDataLabels overwrites its width and height, and
     * getBarBounds reads the height.
     */
    public static final ChartSize labelBounds;
    /**
     * Y of the most recent label centre, read by getBarBounds to find the label's lower edge on
     * six-point slices.
     */
    public static float lastLabelY;

    static {
        ObjectPool sizePool = ChartSize.pool;
        labelBounds = ChartSize.sizeOf(0.0f, 0.0f);
    }

    /**
     * Returns an empty map when the style's dimension mode is neither Height, None nor Width.
     */
    public static LinkedHashMap buildSliceShapes(
            DataGroup dataGroup,
            ChartRenderer3 context
    ) {
        ZoomPanController zoomController = context.zoomPan;
        LinkedHashMap data = new LinkedHashMap();
        AxisLabelFormatter formatter = context.formatter;
        // Visible points whose primary value is present. The slice loops walk all of these,
        // including points whose second value is missing.
        ArrayList plottable0 = filterPlottable(formatter, dataGroup.dataPoints);
        Object value = context.config.styleSet.styleMap.get(ChartType.FUNNEL);
        DimensionMode dimensionMode = ((FunnelStyle) value).dimensionMode;
        // Height and None share one path: None keeps every slice the same height, and Height
        // rescales each slice by its value inside the loop.
        if (dimensionMode == DimensionMode.Height || dimensionMode == DimensionMode.None) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            float totalHeight = (float) zoomController.rect.height;
            // Only points that also have a second value take height and spacing.
            ArrayList plottable = filterVisible(formatter, plottable0);
            // The total covers every plottable point; missing values add 0 and non-numeric values
            // add 1 through toSafeDouble.
            double value2 = sumValues(formatter, plottable0);
            Object value3 = context.config.styleSet.styleMap.get(ChartType.FUNNEL);
            FunnelStyle funnelStyle = (FunnelStyle) value3;
            // Example: height 400, four visible slices and auto spacing give min(5, 0.1*400/3) =
            // 5, leaving size 400 - 3*5 = 385 and 96.25 per slice.
            float spacing = computeSpacing(context, plottable.size() - 1, totalHeight);
            float size = totalHeight - (plottable.size() - 1) * spacing;
            ChartRect rect = zoomController.rect;
            float f = (float) rect.width;
            // Used as a pair of widths, top then bottom, interpolated by getSegmentBounds.
            // Normally the rect's full width at the top narrows to startValue; reversed swaps
            // them.
            FlingDecay flingDecay = funnelStyle.reversed ? new FlingDecay(funnelStyle.startValue, f) : new FlingDecay(f, funnelStyle.startValue);
            float a = (float) rect.bottom();
            float f2 = (float) rect.center().x;
            float f3 = funnelStyle.gap;
            // A nonzero gap with a positive start width lifts the lower limit a by the gap, so
            // slices stop short of the rect bottom.
            if (f3 != 0.0f && funnelStyle.startValue > 0.0f) {
                a -= f3;
            }
            float f4 = (float) rect.top;
            // Pair of y limits, rect top to a, that getSegmentBounds maps onto 0..1.
            FlingDecay flingDecay2 = new FlingDecay(f4, a);
            // Equal share per visible slice; 0 when none is visible, which avoids a division by
            // zero.
            float size2 = !plottable.isEmpty() ? size / plottable.size() : 0.0f;
            int i = 0;
            float f5 = 0.0f;
            for (Object obj : plottable0) {
                int i2 = i + 1;
                DataPoint dataPoint = (DataPoint) obj;
                Object secondValue = formatter.getSecondValue(dataPoint);
                double absoluteValue1 = Math.abs(toSafeDouble(secondValue));
                ArrayList arrayList = new ArrayList();
                if (funnelStyle.dimensionMode == DimensionMode.Height) {
                    // Height mode: share of the total. Example: 385 * 50 / 200 = 96.25.
                    size2 = (float) (size * (absoluteValue1 / value2));
                }
                float prevBottom = f5;
                // The first counted slice starts at the rect top; each later one starts one
                // spacing below the previous bottom. i only advances past points with a value.
                float f6 = (float) toSafeDouble((double) (f5 + (i == 0 ? 0.0f : spacing) + (i == 0 ? f4 : 0.0f)));
                // A missing value adds no height, so its slice starts and ends at the same y.
                f5 = (float) toSafeDouble((double) (f6 + (UiUtils.isNullOrNaN(secondValue) ? 0.0f : size2)));
                // Always equals the slice top f6.
                float f7 = f5 - (f5 - f6);
                // Left and right x at the slice's top and bottom edges.
                float[] segmentBounds = getSegmentBounds(flingDecay, f7, flingDecay2, f2);
                float[] segmentBounds2 = getSegmentBounds(flingDecay, f5, flingDecay2, f2);
                // A bottom that, with its spacing, reaches the lower limit a is clamped to the
                // width at a, unless it sits exactly at the full height.
                if (f5 != totalHeight && a <= f5 + spacing) {
                    segmentBounds2 = getSegmentBounds(flingDecay, a, flingDecay2, f2);
                }
                // A slice lying wholly at or below a collapses both edges to the width at a.
                if (f7 >= a && f5 >= a) {
                    segmentBounds = getSegmentBounds(flingDecay, a, flingDecay2, f2);
                    segmentBounds2 = getSegmentBounds(flingDecay, a, flingDecay2, f2);
                }
                float[] fArr = {0.0f, 0.0f};
                // A slice that crosses a gets two extra corners at a; nonzero fArr values turn the
                // polygon into six points.
                if (a > f7 && f5 > a) {
                    segmentBounds2 = getSegmentBounds(flingDecay, a, flingDecay2, f2);
                    fArr = getSegmentBounds(flingDecay, a, flingDecay2, f2);
                }
                ObjectPool pointPool = Point2.pool;
                // Corner order is bottom-left, bottom-right, then top-right, top-left, with the
                // a-level corners added around them in the six-point case. getCorners and
                // getBarBounds depend on this order.
                arrayList.add(PointFactory.create(segmentBounds2[0], f5));
                arrayList.add(PointFactory.create(segmentBounds2[1], f5));
                if (fArr[0] == 0.0f || fArr[1] == 0.0f) {
                    arrayList.add(PointFactory.create(segmentBounds[1], f7));
                    arrayList.add(PointFactory.create(segmentBounds[0], f7));
                } else {
                    arrayList.add(PointFactory.create(fArr[1], a));
                    arrayList.add(PointFactory.create(segmentBounds[1], f7));
                    arrayList.add(PointFactory.create(segmentBounds[0], f7));
                    arrayList.add(PointFactory.create(fArr[0], a));
                }
                // Zero values collapse to a flat slice
                if (toSafeDouble(secondValue) == 0.0d) {
                    arrayList.clear();
                    // All four points lie on the top edge, so the slice has zero height but still
                    // gets an entry that labels can look up.
                    arrayList.add(PointFactory.create(segmentBounds2[0], f7));
                    arrayList.add(PointFactory.create(segmentBounds2[1], f7));
                    arrayList.add(PointFactory.create(segmentBounds2[1], f7));
                    arrayList.add(PointFactory.create(segmentBounds2[0], f7));
                }
                ItemListHolder sliceShape = new ItemListHolder();
                sliceShape.items = arrayList;
                linkedHashMap.put(dataPoint, sliceShape);
                // A missing value takes no height or gap, so the next slice starts where it would
                // have.
                if (UiUtils.isNullOrNaN(secondValue)) {
                    // Restoring the bottom means the next slice starts where this one would have
                    // begun.
                    f5 = prevBottom;
                } else {
                    i = i2;
                }
            }
            return linkedHashMap;
        }
        if (dimensionMode == DimensionMode.Width) {
            // Width mode: slices are stacked bars of equal height whose width follows the value.
            LinkedHashMap plottable2 = new LinkedHashMap();
            Object value4 = context.config.styleSet.styleMap.get(ChartType.FUNNEL);
            FunnelStyle funnelStyle2 = (FunnelStyle) value4;
            ChartRect rect2 = zoomController.rect;
            float height2 = (float) rect2.height;
            float f8 = (float) rect2.width;
            float f9 = (float) rect2.top;
            float f10 = (float) rect2.center().x;
            ArrayList plottable3 = filterVisible(formatter, plottable0);
            float f11 = height2;
            // Spacing here is taken against the full rect height.
            float fCompute_spacing = computeSpacing(context, plottable3.size() - 1, f11);
            Iterator it = plottable0.iterator();
            // Starts from the lowest double and keeps the largest second value; missing values
            // count as 0.
            double d3 = -1.7976931348623157E308d;
            while (it.hasNext()) {
                Object secondValue2 = formatter.getSecondValue((DataPoint) it.next());
                Iterator it2 = it;
                double safeDouble = toSafeDouble(secondValue2);
                if (safeDouble > d3) {
                    d3 = safeDouble;
                }
                it = it2;
            }
            // Example: height 400 and four visible slices give bars 100 high.
            float size3 = f11 / plottable3.size();
            float f12 = funnelStyle2.minSliceWidth;
            // With a positive minSliceWidth below the bar height, bars shrink to it and the stack
            // moves down to stay centred. Example: 100 capped to 40 shifts the top by (60/2)*4 =
            // 120, so 160 of 400 is used with 120 left on each side.
            if (0.0f != f12 && size3 > f12 && 0.0f != f12) {
                f9 += ((size3 - f12) / 2.0f) * plottable3.size();
                size3 = f12;
            }
            Iterator it3 = plottable0.iterator();
            int i3 = 0;
            int i4 = 0;
            while (it3.hasNext()) {
                int i5 = i3 + 1;
                DataPoint dataPoint2 = (DataPoint) it3.next();
                Iterator it4 = it3;
                Object secondValue3 = formatter.getSecondValue(dataPoint2);
                // Share of the maximum. Example: 50 of a maximum of 200 gives 0.25, so the bar
                // spans a quarter of the rect width.
                double absoluteValue = Math.abs(toSafeDouble(secondValue3)) / d3;
                // Missing values seen earlier are subtracted from the row index, so visible bars
                // stay contiguous; the floor keeps it at 0 or above.
                int i6 = i3 - i4;
                if (i6 < 0) {
                    i6 = 0;
                }
                ArrayList arrayList2 = new ArrayList();
                double d4 = d3;
                double _double = toSafeDouble((double) (f8 * absoluteValue));
                float f13 = size3 * i6;
                // Bottom edge is the row top plus the bar height minus the spacing; f15 works out
                // to the row top.
                float f14 = f13 + size3 - fCompute_spacing + f9;
                float f15 = f14 - (f14 - (f9 + f13));
                float f16 = 2;
                // Half the width goes on each side of the centre x.
                float f17 = (float) (_double / f16);
                float f18 = f10 - f17;
                float f19 = f10 + f17;
                ObjectPool pointPool2 = Point2.pool;
                // Same corner order as Height mode: bottom-left, bottom-right, top-right,
                // top-left.
                arrayList2.add(PointFactory.create(f18, f14));
                arrayList2.add(PointFactory.create(f19, f14));
                arrayList2.add(PointFactory.create(f19, f15));
                arrayList2.add(PointFactory.create(f18, f15));
                // Zero values collapse to a flat slice
                if (toSafeDouble(secondValue3) == 0.0d) {
                    arrayList2.clear();
                    arrayList2.add(PointFactory.create(f18, f15));
                    arrayList2.add(PointFactory.create(f19, f15));
                    arrayList2.add(PointFactory.create(f19, f15));
                    arrayList2.add(PointFactory.create(f18, f15));
                }
                ItemListHolder sliceShape2 = new ItemListHolder();
                sliceShape2.items = arrayList2;
                plottable2.put(dataPoint2, sliceShape2);
                // Counted after this point's shape is stored, so only later slices move up.
                if (UiUtils.isNullOrNaN(secondValue3)) {
                    i4++;
                }
                it3 = it4;
                i3 = i5;
                d3 = d4;
            }
            return plottable2;
        }
        return data;
    }

    public static void addDataLabels(ChartRenderer3 context, NodeGroup rootNode) {
        // Returns at once when nothing was drawn.
        if (((ArrayList) rootNode.children).isEmpty()) {
            return;
        }
        ChartConfig5 config = context.config;
        AxisLabelFormatter formatter = context.formatter;
        Object value = config.styleSet.styleMap.get(ChartType.FUNNEL);
        Map labelShapeMap = ((FunnelStyle) value).labelMap;
        ObjectPool anchorPool = Point2.pool;
        Point2 point2Create = PointFactory.create(0.5f, 0.5f);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Indexes drawn items by their DataPoint so each label can be attached to its slice's
        // graphic.
        for (Graphic graphic : (ArrayList<Graphic>) rootNode.children) {
            GraphicItem graphicItem = (GraphicItem) graphic;
            Object obj = graphicItem.value;
            linkedHashMap.put((DataPoint) obj, graphicItem);
        }
        // Each group in the label map carries a map from point to slice shape; hidden groups are
        // skipped.
        Iterator<DataGroup> it = labelShapeMap.keySet().iterator();
        while (it.hasNext()) {
            DataGroup dataGroup = it.next();
            if (!dataGroup.visible) {
                continue;
            }
            Object obj2 = labelShapeMap.get(dataGroup);
            Map map = (Map) obj2;
            ArrayList plottable = filterPlottable(formatter, dataGroup.dataPoints);
            double value2 = sumValues(formatter, plottable);
            for (DataPoint dataPoint : (ArrayList<DataPoint>) plottable) {
                ItemListHolder labelShape = (ItemListHolder) map.get(dataPoint);
                GraphicItem graphicItem2 = (GraphicItem) linkedHashMap.get(dataPoint);
                // Points with no slice shape or no drawn graphic get no label.
                if (labelShape != null && graphicItem2 != null) {
                    int iD = ChartConstants.getDataSetIndex(dataGroup);
                    FormatCursor cursor = context.config.cursor;
                    // Default text is the primary value, formatted by the current column spec.
                    String strFormat = ((ColumnSpec3) ((ArrayList) cursor.items).get(cursor.currentIndex)).getFormatBase().getDataFormat().format(dataPoint, formatter.getPrimaryValue(dataPoint), "DATA", AxisTickMode.ORDINAL);
                    Object value3 = context.config.styleSet.styleMap.get(ChartType.FUNNEL);
                    LabelMode labelMode = ((FunnelStyle) value3).labelMode;
                    Object secondValue = formatter.getSecondValue(dataPoint);
                    ColumnSpec3 itemAt = cursor.getItemAt(0, iD);
                    // The column spec at index 0 of this data set supplies the format for Y and
                    // PERCENT modes; a missing format or a null result falls back to
                    // String.valueOf.
                    FormatBase formatBaseA = itemAt != null ? itemAt.getFormatBase() : null;
                    DataFormat dataFormat = formatBaseA != null ? formatBaseA.getDataFormat() : null;
                    if (labelMode == LabelMode.Y) {
                        if (dataFormat != null) {
                            strFormat = dataFormat.format(dataPoint, secondValue, "DATA", AxisTickMode.LINEAR);
                            if (strFormat == null) {
                                strFormat = String.valueOf(secondValue);
                            }
                        } else {
                            strFormat = String.valueOf(secondValue);
                        }
                    } else if (labelMode == LabelMode.PERCENT) {
                        // Each value is read the same way as the total.
                        // Example: 25 of a total of 200 gives 12.5.
                        float percent = (float) (toSafeDouble(secondValue) / value2 * 100.0);
                        if (dataFormat != null) {
                            strFormat = dataFormat.format(dataPoint, percent, "DATA", AxisTickMode.LINEAR);
                            if (strFormat == null) {
                                strFormat = String.valueOf(percent);
                            }
                        } else {
                            strFormat = String.valueOf(percent);
                        }
                    }
                    // The joined string is used only to measure the label; the shape shows
                    // strFormat.
                    String strJoinCharWithStrings = TextUtils2.joinCharWithStrings('-', "-", strFormat);
                    float[] verticalBounds = getVerticalBounds(labelShape);
                    // The label centre is the midpoint of the slice's vertical bounds and
                    // horizontal bounds.
                    float f6 = (verticalBounds[0] + verticalBounds[1]) / 2.0f;
                    float[] barBounds = getBarBounds(labelShape);
                    float f7 = (barBounds[0] + barBounds[1]) / 2.0f;
                    ObjectPool pointPool = Point2.pool;
                    Point2 point2 = PointFactory.create(f7, f6);
                    float textWidth = ShaderPaintUtils.measureTextWidth(strJoinCharWithStrings, dataGroup.labelSize * ChartConstants.textScale, null);
                    ChartSize chartSize = labelBounds;
                    chartSize.width = textWidth;
                    chartSize.height = ShaderPaintUtils.measureTextHeight(strJoinCharWithStrings, dataGroup.labelSize * ChartConstants.textScale, null);
                    // Stored so the width check below can ask getBarBounds for the extent at this
                    // label's lower edge.
                    lastLabelY = point2.y;
                    float[] barBounds2 = getBarBounds(labelShape);
                    // Room inside the slice at the label's level, in width and in height.
                    float f8 = barBounds2[1] - barBounds2[0];
                    float[] verticalBounds2 = getVerticalBounds(labelShape);
                    float f9 = verticalBounds2[1] - verticalBounds2[0];
                    // Only add the label when it fits inside its slice
                    if (!(chartSize.width > f8) && !(chartSize.height > f9)) {
                        float f10 = point2.x;
                        float f11 = point2.y;
                        TextShape textShape = new TextShape();
                        textShape.posX = f10;
                        textShape.posY = f11;
                        textShape.text = strFormat;
                        textShape.label = strFormat;
                        // Anchor 0.5, 0.5 centres the text on the computed point.
                        textShape.anchor = new AnchorPoint(point2Create.x, point2Create.y);
                        textShape.rotation = 0.0f;
                        textShape.textSize = dataGroup.labelSize;
                        textShape.typeface = null;
                        LabelFont font = dataGroup.getFont();
                        textShape.setFont(font);
                        textShape.maxWidth = textShape.maxWidth;
                        textShape.data = dataPoint;
                        graphicItem2.add(textShape);
                    }
                }
            }
        }
    }

    /**
     * Returns bottom-left, bottom-right, top-right, top-left. A six-point shape is [BL, BR, right
     * at a, TR, TL, left at a], so indices 2 and 5 are skipped. Fewer than four points throws.
     */
    public static Point2[] getCorners(ItemListHolder sliceShape) {
        Point2[] point2Arr = new Point2[4];
        ArrayList arrayList = sliceShape.items;
        point2Arr[0] = (Point2) arrayList.get(0);
        point2Arr[1] = (Point2) arrayList.get(1);
        if (arrayList.size() == 6) {
            point2Arr[2] = (Point2) arrayList.get(3);
            point2Arr[3] = (Point2) arrayList.get(4);
        } else {
            point2Arr[2] = (Point2) arrayList.get(2);
            point2Arr[3] = (Point2) arrayList.get(3);
        }
        return point2Arr;
    }

    public static float computeSpacing(ChartRenderer3 context, int sliceCount, float availableSize) {
        Object value = context.config.styleSet.styleMap.get(ChartType.FUNNEL);
        FunnelStyle funnelStyle = (FunnelStyle) value;
        float f = funnelStyle.spacing;
        // Auto spacing is 10% of the per-slice size, capped at 5, and the fixed spacing is
        // ignored. Example: 30 over 3 gaps gives 1. One visible slice divides by 0, giving
        // infinity and so 5.
        if (funnelStyle.useAutoSpacing) {
            // The helper is created once and stored on the style.
            if (funnelStyle.spacingHelper == null) {
                funnelStyle.spacingHelper = new DispatchHelper(29);
            }
            f = Math.min(5.0f, 0.1f * (availableSize / sliceCount));
        }
        return f;
    }

    public static float[] getBarBounds(ItemListHolder sliceShape) {
        float[] fArr = new float[2];
        Point2[] corners = getCorners(sliceShape);
        ArrayList arrayList = sliceShape.items;
        Point2 point2 = corners[0];
        float f = point2.x;
        Point2 point22 = corners[3];
        // Without six points, each side is the mean of its bottom and top corner x, which is the
        // edge at mid-height.
        fArr[0] = (f + point22.x) / 2.0f;
        Point2 point23 = corners[1];
        float f2 = point23.x;
        Point2 point24 = corners[2];
        fArr[1] = (f2 + point24.x) / 2.0f;
        if (arrayList.size() == 6) {
            float[] verticalBounds = getVerticalBounds(sliceShape);
            float f3 = (verticalBounds[0] + verticalBounds[1]) / 2.0f;
            Object obj = arrayList.get(2);
            // When the corner at a sits at or above mid-height, the mean of the bottom corners and
            // the a-level corners is used.
            if (((Point2) obj).y <= f3) {
                Object obj2 = arrayList.get(0);
                float f4 = ((Point2) obj2).x;
                Object obj3 = arrayList.get(5);
                fArr[0] = (f4 + ((Point2) obj3).x) / 2.0f;
                Object obj4 = arrayList.get(1);
                float f5 = ((Point2) obj4).x;
                Object obj5 = arrayList.get(2);
                fArr[1] = (f5 + ((Point2) obj5).x) / 2.0f;
            } else {
                // Intersect the slanted edges with the label's lower edge
                Object obj6 = arrayList.get(5);
                float f6 = ((Point2) obj6).y;
                Object obj7 = arrayList.get(4);
                float f7 = ((Point2) obj7).y;
                Object obj8 = arrayList.get(5);
                float f8 = ((Point2) obj8).x;
                Object obj9 = arrayList.get(4);
                float f9 = ((Point2) obj9).x;
                float f10 = labelBounds.height;
                float f11 = f10 / 2.0f;
                float f12 = lastLabelY + f11;
                Object obj10 = arrayList.get(4);
                float f13 = f12 - ((Point2) obj10).y;
                // Otherwise x is found on each slanted side where y is the label's lower edge, via
                // x = x0 + (y - y0) / slope. The right side reuses the left slope negated, which
                // holds because the shapes are mirrored about the centre x.
                float f14 = (f6 - f7) / (f8 - f9);
                float f15 = f13 + (((Point2) arrayList.get(4)).x * f14);
                fArr[0] = (1.0f * f15) / f14;
                float f16 = -f14;
                float f17 = (lastLabelY + f11) - ((Point2) arrayList.get(2)).y;
                Object obj11 = arrayList.get(2);
                float f18 = (f16 * ((Point2) obj11).x) + f17;
                fArr[1] = (1.0f * f18) / f16;
            }
        }
        return fArr;
    }

    public static float[] getVerticalBounds(ItemListHolder sliceShape) {
        // Returns top y, then bottom y, both read from the left corners.
        Point2[] corners = getCorners(sliceShape);
        Point2 point2 = corners[3];
        float f = point2.y;
        Point2 point22 = corners[0];
        return new float[]{f, point22.y};
    }

    public static ArrayList filterVisible(AxisLabelFormatter formatter, ArrayList plottable) {
        // Keeps points whose second value is present, in their original order.
        ArrayList arrayList = new ArrayList();
        Iterator it = plottable.iterator();
        while (it.hasNext()) {
            DataPoint dataPoint = (DataPoint) it.next();
            if (!UiUtils.isNullOrNaN(formatter.getSecondValue(dataPoint))) {
                arrayList.add(dataPoint);
            }
        }
        return arrayList;
    }

    // Interpolates the funnel width at yPos and returns the left and right x around centerX
    public static float[] getSegmentBounds(FlingDecay edgeLines, float yPos, FlingDecay xEdgeLines, float centerX) {
        Float fValueOf = Float.valueOf(yPos);
        float f = xEdgeLines.deceleration;
        float f2 = xEdgeLines.flingFriction;
        // Fraction t of the way from the first y limit to the second; 0 when the limits are equal,
        // which avoids a division by zero.
        double d2 = f == f2 ? 0.0d : (fValueOf.floatValue() - f) / (f2 - f);
        double d3 = 1.0d - d2;
        // Width is interpolated between the pair's two values. Example: y limits 0 and 400, widths
        // 300 to 100, y 100 give t = 0.25 and width 250, so centre 200 yields 75 and 325.
        float fFloatValue2 = Float.valueOf((float) ((edgeLines.deceleration * d3) + (edgeLines.flingFriction * d2))).floatValue() / 2.0f;
        return new float[]{centerX - fFloatValue2, centerX + fFloatValue2};
    }

    public static ArrayList filterPlottable(AxisLabelFormatter formatter, List plottable) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : plottable) {
            // Keeps points that are visible and whose primary value is present.
            if (((DataPoint) obj).visible && !UiUtils.isNullOrNaN(formatter.getPrimaryValue((DataPoint) obj))) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static double sumValues(AxisLabelFormatter formatter, ArrayList plottable) {
        Iterator it = plottable.iterator();
        double d2 = 0.0d;
        while (it.hasNext()) {
            // Missing values add 0 and non-numeric values add 1, as toSafeDouble maps them.
            d2 += toSafeDouble(formatter.getSecondValue((DataPoint) it.next()));
        }
        return d2;
    }

    // Missing values count as 0, non-numeric values as 1
    public static double toSafeDouble(Object obj) {
        if (UiUtils.isNullOrNaN(obj)) {
            return 0.0d;
        }
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        }
        return 1.0d;
    }
}
