/*
 * Lets the user drag a single pie slice. Dragging outward along the slice's middle angle pulls it
 * away from the centre and fades it, and dragging inward shrinks its radius. On release the slice
 * is removed, left pulled out, or animated back. The BEGIN case of execute stores the slice's
 * centre, radii and middle angle in fields that the UPDATE and END cases then read, so those cases
 * depend on an earlier BEGIN. Sub shapes of the pie series are hidden while dragging and turned
 * back on when the drag ends or a snap-back animation finishes.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.animation.MyPieCenterEvaluator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PiePlotObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PieScrollEventHandler implements ChartEventHandler {
    private float originalRadius = 0.0f, originalInnerRadius = 0.0f;
    private Interpolator<Double> radiusInterpolator;
    /**
     * isBeginHandled lets UPDATE and END events keep reaching this handler after the finger leaves
     * the slice and selectedShape becomes null; every END path clears it. isAnimInnerArc tells
     * animateRadius whether to restore the inner arc as well.
     */
    private boolean isBeginHandled = false, isAnimInnerArc = false;
    private float middleAngle, preX, preY, differenceValue = 0.0f;
    private PointF originalCenter;
    private ArcShape arcShape;
    private ZChart zChart;
    private Interpolator<Double> innerRadiusInterpolator;
    /**
     * The radius at which the slice counts as fully collapsed in END's ratio. It is assigned only
     * when the slice has an inner arc, so otherwise it keeps its earlier value, which is 0 at
     * first.
     */
    private float finalRadius = 0;

    private void animateCenter(long animDuration) {
        // Moves the centre from wherever the drag left it back to the stored BEGIN point,
        // redrawing the chart on each frame; sub shapes are shown again only once the animation
        // ends.
        ObjectAnimator anim = ObjectAnimator.ofObject(arcShape, "center",
                new MyPieCenterEvaluator(), arcShape.getCenter(), originalCenter);

        anim.setDuration(animDuration);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                zChart.invalidate();
            }
        });

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ((PiePlotObject) zChart.getPlotObjects().get(ZChart.ChartType.PIE)).getPieSeries().setDrawSubShapes(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.start();
    }

    private void animateRadius(long animDuration) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Both animators are added with play and no ordering between them, so they run together.
        // Only the outer one triggers redraws, and those redraws also show the changing inner
        // radius.
        if(isAnimInnerArc) {
            animatorSet.play(ObjectAnimator.ofFloat(arcShape, "innerArcRadius", arcShape.getInnerArcRadius(), originalInnerRadius));
        }

        ValueAnimator outerAnim = ObjectAnimator.ofFloat(arcShape, "radius", arcShape.getRadius(), originalRadius);
        outerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                zChart.invalidate();
            }
        });

        animatorSet.play(outerAnim);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ((PiePlotObject) zChart.getPlotObjects().get(ZChart.ChartType.PIE)).getPieSeries().setDrawSubShapes(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Set on the AnimatorSet, this duration overrides each child animator's own duration.
        animatorSet.setDuration(animDuration);
        animatorSet.start();
    }

    private void animateRadiusAndRemoveEntry(final Entry entry, long animDuration) {
        // Runs the helper's exit animation at half the given duration, then asks the chart to
        // remove the entry over the other half, so 500 ms gives 250 + 250 ms.
        AnimatorSet animatorSet = PieHelper.getRemoveEntryExitAnim(zChart, entry);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);

                final List<Entry> entries = new ArrayList<>(Arrays.asList(entry));
                zChart.removeEntries(entries, (long) (animDuration*0.5));
            }
        });

        animatorSet.setDuration((long) (animDuration*0.5));
        animatorSet.start();
    }

    @Override
    public void execute(MotionEvent event, IShape selectedShape, ZChart zChart, EventRecognizer recognizer) {
        // When no slice is under the touch, only a gesture whose BEGIN was already handled
        // continues.
        if(selectedShape == null && !isBeginHandled) {
            return;
        }

        switch (recognizer.state) {
            case BEGIN:
                this.zChart = zChart;

                // Every selected shape given to this handler is cast to ArcShape.
                arcShape = ((ArcShape) selectedShape);

                if(arcShape.isInnerArcEnabled()) {
                    finalRadius = arcShape.getInnerArcRadius();
                }

                // Copied into a new point so that later moves of the slice's own centre point do
                // not change the stored value.
                originalCenter = new PointF();
                originalCenter.x = arcShape.getCenter().x;
                originalCenter.y = arcShape.getCenter().y;

                originalRadius = arcShape.getRadius();

                // These interpolators span 0 to the starting radius (and inner radius) and map an
                // inward drag distance to a shrunken radius in UPDATE.
                radiusInterpolator = InterpolatorInstanciator.getInterpolator(0d, arcShape.getRadius());

                if(arcShape.isInnerArcEnabled()) {
                    isAnimInnerArc = true;

                    innerRadiusInterpolator = InterpolatorInstanciator.getInterpolator(0d, arcShape.getInnerArcRadius());
                    originalInnerRadius = arcShape.getInnerArcRadius();
                }

                // Both differences are zero here, because originalCenter was copied from this same
                // centre just above, so preX and preY equal the touch point.
                float difX = arcShape.getCenter().x - originalCenter.x;
                float difY = arcShape.getCenter().y - originalCenter.y;

                preX = event.getX() - difX;
                preY = event.getY() - difY;

                middleAngle = PieHelper.getMidAngle(arcShape);

                // Clears the chart's selection when nothing is selected or the selected entry is
                // this slice's data; the null check short-circuits before get(0) is reached.
                if(this.zChart.getLastSelectedEntries()== null || this.zChart.getLastSelectedEntries().get(0) == arcShape.getData()) {
                    this.zChart.selectEntry(null);
                }

                isBeginHandled = true;
                break;
            case UPDATE:
                ((PiePlotObject) this.zChart.getPlotObjects().get(ZChart.ChartType.PIE)).getPieSeries().setDrawSubShapes(false);

                // The drag is projected onto the slice's direction according to the quadrant of
                // its middle angle, so a positive value always means outward: near 0° it uses +x,
                // near 90° +y, near 180° −x and near 270° −y. For example, a slice at 100° dragged
                // from y=400 to y=460 gives +60.
                if(middleAngle > 315 || middleAngle < 45) {
                    differenceValue =  event.getX() - preX;
                }
                else if(middleAngle >= 45 && middleAngle < 135) {
                    differenceValue = event.getY() - preY;
                }
                else if(middleAngle >= 135 && middleAngle < 225) {
                    differenceValue = preX - event.getX();
                }
                else {
                    differenceValue = preY - event.getY();
                }

                // Outward drag: the slice keeps its full radius, its centre shifts by the drag
                // along the middle angle, and alpha drops by half the drag but never below 50, so
                // 100 px gives 205 and 500 px gives 50.
                if (differenceValue > 0) {
                    arcShape.setRadius(originalRadius);

                    // move the slice outwards along its middle angle (degrees to radians)
                    arcShape.getCenter().x = originalCenter.x + differenceValue * (float) Math.cos(middleAngle * 0.017453292f);
                    arcShape.getCenter().y = originalCenter.y + differenceValue * (float) Math.sin(middleAngle * 0.017453292f);

                    arcShape.setAlpha((int) Math.max(255 - differenceValue*0.5f, 50));
                } else {
                    // Zero or inward drag: the slice is fully opaque and back at its original
                    // centre.
                    arcShape.setAlpha(255);
                    arcShape.getCenter().x = originalCenter.x;
                    arcShape.getCenter().y = originalCenter.y;

                    if(differenceValue < 0) {
                        // The interpolator places the inward distance within 0 to the original
                        // radius, and the result is inverted, so a longer drag yields a smaller
                        // percent and a smaller radius. The inner arc uses the same percent.
                        double percent = 1 - radiusInterpolator.getPercentage((double) Math.abs(differenceValue));
                        arcShape.setRadius(radiusInterpolator.interpolate(percent).floatValue());

                        if(arcShape.isInnerArcEnabled()) {
                            arcShape.setInnerArcRadius(innerRadiusInterpolator.interpolate(percent).floatValue());
                        }
                    }
                }
                zChart.invalidate();
                break;
            case END:
                arcShape.setAlpha(255);
                List<?> sets = this.zChart.getData().getDataSetByType(ZChart.ChartType.PIE);
                // Removal is considered only while the pie has more than one visible entry, so the
                // last slice cannot be dragged away.
                if(((DataSet) sets.get(0)).getVisibleEntryCount() > 1) {
                    // The fraction of the span between finalRadius and the original radius that
                    // remains. For example, original 200, finalRadius 0 and a release at 120 give
                    // 0.6, which is below 0.7, so the entry is removed.
                    float percentValue = (arcShape.getRadius() - finalRadius) / (originalRadius - finalRadius);
                    if(percentValue < 0.7f) {
                        isBeginHandled = false;
                        isAnimInnerArc = false;
                        animateRadiusAndRemoveEntry((Entry) arcShape.getData(), 500);
                        return;
                    }
                }

                float difference_X = arcShape.getCenter().x - originalCenter.x;
                float difference_Y = arcShape.getCenter().y - originalCenter.y;

                float distance = (float) Math.sqrt((double) (difference_X*difference_X + difference_Y*difference_Y));

                // A slice released more than 200 px from its original centre stays where it is;
                // only sub shapes are restored.
                if(distance > 200) {
                    ((PiePlotObject) this.zChart.getPlotObjects().get(ZChart.ChartType.PIE)).getPieSeries().setDrawSubShapes(true);
                    isBeginHandled = false;
                    isAnimInnerArc = false;
                    return;
                }

                // A shrunken slice grows back to its radius; otherwise it was moved outward, or
                // not at all, and slides back to the centre.
                if(arcShape.getRadius() < originalRadius) {
                    animateRadius(300);
                } else {
                    animateCenter(300);
                }
                isBeginHandled = false;
                isAnimInnerArc = false;
                break;
            default:
                break;
        }
    }
}
