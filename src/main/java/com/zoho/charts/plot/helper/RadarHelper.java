package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.RectF;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.ShapeGenerator.RadarPlotShapeGenerator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.RadarPlotOptions;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.MyDataPathShapeEvaluator;
import com.zoho.charts.model.datasetoption.LineDatasetOption;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.RadarPlotObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Animations of radar charts. A radar series is a closed path around the centre of the content
 * area: series appear by growing out of the centre and disappear by shrinking into it, and the
 * series that stay morph from their old outline to the new one.
 */
public class RadarHelper {

    /**
     * Radius of the empty circle in the middle of the radar, in pixels.
     */
    public static double getInnerRadius(ZChart chart) {
        RadarPlotOptions options = (RadarPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.RADAR);
        RectF contentRect = chart.getViewPortHandler().getContentRect();
        float radius = Math.min(contentRect.width() / 2f, contentRect.height() / 2f);
        return options == null ? 0 : options.innerRadiusPercent * radius;
    }

    private static List<IShape> getRadarShapes(ZChart chart) {
        RadarPlotObject plotObject = (RadarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.RADAR);
        if (plotObject == null || plotObject.getRadarSeries() == null || plotObject.getRadarSeries().getShapeList() == null) {
            return new ArrayList<>();
        }
        return plotObject.getRadarSeries().getShapeList();
    }

    /**
     * A copy of the path with every point (and control point) at the centre.
     */
    private static ArrayList<DataPathShape.PathObject> collapsed(ArrayList<DataPathShape.PathObject> listOfPath, MPPointF center) {
        ArrayList<DataPathShape.PathObject> copy = LineAreaHelper.copy(listOfPath);
        for (DataPathShape.PathObject pathObject : copy) {
            pathObject.x = center.x;
            pathObject.y = center.y;
            if (pathObject instanceof DataPathShape.QuadPathObject) {
                DataPathShape.QuadPathObject quad = (DataPathShape.QuadPathObject) pathObject;
                quad.controlX1 = center.x;
                quad.controlY1 = center.y;
            }
            if (pathObject instanceof DataPathShape.CubicPathObject) {
                DataPathShape.CubicPathObject cubic = (DataPathShape.CubicPathObject) pathObject;
                cubic.controlX2 = center.x;
                cubic.controlY2 = center.y;
            }
        }
        return copy;
    }

