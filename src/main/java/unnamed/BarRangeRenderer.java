/*
 * Builds the drawable shapes for bar-range and boxplot series: one bar per data point, optional
 * median lines and min/max whisker caps, and value labels for each of them. buildShapes walks
 * every data group of the requested type, reads each point's from/to/x entry from the renderer's
 * stacked map, maps the values to screen coordinates and skips points outside the zoom window.
 * Labels are sized and anchored by createLabel and then offered to the renderer's label placer,
 * which decides whether each one is kept. The bars and range labels come back in a NodeGroup.
 * Whisker lines, whisker and median labels, and boxplot median lines are written into the per-type
 * state object.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;
import com.zoho.maps.zmaps_bean.model.LabelOptions;
import android.graphics.RectF;
import com.zoho.charts.plot.utils.MPPointD;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BarRangeRenderer {
    /** Reused size buffer for label measurement. */
    public static final ChartSize zeroSize = CanvasKt.sizeOf(0f, 0f);

    /** Reused bounds for median and whisker labels. */
    public static final RectF scratchBounds = new RectF();

    /**
     * Measures the text, swaps its width and height for rotated vertical labels, and picks an
     * anchor point and position relative to bounds. CENTER puts it in the middle of bounds.
     * Otherwise the label goes outside one end of the bar at the given distance, on the side
     * chosen by isLeft and axis reversal. BOTTOM moves it inside the opposite edge, and reversed
     * label options move it inside the near edge.
     */
    public static TextShape2 createLabel(ChartConfig5 config, DataGroup group, RectF bounds, String text, float distance, ZoomPanController zoom, Orientation orientation, VerticalPosition position, boolean isLeft, PlotBase chartRenderer) {
        // Font size is the group's size scaled by the shared text factor. The height measurement
        // below uses the same size.
        float sideSize = group.size * ChartConstants.textScale;
        float textWidth = ShaderPaintUtils.measureTextWidth(text, sideSize, null);
        ChartSize size = zeroSize;
        size.width = textWidth;
        size.height = ShaderPaintUtils.measureTextHeight(text, group.size * ChartConstants.textScale, null);
        Object getSeries = config.chartSettings.seriesSettings.get(group.type);
        LabelOptions labelOptions = getSeries instanceof LabelOptions ? (LabelOptions) getSeries : null;
        // Reversed label options move a label from outside the bar end to just inside it (see the
        // labelReserved branches below).
        boolean labelReserved = labelOptions != null && labelOptions.reversed;
        // The axis of the group's series decides which bar end counts as "left" when the label
        // side is chosen.
        boolean reserved = config.axisConfigs.get(SeriesLabelsKt.groupSeriesIndex(group)).reversed;
        boolean isFlipped = config.chartSettings.flipped;
        float measuredWidth = bounds.right - bounds.left;
        float measuredHeight = bounds.bottom - bounds.top;
        int rotate = 0;
        if (orientation == Orientation.VERTICAL) {
            if (!isFlipped) {
                rotate = -90;
                float width = size.width;
                float height = size.height;
                // Rotating by -90 degrees makes cos about 0 and sin about -1, so the rotated box's
                // width and height swap. For example, a 40x12 text becomes about 12x40 for layout.
                size.width = (Math.abs(((float) Math.cos(-1.5707964f)) * width) + Math.abs(((float) Math.sin(-1.5707964f)) * height));
                size.height = (Math.abs(width * ((float) Math.sin(-1.5707964f))) + Math.abs(height * ((float) Math.cos(-1.5707964f))));
            } else {
                // When flipped, the text turns by 90 degrees but the measured size is not swapped.
                rotate = 90;
            }
        }
        MPPointD anchor;
        float x, y;
        if (position == VerticalPosition.CENTER) {
            x = (bounds.left + bounds.right) * 0.5f;
            y = (bounds.top + bounds.bottom) * 0.5f;
            anchor = new MPPointD(0.5, 0.5);
        } else if (!isFlipped) {
            // The label goes above the bar when exactly one of reserved and isLeft is false.
            // Reversal of the axis mirrors the choice.
            if ((!reserved && isLeft) || (reserved && !isLeft)) {
                anchor = new MPPointD(0.5, 1.0);
                // Worked example with top 100, bottom 160 and distance 5: the label is placed at y
                // 95 by default, y 155 for BOTTOM (inside the lower edge), or y 105 with anchor at
                // the top when label options are reversed.
                float baseY = bounds.top - distance;
                if (position == VerticalPosition.BOTTOM) baseY += measuredHeight;
                else if (labelReserved) { baseY = bounds.top + distance; anchor.y = 0.0; }
                y = baseY;
            } else {
                anchor = new MPPointD(0.5, 0.0);
                // This mirrors the above-bar case: the label is placed below the bottom edge, and
                // BOTTOM pulls it back inside the top edge.
                float baseY = bounds.top + measuredHeight + distance;
                if (position == VerticalPosition.BOTTOM) baseY -= measuredHeight;
                else if (labelReserved) { baseY = bounds.top + measuredHeight - distance; anchor.y = 1.0; }
                y = baseY;
            }
            x = (bounds.left + bounds.right) * 0.5f;
        } else {
            // In flipped charts the value axis runs horizontally, so the same choices are made on
            // x, with the anchor on the label's right or left side.
            if ((!reserved && !isLeft) || (reserved && isLeft)) {
                anchor = new MPPointD(1.0, 0.5);
                float baseX = bounds.left - distance;
                if (position == VerticalPosition.BOTTOM) baseX += measuredWidth;
                else if (labelReserved) { baseX = bounds.left + distance; anchor.x = 0.0; }
                x = baseX;
            } else {
                anchor = new MPPointD(0.0, 0.5);
                float baseX = bounds.left + measuredWidth + distance;
                if (position == VerticalPosition.BOTTOM) baseX -= measuredWidth;
                else if (labelReserved) { baseX = bounds.left + measuredWidth - distance; anchor.x = 1.0; }
                x = baseX;
            }
            y = (bounds.top + bounds.bottom) * 0.5f;
        }
        // Final positioning, which takes zoom into account, is done by TextPlacement with the
        // anchor, rotation and measured size.
        return TextPlacement.finishLayout(text, x, y, anchor, rotate, size, isFlipped, group, zoom);
    }

    /**
     * Produces the shapes for one chart type. Bars and the to/from labels go into the returned
     * group. Whisker lines and labels are stored in the renderer's state for that type, and for
     * boxplots the median lines are stored too. If no group of the type is visible, an empty group
     * is returned and the state is left unchanged.
     */
    public static NodeGroup buildShapes(PlotBase renderer, ChartType type) {
        Object getTypeState = renderer.shapeFactories.get(type);
        BarRangeState state = (BarRangeState) getTypeState;
        Object getSeriesSettings = renderer.config.chartSettings.seriesSettings.get(type);
        OverlayPanel overlayPanel = (OverlayPanel) getSeriesSettings;
        // Median lines exist only for boxplots, which need their series settings to be
        // BoxplotOptions. Every later box step is skipped when this is null.
        BoxplotOptions boxOptions = type == ChartType.BOXPLOT ? (BoxplotOptions) overlayPanel : null;
        DataSet2 dataSet = renderer.config.dataSet;
        List typeGroups = dataSet.getGroupsByType(type);
        NodeGroup nodeGroup = new NodeGroup();
        ArrayList childs = new ArrayList();
        ArrayList boxLines = new ArrayList();
        ArrayList whiskerLines = new ArrayList();
        ArrayList extraChildren = new ArrayList();
        ArrayList whiskerLabels = new ArrayList();
        // The first visible group of this type triggers one pass over all groups of the data set.
        for (DataGroup group : (List<DataGroup>) typeGroups) {
            if (!group.isVisible()) continue;
            ChartScale value = renderer.valueAxis.getScale();
            boolean flipped = renderer.config.chartSettings.flipped;
            LinkedHashMap stacked = renderer.stackedSetsByKey;
            ZoomPanController zoomPanController = renderer.zoomPan;
            // The gap between a bar end and its label, in scaled pixels, passed as distance to
            // createLabel.
            float chartSize = ChartConstants.scaledValue(5.0d);
            boolean sizeFlag = overlayPanel.isDismissible() && overlayPanel.barMin >= 0;
            // As written, showWhiskers always equals sizeFlag: whiskers need a dismissible panel
            // and a non-negative barMin value index.
            boolean showWhiskers = overlayPanel.getMode() == ShadowMode.OVERLAY && !sizeFlag ? false : sizeFlag;
            VerticalPosition labelPos = overlayPanel.labelPosition;
            ChartRect zoomRect = zoomPanController.rect;
            // The current zoom viewport is copied into a float rectangle. The deferred label
            // callbacks use it as the bounds for later label placement.
            RectF holder = new RectF((float) zoomRect.left, (float) zoomRect.top, (float) zoomRect.right(), (float) zoomRect.bottom());
            boolean scaleFlag = renderer.config.scrollMode != ScrollMode.SHOW_ALL;
            boolean scaleMode = renderer.config.scrollMode == ScrollMode.ALIGN;
            float bandWidth = (float) value.getOffset();
            // Cap half-width is derived from the band. Worked example: barWidth 0.6, barGap 0.2
            // and bandWidth 50 give chartWidth 40. With dimAmount 0.5, dimWidth is 10, so each
            // whisker cap spans mid ± 10.
            float chartWidth = (overlayPanel.barWidth + overlayPanel.barGap) * bandWidth;
            float dimWidth = overlayPanel.dimAmount / 2.0f * chartWidth;
            boolean overlayWhiskers = showWhiskers && overlayPanel.getMode() == ShadowMode.OVERLAY;
            int size = renderer.config.dataSet != null ? ((ArrayList) renderer.config.dataSet.items).size() : 0;
            int i = 0;
            // i is the group index used for getGroupAt, for the stacked-map lookup and for the
            // label placer key. Its bound is the count of the data set's items.
            for (int i2 = size; i < i2; i++) {
                DataSet2 sourceItems = renderer.config.dataSet;
                if (sourceItems == null) continue;
                DataGroup dataGroup = sourceItems.getGroupAt(i);
                if (dataGroup == null || dataGroup.type != type || dataGroup.isEmpty() || renderer.getSeriesAt(SeriesLabelsKt.groupSeriesIndex(dataGroup)) == null) continue;
                boolean hasLabels = dataGroup.hasLabels;
                if (!dataGroup.hasPoints) continue;
                ChartAxis2 series = renderer.getSeriesAt(SeriesLabelsKt.groupSeriesIndex(dataGroup));
                if (series == null) continue;
                boolean reversed = series.chartOptions.reversed;
                ChartScale scale = series.getScale();
                Object minimum = series.getMinimum();
                // The stacked map is keyed by series index, then group index, then point index,
                // and each entry holds the TransferInfo (x, from, to). A point with no entry is
                // not drawn.
                Map groupMap = (Map) stacked.get(SeriesLabelsKt.groupSeriesIndex(dataGroup));
                if (groupMap == null) continue;
                Map pointMap = (LinkedHashMap) groupMap.get(i);
                if (pointMap == null) continue;
                // A group whose column spec cannot be found is skipped, because its labels could
                // not be formatted.
                ColumnSpec cs = renderer.config.columns.find(SeriesLabelsKt.groupSeriesIndex(dataGroup), ChartConstants.dataKeyOf(dataGroup));
                if (cs == null) continue;
                Formatter formatter = cs.getFormat().getFormatter();
                for (Number number : (Set<Number>) pointMap.keySet()) {
                    int p = number.intValue();
                    TransferInfo info = (TransferInfo) pointMap.get(p);
                    if (info == null) continue;
                    Object currentX = info.x;
                    Object from = info.from;
                    Object to = info.to;
                    if (!(p >= 0)) continue;
                    DataPoint point = dataGroup.pointAt(p);
                    if (!(point != null)) continue;
                    DataPoint availablePoint = point;
                    ArrayList values = availablePoint.values;
                    // Points with a missing or NaN category value have no x position and produce
                    // no shapes.
                    if (UiUtils.isNullOrNaN(currentX)) {
                        continue;
                    }
                    float num = (float) value.mapToScreen(currentX);
                    List grp = renderer.config.dataSet != null ? (List) renderer.config.dataSet.groups : null;
                    int groupCount = grp != null ? grp.size() : 0;
                    float centerValue = 0.0f;
                    // With several groups, each bar is shifted within the category by the band
                    // scale at its series index, and narrowed to that band. The new bandWidth
                    // carries over to the later points of this pass.
                    if (groupCount > 1) {
                        num += renderer.bandScale != null ? (float) renderer.bandScale.mapToScreen(Integer.valueOf(dataGroup.seriesIndex)) : 0.0f;
                        bandWidth = renderer.bandScale != null ? (float) renderer.bandScale.getOffset() : 0.0f;
                    }
                    float start = num;
                    float end = num + bandWidth;
                    // The arithmetic swap ensures start <= end. For example, start 80 and end 30
                    // become start 30 and end 80.
                    if (start > end) {
                        float sum = start + end;
                        end = sum - end;
                        start = sum - end;
                    }
                    float width = end - start;
                    BarShape2 bar = new BarShape2();
                    float barTo = 0.0f;
                    float barFrom = 0.0f;
                    if (!UiUtils.isNullOrNaN(to) && !UiUtils.isNullOrNaN(from)) {
                        float mappedTo = (float) scale.mapValue(to);
                        float mappedFrom = (float) scale.mapValue(from);
                        float upper;
                        float lower;
                        // The arithmetic orders the two mapped ends so that upper holds the larger
                        // screen value and lower the smaller. diff is the bar's extent along the
                        // value axis.
                        if (mappedFrom < mappedTo) {
                            float sum = mappedTo + mappedFrom;
                            upper = sum - mappedFrom;
                            lower = sum - upper;
                        } else {
                            upper = mappedFrom;
                            lower = mappedTo;
                        }
                        float diff = upper - lower;
                        float y = start;
                        if (width < 0.0f) y += width;
                        float rangeEnd = width < 0.0f ? start : start + width;
                        if (flipped) {
                            // Points whose band lies outside the current zoom window are skipped
                            // entirely, with no bar, labels or whiskers.
                            if (!zoomPanController.isTopWithin(rangeEnd) || !zoomPanController.isZoomAtLeast(y)) continue;
                        } else if (!zoomPanController.isLeftWithin(rangeEnd) || !zoomPanController.isRightWithin(y)) continue;
                        if (flipped) {
                            // Here bottom and right hold the bar's extents (value span and band
                            // width) rather than edge coordinates, with the axes swapped between
                            // flipped and unflipped layouts.
                            bar.left = lower;
                            bar.top = start;
                            bar.bottom = diff;
                            bar.right = width;
                        } else {
                            bar.left = start;
                            bar.top = lower;
                            bar.bottom = width;
                            bar.right = diff;
                        }
                        bar.kind = "bar";
                        bar.point = availablePoint;
                        ZDColor color = renderer.resolveColor(dataGroup, availablePoint);
                        bar.setFill(color);
                        if (hasLabels) {
                            RectF rect = bar.getBounds();
                            // This is true only when both ends are numeric and to > from. It both
                            // picks the label side in createLabel and feeds the placeBelow rule
                            // below.
                            boolean toIsLarger = to instanceof Number && from instanceof Number && ((Number) to).doubleValue() > ((Number) from).doubleValue();
                            // Axis reversal mirrors the below/above decision: the result flips
                            // whenever reversed is set.
                            boolean placeBelow = flipped ? (!reversed && toIsLarger) || (reversed && !toIsLarger) : (!reversed && !toIsLarger) || (reversed && toIsLarger);
                            String formatted = formatter.format(availablePoint, to, "DATA", series.getAxisType());
                            TextShape2 label = createLabel(renderer.config, dataGroup, rect, formatted, chartSize, zoomPanController, overlayPanel.orientation, labelPos, toIsLarger, renderer);
                            // A label is kept only when the placer accepts it. The last
                            // DeferredFetch argument tags the slot: 0 for the to label, 1 for
                            // from, 2 for the min whisker and 3 for the max whisker.
                            if (renderer.labelPlacer.placeItem(label, scaleFlag, i, p, WhiskerStatistic.Y, new DeferredFetch(renderer, label, holder, placeBelow, scaleMode, 0), true)) extraChildren.add(label);
                            // The from label repeats the same steps with the comparison reversed,
                            // so the two labels end up on opposite bar ends.
                            boolean fromBigger = from instanceof Number && to instanceof Number && ((Number) from).doubleValue() > ((Number) to).doubleValue();
                            placeBelow = flipped ? (!reversed && fromBigger) || (reversed && !fromBigger) : (!reversed && !fromBigger) || (reversed && fromBigger);
                            formatted = formatter.format(availablePoint, from, "DATA", series.getAxisType());
                            TextShape2 lowerLabel = createLabel(renderer.config, dataGroup, rect, formatted, chartSize, zoomPanController, overlayPanel.orientation, labelPos, fromBigger, renderer);
                            if (renderer.labelPlacer.placeItem(lowerLabel, scaleFlag, i, p, WhiskerStatistic.Y0, new DeferredFetch(renderer, lowerLabel, holder, placeBelow, scaleMode, 1), true)) extraChildren.add(lowerLabel);
                        }
                        // The mapped ends are kept so that, outside overlay mode, whisker caps can
                        // offset from the nearer bar end.
                        barTo = mappedTo;
                        barFrom = mappedFrom;
                    } else {
                        // If either end is missing, no bar geometry or labels are set. The missing
                        // ends are replaced by the series minimum only to give whiskers an origin.
                        Object toOrMinimum = UiUtils.isNullOrNaN(to) ? minimum : to;
                        barTo = (float) scale.mapValue(toOrMinimum);
                        boolean fromMissing = UiUtils.isNullOrNaN(from);
                        Object fromOrMinimum = fromMissing ? minimum : from;
                        barFrom = (float) scale.mapValue(fromOrMinimum);
                    }
                    if (boxOptions != null) {
                        boolean showMedian = boxOptions.medianEnabled && boxOptions.medianIndex >= 0;
                        Object medianValue = null;
                        // The median is also mapped in overlay whisker mode, where it becomes the
                        // whiskers' origin, even when no median line is drawn.
                        if (showMedian || overlayWhiskers) {
                            medianValue = ListUtils.getOrNull(boxOptions.medianIndex, values);
                            centerValue = (float) scale.mapValue(medianValue);
                        }
                        if (showMedian && medianValue != null) {
                            // The median line has zero thickness across the band, drawn as a
                            // stroke at the median's screen position.
                            StrokeBoundsShape line = new StrokeBoundsShape();
                            line.setFillRule(android.graphics.Paint.Style.STROKE);
                            if (flipped) {
                                line.top = start;
                                line.bottom = end;
                                line.left = centerValue;
                                line.right = centerValue;
                            } else {
                                line.left = start;
                                line.right = end;
                                line.top = centerValue;
                                line.bottom = centerValue;
                            }
                            line.opacity = boxOptions.opacity;
                            ZDColor median = boxOptions.medianColor;
                            line.setFill(median);
                            line.point = availablePoint;
                            boxLines.add(line);
                            // Median labels always use TOP position and the left/above side, and
                            // they go into whiskerLabels rather than the node group.
                            if (boxOptions.medianLabelEnabled) {
                                scratchBounds.left = line.left;
                                scratchBounds.top = line.top;
                                scratchBounds.right = line.right;
                                scratchBounds.bottom = line.bottom;
                                String formatted = formatter.format(availablePoint, medianValue, "MEDIAN", AxisTickMode.LINEAR);
                                TextShape2 medianLabelShape = createLabel(renderer.config, dataGroup, scratchBounds, formatted, chartSize, zoomPanController, overlayPanel.orientation, VerticalPosition.TOP, true, renderer);
                                if (renderer.labelPlacer.placeItem(medianLabelShape, scaleFlag, i, p, WhiskerStatistic.MEDIAN, new DeferredTask(renderer, medianLabelShape, holder, scaleMode), true)) {
                                    whiskerLabels.add(medianLabelShape);
                                }
                            }
                        }
                    }
                    float mid = (start + end) / 2.0f;
                    Object minValue = null;
                    // The value at index barMin is treated as a pair, given either as an array or
                    // as a list. Element 0 is the minimum and element 1 the maximum, and a missing
                    // element yields null.
                    Object minPair = ListUtils.getOrNull(overlayPanel.barMin, values);
                    if (minPair instanceof Object[]) {
                        minValue = kotlin.collections.ArraysKt.getOrNull((Object[]) minPair, 0);
                    } else if (minPair instanceof List) {
                        minValue = ListUtils.getOrNull(0, (List<?>) minPair);
                    }
                    Object maxObj = null;
                    Object maxPair = ListUtils.getOrNull(overlayPanel.barMin, values);
                    if (maxPair instanceof Object[]) {
                        maxObj = kotlin.collections.ArraysKt.getOrNull((Object[]) maxPair, 1);
                    } else if (maxPair instanceof List) {
                        maxObj = ListUtils.getOrNull(1, (List<?>) maxPair);
                    }
                    // For non-ordinal bar ranges the whisker origin is the midpoint of min and
                    // max. For example, min 10 and max 30 map the value 20. A missing bound turns
                    // the average into NaN.
                    if (type == ChartType.BAR_RANGE && !series.isOrdinal()) {
                        double minDouble = UiUtils.toDoubleOrNaN(minValue);
                        double avg = (UiUtils.toDoubleOrNaN(maxObj) + minDouble) / 2.0d;
                        centerValue = (float) scale.mapValue(avg);
                    }
                    if (showWhiskers && minValue != null) {
                        FloatOffset oline = new FloatOffset();
                        float minMapped = (float) scale.mapValue(minValue);
                        // The cap is perpendicular to the value axis at the minimum's screen
                        // position, spanning mid ± dimWidth across the band.
                        oline.left = flipped ? minMapped : mid - dimWidth;
                        oline.right = flipped ? minMapped : mid + dimWidth;
                        oline.top = flipped ? mid - dimWidth : minMapped;
                        oline.bottom = flipped ? mid + dimWidth : minMapped;
                        // The offset is the point the whisker starts from: the center value in
                        // overlay mode, otherwise the bar's from end.
                        oline.offsetX = flipped ? (overlayWhiskers ? centerValue : barFrom) : mid;
                        oline.offsetY = flipped ? mid : (overlayWhiskers ? centerValue : barFrom);
                        ZDColor interpolator = overlayPanel.interpolator;
                        oline.setFill(interpolator);
                        oline.opacity = overlayPanel.strokeOpacity;
                        oline.point = availablePoint;
                        oline.kind = "min_whisker_line";
                        whiskerLines.add(oline);
                        if (overlayPanel.animated) {
                            scratchBounds.left = oline.left;
                            scratchBounds.top = oline.top;
                            scratchBounds.right = oline.right;
                            scratchBounds.bottom = oline.bottom;
                            boolean inverse = true;
                            // inverse is true only when both values are numeric and min > max. It
                            // picks the label side and, through the reversal rule, whether the
                            // label sits above.
                            if (maxObj != null && minValue instanceof Number && maxObj instanceof Number && ((Number) minValue).doubleValue() > ((Number) maxObj).doubleValue()) inverse = true;
                            else inverse = false;
                            boolean labelAbove = flipped ? (!reversed && inverse) || (reversed && !inverse) : (!reversed && !inverse) || (reversed && inverse);
                            String formatted = formatter.format(availablePoint, minValue, "WHISKER", AxisTickMode.LINEAR);
                            TextShape2 label = createLabel(renderer.config, dataGroup, scratchBounds, formatted, chartSize, zoomPanController, overlayPanel.orientation, VerticalPosition.TOP, inverse, renderer);
                            if (renderer.labelPlacer.placeItem(label, scaleFlag, i, p, WhiskerStatistic.MIN_WHISKERS, new DeferredFetch(renderer, label, holder, labelAbove, scaleMode, 2), true)) {
                                whiskerLabels.add(label);
                            }
                        }
                    }
                    if (showWhiskers && maxObj != null) {
                        FloatOffset whiskerLine2 = new FloatOffset();
                        float maxMapped = (float) scale.mapValue(maxObj);
                        whiskerLine2.left = flipped ? maxMapped : mid - dimWidth;
                        whiskerLine2.right = flipped ? maxMapped : mid + dimWidth;
                        whiskerLine2.top = flipped ? mid - dimWidth : maxMapped;
                        whiskerLine2.bottom = flipped ? mid + dimWidth : maxMapped;
                        whiskerLine2.offsetX = flipped ? (overlayWhiskers ? centerValue : barTo) : mid;
                        whiskerLine2.offsetY = flipped ? mid : (overlayWhiskers ? centerValue : barTo);
                        ZDColor interpolator2 = overlayPanel.interpolator;
                        whiskerLine2.setFill(interpolator2);
                        whiskerLine2.opacity = overlayPanel.strokeOpacity;
                        whiskerLine2.point = availablePoint;
                        whiskerLine2.kind = "max_whisker_horizontal_line";
                        whiskerLines.add(whiskerLine2);
                        if (overlayPanel.animated) {
                            scratchBounds.left = whiskerLine2.left;
                            scratchBounds.top = whiskerLine2.top;
                            scratchBounds.right = whiskerLine2.right;
                            scratchBounds.bottom = whiskerLine2.bottom;
                            boolean inverse = true;
                            // If there is no minimum, inverse stays true. Otherwise it is true
                            // only when both values are numeric and max > min.
                            if (minValue != null) {
                                if (!(maxObj instanceof Number) || !(minValue instanceof Number) || !(((Number) maxObj).doubleValue() > ((Number) minValue).doubleValue())) inverse = false;
                                else inverse = true;
                            }
                            boolean labelAbove = flipped ? (!reversed && inverse) || (reversed && !inverse) : (!reversed && !inverse) || (reversed && inverse);
                            String formatted = formatter.format(availablePoint, maxObj, "WHISKER", AxisTickMode.LINEAR);
                            TextShape2 label = createLabel(renderer.config, dataGroup, scratchBounds, formatted, chartSize, zoomPanController, overlayPanel.orientation, VerticalPosition.TOP, inverse, renderer);
                            if (renderer.labelPlacer.placeItem(label, scaleFlag, i, p, WhiskerStatistic.MAX_WHISKERS, new DeferredFetch(renderer, label, holder, labelAbove, scaleMode, 3), true)) {
                                whiskerLabels.add(label);
                            }
                        }
                    }
                    // The bar is added for every point that passed the earlier checks, including
                    // points whose range ends were missing.
                    childs.add(bar);
                }
            }
            // Results from the single pass are published here. Writing the per-type state means
            // later readers see only the latest build.
            nodeGroup.children = childs;
            nodeGroup.extraChildren = extraChildren;
            state.whiskerLines = whiskerLines;
            state.whiskerLabels = whiskerLabels;
            if (type == ChartType.BOXPLOT) {
                // Boxplot states also keep the median lines collected above.
                BoxplotState state1 = (BoxplotState) state;
                state1.boxShapes = boxLines;
            }
            return nodeGroup;
        }
        // This is reached only when no group of this type is visible, so an empty child list is
        // returned and the state is not changed.
        nodeGroup.children = childs;
        return nodeGroup;
    }

    /**
     * Rebuilds the bar-range shapes and stores them as the result in the renderer's BAR_RANGE
     * state, which must already exist in shapeFactories.
     */
    public static void layout(PlotBase renderer) {
        Object getTypeState = renderer.shapeFactories.get(ChartType.BAR_RANGE);
        ((BarRangeState) getTypeState).result = buildShapes(renderer, ChartType.BAR_RANGE);
    }
}
