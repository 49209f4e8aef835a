/*
 * Turns a drag on a stacked bar or Marimekko chart into either a plot scroll or a "drill" gesture
 * on the bars. execute decides on the first UPDATE whether the gesture is a PAN or a DRILL, by
 * comparing the motion along each axis. A DRILL with a data set already selected filters the chart
 * to that set (drag one way) or removes it (drag the other way); otherwise it drills into or out
 * of the bars that share the touched bar's x value. During the drag, bar y and height values are
 * blended from a snapshot taken when the drill starts toward target maps that each helper builds
 * once per gesture. On END the change is either committed through the chart or animated back.
 * Touches that do not start on a shape fall through to SimplePanHandler.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.BarHelper;
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.listener.GestureState;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.plot.utils.Constants;
import com.zoho.charts.shape.BarPlotObject;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MariMekkoPlotObject;
import com.zoho.charts.shape.PlotSeries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class StackPanHandler extends SimplePanHandler {

    /**
     * Decided once per gesture on the first UPDATE and reset to NONE at BEGIN and END; while NONE
     * the next UPDATE decides again.
     */
    private Constants.Action panOrientation = Constants.Action.NONE;
    /**
     * Absolute distance from the BEGIN touch point on the first UPDATE, used only to choose the
     * orientation.
     */
    private float xDist;
    /**
     * Holds the touch-down distance on the first UPDATE, then each UPDATE's signed movement along
     * the value axis.
     */
    private float yDist;
    /**
     * Running signed drag distance along the value axis; it is clamped to plus or minus the
     * current limit and set back to 0 at END.
     */
    private float totYDist = 0;
    /**
     * These are placeholders only. When a drill begins, the filter distance, and with no data set
     * chosen the drill distance too, is reset to 60% of the content rect's value-axis extent.
     */
    private float distToFilter = 500;
    private float distToDrill = 700;

    /**
     * Bar touched when a drill starts. While this is null, a DRILL-oriented gesture changes
     * nothing on UPDATE.
     */
    private BarShape selectedShape;
    /**
     * Half of the touched bar's category-axis extent. Its sign decides which side changeBarWidth
     * clamps on.
     */
    private float origHalfWid = 0;
    /**
     * Cleared once the drag reaches its limit, so the clamped final frame is drawn a single time;
     * it is set again when the drag comes back inside the limit.
     */
    private boolean allowBarPan = true;
    /**
     * Multiplies the recognizer's distance so that both orientations share one sign rule: -1 when
     * the chart is rotated, 1 otherwise.
     */
    private int invertYDist = 1;
    /**
     * Bars whose entry x equals the touched bar's x. This can be null when findXBarShapes finds
     * none.
     */
    private ArrayList<BarShape> sameXBarShapes = new ArrayList<>();
    private Entry[] entryArray = null;

    /**
     * Snapshot of each bar's value-axis position and extent, keyed by entry and taken when a drill
     * starts. Every interpolation and animate-back blends from this state.
     */
    private final HashMap<Entry, Float> intialYPx = new HashMap<>();
    private final HashMap<Entry, Float> intialHeight = new HashMap<>();
    /**
     * Taken from the chart's last selected data set at BEGIN. When it is non-null, a drill filters
     * by data set instead of drilling by x value.
     */
    private DataSet selectedDataSet;
    /**
     * Data sets of chartType, read again at each BEGIN. They are used for colours, visibility
     * counts and disabling.
     */
    private ArrayList<DataSet> dataSetForBar = new ArrayList<>();

    /**
     * Chart the handler acts on. execute replaces it whenever it is called with a different chart.
     */
    private ZChart barChart;
    /**
     * Picks which plot object and series getPlotSeries reads: BAR by default, and MARIMEKKO is
     * also handled.
     */
    protected ZChart.ChartType chartType = ZChart.ChartType.BAR;
    private float previousX;
    private float previousY;
    /**
     * True from a BEGIN on a shape until END. It keeps later UPDATE and END events in this handler
     * even when they carry no shape.
     */
    private boolean isBeginHandled = false;

    /**
     * Drill target maps. Each is filled on the first call of its helper in a gesture (while
     * empty), cleared at BEGIN and cleared again when an animate-back finishes.
     */
    private final HashMap<Entry, Float> drillInYPxValues = new HashMap<>();
    private final HashMap<Entry, Float> drillInHeightValues = new HashMap<>();
    private final HashMap<Entry, Float> drillOutYPxValues = new HashMap<>();
    private final HashMap<Entry, Float> drillOutHeightValues = new HashMap<>();

    /**
     * Filter target maps, with the same fill-once and clear lifecycle as the drill maps.
     */
    private final HashMap<Entry, Float> filterInYPxValues = new HashMap<>();
    private final HashMap<Entry, Float> filterInHeightValues = new HashMap<>();
    private final HashMap<Entry, Float> filterOutYPxValues = new HashMap<>();
    private final HashMap<Entry, Float> filterOutHeightValues = new HashMap<>();


    /**
     * Grows every bar from zero extent to its current extent over 700 ms. y starts at y+height, so
     * the far edge stays fixed while the bar extends. Touch stays off until the animation ends.
     */
    private void animateAllNewBars() {
        barChart.setTouchEnabled(false);
        PlotSeries barSeries = getPlotSeries(barChart.getPlotObjects().get(chartType), chartType);

        AnimatorSet barSetAnimation = new AnimatorSet();

        ArrayList<Animator> barAnimations = new ArrayList<>();
        for (IShape shape : barSeries.getShapeList()) {
            final BarShape iteratedShape = (BarShape) shape;
            final boolean rotated = barChart.isRotated();

            float shapeHeight = BarHelper.getHeight(rotated, iteratedShape);
            float shapeY = BarHelper.getY(rotated, iteratedShape);
            PropertyValuesHolder holderHeight = PropertyValuesHolder.ofFloat("height", 0f, shapeHeight);
            PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("y", (shapeHeight + shapeY), shapeY);

            ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(holderY, holderHeight);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    BarHelper.setY(rotated, iteratedShape, (Float) animation.getAnimatedValue("y"));
                    BarHelper.setHeight(rotated, iteratedShape, (Float) animation.getAnimatedValue("height"));
                    barChart.invalidate();

                    // Each animator re-enables touch and sub-shape drawing on its own last frame.
                    // All animators share one duration and start together, so this happens once
                    // all bars are done.
                    if(animation.getAnimatedFraction() == 1f) {
                        barChart.setTouchEnabled(true);
                        barSeries.setDrawSubShapes(true);
                    }
                }
            });
            barAnimations.add(valueAnimator);
        }
        barSetAnimation.playTogether(barAnimations);
        barSetAnimation.setDuration(700);
        barSetAnimation.start();
    }

    /**
     * Restores bars after a filter that is not committed. It steps a single factor from
     * startFactor to endFactor over 400 ms, blending the snapshot with the targets in yVal/hVal.
     * On the last frame it clears selectedDataSet and both target maps.
     */
    private void animateDataSetBack(final DataSet selectedDataSet, final HashMap<Entry, Float> yVal, final HashMap<Entry, Float> hVal, float startFactor, float endFactor) {
        final PlotSeries barSeries = getPlotSeries(barChart.getPlotObjects().get(chartType), chartType);

        barChart.selectDataSet(null);
        barChart.setTouchEnabled(false);
        // Bars outside the selected set get their colour back from their own data set, at that
        // entry's index.
        for (IShape shape : barSeries.getShapeList()) {
            BarShape bShape = (BarShape) shape;
            if (!selectedDataSet.contains((Entry) bShape.getData())) {
                DataSet ds = barChart.getData().getDataSetForEntry(dataSetForBar, (Entry) bShape.getData());
                bShape.setColor(ds.getColor(ds.getEntryIndex((Entry) bShape.getData())));
            }
        }

        // Copies the shapes into a BarShape list because the interpolation helper takes BarShape,
        // not IShape.
        final ArrayList<BarShape> barShapes = new ArrayList<>(barSeries.getShapeList().size());
        for (IShape shape : barSeries.getShapeList()) {
            barShapes.add((BarShape) shape);
        }

        ValueAnimator dataSetSetAnimation = ValueAnimator.ofFloat(startFactor, endFactor);
        dataSetSetAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BarHelper.interpolateYHeightValues(barChart, barShapes, intialYPx, intialHeight, yVal, hVal, (float) animation.getAnimatedValue());

                if(animation.getAnimatedFraction() == 1f) {
                    StackPanHandler.this.selectedDataSet = null;
                    yVal.clear();
                    hVal.clear();

                    barChart.setTouchEnabled(true);
                    barSeries.setDrawSubShapes(true);
                }
            }
        });
        dataSetSetAnimation.setDuration(400);
        dataSetSetAnimation.start();
    }

    /**
     * Animates a drill back over 400 ms, the same way animateDataSetBack does, but only for
     * barShapes. When changeWid is set, the other bars' width is rebuilt as (1 - factor) *
     * origHalfWid. For example, a factor of 0.5 with origHalfWid 20 gives a half-width of 10,
     * growing back to 20 at factor 0.
     */
    private void animateEntriesBack(final ArrayList<BarShape> barShapes,
                                    final HashMap<Entry, Float> yVal,
                                    final HashMap<Entry, Float> hVal,
                                    float startFactor,
                                    float endFactor,
                                    final boolean changeWid) {
        barChart.setTouchEnabled(false);
        final PlotSeries barSeries = getPlotSeries(barChart.getPlotObjects().get(chartType), chartType);

        ValueAnimator entrySetAnimation = ValueAnimator.ofFloat(startFactor, endFactor);
        entrySetAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (Float) animation.getAnimatedValue();
                BarHelper.interpolateYHeightValues(barChart, barShapes, intialYPx, intialHeight, yVal, hVal, (Float) animation.getAnimatedValue());

                if(changeWid) {
                    changeBarWidth(barShapes, (1 - factor) * origHalfWid);
                }

                if(animation.getAnimatedFraction() == 1f) {
                    yVal.clear();
                    hVal.clear();

                    barChart.setTouchEnabled(true);
                    barSeries.setDrawSubShapes(true);
                }
            }
        });
        entrySetAnimation.setDuration(400);
        entrySetAnimation.start();
    }

    /**
     * Gives every bar not in selectedWEntries a category-axis extent of 2 * halfWid around its own
     * centre. It uses y/height when the chart is rotated and x/width otherwise.
     */
    private void changeBarWidth(ArrayList<BarShape> selectedWEntries, float halfWid) {
        for(IShape shape : getPlotSeries(barChart.getPlotObjects().get(chartType), chartType).getShapeList()) {
            BarShape bShape = (BarShape)  shape;
            if(!selectedWEntries.contains(bShape)) {
                if(barChart.isRotated()) {
                    float centerY = bShape.centerY();
                    bShape.setY(centerY - halfWid);
                    bShape.setHeight(halfWid * 2);

                    // If halfWid has the opposite sign to origHalfWid, the start edge would cross
                    // the centre. The bar is collapsed to zero width at its centre instead. For
                    // example, with origHalfWid 10 and halfWid -2, y would be centre+2, so it
                    // becomes centre with height 0.
                    if(origHalfWid < 0) {
                        if(bShape.getY() < centerY) {
                            bShape.setY(centerY);
                            bShape.setHeight(0);
                        }
                    }
                    else {
                        if(bShape.getY() > centerY) {
                            bShape.setY(centerY);
                            bShape.setHeight(0);
                        }
                    }
                }
                else {
                    float centerX = bShape.centerX();
                    bShape.setX(centerX - halfWid);
                    bShape.setWidth(halfWid * 2);

                    if(origHalfWid < 0) {
                        if(bShape.getX() < centerX) {
                            bShape.setX(centerX);
                            bShape.setWidth(0);
                        }
                    }
                    else {
                        if(bShape.getX() > centerX) {
                            bShape.setX(centerX);
                            bShape.setWidth(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Width is taken along the category axis: BarHelper is given the rotation flag, so this
     * matches y/height when the chart is rotated.
     */
    private float getOrigBarWidthHalf(BarShape shape) {
        return BarHelper.getWidth(barChart.isRotated(), shape) / 2f;
    }


    /**
     * Never returns null. A missing plot object, a missing series or an unsupported type yields a
     * new empty PlotSeries, so callers can loop over it directly. An object of the wrong class for
     * the type throws ClassCastException.
     */
    public static PlotSeries getPlotSeries(IPlotObject object, ZChart.ChartType type) {
        switch (type) {
            case BAR:
                BarPlotObject barObject = (BarPlotObject) object;
                if(barObject != null && barObject.getBarSeries() != null)
                    return barObject.getBarSeries();
                else
                    return new PlotSeries();
            case MARIMEKKO:
                MariMekkoPlotObject mariMekkoObject = (MariMekkoPlotObject) object;
                if(mariMekkoObject != null && mariMekkoObject.getMariMekkoSeries() != null)
                    return mariMekkoObject.getMariMekkoSeries();
                else
                    return new PlotSeries();
            default:
                return new PlotSeries();
        }
    }

    /**
     * Movement mostly along the category axis scrolls, and movement mostly along the value axis
     * drills. Not rotated: xDist 30 and yDist 10 gives PAN. A tie gives DRILL when not rotated and
     * PAN when rotated.
     */
    private Constants.Action getRequiredActionType(float xDist, float yDist) {
        if(barChart.isRotated()) {
            if(xDist > yDist) {
                return Constants.Action.DRILL;
            }
            return Constants.Action.PAN;
        }
        if(xDist > yDist) {
            return Constants.Action.PAN;
        }
        return Constants.Action.DRILL;
    }

    /**
     * Records each bar's current value-axis y and extent through BarHelper so that rotated and
     * unrotated charts share one set of maps. The filter and drill helpers read these values with
     * get, so this must run before them.
     */
    private void prepareInitialValues() {
        intialYPx.clear();
        intialHeight.clear();

        for(IShape iShape : getPlotSeries(barChart.getPlotObjects().get(chartType), chartType).getShapeList()) {
            final BarShape shape = (BarShape) iShape;

            Entry e = (Entry) shape.getData();
            intialYPx.put(e, BarHelper.getY(barChart.isRotated(), shape));
            intialHeight.put(e, BarHelper.getHeight(barChart.isRotated(), shape));
        }
    }

    /**
     * On the first call it picks the bar nearest the base: the largest y+height, or the smallest x
     * when rotated. That bar grows by distToDrill while every other bar in the group shifts by
     * distToDrill, keeping its extent.
     */
    private void drillInXBars(ArrayList<BarShape> barList, float progress) {
        if(drillInYPxValues.isEmpty() && drillInHeightValues.isEmpty()) {
            float yPxVal = barChart.isRotated()?Float.MAX_VALUE:-Float.MAX_VALUE;
            BarShape fShape = null;
            for(BarShape shape : barList) {
                if(fShape == null) {
                    fShape = shape;
                }
                float shapeYPx = barChart.isRotated()?shape.getX():(shape.getY() + shape.getHeight());
                if(((!barChart.isRotated()) && (shapeYPx > yPxVal)) ||
                        barChart.isRotated() && (shapeYPx < yPxVal)) {
                    fShape = shape;
                    yPxVal = shapeYPx;
                }
            }

            // Rotated: a positive-width base bar keeps its start and gains distToDrill. Otherwise
            // its start moves by distToDrill and its extent shrinks by the same amount.
            if(barChart.isRotated()) {
                for (BarShape shape : barList) {
                    if (shape.getData() == fShape.getData()) {
                        Entry e = (Entry) shape.getData();
                        if (shape.getWidth() > 0) {
                            drillInYPxValues.put(e, intialYPx.get(e));
                            drillInHeightValues.put(e, intialHeight.get(e) + distToDrill);
                        } else {
                            drillInYPxValues.put(e, intialYPx.get(e) + distToDrill);
                            drillInHeightValues.put(e, intialHeight.get(e) - distToDrill);
                        }
                    } else {
                        Entry e = (Entry) shape.getData();
                        drillInYPxValues.put(e, intialYPx.get(e) + distToDrill);
                        drillInHeightValues.put(e, intialHeight.get(e));
                    }
                }
            }
            else {
                // Example with distToDrill 300: a base bar with y 400 and h 100 targets y 100, h
                // 400. The bar above it, with y 300 and h 100, targets y 0, h 100.
                for (BarShape shape : barList) {
                    if (shape.getData() == fShape.getData()) {
                        Entry e = (Entry) shape.getData();
                        if (shape.getHeight() < 0) {
                            drillInYPxValues.put(e, intialYPx.get(e));
                            drillInHeightValues.put(e, intialHeight.get(e) - distToDrill);
                        } else {
                            drillInYPxValues.put(e, intialYPx.get(e) - distToDrill);
                            drillInHeightValues.put(e, intialHeight.get(e) + distToDrill);
                        }
                    } else {
                        Entry e = (Entry) shape.getData();
                        drillInYPxValues.put(e, intialYPx.get(e) - distToDrill);
                        drillInHeightValues.put(e, intialHeight.get(e));
                    }
                }
            }
        }

        // Blends the bars in sameXBarShapes, not barList, by progress.
        BarHelper.interpolateYHeightValues(barChart, sameXBarShapes, intialYPx, intialHeight, drillInYPxValues, drillInHeightValues, progress);
    }


    /**
     * Removes the dragged bars' entries, plus any entries with the same xString in hidden data
     * sets of chartType, through the chart over 800 ms. The xString comes from the first bar only.
     */
    private void drillOutEntries(ArrayList<BarShape> barList) {
        ArrayList<Entry> entryList = new ArrayList<>();
        for (BarShape shape : barList) {
            entryList.add((Entry) shape.getData());
        }

        if(entryList.size() > 0) {
            String xString = entryList.get(0).getxString();
            for (DataSet ds : barChart.getData().getDataSetByType(chartType)) {
                if (!ds.isVisible()) {
                    entryList.addAll(ds.getAllEntriesForXString(xString));
                }
            }
        }
        barChart.removeEntries(entryList, 800);
    }

    /**
     * On the first call, every bar in the group targets zero extent at the base-most edge from the
     * snapshot. That edge is the largest y+height, or the smallest y when rotated. For example,
     * bars at y 300/h 100 and y 400/h 100 both target y 500, h 0.
     */
    private void drillOutXBars(ArrayList<BarShape> barList, float progress) {
        float yPxVal = barChart.isRotated()?Float.MAX_VALUE:-Float.MAX_VALUE;

        if(drillOutYPxValues.isEmpty() && drillOutHeightValues.isEmpty()) {
            for(BarShape shape : barList) {
                float shapeYPx = barChart.isRotated()?intialYPx.get(shape.getData()):(intialYPx.get(shape.getData()) +
                        intialHeight.get(shape.getData()));
                if(((!barChart.isRotated()) && (shapeYPx > yPxVal)) ||
                        barChart.isRotated() && (shapeYPx < yPxVal)) {
                    yPxVal = shapeYPx;
                }
            }
            for(BarShape shape : barList) {
                Entry e = (Entry) shape.getData();
                drillOutYPxValues.put(e, yPxVal);
                drillOutHeightValues.put(e, 0f);
            }
        }

        BarHelper.interpolateYHeightValues(barChart, barList, intialYPx, intialHeight, drillOutYPxValues, drillOutHeightValues, progress);
    }

    /**
     * Commits a filter-in. It fades out x groups that have no bar from the selected set (alpha 255
     * to 0 over 400 ms), then disables every other visible bar data set over 600 ms. With nothing
     * to fade, it disables them at once over 800 ms.
     */
    private void filterInDataSet(final DataSet selectedDataSet) {
        Collection<String> xStrings = barChart.getData().getXUniqueStrings().values();
        ArrayList<BarShape> hideSameXEntries = new ArrayList<>();
        for (String xString : xStrings) {
            ArrayList<BarShape> barList = BarHelper.findXBarShapes(barChart, xString, chartType);
            if(barList != null) {
                boolean currentSet = false;
                for (BarShape shape : barList) {
                    if (selectedDataSet.contains((Entry) shape.getData())) {
                        currentSet = true;
                        break;
                    }
                }
                if (!currentSet)
                    hideSameXEntries.addAll(barList);
            }
        }

        // Disabling waits for the fade's onAnimationEnd, so the hidden groups are invisible before
        // the data sets change.
        if(!hideSameXEntries.isEmpty()) {
            ValueAnimator fadeOutAnimation = CommonHelper.getInterpolateAlphaAnimation(hideSameXEntries, barChart, 255, 0);
            fadeOutAnimation.setDuration(400);
            fadeOutAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ArrayList<DataSet> disabledDataSets = new ArrayList<>();
                    for(DataSet set : dataSetForBar) {
                        if(set != selectedDataSet) {
                            if(set.isVisible()) {
                                disabledDataSets.add(set);
                            }
                        }
                    }
                    barChart.selectDataSet(null);
                    BarHelper.disableDataSets(barChart, disabledDataSets, 600);
                }
            });
            fadeOutAnimation.start();
        }
        else {
            ArrayList<DataSet> disabledDataSets = new ArrayList<>();
            for(DataSet set : dataSetForBar) {
                if(set != selectedDataSet) {
                    if(set.isVisible()) {
                        disabledDataSets.add(set);
                    }
                }
            }
            barChart.selectDataSet(null);
            BarHelper.disableDataSets(barChart, disabledDataSets, 800);
        }
    }


    /**
     * On the first call, in each x group that contains a bar from ds, the first such bar targets
     * the whole stack span from its top edge to its bottom edge. The other bars collapse to zero
     * extent at the edge on their side. All series bars are then blended by progress.
     */
    private void filterInDataSetBars(DataSet ds, float progress) {
        if(filterInYPxValues.isEmpty() && filterInHeightValues.isEmpty()) {
            Collection<String> xStrings = barChart.getData().getXUniqueStrings().values();

            for (String xString : xStrings) {
                ArrayList<BarShape> barList = BarHelper.findXBarShapes(barChart, xString, chartType);
                if(barList != null) {
                    float minYPx = getMinYPxOrMaxYPxForBarShapes(barList, true);
                    float maxYPx = getMinYPxOrMaxYPxForBarShapes(barList, false);

                    BarShape fShape = null;

                    for (BarShape shape : barList) {
                        if(ds.contains((Entry) shape.getData())) {
                            fShape = shape;
                            break;
                        }
                    }

                    if(fShape != null) {
                        for (BarShape shape : barList) {
                            Entry e = (Entry) shape.getData();
                            if (shape.getData() == fShape.getData()) {
                                // A bar with negative extent is anchored at the bottom edge with a
                                // negative extent, so it still covers the same span.
                                if((float)intialHeight.get(e) < 0) {
                                    filterInYPxValues.put(e, maxYPx);
                                    filterInHeightValues.put(e, minYPx - maxYPx);
                                }
                                else {
                                    filterInYPxValues.put(e, minYPx);
                                    filterInHeightValues.put(e, maxYPx - minYPx);
                                }
                            }
                            else {
                                // Example: A at y 100/h 100, B (in ds) at y 200/h 100, C at y
                                // 300/h 100 give a span from 100 to 400. B targets y 100/h 300, A
                                // targets y 100/h 0, and C targets y 400/h 0.
                                if(BarHelper.getY(barChart.isRotated(), shape) < BarHelper.getY(barChart.isRotated(), fShape)) {
                                    filterInYPxValues.put(e, minYPx);
                                    filterInHeightValues.put(e, 0f);
                                }
                                else {
                                    filterInYPxValues.put(e, maxYPx);
                                    filterInHeightValues.put(e, 0f);
                                }
                            }
                        }
                    }
                }
            }
        }

        PlotSeries barSeries = getPlotSeries(barChart.getPlotObjects().get(chartType), chartType);
        final ArrayList<BarShape> barShapes = new ArrayList<>(barSeries.getShapeList().size());
        for (IShape shape : barSeries.getShapeList()) {
            barShapes.add((BarShape) shape);
        }

        BarHelper.interpolateYHeightValues(barChart, barShapes, intialYPx, intialHeight, filterInYPxValues, filterInHeightValues, progress);
    }

    /**
     * On the first call it re-stacks each x group without ds. Bars from other sets keep their
     * snapshot extent and move to their place in a stack summed without ds's values. Bars from ds
     * collapse to zero extent at an edge of their own span.
     */
    private void filterOutDataSetBars(DataSet ds, float progress) {
        if(filterOutYPxValues.isEmpty() && filterOutHeightValues.isEmpty()) {

            // This is true whenever the data set's y axis is inverted, whether or not the chart is
            // rotated. Every pixel in this method comes from that data set's axis transformer.
            boolean invertedMode = (this.barChart.getYAxis(ds.getAxisIndex()).isInverted() && !this.barChart.isRotated()) || (this.barChart.getYAxis(ds.getAxisIndex()).isInverted() && this.barChart.isRotated());

            Collection<String> xStrings =  this.barChart.getData().getXUniqueStrings().values();
            ArrayList<Entry> filterInEntries = new ArrayList<>();

            for (String xString : xStrings) {
                ArrayList<BarShape> barList = BarHelper.findXBarShapes(this.barChart, xString, chartType);
                if(barList != null) {
                    new RectF();
                    filterInEntries.clear();
                    // Separate running totals are kept for positive and negative entries, so each
                    // side stacks from zero on its own. Entries with y equal to 0 from other sets
                    // get no target.
                    double startValue = 0;
                    double startValueNeg = 0;
                    for (BarShape barShape : barList) {
                        Entry entry = (Entry) barShape.getData();
                        if(ds.contains(entry)) {
                            filterInEntries.add(entry);
                        }
                        else {
                            if (entry.getY() > 0) {
                                // Not inverted, a positive bar's start is the pixel for its own
                                // value plus the total below it. For example, with 0 at 500 px and
                                // 10 px per unit, A=10 targets pixel(10) = 400 and C=10 then
                                // targets pixel(20) = 300.
                                float filterOutYPx = invertedMode ? this.barChart.getYTransformer(ds.getAxisIndex()).getPixelForValue(startValue) : this.barChart.getYTransformer(ds.getAxisIndex()).getPixelForValue(entry.getY() + startValue);
                                filterOutYPxValues.put(entry, filterOutYPx);
                                filterOutHeightValues.put(entry, intialHeight.get(entry));
                                startValue += entry.getY();
                            }
                            else if (entry.getY() < 0) {
                                float filterOutYPx = invertedMode ? this.barChart.getYTransformer(ds.getAxisIndex()).getPixelForValue(entry.getY() + startValueNeg) : this.barChart.getYTransformer(ds.getAxisIndex()).getPixelForValue(startValueNeg);
                                filterOutYPxValues.put(entry, filterOutYPx);
                                filterOutHeightValues.put(entry, intialHeight.get(entry));
                                startValueNeg += entry.getY();
                            }
                        }
                    }

                    // minTop and maxBottom are worked out per x group from the snapshot of ds's
                    // own bars: the bottom edge of its positive entries and the top edge of the
                    // rest. On an inverted axis the roles swap.
                    float minTop = Float.MAX_VALUE;
                    float maxBottom = -Float.MAX_VALUE;

                    for (Entry entry : filterInEntries) {
                        if (invertedMode) {
                            if (entry.getY() < 0) {
                                float bh = this.intialYPx.get(entry).floatValue() + this.intialHeight.get(entry).floatValue();
                                if (bh > maxBottom) {
                                    maxBottom = bh;
                                }
                            } else {
                                float top = this.intialYPx.get(entry);
                                if (top < minTop) {
                                    minTop = top;
                                }
                            }
                        } else if (entry.getY() > 0) {
                            float bh = this.intialYPx.get(entry).floatValue() + this.intialHeight.get(entry).floatValue();
                            if (bh > maxBottom) {
                                maxBottom = bh;
                            }
                        } else {
                            float top = this.intialYPx.get(entry);
                            if (top < minTop) {
                                minTop = top;
                            }
                        }
                    }

                    // In the example, B=5 in ds (originally y 350 to 400) collapses at 400, which
                    // is where the re-stacked A ends and C begins.
                    for (Entry entry : filterInEntries) {
                        if (invertedMode) {
                            if (entry.getY() < 0) {
                                this.filterOutYPxValues.put(entry, maxBottom);
                            } else {
                                this.filterOutYPxValues.put(entry, minTop);
                            }
                        } else if (entry.getY() > 0) {
                            this.filterOutYPxValues.put(entry, maxBottom);
                        } else {
                            this.filterOutYPxValues.put(entry, minTop);
                        }
                        filterOutHeightValues.put(entry, 0f);
                    }
                }
            }
        }

        PlotSeries barSeries = getPlotSeries(this.barChart.getPlotObjects().get(chartType), chartType);
        final ArrayList<BarShape> barShapes = new ArrayList<>(barSeries.getShapeList().size());
        for (IShape shape : barSeries.getShapeList()) {
            barShapes.add((BarShape) shape);
        }

        BarHelper.interpolateYHeightValues(this.barChart, barShapes, this.intialYPx, intialHeight, filterOutYPxValues, filterOutHeightValues, progress);
    }

    /**
     * Matches entries by exact x value. It returns null, not an empty list, when no bar matches.
     */
    private ArrayList<BarShape> findXBarShapes(double xVal) {
        ArrayList<BarShape> barShapeList = null;

        for(IShape shape : getPlotSeries(barChart.getPlotObjects().get(chartType), chartType).getShapeList()) {
            BarShape bShape = (BarShape) shape;
            if(((Entry) bShape.getData()).getX() == xVal) {
                if(barShapeList == null) {
                    barShapeList = new ArrayList<>();
                }
                barShapeList.add(bShape);
            }
        }
        return barShapeList;
    }

    /**
     * Reads the snapshot, not live shapes. For the minimum it takes each bar's top edge (y+h when
     * h<0, otherwise y); for the maximum it takes each bottom edge. An empty list returns
     * Float.MAX_VALUE or -Float.MAX_VALUE.
     */
    private float getMinYPxOrMaxYPxForBarShapes(ArrayList<BarShape> barShapes, boolean getMin) {
        float pxVal = getMin?Float.MAX_VALUE:-Float.MAX_VALUE;

        for(BarShape shape : barShapes) {
            Entry data = (Entry) shape.getData();
            float px = intialYPx.get(data);
            float hgt = intialHeight.get(data);

            if(getMin) {
                 if(hgt < 0) {
                     px = px + hgt;
                 }
                 if(px < pxVal)
                     pxVal = px;
            }
            else {
                if(!(hgt < 0)) {
                    px = px + hgt;
                }
                if(px > pxVal)
                    pxVal = px;
            }
        }

        return pxVal;
    }

    @Override
    public void execute(MotionEvent e, IShape shape, ZChart chart, EventRecognizer eventRecognizer) {
        if(barChart == null) {
            this.barChart = chart;
        }

        if(barChart != null && barChart != chart) {
            this.barChart = chart;
        }

        // A new gesture is taken only on a BEGIN that hits a shape. After that, isBeginHandled
        // keeps the rest of the gesture here.
        if(isBeginHandled || (shape != null && eventRecognizer.state == GestureState.BEGIN)) {
            ScrollEventRecognizer recognizer = (ScrollEventRecognizer) eventRecognizer;
            PlotSeries barSeries = getPlotSeries(chart.getPlotObjects().get(chartType), chartType);

            switch (recognizer.state) {
                case BEGIN:
                    selectedShape = null;
                    panOrientation = Constants.Action.NONE;

                    // Reading the data sets and the last selected set at BEGIN fixes the mode for
                    // the whole gesture.
                    dataSetForBar = barChart.getData().getDataSetByType(chartType);

                    if(entryArray == null) {
                        entryArray = new Entry[dataSetForBar.get(0).getValues().size()];
                        dataSetForBar.get(0).getValues().toArray(entryArray);
                    }

                    if(barChart.getLastSelectedDataSet() != null)
                        selectedDataSet = barChart.getLastSelectedDataSet();
                    else
                        selectedDataSet = null;

                    previousX = e.getX();
                    previousY = e.getY();

                    // Clearing every target map here lets each helper rebuild its targets on its
                    // first call in this gesture.
                    filterInYPxValues.clear();
                    filterInHeightValues.clear();
                    filterOutYPxValues.clear();
                    filterOutHeightValues.clear();
                    drillInYPxValues.clear();
                    drillInHeightValues.clear();
                    drillOutYPxValues.clear();
                    drillOutHeightValues.clear();

                    invertYDist = barChart.isRotated() ? -1 : 1;

                    isBeginHandled = true;
                    break;

                case UPDATE:
                    if(isBeginHandled) {
                        // The orientation is chosen from the total distance since BEGIN, and a
                        // drill only starts if this first UPDATE lands on a shape.
                        if (panOrientation == Constants.Action.NONE) {
                            xDist = Math.abs(previousX - e.getX());
                            yDist = Math.abs(previousY - e.getY());
                            panOrientation = getRequiredActionType(xDist, yDist);

                            if (panOrientation == Constants.Action.DRILL) {
                                if (shape != null) {
                                    barSeries.setDrawSubShapes(false);

                                    // The snapshot is taken before any shape changes, so
                                    // intermediate frames never feed back into the start values.
                                    prepareInitialValues();

                                    selectedShape = (BarShape) shape;
                                    distToFilter = BarHelper.getHeight(barChart.isRotated(), barChart.getViewPortHandler().getContentRect()) * 0.6f;

                                    if(selectedDataSet == null) {
                                        sameXBarShapes = findXBarShapes(((Entry) selectedShape.getData()).getX());

                                        distToDrill = BarHelper.getHeight(barChart.isRotated(), barChart.getViewPortHandler().getContentRect()) * 0.6f;

                                        origHalfWid = getOrigBarWidthHalf(selectedShape);
                                    }
                                }
                            }
                        }

                        if (panOrientation == Constants.Action.DRILL && selectedShape != null) {
                            // The movement is read along the value axis: distanceX when rotated,
                            // scaled by invertYDist.
                            yDist = (barChart.isRotated()?recognizer.distanceX:recognizer.distanceY) * invertYDist;
                            totYDist += yDist;

                            if(selectedDataSet != null) {
                                if(totYDist < 0) {
                                    // Example with distToFilter 600: a total of -300 draws
                                    // filter-in at 0.5. A total of -700 is clamped to -600 and
                                    // drawn once at 1.0 until the drag comes back.
                                    if(Math.abs(totYDist) < distToFilter) {
                                        filterInDataSetBars(selectedDataSet, Math.abs(totYDist / distToFilter));
                                        allowBarPan = true;
                                    }
                                    else if(Math.abs(totYDist) >= distToFilter) {
                                        totYDist = -distToFilter;
                                        if(allowBarPan) {
                                            filterInDataSetBars(selectedDataSet, Math.abs(totYDist / distToFilter));
                                        }
                                        allowBarPan = false;
                                    }
                                }
                                else if(totYDist > 0){
                                    if(totYDist < distToFilter) {
                                        filterOutDataSetBars(selectedDataSet, Math.abs(totYDist / distToFilter));
                                        allowBarPan = true;
                                    }
                                    else if(totYDist >= distToFilter) {
                                        totYDist = distToFilter;
                                        if(allowBarPan) {
                                            filterOutDataSetBars(selectedDataSet, Math.abs(totYDist / distToFilter));
                                        }
                                        allowBarPan = false;
                                    }
                                }
                            }
                            else {
                                if (totYDist < 0) {
                                    if (Math.abs(totYDist) < distToDrill) {
                                        drillInXBars(sameXBarShapes, Math.abs(totYDist / distToDrill));
                                        allowBarPan = true;
                                    }
                                    else if (Math.abs(totYDist) >= distToDrill) {
                                        yDist = distToDrill - Math.abs(totYDist);
                                        totYDist = -distToDrill;
                                        if (allowBarPan) {
                                            drillInXBars(sameXBarShapes, Math.abs(totYDist / distToDrill));
                                        }
                                        allowBarPan = false;
                                    }

                                    // While drilling in, the other bars narrow as the drag grows.
                                    // For example, origHalfWid 20 with a total of -350 out of 700
                                    // gives a half-width of 10.
                                    float widthHalf = origHalfWid * (1 - Math.abs(totYDist / distToDrill));
                                    changeBarWidth(sameXBarShapes, widthHalf);
                                }
                                else if (totYDist > 0) {
                                    if (totYDist < distToDrill) {
                                        drillOutXBars(sameXBarShapes, Math.abs(totYDist / distToDrill));
                                        allowBarPan = true;
                                    }
                                    else if (totYDist >= distToDrill) {
                                        totYDist = distToDrill;
                                        if (allowBarPan) {
                                            drillOutXBars(sameXBarShapes, Math.abs(totYDist / distToDrill));
                                        }
                                        allowBarPan = false;
                                    }
                                }
                            }

                            barChart.invalidate();
                        }
                        else if(panOrientation == Constants.Action.PAN) {
                            barChart.scrollPlot(e, recognizer);
                            barChart.plotAffected();
                            barChart.invalidate();
                        }
                    }
                    break;

                case END:
                    if(isBeginHandled) {
                        if(panOrientation == Constants.Action.DRILL) {
                            if(selectedDataSet != null) {
                                if (totYDist < 0) {
                                    // Filter-in commits when released within 100 px of the limit,
                                    // because the total is clamped to at most distToFilter, and
                                    // more than one data set is still visible. With 600, a release
                                    // at -520 commits and -480 animates back.
                                    if((Math.abs(totYDist) - distToFilter) > (-100) && barChart.getData().getVisibleDataSetCount(dataSetForBar) > 1) {
                                        filterInDataSet(selectedDataSet);

                                        selectedDataSet = null;
                                        barChart.selectDataSet(null);
                                    }
                                    else {
                                        barChart.selectDataSet(null);
                                        animateDataSetBack(selectedDataSet, filterInYPxValues, filterInHeightValues, Math.abs(totYDist / distToFilter), 0);
                                    }
                                }
                                else if (totYDist > 0) {
                                    // Removing the data set needs the full distance and at least
                                    // two visible sets; otherwise the bars animate back from the
                                    // current progress to 0.
                                    if(totYDist >= distToFilter && barChart.getData().getVisibleDataSetCount(dataSetForBar) > 1) {
                                        barChart.removeDataSet(selectedDataSet, 600);
                                        selectedDataSet = null;
                                        barChart.selectDataSet(null);
                                    }
                                    else {
                                        barChart.selectDataSet(null);
                                        animateDataSetBack(selectedDataSet, filterOutYPxValues, filterOutHeightValues, Math.abs(totYDist / distToFilter), 0);
                                    }
                                }
                            }
                            else {
                                if(sameXBarShapes != null) {
                                    if (totYDist < 0) {
                                        // A full drill-in hands off to drillInEntries. A shorter
                                        // drag animates the group back and restores the other
                                        // bars' width.
                                        if(Math.abs(totYDist) >= distToDrill) {
                                            drillInEntries(sameXBarShapes);
                                        }
                                        else {
                                            animateEntriesBack(sameXBarShapes, drillInYPxValues, drillInHeightValues, Math.abs(totYDist / distToDrill), 0, true);
                                        }
                                    }
                                    else if (totYDist > 0) {
                                        // A full drill-out removes the group's entries. A shorter
                                        // drag animates back without touching widths.
                                        if(totYDist >= distToDrill) {
                                            drillOutEntries(sameXBarShapes);
                                            barChart.selectDataSet(null);
                                        }
                                        else {
                                            animateEntriesBack(sameXBarShapes, drillOutYPxValues, drillOutHeightValues, Math.abs(totYDist / distToDrill), 0, false);
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            // Any orientation other than DRILL, including NONE when no UPDATE
                            // arrived, gets one final scroll with the END event.
                            barChart.scrollPlot(e, recognizer);
                            barChart.plotAffected();
                            barChart.invalidate();
                        }
                        // Resetting here ends the gesture, so the next BEGIN must hit a shape
                        // again.
                        totYDist = 0;
                        panOrientation = Constants.Action.NONE;
                        isBeginHandled = false;
                    }

            }
        }
        else {
            // Events that do not belong to a drag started on a shape get SimplePanHandler's
            // behaviour.
            super.execute(e, shape, chart, eventRecognizer);
        }
    }


    /**
     * By default it only logs and animates the group back, as for a short drag. It is public and
     * not final, so a subclass can override it to perform its own drill.
     */
    public void drillInEntries(ArrayList<BarShape> barList) {
        Log.d("drill cancelled", "extend drillInEntries method in stackPanHandler to write your own drill logic");
        animateEntriesBack(sameXBarShapes, drillInYPxValues, drillInHeightValues, Math.abs(totYDist / distToDrill), 0, true);
    }
}
