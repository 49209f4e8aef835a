/*
 * Turns a scroll gesture on a box-plot chart into either a pan of the plot or a drill on one box,
 * where the box is stretched or squashed along its value axis. BEGIN stores the touch point. The
 * first UPDATE compares horizontal and vertical travel to pick PAN or DRILL for the rest of the
 * gesture, with rotation swapping the axes. During a drill, the box's size, its whisker and median
 * lines and the widths of the other boxes all follow the accumulated distance totDist. On END, a
 * drill past the filter threshold removes the entry or its data set; a shorter drill animates the
 * box back to its stored geometry.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.BarHelper;
import com.zoho.charts.plot.helper.BoxPlotHelper;
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.BoxPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.LineShape;
import com.zoho.charts.shape.custom.WhiskerShape;

import java.util.ArrayList;
import java.util.List;

public class BoxPlotPanHandler extends SimplePanHandler {

    /**
     * Box being drilled. It is set only when the first UPDATE picks DRILL on a shape and is
     * cleared at BEGIN, so END uses it to tell a drill from a pan.
     */
    private BarShape selectedShape;
    /**
     * Chosen once per gesture on the first UPDATE and kept until the next BEGIN; NONE means
     * nothing has been decided yet.
     */
    private SingleMultiBarPanHandler.Action action = SingleMultiBarPanHandler.Action.NONE;
    /**
     * drillDist is the signed limit of growth, 30% of the box's length: positive when rotated,
     * negative otherwise. totDist is the signed drag summed since BEGIN; it is pinned at drillDist
     * and re-synced by isBarReseted.
     */
    private float drillDist = -5000, totDist = 0;

    /**
     * Touch point at BEGIN; the first UPDATE measures the travel from it on each axis.
     */
    private float previousX, previousY;

    /**
     * Allows one more drill step after totDist reaches drillDist, for the clamped remainder. It
     * becomes true again as soon as the drag moves back inside the limit.
     */
    private boolean allowBarPan = true;
    /**
     * True when the box has negative height (unrotated) or positive width (rotated); then a drill
     * changes only the size, not the start edge.
     */
    private boolean filterTypeOnlyHeight = false;
    /**
     * Set at BEGIN so that later events with a null shape still run through this handler until
     * END.
     */
    private boolean isBeginHandled = false;

    /**
     * The median and whisker lines whose data is the same object as the selected box's; each stays
     * null when nothing matched.
     */
    private LineShape medianShape;
    private WhiskerShape minShape;
    private WhiskerShape maxShape;

    /**
     * origTop and origHeight are the box's start and length on the value axis before the drill,
     * read through BarHelper for the current orientation; animateTop restores them.
     */
    private float origTop;
    /**
     * Value-axis coordinate where the box and its lines collapse: origTop when rotated, origTop +
     * origHeight otherwise.
     */
    private float toPoint;
    private float origHalfWid; //Half the width of the selected bar.
    /**
     * Both first hold the travel used to pick the action; after that, yDist is reused as the
     * per-event drill delta.
     */
    private float xDist, yDist;
    private float origHeight;

    /**
     * Interpolators from each line's current value-axis coordinate to toPoint. They are built when
     * a drill starts and driven by the collapse fraction in interpolateComponent.
     */
    Interpolator<Float> minStart = null,
            minEnd = null,
            minConnect = null,
            maxStart = null,
            maxEnd = null,
            maxConnect = null,
            medianStart = null,
            medianEnd = null;

    private ZChart barChart;

    @Override
    public void execute(MotionEvent event, IShape selectedShape, ZChart barChart, EventRecognizer recognizer) {

        if (this.barChart == null || this.barChart != barChart) {
            this.barChart = barChart;
        }
        ScrollEventRecognizer scrollEventRecognizer = (ScrollEventRecognizer) recognizer;
        // A gesture that starts without a shape goes to SimplePanHandler. Once BEGIN has been
        // handled here, later events stay here even if their shape is null.
        if (selectedShape == null && isBeginHandled == false) {
            super.execute(event, selectedShape, barChart, recognizer);
            return;
        }

        switch (scrollEventRecognizer.state) {
            case BEGIN:
                isBeginHandled = true;

                // Clear per-gesture state so a new drill reads fresh geometry.
                this.selectedShape = null;
                this.action = SingleMultiBarPanHandler.Action.NONE;
                this.previousX = event.getX();
                previousY = event.getY();
                totDist = 0;

                break;
            case UPDATE:
                // Only the first UPDATE decides the action; later UPDATEs reuse it.
                if (this.action == SingleMultiBarPanHandler.Action.NONE) {

                    boolean isRotated = barChart.isRotated();
                    BoxPlotObject boxplotObject = (BoxPlotObject)barChart.getPlotObjects().get(ZChart.ChartType.BOXPLOT);

                    xDist = Math.abs(previousX - event.getX());
                    yDist = Math.abs(previousY - event.getY());

                    // A drill follows the value axis: vertical travel when unrotated, horizontal
                    // when rotated. A tie gives DRILL unrotated and PAN rotated.
                    this.action = getRequiredActionType(xDist, yDist);

                    if (this.action == SingleMultiBarPanHandler.Action.DRILL && selectedShape != null) {
                        this.selectedShape = (BarShape) selectedShape;
                        filterTypeOnlyHeight = false;
                        // && binds tighter than ||, so this reads as (unrotated and height < 0) or
                        // (rotated and width > 0).
                        if (!this.barChart.isRotated() && this.selectedShape.getHeight() < 0.0f || this.barChart.isRotated() && this.selectedShape.getWidth() > 0.0f) {
                            filterTypeOnlyHeight = true;
                        }

                        // Example: an unrotated box of height 200 gives drillDist = -60; a rotated
                        // box of width 150 gives 45.
                        drillDist = (this.barChart.isRotated() ? Math.abs(this.selectedShape.getWidth()) : -Math.abs(this.selectedShape.getHeight())) * 0.3f;
                        origTop = getOrigStartValue(this.selectedShape);
                        origHeight = BarHelper.getHeight(this.barChart.isRotated(), this.selectedShape);
                        origHalfWid = getOrigBarWidthHalf(this.selectedShape);
                        toPoint = isRotated ? origTop : origTop + origHeight;

                        // Clear the matches from the previous drill before searching for this
                        // box's lines.
                        maxShape = null;
                        minShape = null;
                        medianShape = null;

                        //Preparing whiskers and median shapes for drill
                        prepareWhiskerShapesForDrill(boxplotObject.getWhiskersShapes(),
                                boxplotObject.getMedianShapes(), this.selectedShape.getData());

                        // Each interpolator starts from the line's present coordinate, so the
                        // lines move from where they are drawn now.
                        if (minShape != null) {
                            minStart = InterpolatorInstanciator.getInterpolator(isRotated ? minShape.getStartX() : minShape.getStartY(), toPoint);
                            minEnd = InterpolatorInstanciator.getInterpolator(isRotated ? minShape.getEndX() : minShape.getEndY(), toPoint);
                            minConnect = InterpolatorInstanciator.getInterpolator(isRotated ? minShape.getConnectToX() : minShape.getConnectToY(), toPoint);
                        }
                        if (maxShape != null) {
                            maxStart = InterpolatorInstanciator.getInterpolator(isRotated ? maxShape.getStartX() : maxShape.getStartY(), toPoint);
                            maxEnd = InterpolatorInstanciator.getInterpolator(isRotated ? maxShape.getEndX() : maxShape.getEndY(), toPoint);
                            maxConnect = InterpolatorInstanciator.getInterpolator(isRotated ? maxShape.getConnectToX() : maxShape.getConnectToY(), toPoint);

                        }
                        if (medianShape != null) {
                            medianStart = InterpolatorInstanciator.getInterpolator(isRotated ? medianShape.getStartX() : medianShape.getStartY(), toPoint);
                            medianEnd = InterpolatorInstanciator.getInterpolator(isRotated ? medianShape.getEndX() : medianShape.getEndY(), toPoint);
                        }
                    }
                }

                if (this.action == SingleMultiBarPanHandler.Action.DRILL && this.selectedShape != null) {
                    // Per-event delta along the value axis, taken from the recognizer's distance
                    // fields.
                    yDist = this.barChart.isRotated() ? scrollEventRecognizer.distanceX : scrollEventRecognizer.distanceY;
                    totDist += yDist;

                    // Inside the limit the delta is applied as is. Otherwise only the remainder up
                    // to drillDist is applied, and only once. Example (unrotated): drillDist -60,
                    // totDist was -50, delta -20 gives totDist -70, so yDist becomes -60 - (-50) =
                    // -10 and totDist is pinned at -60.
                    if (this.barChart.isRotated() ? totDist < drillDist : totDist > drillDist) {
                        drillBar(this.selectedShape, yDist);
                        allowBarPan = true;
                    } else {
                        yDist = drillDist - (totDist - yDist);
                        totDist = drillDist;
                        if (allowBarPan) {
                            drillBar(this.selectedShape, yDist);
                        }
                        allowBarPan = false;
                    }

                    // Clamp the box at zero size, then re-sync totDist with the box's real offset,
                    // both before totDist drives the widths.
                    checkBarDrillBound(this.selectedShape);
                    isBarReseted(this.selectedShape);

                    // The other boxes narrow only while this box has grown (totDist negative
                    // unrotated, positive rotated). Example: totDist -30 with drillDist -60 gives
                    // widthDiff 0.5, so each other box gets half its original width around its
                    // centre; at the limit they reach zero.
                    if (canChangeBarWidth(totDist)) {
                        float widthDiff = 1.0f - ((float) totDist / drillDist);
                        changeBarWidth(this.selectedShape, origHalfWid * widthDiff);
                    }
                    barChart.invalidate();

                } else if (this.action == SingleMultiBarPanHandler.Action.PAN) {
                    this.barChart.scrollPlot(event, scrollEventRecognizer);
                    this.barChart.plotAffected();
                    this.barChart.invalidate();
                }
                break;
            case END:
                if (this.selectedShape != null) {

                    // Filtering needs the box shrunk by at least 30% of its length (canFilter),
                    // plus either more than one visible entry in a single data set or more than
                    // one visible data set.
                    if (this.barChart.getData().getDataSetCount() == 1 && this.barChart.getData().getVisibleEntryCount() > 1 && canFilter(totDist, drillDist)
                            || this.barChart.getData().getVisibleDataSetCount() > 1 && canFilter(totDist, drillDist)) {

                        DataSet dataSet = this.barChart.getData().getDataSetForEntry((Entry) this.selectedShape.getData());
                        // With several data sets the entry's whole data set is removed; with one,
                        // only this entry is animated out.
                        if (this.barChart.getData().getDataSetCount() > 1) {
                            this.barChart.selectDataSet(null);
                            removeShapes(dataSet);
                        } else {
                            this.barChart.selectEntry(null);
                            removeShapes(this.selectedShape);
                        }
                    } else {
                        // Below the threshold, the selection is cleared and the box animates back
                        // to its original geometry.
                        if (this.action == SingleMultiBarPanHandler.Action.DRILL) {
                            if (this.barChart.getData().getDataSetCount() > 1) {
                                this.barChart.selectDataSet(null);
                            } else {
                                this.barChart.selectEntry(null);
                            }
                            animateTop();
                        }
                    }
                } else {
                    // No box was drilled, so this END finishes a pan of the plot.
                    this.barChart.scrollPlot(event, scrollEventRecognizer);
                    this.barChart.plotAffected();
                    this.barChart.invalidate();

                }
                // Only totDist and isBeginHandled are reset here; selectedShape and action are
                // kept until the next BEGIN.
                totDist = 0;
                isBeginHandled = false;
                break;
        }
    }

    private void removeShapes(final DataSet dataSet) {
        // Hands removal of the whole data set to the chart, with 800 as the same second argument
        // that removeEntries gets.
        barChart.removeDataSet(dataSet,800);
    }

    /**
     * True while the drill has grown the box: totDist positive when rotated, negative otherwise.
     * Zero gives false.
     */
    private boolean canChangeBarWidth(float diff) {
        if (barChart.isRotated()) {
            return diff > 0;
        } else {
            return diff < 0;
        }
    }

    /**
     * True once the box is shrunk by at least -dist. With drillDist -60 unrotated, totDist must be
     * at least 60; with drillDist 45 rotated, at most -45.
     */
    private boolean canFilter(float totDist, float dist) {
        if (barChart.isRotated()) {
            if (totDist <= -dist) {
                return true;
            } else {
                return false;
            }
        } else {
            if (totDist >= -dist) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Gives every box in the series except the selected one a size of 2 * diff across the value
     * axis (height when rotated, width otherwise), centred on its old centre. If diff's sign is
     * opposite to origHalfWid's, the box is set to zero size at its centre. Example: origHalfWid
     * 20 and diff -4 put x at centre + 4, past the centre, so the width becomes 0.
     */
    private void changeBarWidth(BarShape selectedShape, float diff) {

        boolean isRotated = barChart.isRotated();
        BoxPlotObject boxplotObject = (BoxPlotObject)barChart.getPlotObjects().get(ZChart.ChartType.BOXPLOT);

        for (IShape shape : boxplotObject.getBoxPlotSeries().getShapeList()) {

            BarShape bshape = (BarShape) shape;
            if (bshape == selectedShape) {
                continue;
            }

            if (isRotated) {
                float centerY = bshape.centerY();
                bshape.setY(centerY - diff);
                bshape.setHeight(diff * 2f);

                if (origHalfWid < 0) {
                    if (bshape.getY() < centerY) {
                        bshape.setY(centerY);
                        bshape.setHeight(0f);
                    }

                } else {
                    if (bshape.getY() > centerY) {
                        bshape.setY(centerY);
                        bshape.setHeight(0f);
                    }
                }
            } else {
                float centerX = bshape.centerX();
                bshape.setX(centerX - diff);
                bshape.setWidth(diff * 2f);

                if (origHalfWid < 0) {
                    if (bshape.getX() < centerX) {
                        bshape.setX(centerX);
                        bshape.setWidth(0f);
                    }

                } else {
                    if (bshape.getX() > centerX) {
                        bshape.setX(centerX);
                        bshape.setWidth(0f);
                    }
                }
            }
        }


    }

    /**
     * Stops the box at zero length. In the start-edge case, the edge is also pinned at toPoint and
     * all matched lines are collapsed there.
     */
    private void checkBarDrillBound(BarShape barShape) {

        //Bar shapes drill limit check
        if (barChart.isRotated()) {
            if (filterTypeOnlyHeight) {

                if (barShape.getWidth() < 0f) {
                    barShape.setWidth(0f);
                }
            } else {
                if (barShape.getWidth() > 0f) {
                    barShape.setWidth(0f);
                    barShape.setX(toPoint);

                    resetComponents();
                }
            }
        } else {
            if (filterTypeOnlyHeight) {

                if (barShape.getHeight() > 0f) {
                    barShape.setHeight(0f);
                }
            } else {
                if (barShape.getHeight() < 0f) {
                    barShape.setHeight(0f);
                    barShape.setY(toPoint);

                    resetComponents();
                }
            }
        }
    }

    /**
     * Applies one delta to the box. With filterTypeOnlyHeight only the size changes; otherwise the
     * start edge and the size move oppositely, so the far edge stays put. yDiff, the share of
     * origHeight collapsed, then drives the lines: origHeight 200 and new height 150 give yDiff
     * 0.25, and height 0 gives 1.
     */
    private void drillBar(BarShape barShape, float yDist) {

        float yDiff = 1;
        if (barChart.isRotated()) {
            if (filterTypeOnlyHeight) {

                barShape.setWidth(barShape.getWidth() + yDist);
            } else {
                barShape.setX(barShape.getX() + yDist);
                barShape.setWidth(barShape.getWidth() - yDist);
            }
            yDiff = 1 - (barShape.getWidth() / origHeight);
        } else {
            if (filterTypeOnlyHeight) {
                barShape.setHeight(barShape.getHeight() + yDist);
            } else {
                barShape.setY(barShape.getY() + yDist);
                barShape.setHeight(barShape.getHeight() - yDist);
            }
            yDiff = 1 - (barShape.getHeight() / origHeight);
        }
        interpolateComponent(yDiff);
    }

    /**
     * Half the box's extent across the value axis, through BarHelper for the current orientation.
     */
    private float getOrigBarWidthHalf(BarShape barShape) {
        return BarHelper.getWidth(barChart.isRotated(), barShape) / 2.0f;
    }

    /**
     * The box's start on the value axis, through BarHelper for the current orientation.
     */
    private float getOrigStartValue(BarShape barShape) {
        return BarHelper.getY(barChart.isRotated(), barShape);
    }

    /**
     * Rotation swaps which axis of travel means DRILL.
     */
    private SingleMultiBarPanHandler.Action getRequiredActionType(float xDist, float yDist) {
        if (barChart.isRotated()) {
            if (xDist > yDist) {
                return SingleMultiBarPanHandler.Action.DRILL;
            } else {
                return SingleMultiBarPanHandler.Action.PAN;
            }
        } else {
            if (xDist > yDist) {
                return SingleMultiBarPanHandler.Action.PAN;
            } else {
                return SingleMultiBarPanHandler.Action.DRILL;
            }
        }
    }

    /**
     * Moves each matched line by the fraction draw, using its interpolators. Lines not found for
     * the box stay null and are skipped.
     */
    private void interpolateComponent(double draw) {

        if (minShape != null) {
            setStart(minShape, minStart.interpolate(draw));
            setEnd(minShape, minEnd.interpolate(draw));
            setConnect(minShape, minConnect.interpolate(draw));
        }

        if (maxShape != null) {
            setStart(maxShape, maxStart.interpolate(draw));
            setEnd(maxShape, maxEnd.interpolate(draw));
            setConnect(maxShape, maxConnect.interpolate(draw));
        }

        if (medianShape != null) {
            setStart(medianShape, medianStart.interpolate(draw));
            setEnd(medianShape, medianEnd.interpolate(draw));
        }
    }

    /**
     * When the box has moved past its original edge in the growing direction, totDist is set to
     * the measured overshoot so it matches the geometry. Example (unrotated, non-negative height):
     * origTop 100 and y now 80 give totDist -20.
     */
    private void isBarReseted(BarShape barShape) {

        if (barChart.isRotated()) {
            if (filterTypeOnlyHeight) {

                if (selectedShape.getWidth() > origHeight) {
                    totDist = selectedShape.getWidth() - origHeight;
                }
            } else {
                if (selectedShape.getX() > origTop) {
                    totDist = barShape.getX() - origTop;
                }
            }
        } else {
            if (filterTypeOnlyHeight) {

                if (selectedShape.getHeight() < origHeight) {
                    totDist = Math.abs(origHeight) - Math.abs(barShape.getHeight());
                }
            } else {
                if (selectedShape.getY() < origTop) {
                    totDist = barShape.getY() - origTop;
                }
            }
        }
    }

    /**
     * Matches shapes by reference to the box's data object. A whisker labelled min_whisker_line
     * becomes minShape and any other matching whisker becomes maxShape; the search stops once both
     * are set. The first matching median line is taken.
     */
    private void prepareWhiskerShapesForDrill(List<WhiskerShape> whiskerShapes, List<LineShape> medianShapes, Object data) {

        if (whiskerShapes != null) {
            for (WhiskerShape shape : whiskerShapes) {
                if (shape.getData() == data) {
                    if (shape.getLabel().equals("min_whisker_line")) {
                        minShape = shape;
                    } else {
                        maxShape = shape;
                    }

                    if (minShape != null && maxShape != null) {
                        break;
                    }
                }
            }
        }

        if (medianShapes != null) {
            for (LineShape shape : medianShapes) {
                if (shape.getData() == data) {
                    medianShape = shape;
                    break;
                }
            }
        }
    }

    /**
     * Animates the box back to origHeight and origTop over 300 ms, with touch disabled until the
     * main animator's last frame. The lines return from the current collapse fraction to 0, and if
     * the box had grown, the other boxes return to their full origHalfWid.
     */
    private void animateTop() {
        if (this.selectedShape != null) {
            final AnimatorSet animatorSet = new AnimatorSet();
            barChart.setTouchEnabled(false);
            final boolean isRotated = barChart.isRotated();
            float origTopY = BarHelper.getY(isRotated, this.selectedShape);
            float destHeight = BarHelper.getHeight(isRotated, this.selectedShape);

            PropertyValuesHolder heightHolder = PropertyValuesHolder.ofFloat("height", destHeight, origHeight);
            PropertyValuesHolder pointHolder = PropertyValuesHolder.ofFloat("point", origTopY, origTop);

            if (minShape != null || maxShape != null) {
                // The value runs from destHeight / origHeight to 1, so draw = 1 - value runs from
                // the current collapse fraction to 0. For example, 150 / 200 starts draw at 0.25.
                ValueAnimator scaleAnimator = ValueAnimator.ofFloat(destHeight / origHeight, 1 );
                scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float draw = 1 - (float) animation.getAnimatedValue();
                        interpolateComponent(draw);
                        barChart.invalidate();
                    }
                });
                animatorSet.play(scaleAnimator);

            }

            if (canChangeBarWidth(totDist)) {
                // totDist is read when the animator is built, before END resets it. The scale runs
                // from 1 - totDist / drillDist up to 1.
                ValueAnimator animator = ValueAnimator.ofFloat(totDist, 0);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = (float) animation.getAnimatedValue();
                        float scale = 1 - (fraction / drillDist);
                        changeBarWidth(selectedShape, origHalfWid * scale);
                    }
                });
                animatorSet.play(animator);
            }

            // Each animator is added with play and no ordering between them, so all run together,
            // and the set's duration applies to each.
            ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(heightHolder, pointHolder);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedHeight = (float) animation.getAnimatedValue("height");
                    BarHelper.setHeight(isRotated, selectedShape, animatedHeight);
                    BarHelper.setY(isRotated, selectedShape, (float) animation.getAnimatedValue("point"));
                    barChart.invalidate();

                    // Touch is re-enabled only from this animator's final frame.
                    if (animation.getAnimatedFraction() == 1) {
                        barChart.setTouchEnabled(true);
                    }
                }
            });
            animatorSet.play(animator);

            animatorSet.setDuration(300);
            animatorSet.start();
        }
    }

    /**
     * Collapses every matched line onto toPoint along the value axis; this is called when the box
     * reaches zero length.
     */
    private void resetComponents() {

        boolean isRotated = barChart.isRotated();

        if (isRotated) {
            if (minShape != null) {
                minShape.setStartX(toPoint);
                minShape.setEndX(toPoint);
                minShape.setConnectToX(toPoint);
            }
            if (maxShape != null) {
                maxShape.setStartX(toPoint);
                maxShape.setEndX(toPoint);
                maxShape.setConnectToX(toPoint);
            }
            if (medianShape != null) {
                medianShape.setStartX(toPoint);
                medianShape.setEndX(toPoint);
            }
        } else {
            if (minShape != null) {
                minShape.setStartY(toPoint);
                minShape.setEndY(toPoint);
                minShape.setConnectToY(toPoint);
            }
            if (maxShape != null) {
                maxShape.setStartY(toPoint);
                maxShape.setEndY(toPoint);
                maxShape.setConnectToY(toPoint);
            }
            if (medianShape != null) {
                medianShape.setStartY(toPoint);
                medianShape.setEndY(toPoint);
            }
        }
    }

    /**
     * The value-axis coordinate is x when the chart is rotated and y otherwise; setEnd, setConnect
     * and setBarValue follow the same rule.
     */
    private void setStart(LineShape shape, float point) {
        if (barChart.isRotated()) {
            shape.setStartX(point);
        } else {
            shape.setStartY(point);
        }
    }

    private void setEnd(LineShape shape, float point) {
        if (barChart.isRotated()) {
            shape.setEndX(point);
        } else {
            shape.setEndY(point);
        }
    }

    private void setConnect(WhiskerShape shape, float point) {
        if (barChart.isRotated()) {
            shape.setConnectToX(point);
        } else {
            shape.setConnectToY(point);
        }
    }

    private void setBarValue(BarShape bshape, float point) {
        if (barChart.isRotated()) {
            bshape.setX(point);
        } else {
            bshape.setY(point);
        }
    }

    /**
     * Removes a single entry. The box, whiskers and median animate out together with chart
     * invalidation, and sub-shapes and component labels are hidden while this runs. Only at the
     * end is the entry removed from the data through removeEntries with 800.
     */
    private void removeShapes(BarShape barShape) {

        BoxPlotObject plotObject = (BoxPlotObject)barChart.getPlotObjects().get(ZChart.ChartType.BOXPLOT);

        final List<Animator> animatorList = BoxPlotHelper.getRemoveAnimatorForBoxEntryShapes(barShape, minShape, maxShape, medianShape, barChart.isRotated());
        animatorList.add(CommonHelper.getInvalidateAnimator(barChart));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The drawing flags are toggled only when a box-plot object was found.
                if(plotObject != null) {
                    plotObject.drawComponentLabelShapes(false);
                    plotObject.getBoxPlotSeries().setDrawSubShapes(false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(plotObject != null) {
                    plotObject.drawComponentLabelShapes(true);
                    plotObject.getBoxPlotSeries().setDrawSubShapes(true);
                }
                ArrayList<Entry> entries = new ArrayList<>();
                entries.add((Entry)barShape.getData());
                barChart.removeEntries(entries, 800);
            }
        });
        animatorSet.setDuration(300);
        animatorSet.start();
    }

}