    /**
     * Grows the series shape (and its fill) out of the centre, or shrinks it into the centre.
     * Markers and labels stay hidden while it moves and come back when it has grown.
     */
    private static List<Animator> getRadialAnimators(final DataPathShape shape, MPPointF center, final boolean grow, long duration) {
        List<Animator> animators = new ArrayList<>();
        List<DataPathShape> paths = new ArrayList<>();
        paths.add(shape);
        if (shape.getSubShapes() != null) {
            for (IShape subShape : shape.getSubShapes()) {
                if (subShape instanceof DataPathShape && "fill".equals(((DataPathShape) subShape).getLabel())) {
                    paths.add((DataPathShape) subShape);
                }
            }
        }
        for (DataPathShape path : paths) {
            ArrayList<DataPathShape.PathObject> outline = LineAreaHelper.copy(path.listOfPath);
            ArrayList<DataPathShape.PathObject> point = collapsed(outline, center);
            Animator animator = grow
                    ? ObjectAnimator.ofObject(path, "listOfPath", new MyDataPathShapeEvaluator(), point, outline)
                    : ObjectAnimator.ofObject(path, "listOfPath", new MyDataPathShapeEvaluator(), outline, point);
            animator.setDuration(duration);
            animators.add(animator);
        }
        LineAreaHelper.setEnableForSubShapeExceptFill(shape.getSubShapes(), false);
        if (grow && !animators.isEmpty()) {
            animators.get(0).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    LineAreaHelper.setEnableForSubShapeExceptFill(shape.getSubShapes(), true);
                }
            });
        }
        return animators;
    }

    /**
     * Morphs each new series shape from its old outline. A shape without an old one grows out of
     * the centre; outlines with different point counts are padded first so that they pair up.
     */
    private static List<Animator> getMorphAnimators(ZChart chart, List<IShape> oldShapes, List<IShape> newShapes, long duration) {
        List<Animator> animators = new ArrayList<>();
        MPPointF center = chart.getCenterOffsets();
        for (IShape shape : newShapes) {
            if (!(shape instanceof DataPathShape)) {
                continue;
            }
            DataPathShape newShape = (DataPathShape) shape;
            AbstractShape equivalent = oldShapes == null ? null : chart.getEquivalentOldShape(oldShapes, newShape);
            if (!(equivalent instanceof DataPathShape)) {
                animators.addAll(getRadialAnimators(newShape, center, true, duration));
                continue;
            }
            DataPathShape oldShape = (DataPathShape) equivalent;
            if (newShape.listOfPath.size() < oldShape.listOfPath.size()) {
                LineAreaHelper.addPathObjectForLinear(newShape, oldShape, LineDatasetOption.Mode.LINEAR);
            } else if (oldShape.listOfPath.size() < newShape.listOfPath.size()) {
                LineAreaHelper.addPathObjectForLinear(oldShape, newShape, LineDatasetOption.Mode.LINEAR);
            }
            Animator animator = ObjectAnimator.ofObject(newShape, "listOfPath", new MyDataPathShapeEvaluator(), oldShape.listOfPath, newShape.listOfPath);
            animator.setDuration(duration);
            animators.add(animator);
        }
        MPPointF.recycleInstance(center);
        return animators;
    }

    /**
     * The first build of the radar: every series grows out of the centre.
     */
    public static AnimatorSet getInitialAnimation(ZChart chart, RadarPlotObject plotObject, long duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (plotObject == null || plotObject.getRadarSeries() == null || plotObject.getRadarSeries().getShapeList() == null) {
            return animatorSet;
        }
        List<Animator> animators = new ArrayList<>();
        MPPointF center = chart.getCenterOffsets();
        for (IShape shape : plotObject.getRadarSeries().getShapeList()) {
            if (shape instanceof DataPathShape) {
                animators.addAll(getRadialAnimators((DataPathShape) shape, center, true, duration));
            }
        }
        MPPointF.recycleInstance(center);
        Animator invalidateAnimator = CommonHelper.getInvalidateAnimator(chart);
        invalidateAnimator.setDuration(duration);
        animators.add(invalidateAnimator);
        animatorSet.playTogether(animators);
        return animatorSet;
    }

    /**
     * Entries that came back: the series morph from the shapes they had before (oldShapes) to the
     * ones laid out now.
     */
    public static List<Animator> getLineEntriesAdditionAnimatorList(ZChart chart, List<Entry> entries, List<IShape> oldShapes, long duration) {
        return getMorphAnimators(chart, oldShapes, getRadarShapes(chart), duration);
    }

    /**
     * Entries that were left out are shown again: the series are laid out with them and morph
     * from their current outline to the new one.
     */
    public static List<Animator> getLineEntriesAdditionAnimatorList(ZChart chart, List<Entry> entries) {
        List<IShape> oldShapes = new ArrayList<>(getRadarShapes(chart));
        for (Entry entry : entries) {
            entry.isVisible = true;
        }
        chart.prepareFinalYValuesForChartData();
        RadarPlotShapeGenerator.generatePlotShapes(chart);
        return getMorphAnimators(chart, oldShapes, getRadarShapes(chart), 0);
    }

    /**
     * Entries are left out: the series are laid out without them and morph from their current
     * outline to the new one.
     */
    public static List<Animator> getLineEntriesRemovalAnimatorList(ZChart chart, List<Entry> entries) {
        if (entries == null || entries.isEmpty()) {
            return new ArrayList<>();
        }
        List<IShape> oldShapes = new ArrayList<>(getRadarShapes(chart));
        for (Entry entry : entries) {
            entry.isVisible = false;
        }
        chart.prepareFinalYValuesForChartData();
        RadarPlotShapeGenerator.generatePlotShapes(chart);
        return getMorphAnimators(chart, oldShapes, getRadarShapes(chart), 0);
    }

    /**
     * The series change after the axes were fitted again: each morphs from its old outline
     * (shapes) to the current one.
     */
    public static List<Animator> getLineSeriesAlignAnimatorListForEntry(ZChart chart, List<Entry> entries, List<IShape> shapes, long duration) {
        return getMorphAnimators(chart, shapes, getRadarShapes(chart), duration);
    }

    /**
     * Shows the data sets again: the chart is laid out with them, the new series grow out of the
     * centre and the others morph to their new outline. Touch is off while it animates, and the
     * chart's listener hears of the addition at the end.
     */
    public static void addDataSets(ZChart chart, List<DataSet> dataSets, long duration) {
        chart.setTouchEnabled(false);
        List<IShape> oldShapes = new ArrayList<>(getRadarShapes(chart));
        for (DataSet dataSet : dataSets) {
            dataSet.setVisible(true);
        }
        chart.notifyDataSetChanged(false);
        List<Animator> animators = getMorphAnimators(chart, oldShapes, getRadarShapes(chart), duration);
        animators.add(CommonHelper.getInvalidateAnimator(chart));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        CommonHelper.addAnimationNotificationListener(chart, animatorSet, dataSets, false);
        animatorSet.start();
    }

    /**
     * Hides the data sets: their series shrink into the centre while the others morph to the
     * outline they have without them. Touch is off while it animates, and the chart's listener
     * hears of the removal at the end.
     */
    public static void removeDataSets(final ZChart chart, List<DataSet> dataSets, long duration) {
        chart.setTouchEnabled(false);
        List<IShape> oldShapes = new ArrayList<>(getRadarShapes(chart));
        final List<DataPathShape> removedShapes = new ArrayList<>();
        for (IShape shape : oldShapes) {
            if (shape instanceof DataPathShape && dataSets.contains(((DataPathShape) shape).getData())) {
                removedShapes.add((DataPathShape) shape);
            }
        }
        for (DataSet dataSet : dataSets) {
            dataSet.setVisible(false);
        }
        chart.notifyDataSetChanged(false);
        List<Animator> animators = getMorphAnimators(chart, oldShapes, getRadarShapes(chart), duration);

        // The removed series are drawn on until they have shrunk away.
        final List<IShape> series = getRadarShapes(chart);
        MPPointF center = chart.getCenterOffsets();
        for (DataPathShape removedShape : removedShapes) {
            series.add(removedShape);
            animators.addAll(getRadialAnimators(removedShape, center, false, duration));
        }
        MPPointF.recycleInstance(center);
        animators.add(CommonHelper.getInvalidateAnimator(chart));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                series.removeAll(removedShapes);
                chart.invalidate();
            }
        });
        CommonHelper.addAnimationNotificationListener(chart, animatorSet, dataSets, true);
        animatorSet.start();
    }
}
