/*
 * Decides whether chart labels may be drawn by keeping, in static state, the rectangles of labels
 * already accepted in the current pass. initializePxArray records the canvas size and the viewport
 * translation and zoom, and the update methods adjust them; each overlap check shifts a label
 * bound by that translation, maps zoomed coordinates back onto the canvas, and accepts it only if
 * it meets no earlier rectangle. The step methods retry a rejected label at other spots, side maps
 * record per-entry offsets or skips, and resetVisibleLabelMapping starts a new pass.
 */
package com.zoho.charts.plot.utils;

import android.graphics.RectF;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.highlights.PolyUtils.Point;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class ScreenPxMapper {
    /**
     * Scratch rectangle shared by every overlap check; its contents only mean something within a
     * single call.
     */
    private static final RectF REMAPPED_BOUND;
    private static Interpolator<Float> actualWidthInterpolator;
    private static Interpolator<Float> actualHeightInterpolator;
    private static int currentWidth;
    private static int currentHeight;
    /**
     * Rectangles of labels accepted since the last reset, in translated, unzoomed integer pixels.
     */
    private static ArrayList<RectF> visibleTexts = new ArrayList<RectF>();
    private static final HashMap<DataSet, HashMap<Entry, Point>> LABEL_OFFSET_MAPPING = new HashMap<>();
    private static final HashMap<DataSet, LinkedList<Entry>> SKIPPED_LABELS = new HashMap<>();
    /**
     * Keyed by data set, then entry, then a label key, so one box-plot entry can hold several
     * offsets.
     */
    private static final HashMap<DataSet, HashMap<Entry, HashMap<String, Point>>> BOXPLOT_LABEL_OFFSET_MAPPING = new HashMap<>();
    public static boolean isRotated = false;
    /**
     * Translation is kept as an absolute value already swapped for rotation; a scale of 1 or less
     * skips the zoom remapping.
     */
    private static float transX = 0, transY = 0, scaleX = 1f, scaleY = 1f;
    private static Interpolator<Float> mappedX;
    private static Interpolator<Float> mappedY;
    static {
        REMAPPED_BOUND = new RectF();
    }
    /**
     * Linear scan over the accepted rectangles; RectF.intersects needs a positive-area overlap, so
     * rectangles that only share an edge still pass. A passing rectangle is stored, so each
     * successful check reserves its area for later labels.
     */
    public static boolean checkIfBoundOverLapForXYCharts(int left, int top, int right, int bottom) {
        boolean canAdd = true;
        for (RectF eb : visibleTexts) {
            if (eb.intersects(left, top, right, bottom)) {
                canAdd = false;
                break;
            }
        }
        if (canAdd) {
            visibleTexts.add(new RectF(left, top, right, bottom));
        }
        return canAdd;
    }

    public static TextShape checkIfOverlap(TextShape textShape) {
        RectF bound = textShape.getBound();

        if (checkIsNotOverlapAfterTranslation(bound)) {
            return textShape;
        } else {
            return null;
        }
    }

    /**
     * The bound is padded by 2 pixels left and right and 5 above and below before testing, so a 40
     * by 10 label is checked as 44 by 20. The interpolators are read only when a scale exceeds 1,
     * and they exist only after initializePxArray has run. Float edges are truncated to int when
     * passed on.
     */
    private static boolean checkIsNotOverlapAfterTranslation(RectF bound) {
        RectF remappedBound = REMAPPED_BOUND;
        remappedBound.set(bound);
        remappedBound.offset(transX, transY);
        int pd = -2;
        int np = -5;
        remappedBound.inset(pd, np);
        if (scaleX > 1) {
            remappedBound.left = (float) actualWidthInterpolator.interpolate(mappedX.getPercentage(remappedBound.left));
            remappedBound.right = (float) actualWidthInterpolator.interpolate(mappedX.getPercentage(remappedBound.right));
        }
        if (scaleY > 1) {
            remappedBound.top = (float) actualHeightInterpolator.interpolate(mappedY.getPercentage(remappedBound.top));
            remappedBound.bottom = (float) actualHeightInterpolator.interpolate(mappedY.getPercentage(remappedBound.bottom));
        }
        return checkIfBoundOverLapForXYCharts((int) remappedBound.left, (int) remappedBound.top, (int) remappedBound.right, (int) remappedBound.bottom);
    }

    /**
     * Returns null when the data set, entry or key is missing at any level.
     */
    public static Point getLabelOffsetForBoxPlotLabels(DataSet dataSet, Entry entry, String key) {
        if (BOXPLOT_LABEL_OFFSET_MAPPING.containsKey(dataSet)) {
            if (BOXPLOT_LABEL_OFFSET_MAPPING.get(dataSet).containsKey(entry)) {
                if (BOXPLOT_LABEL_OFFSET_MAPPING.get(dataSet).get(entry).containsKey(key)) {
                    return BOXPLOT_LABEL_OFFSET_MAPPING.get(dataSet).get(entry).get(key);
                }
            }
        }
        return null;
    }

    public static Point getLabelOffsetForData(DataSet dataSet, Entry entry) {
        if (LABEL_OFFSET_MAPPING.containsKey(dataSet)) {
            return LABEL_OFFSET_MAPPING.get(dataSet).get(entry);
        } else {
            return null;
        }
    }

    /**
     * Negative sizes leave all earlier state unchanged. Sizes are reduced by one so ranges end at
     * the last pixel index, e.g. 0 to 799 for an 800-pixel view. When the chart is rotated the
     * viewport's Y translation and scale feed the X values and vice versa. Accepted rectangles are
     * not cleared here.
     */
    public static void initializePxArray(ZChart zChart, int width, int height) {
        if (width < 0 || height < 0) {
            return;
        }
        currentWidth = width - 1;
        currentHeight = height - 1;
        actualWidthInterpolator = InterpolatorInstanciator.getInterpolator(0.0f, currentWidth);
        actualHeightInterpolator = InterpolatorInstanciator.getInterpolator(0.0f, currentHeight);
        transX = Math.abs(zChart.isRotated() ? zChart.getViewPortHandler().getTransY() : zChart.getViewPortHandler().getTransX());
        transY = Math.abs(zChart.isRotated() ? zChart.getViewPortHandler().getTransX() : zChart.getViewPortHandler().getTransY());
        scaleX = zChart.isRotated() ? zChart.getViewPortHandler().getScaleY() : zChart.getViewPortHandler().getScaleX();
        scaleY = zChart.isRotated() ? zChart.getViewPortHandler().getScaleX() : zChart.getViewPortHandler().getScaleY();
        // These ranges span the zoomed content, e.g. 0 to 1598 at scale 2 on that 800-pixel view,
        // and the overlap check maps positions in them back onto the canvas range.
        mappedX = InterpolatorInstanciator.getInterpolator(0.0f, currentWidth * scaleX);
        mappedY = InterpolatorInstanciator.getInterpolator(0.0f, currentHeight * scaleY);
    }

    public static boolean isLabelSkippedForData(DataSet dataSet, Entry entry) {
        if (SKIPPED_LABELS.containsKey(dataSet)) {
            return SKIPPED_LABELS.get(dataSet).contains(entry);
        } else {
            return false;
        }
    }

    /**
     * Clears per-pass state; the box-plot offset map is not cleared here and keeps its entries.
     */
    public static void resetVisibleLabelMapping() {
        LABEL_OFFSET_MAPPING.clear();
        SKIPPED_LABELS.clear();
        visibleTexts.clear();
    }

    /**
     * Creates missing levels as needed; when the entry already has a map, the key ends up pointing
     * at offset either way, replacing any earlier value.
     */
    public static void setLabelOffsetForBoxPlotLabels(DataSet dataSet, Entry entry, String key, Point offset) {
        if (BOXPLOT_LABEL_OFFSET_MAPPING.containsKey(dataSet)) {
            if (BOXPLOT_LABEL_OFFSET_MAPPING.get(dataSet).containsKey(entry)) {
                HashMap<String, Point> labelMapping = BOXPLOT_LABEL_OFFSET_MAPPING.get(dataSet).get(entry);
                if (labelMapping.containsKey(key)) {
                    labelMapping.put(key, offset);
                } else {
                    labelMapping.put(key, offset);
                }
            } else {
                HashMap<String, Point> labelMapping = new HashMap<>();
                labelMapping.put(key, offset);
                BOXPLOT_LABEL_OFFSET_MAPPING.get(dataSet).put(entry, labelMapping);
            }
        } else {
            HashMap<String, Point> labelMapping = new HashMap<>();
            labelMapping.put(key, offset);
            HashMap<Entry, HashMap<String, Point>> entryMapping = new HashMap<>();
            entryMapping.put(entry, labelMapping);
            BOXPLOT_LABEL_OFFSET_MAPPING.put(dataSet, entryMapping);
        }
    }

    public static void setLabelOffsetForData(DataSet dataSet, Entry entry, Point offset) {
        if (LABEL_OFFSET_MAPPING.containsKey(dataSet)) {
            LABEL_OFFSET_MAPPING.get(dataSet).put(entry, offset);
        } else {
            HashMap<Entry, Point> entryMapping = new HashMap<>();
            entryMapping.put(entry, offset);
            LABEL_OFFSET_MAPPING.put(dataSet, entryMapping);
        }
    }

    public static void skipLabelForData(DataSet dataSet, Entry entry) {
        if (SKIPPED_LABELS.containsKey(dataSet)) {
            SKIPPED_LABELS.get(dataSet).add(entry);
        } else {
            LinkedList<Entry> entryList = new LinkedList<>();
            entryList.add(entry);
            SKIPPED_LABELS.put(dataSet, entryList);
        }
    }

    /**
     * Zero-width or zero-height labels are returned as they are and never recorded. A label that
     * fits where it is stays; otherwise, when add is set, the bound moves in steps of its own
     * size, up to firstOrLast steps, along Y for an unrotated chart and along X for a rotated one.
     * The bound is offset in place, and the shape's X and Y are set from its left and bottom only
     * when a step succeeds.
     */
    public static TextShape stepAndPositionForBar(TextShape textShape, RectF bounds, int firstOrLast, boolean isHorizontal, boolean add) {
        RectF bound = textShape.getBound();
        if (bound.height() == 0 || bound.width() == 0) {
            return textShape;
        }
        if (checkIsNotOverlapAfterTranslation(bound)) {
            return textShape;
        }

        if (!add) {
            return null;
        }

        int multiplier = isHorizontal ? 1 : -1;           // in case of vertical bar, multiply by -1
        boolean isVertical = !isRotated;

        for (int index = 1; index <= firstOrLast; index++) {
            // Only one of dx and dy is ever nonzero. Example: unrotated, isHorizontal false,
            // height 12 and firstOrLast 2 tries positions 12 and then 24 pixels up.
            float dx = bound.width() * multiplier * (isRotated ? 1 : 0);
            float dy = bound.height() * multiplier * (isVertical ? 1 : 0);
            bound.offset(dx, dy);
            // Leaving the container along the stepping axis ends the search, since further steps
            // would only go further out.
            if (!isRotated && ((bound.top < bounds.top) || (bound.bottom > bounds.bottom)) || isRotated && ((bound.left < bounds.left) || (bound.right > bounds.right))) {
                return null;
            }
            if (checkIsNotOverlapAfterTranslation(bound)) {
                textShape.setX(bound.left);
                textShape.setY(bound.bottom);
                return textShape;
            }
        }
        return null;
    }

    /**
     * Tries at most three alternatives to the original spot, each placed from the original
     * top-left and required to lie wholly inside bounds. Positions are numbered 0 top, 1 right, 2
     * bottom, 3 left, and the search starts opposite mod4: input 0 tries bottom, top, right; 1
     * tries left, right, bottom; 2 tries top, right, bottom; 3 tries right, left, bottom.
     */
    public static TextShape stepAndPositionForPointCharts(TextShape textShape, RectF bounds, FSize unRotatedSymbolSize, float margin, int mod4, boolean add) {

        RectF bound = textShape.getBound();

        if (checkIsNotOverlapAfterTranslation(bound)) {
            return textShape;
        }

        if (!add) {
            return null;
        }

        float y = bound.top;
        float x = bound.left;
        mod4 = (mod4 + 2) % 4;

        for (int index = 1; index < 4; index++) {

            if (mod4 == 0) {            // TOP
                // Moves the label above by its own height plus the symbol height and two margins.
                bound.offsetTo(x, y - bound.height() - unRotatedSymbolSize.height - margin - margin);

                if (bounds.contains(bound) && checkIsNotOverlapAfterTranslation(bound)) {
                    textShape.setX(bound.left);
                    textShape.setY(bound.bottom);
                    return textShape;
                }
                if (index == 1 ) {
                    mod4 = 1;
                } else {
                    mod4 = 1;
                }

            } else if (mod4 == 1) {     // RIGHT
                // Side positions shift by half the label width plus half the symbol width and drop
                // by two margins plus half the symbol height.
                bound.offsetTo(x + (bound.width() / 2) + (unRotatedSymbolSize.width / 2), y + (margin + margin) + (unRotatedSymbolSize.height / 2));

                if (bounds.contains(bound) && checkIsNotOverlapAfterTranslation(bound)) {
                    textShape.setX(bound.left);
                    textShape.setY(bound.bottom);
                    return textShape;
                }
                if (index == 1) {
                    mod4 = 3;
                } else {
                    mod4 = 2;
                }

            } else if (mod4 == 2) {     // BOTTOM
                bound.offsetTo(x, y + (bound.height() + unRotatedSymbolSize.height + margin + margin));

                if (bounds.contains(bound) && checkIsNotOverlapAfterTranslation(bound)) {
                    textShape.setX(bound.left);
                    textShape.setY(bound.bottom);
                    return textShape;
                }
                if (index == 1) {
                    mod4 = 0;
                } else {
                    mod4 = 0;
                }

            } else if (mod4 == 3) {     // LEFT
                bound.offsetTo(x - (bound.width() / 2) - (unRotatedSymbolSize.width / 2), y + (margin + margin) + (unRotatedSymbolSize.height / 2));

                if (bounds.contains(bound) && checkIsNotOverlapAfterTranslation(bound)) {
                    textShape.setX(bound.left);
                    textShape.setY(bound.bottom);
                    return textShape;
                }
                if (index == 1) {
                    mod4 = 1;
                } else {
                    mod4 = 2;
                }
            }
        }
        return null;
    }

    /**
     * Scales are stored as absolute values, swapped when rotated, and the zoomed ranges are
     * rebuilt from the sizes of the last initializePxArray call.
     */
    public static void updateScaleValue(boolean isRotated, float scaleX, float scaleY) {
        ScreenPxMapper.isRotated = isRotated;
        ScreenPxMapper.scaleX = isRotated ? Math.abs(scaleY) : Math.abs(scaleX);
        ScreenPxMapper.scaleY = isRotated ? Math.abs(scaleX) : Math.abs(scaleY);
        mappedX = InterpolatorInstanciator.getInterpolator(0.0f, currentWidth * ScreenPxMapper.scaleX);
        mappedY = InterpolatorInstanciator.getInterpolator(0.0f, currentHeight * ScreenPxMapper.scaleY);
    }

    /**
     * Unlike the scale update, this leaves the zoomed ranges alone, since they depend only on size
     * and scale.
     */
    public static void updateTranslationValue(boolean isRotated, float tX, float tY) {
        ScreenPxMapper.isRotated = isRotated;
        transX = isRotated ? Math.abs(tY) : Math.abs(tX);
        transY = isRotated ? Math.abs(tX) : Math.abs(tY);
    }
}
