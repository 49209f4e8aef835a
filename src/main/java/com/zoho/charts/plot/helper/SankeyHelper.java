/*
 * Animates changes to a Sankey chart and hit-tests touches against its links. Adding or removing
 * entries flips Entry.isVisible, works out which nodes appear or disappear, and fades those links
 * and node bars in or out. Surviving shapes are morphed from their old geometry to the new layout,
 * and staged or all-at-once reveal animations are built for the first display. New shapes arrive
 * asynchronously, so each flow snapshots the current shapes, registers a Runnable with
 * setOnShapesPreparedOnJsResponse, and then calls notifyDataSetChanged; the Runnable builds the
 * animations once the new layout exists. Add and remove disable touch at the start and re-enable
 * it in the end listener of their last animation.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.highlights.PolyUtils.Point;
import com.zoho.charts.model.highlights.PolyUtils.Polygon;
import com.zoho.charts.model.highlights.PolyUtils.QuadPoint;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.utils.CircularSankeyInitialEvaluator;
import com.zoho.charts.plot.utils.MyDataPathShapeEvaluator;
import com.zoho.charts.plot.utils.SimpleSankeyInitialEvaluator;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.SankeyPlotObject;
import com.zoho.charts.wrapper.SankeyDataWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds only static methods and keeps no fields, so all state lives in the chart, its
 * SankeyPlotObject and the entries' isVisible flags.
 */
public class SankeyHelper {

    /**
     * Makes every entry in list visible and also revives hidden entries that join a newly listed
     * node to a node the wrapper already reports as visible, appending them to the caller's list.
     * Shapes of surviving links and nodes morph for duration/2, then the new shapes fade in for
     * duration/2. Touch is re-enabled and onEntryAdded fires only after both phases finish.
     */
    public static void addEntries(final ZChart chart, final List<Entry> list, final long duration) {

        chart.setTouchEnabled(false);

        SankeyDataWrapper sankeyDataWrapper = chart.getSankeyDataWrapper();
        // Collects both endpoints of every added entry in insertion order; it is later reduced to
        // the nodes that are not yet on screen.
        final Set<String> nodesToBeAdded = new LinkedHashSet<>();

        for(Entry entry : list) {
            entry.isVisible = true;
            nodesToBeAdded.add(entry.getxString());
            nodesToBeAdded.add(entry.getyString());
        }

        // Only the first SANKEY dataset is scanned, and its values include the hidden entries.
        List<Entry> allEntries  = chart.getData().getDataSetByType(ZChart.ChartType.SANKEY).get(0).getValues();
        for (Entry entry : allEntries) {
            if(!entry.isVisible) {
                // Example: adding (A,B) while hidden (A,C) exists and C is visible revives (A,C);
                // a hidden (D,E) where neither end qualifies stays hidden. Visibility is read from
                // the wrapper before notifyDataSetChanged runs.
                if (nodesToBeAdded.contains(entry.getxString()) && sankeyDataWrapper.isNodeVisible(entry.getyString())) {
                    list.add(entry);
                    entry.isVisible = true;
                } else if (nodesToBeAdded.contains(entry.getyString()) && sankeyDataWrapper.isNodeVisible(entry.getxString())) {
                    list.add(entry);
                    entry.isVisible = true;
                }
            }
        }

        // Existing nodes are gathered first and removed in one call afterwards, because removing
        // from the set while iterating it would throw ConcurrentModificationException. What
        // remains in nodesToBeAdded is only the nodes that must fade in.
        final Set<String> existingNodes = new HashSet<>();
        for(String node : nodesToBeAdded) {
            if(sankeyDataWrapper.isNodeVisible(node)) {
                existingNodes.add(node);
            }
        }
        nodesToBeAdded.removeAll(existingNodes);

        // The snapshot is taken before the layout is recomputed, so the old positions can serve as
        // the start values of the align animation.
        final List<IShape> oldShapes = new ArrayList<>();
        final List<BarShape> oldNodes = new ArrayList<>();

        SankeyPlotObject sankeyPlotObject = (SankeyPlotObject) chart.getPlotObjects().get(ZChart.ChartType.SANKEY);
        if(sankeyPlotObject != null) {
            oldShapes.addAll(sankeyPlotObject.getSankeyPlotSeries().getShapeList());
            oldNodes.addAll(sankeyPlotObject.getNodeShapes());
        }

        // Registered before notifyDataSetChanged so the callback is already in place when the new
        // shapes are prepared.
        chart.getSankeyDataWrapper().setOnShapesPreparedOnJsResponse(new Runnable() {
            @Override
            public void run() {
                final AnimatorSet alignAnim = getAlignAnimation(chart, oldShapes, oldNodes);
                alignAnim.playTogether(CommonHelper.getInvalidateAnimator(chart));
                alignAnim.setDuration(duration/2);

                // Passing false disables the new link and node shapes instead of deleting them,
                // which keeps them hidden while the survivors move; getEntriesAddAnimation enables
                // them again when the fade starts.
                removeOrDisableShapesSankeyShapesForEntries(chart,list, nodesToBeAdded,false);

                alignAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // Created only when alignment has ended, so the fade begins from alpha 0
                        // after the surviving shapes have settled.
                        ValueAnimator addAnimator = getEntriesAddAnimation(chart,list, nodesToBeAdded);
                        addAnimator.setDuration(duration/2);
                        addAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                chart.setTouchEnabled(true);
                                if(chart.getChartActionListener() != null){
                                    SingleChart.ChartActionListener listener = chart.getChartActionListener();
                                    listener.onEntryAdded(chart, list, null, false);
                                }
                            }
                        });
                        addAnimator.start();
                    }
                });

                alignAnim.start();
            }
        });


        // Starts the layout recomputation whose completion runs the Runnable registered above.
        chart.notifyDataSetChanged(false);
    }

    /**
     * Pairs each new link and node with its counterpart among the old shapes and morphs it from
     * the old geometry to the new. If the plot object is missing or has no links, it returns an
     * empty AnimatorSet, which callers still extend and start. Node labels are hidden while the
     * set runs and turned back on when it ends.
     */
    public static AnimatorSet getAlignAnimation(ZChart chart,List<IShape> oldShapes, List<BarShape> oldNodes ) {
        SankeyPlotObject sankeyPlotObject = (SankeyPlotObject) chart.getPlotObjects().get(ZChart.ChartType.SANKEY);
        if(sankeyPlotObject == null) {
            return new AnimatorSet();
        }

        PlotSeries sankeySeries = sankeyPlotObject.getSankeyPlotSeries();
        if (sankeySeries != null && !sankeySeries.getShapeList().isEmpty()) {
            List<IShape> newShapes = sankeySeries.getShapeList();
            List<BarShape> newNodes = sankeyPlotObject.getNodeShapes();

            AnimatorSet set = new AnimatorSet();
            // Neither group is linked to the other, so links and nodes all start together when the
            // set starts.
            set.playTogether(getSankeySeriesAlignAnimation(chart,oldShapes, newShapes));
            set.playTogether(getNodeAlignAnimation(oldNodes, newNodes));
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    sankeyPlotObject.setDrawNodeLabelShape(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    sankeyPlotObject.setDrawNodeLabelShape(true);
                }
            });
            return set;
        }

        return new AnimatorSet();
    }

    // Binary search for the cubic Bezier parameter t whose x lies within 5 units of x1.
    private static float getClosestTForX(float startX, float endX, float cp1, float cp2, float x1) {
        // Narrows t inside [0,1]. The loop only ends through a return, most often once the
        // interval is 0.01 wide or narrower, in which case the lower bound is returned.
        float start = 0, end = 1;

        while (start <= end) {
            if (end - start <= 0.01f) {
                return start;
            }

            float currentT = (start + end) / 2;
            // Evaluates the cubic Bezier x at currentT from the start point, the two control x
            // values and the end point.
            double currentX = ((Math.pow((1 - currentT), 3)) * startX) +
                    ((3 * Math.pow((1 - currentT), 2)) * currentT * cp1) +
                    ((3 * (1 - currentT)) * (Math.pow(currentT, 2)) * cp2) +
                    (Math.pow(currentT, 3) * endX);

            // Example: startX 0, cp1 50, cp2 50, endX 100, x1 25. At t 0.5, x is 50, so the
            // distance is 25. Because x grows with t here, the step to t 0.51 lands farther away,
            // and end becomes 0.5. At t 0.25, x is about 29.69, which is within 5, so 0.25 is
            // returned.
            if (Math.abs(x1 - currentX) <= 5) {
                return currentT;
            }


            float epsilon = 0.01f;
            float currentTWithEpsilon = currentT + epsilon;
            double currentXWithEpsilon = ((Math.pow((1 - currentTWithEpsilon), 3)) * startX) +
                    ((3 * Math.pow((1 - currentTWithEpsilon), 2)) * currentTWithEpsilon * cp1) +
                    ((3 * (1 - currentTWithEpsilon)) * (Math.pow(currentTWithEpsilon, 2)) * cp2) +
                    (Math.pow(currentTWithEpsilon, 3) * endX);

            if (Math.abs(x1 - currentXWithEpsilon) <= 5) {
                return currentTWithEpsilon;
            }

            // Compares the distance at t with the distance at t+0.01. If stepping forward does not
            // get closer, the target lies earlier and the upper half is dropped. This relies on x
            // changing in one direction along the curve.
            double diff = Math.abs(x1 - currentX);
            double diffWithEpsilon = Math.abs(x1 - currentXWithEpsilon);
            if(diff <= diffWithEpsilon) {
                end = currentT;
            } else {
                start = currentT;
            }
        }

        return start;
    }

    /**
     * Fades in the link shapes whose data entry is in entries and the node bars whose label is in
     * nodesToBeAdded. If there is no plot object, no entries or no links, it returns a bare 0→1
     * ValueAnimator with no target, so callers can still set a duration and listeners on it.
     */
    static ValueAnimator getEntriesAddAnimation(final ZChart chart, final List<Entry> entries, final Set<String> nodesToBeAdded) {
        SankeyPlotObject sankeyPlotObject = (SankeyPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SANKEY);
        if(sankeyPlotObject == null) {
            return ValueAnimator.ofFloat(0,1);
        }

        PlotSeries sankeySeries = sankeyPlotObject.getSankeyPlotSeries();
        if (entries != null && !entries.isEmpty() && sankeySeries != null && sankeySeries.getShapeList() != null && !sankeySeries.getShapeList().isEmpty()) {
            final List<IShape> shapeList = sankeySeries.getShapeList();
            final ArrayList<AbstractShape> toBeAddedShapes = new ArrayList<>();

            for (IShape shape : shapeList) {
                AbstractShape shape1 = (AbstractShape)shape;
                // Every link shape's data is cast to Entry and matched with List.contains, which
                // uses Entry.equals.
                if (entries.contains((Entry) shape1.getData())) {
                    toBeAddedShapes.add(shape1);
                }
            }

            List<BarShape> barShapes = sankeyPlotObject.getNodeShapes();
            for(BarShape shape : barShapes) {
                if(nodesToBeAdded.contains(shape.getLabel())) {
                    toBeAddedShapes.add(shape);
                }
            }

            ValueAnimator addAnim = CommonHelper.getInterpolateAlphaAnimation(toBeAddedShapes, chart, 0, 1);
            addAnim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The shapes were disabled by removeOrDisableShapesSankeyShapesForEntries, so
                    // they are enabled at the start to become drawable while their alpha rises
                    // from 0.
                    sankeyPlotObject.setDrawNodeLabelShape(false);

                    for(AbstractShape shape : toBeAddedShapes) {
                        shape.setEnabled(true);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    sankeyPlotObject.setDrawNodeLabelShape(true);
                }
            });

            return addAnim;
        }

        return ValueAnimator.ofFloat(0, 1);
    }

    /**
     * Mirrors getEntriesAddAnimation and fades the matched links and nodes from alpha 1 to 0. Its
     * listener hides node labels and does not turn them back on; in removeEntries the align
     * animation built by getAlignAnimation restores them when it ends.
     */
    private static ValueAnimator getEntriesRemoveAnimation(final ZChart chart, final List<Entry> entries, final Set<String> nodesToBeRemoved) {
        SankeyPlotObject sankeyPlotObject = (SankeyPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SANKEY);
        if(sankeyPlotObject == null) {
            return ValueAnimator.ofFloat(0,1);
        }

        PlotSeries sankeySeries = sankeyPlotObject.getSankeyPlotSeries();
        if (entries != null && !entries.isEmpty() && sankeySeries != null && sankeySeries.getShapeList() != null && !sankeySeries.getShapeList().isEmpty()) {
            final List<IShape> shapeList = sankeySeries.getShapeList();
            final ArrayList<AbstractShape> toBeAddedShapes = new ArrayList<>();

            for (IShape shape : shapeList) {
                AbstractShape shape1 = (AbstractShape)shape;
                if (entries.contains((Entry) shape1.getData())) {
                    toBeAddedShapes.add(shape1);
                }
            }

            List<BarShape> barShapes = sankeyPlotObject.getNodeShapes();
            for(BarShape shape : barShapes) {
                if(nodesToBeRemoved.contains(shape.getLabel())) {
                    toBeAddedShapes.add(shape);
                }
            }

            ValueAnimator removeAnim = CommonHelper.getInterpolateAlphaAnimation(toBeAddedShapes, chart, 1, 0);
            removeAnim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    sankeyPlotObject.setDrawNodeLabelShape(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });

            return removeAnim;
        }

        return ValueAnimator.ofFloat(0, 1);
    }

    /**
     * Finds the old node bar whose label equals the new node's label, by a linear scan where the
     * first match wins. It returns null for a node that did not exist before. Each old node must
     * have a non-null label.
     */
    private static BarShape getEquivalentOldNodeShape(List<BarShape> oldNodes, BarShape node) {
        for(BarShape oldNode : oldNodes) {
            if(oldNode.getLabel().equals(node.getLabel())) {
                return oldNode;
            }
        }

        return null;
    }

    /**
     * Builds one animator for each new node that has an old counterpart, moving its x, y, height
     * and width from the old values to the new ones. ObjectAnimator reaches these through
     * BarShape's setters by name. A new node without a counterpart gets no animator and stays at
     * its final geometry.
     */
    public static List<Animator> getNodeAlignAnimation(List<BarShape> oldNodeShapes, List<BarShape> newNodeShapes) {
        List<Animator> animators = new ArrayList<>();

        for(BarShape newNodeShape : newNodeShapes) {
            BarShape oldNode = getEquivalentOldNodeShape(oldNodeShapes, newNodeShape);
            if(oldNode != null) {
                animators.add(ObjectAnimator.ofPropertyValuesHolder(
                        newNodeShape,
                        PropertyValuesHolder.ofFloat("x", oldNode.getX(), newNodeShape.getX()),
                        PropertyValuesHolder.ofFloat("y", oldNode.getY(), newNodeShape.getY()),
                        PropertyValuesHolder.ofFloat("height", oldNode.getHeight(), newNodeShape.getHeight()),
                        PropertyValuesHolder.ofFloat("width", oldNode.getWidth(), newNodeShape.getWidth())));
            }
        }

        return animators;
    }

    /**
     * For each new link, looks up the old shape with chart.getEquivalentOldShape and animates the
     * listOfPath property from the old path objects to the new ones through
     * MyDataPathShapeEvaluator. A link with no old counterpart is left unanimated. Every shape in
     * both lists must be a DataPathShape.
     */
    public static List<Animator> getSankeySeriesAlignAnimation(ZChart chart,
                                                               List<IShape> oldShapes, List<IShape> newShapeList) {
        List<Animator> animators = new ArrayList<>();

        for (IShape shape : newShapeList) {
            DataPathShape dataPath = (DataPathShape) shape;
            DataPathShape oldPath = (DataPathShape) chart.getEquivalentOldShape(oldShapes, dataPath);
            if(oldPath != null) {
                animators.add(ObjectAnimator.ofObject(dataPath,
                        "listOfPath", new MyDataPathShapeEvaluator(),
                        oldPath.listOfPath, dataPath.listOfPath));
            }
        }

        return animators;
    }

    /**
     * Returns the first link whose area contains (x, y), or null when the list is null or nothing
     * matches. Circular links are tested as polygons; all other links are tested between their two
     * cubic edges.
     */
    public static DataPathShape getTouchedLink(List<IShape> shapeList, float x, float y) {
        if(shapeList == null) {
            return null;
        }

        LOOP: for (IShape shape : shapeList) {
            DataPathShape dataPath = (DataPathShape) shape;
            // Links labelled CIRCULAR_LINK are converted to a polygon from their move and line
            // vertices and their quadratic curves. Collection stops at the first cubic segment.
            if (dataPath.getLabel().equals("CIRCULAR_LINK")) {
                Polygon.Builder polygonFactory = new Polygon.Builder();
                for(DataPathShape.PathObject pathObject: dataPath.listOfPath) {
                    if(pathObject instanceof DataPathShape.MovePathObject || pathObject instanceof DataPathShape.LinePathObject) {
                        polygonFactory.addVertex(new Point(pathObject.x, pathObject.y));
                    } else if(pathObject instanceof DataPathShape.CubicPathObject) {
                        break;
                    } else if(pathObject instanceof DataPathShape.QuadPathObject) {
                        DataPathShape.QuadPathObject quadPathObject = (DataPathShape.QuadPathObject) pathObject;
                        polygonFactory.addCurve(new QuadPoint(quadPathObject.x, quadPathObject.y, quadPathObject.controlX1, quadPathObject.controlY1));
                    } else if(pathObject instanceof DataPathShape.ClosePathObject) {
                        polygonFactory.close();
                    }
                }

                Polygon polygon = polygonFactory.build();
                Point point = new Point(x, y);

                if(polygon.contains(point)) {
                    return dataPath;
                }

            } else {
                // The point is inside the link when it lies below the first curve and above the second one.
                float prevX = 0, prevY = 0;
                // index counts the cubic edges the point has passed; it selects the test for each
                // edge, and a value of 2 means the point lies between both edges.
                int index = 0;
                for(DataPathShape.PathObject pathObject: dataPath.listOfPath) {
                    if(pathObject instanceof DataPathShape.MovePathObject || pathObject instanceof DataPathShape.LinePathObject) {
                        prevX = pathObject.x;
                        prevY = pathObject.y;
                    } else if(pathObject instanceof DataPathShape.CubicPathObject) {
                        float startX = prevX, startY = prevY;
                        float endX = pathObject.x, endY = pathObject.y;
                        float controlX1 = ((DataPathShape.CubicPathObject)pathObject).controlX1;
                        float controlY1 = ((DataPathShape.CubicPathObject)pathObject).controlY1;
                        float controlX2 = ((DataPathShape.CubicPathObject)pathObject).controlX2;
                        float controlY2 = ((DataPathShape.CubicPathObject)pathObject).controlY2;

                        // A point outside the first edge's horizontal span cannot be inside this
                        // link, so the whole link is skipped. This assumes the edge runs from
                        // smaller x to larger x.
                        if(index == 0 && (x < startX || x > endX)) {
                            continue LOOP;
                        }

                        // Finds the curve parameter t at the touch x, then evaluates the same
                        // cubic's y at that t to get the edge height at that x.
                        float closestT = getClosestTForX(startX, endX, controlX1, controlX2, x);
                        double closestY =   ((Math.pow((1-closestT), 3)) * startY) +
                                ((3 * Math.pow((1-closestT), 2)) * closestT * controlY1) +
                                ((3 * (1-closestT)) * (Math.pow(closestT, 2)) * controlY2) +
                                (Math.pow(closestT, 3) * endY);

                        if(index == 0 ? y > closestY : y < closestY) {
                            index++;
                        }
                    }
                }

                if(index == 2) {
                    return dataPath;
                }
            }
        }

        return null;
    }

    /**
     * Counts the node columns a link spans. It finds the first column x greater than startX and
     * returns the distance in positions from that column to endX, plus one. Example: columns
     * [0,100,200,300] with startX 0 and endX 200 give |2-1|+1 = 2. indexOf compares Float values
     * exactly. If no column exceeds startX, the final expression is used instead.
     */
    private static int nodeDiff(ArrayList<Float> floats, float startX, float endX) {
        for(int i=0; i<floats.size(); i++) {
            if(floats.get(i) > startX) {
                return Math.abs(floats.indexOf(endX) - i) + 1;
            }
        }
        return floats.size() - floats.indexOf(endX) - 1;
    }

    /**
     * Reveals the chart column by column from left to right. Node bars grow their width from 0,
     * and links grow from an empty path through an initial evaluator. Each x position gets its own
     * start delay, which accumulates along the sorted x values. Node columns share 20% of the
     * duration and link-only groups share 80%.
     */
    public static void performInitialAnimation(final ZChart chart, final Animator.AnimatorListener listener, final long duration) {

        chart.getSankeyDataWrapper().setOnShapesPreparedOnJsResponse(new Runnable() {
            @Override
            public void run() {
                SankeyPlotObject sankeyPlotObject = (SankeyPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SANKEY);
                if(sankeyPlotObject == null) {
                    return;
                }

                PlotSeries sankeySeries = sankeyPlotObject.getSankeyPlotSeries();
                if(sankeySeries == null || sankeySeries.getShapeList() == null) {
                    return;
                }

                // Keyed by exact float x. A link whose startX equals a node column's x joins that
                // column's group instead of forming its own.
                HashMap<Float, ArrayList<IShape>> nodesByX = new HashMap<>();

                double baseStartDuration = 0.2;
                double baseRestDuration = 0.8;

                for(BarShape barShape : sankeyPlotObject.getNodeShapes()) {
                    if(nodesByX.containsKey(barShape.getX())) {
                        nodesByX.get(barShape.getX()).add(barShape);
                    } else {
                        ArrayList<IShape> arrayList = new ArrayList<>();
                        arrayList.add(barShape);
                        nodesByX.put(barShape.getX(), arrayList);
                    }
                }

                // Holds only node column positions; nodeDiff uses it to measure how many columns a
                // link spans.
                ArrayList<Float> sortedNodeXs = new ArrayList<>(nodesByX.keySet());
                Collections.sort(sortedNodeXs);
                // Taken before links are added, so after the link loop, count minus nodeXCount is
                // the number of x keys introduced only by links.
                int nodeXCount = nodesByX.keySet().size();


                for(IShape abstractShape : sankeyPlotObject.getSankeyPlotSeries().getShapeList()) {
                    DataPathShape pathObject = (DataPathShape) abstractShape;
                    if (nodesByX.containsKey(pathObject.startX)) {
                        nodesByX.get(pathObject.startX).add(pathObject);
                    } else {
                        ArrayList<IShape> arrayList = new ArrayList<>();
                        arrayList.add(pathObject);
                        nodesByX.put(pathObject.startX, arrayList);
                    }
                }

                ArrayList<Float> sortedXs = new ArrayList<>(nodesByX.keySet());
                Collections.sort(sortedXs);
                int count = nodesByX.keySet().size();
                count -= nodeXCount;


                // Example: duration 1000 with 4 node columns gives startDuration 50; 3 link-only
                // keys give restDuration 800/3 = 266, truncated.
                long startDuration = (long)(((duration * baseStartDuration) / nodeXCount));
                long restDuration = (long) ((duration * baseRestDuration) / count);

                ArrayList<Animator> animators = new ArrayList<>();
                long startTime = 0;

                for(float keys : sortedXs) {

                    ArrayList<IShape> shapes = nodesByX.get(keys);
                    // Stays true only if every shape in the group is a bar; one link in the group
                    // makes the group advance by link timing.
                    boolean hasBarShape = true;
                    for (final IShape shape : shapes) {
                        // Each shape stays disabled until its own animator starts, so a shape
                        // waiting on a start delay is not drawn at full size in the meantime.
                        shape.setEnabled(false);
                        ObjectAnimator objectAnimator;
                        if(shape instanceof BarShape) {
                            objectAnimator = ObjectAnimator.ofFloat((BarShape)shape, "width", 0, ((BarShape)shape).getWidth());
                            objectAnimator.setDuration(startDuration);
                            objectAnimator.setStartDelay(startTime);
                            animators.add(objectAnimator);
                        } else {
                            hasBarShape = false;
                            DataPathShape pathShape = (DataPathShape)shape;
                            if(pathShape.getLabel().equals("CIRCULAR_LINK")) {
                                objectAnimator = ObjectAnimator.ofObject(pathShape, "listOfPath", new CircularSankeyInitialEvaluator(), new ArrayList<>(), pathShape.listOfPath);
                                // The end x is read from a fixed position in listOfPath (index 9
                                // for circular links, index 1 for other links), so the path must
                                // hold at least that many objects. The duration grows with the
                                // number of columns the link spans.
                                objectAnimator.setDuration(nodeDiff(sortedNodeXs, pathShape.startX, pathShape.listOfPath.get(9).x ) * restDuration);
                            } else {
                                objectAnimator = ObjectAnimator.ofObject(pathShape, "listOfPath", new SimpleSankeyInitialEvaluator(), new ArrayList<>(), pathShape.listOfPath);
                                objectAnimator.setDuration(nodeDiff(sortedNodeXs, pathShape.startX, pathShape.listOfPath.get(1).x) * restDuration);
                            }
                            objectAnimator.setStartDelay(startTime);
                            animators.add(objectAnimator);
                        }
                        objectAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                shape.setEnabled(true);
                            }
                        });
                    }

                    // Example with startDuration 50 and restDuration 266: a bar-only group moves
                    // startTime from 0 to 45, and a following link group adds 266×0.8 = 212.8,
                    // which the compound assignment truncates to 257.
                    startTime += hasBarShape ? startDuration * 0.9 : restDuration*baseRestDuration;
                    startTime = (long)Math.floor(startTime);
                }

                // Given the full duration, so it runs alongside all the staged animators from the
                // start.
                Animator invalidate = CommonHelper.getInvalidateAnimator(chart);
                invalidate.setDuration(duration);
                animators.add(invalidate);

                final AnimatorSet set = new AnimatorSet();
                set.playTogether(animators);
                if(listener != null) {
                    set.addListener(listener);
                }
                set.start();
            }
        });
    }

    /**
     * Plays the whole reveal at once over duration. Node bars fade in. With a circular link
     * present, all links fade in; otherwise each link morphs out of a flattened copy placed at its
     * start x. Node labels are hidden while the set runs.
     */
    public static void performInitialAnimation1(final ZChart chart, Animator.AnimatorListener listener, final long duration) {
        chart.getSankeyDataWrapper().setOnShapesPreparedOnJsResponse(new Runnable() {

            @Override
            public void run() {
                final SankeyPlotObject sankeyPlotObject = (SankeyPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SANKEY);
                if(sankeyPlotObject == null) {
                    return;
                }

                final PlotSeries sankeySeries = sankeyPlotObject.getSankeyPlotSeries();
                if (sankeySeries == null || sankeySeries.getShapeList() == null) {

                    return;
                }

                ArrayList<Animator> animatorList = new ArrayList<>();

                List<BarShape> nodeShapes = sankeyPlotObject.getNodeShapes();
                Animator alphaAnimationForNodes = CommonHelper.getInterpolateAlphaAnimation(nodeShapes, chart, 0, 1);
                animatorList.add(alphaAnimationForNodes);

                if(chart.getSankeyDataWrapper().containsCircularLink()) {
                    // The anonymous ArrayList subclass fills itself in its initializer with every
                    // link shape cast to AbstractShape.
                    Animator alphaAnimationForLinks = CommonHelper.getInterpolateAlphaAnimation( new ArrayList<AbstractShape>() {
                        {
                            for(IShape shape : sankeySeries.getShapeList()) {
                                add((AbstractShape) shape);
                            }
                        }
                    }, chart, 0, 1);
                    animatorList.add(alphaAnimationForLinks);
                } else {
                    // Builds, for each link, a path with the same sequence of objects but pinned
                    // to the x of its move point. Example: move (10,50), cubic to (200,60), line
                    // to (200,80) gives moveTo(10,50), a cubic collapsed at (10,50), and
                    // lineTo(10,70), since 70 = 50 + |80-60|. The result is a vertical bar as tall
                    // as the link is thick.
                    float cpx = 0, cpy = 0, prevY = 0;

                    for(IShape shape : sankeySeries.getShapeList()) {
                        DataPathShape lineShape = (DataPathShape) shape;
                        DataPathShape newShape = new DataPathShape();
                        for(DataPathShape.PathObject pathObject : lineShape.listOfPath) {
                            if(pathObject instanceof DataPathShape.MovePathObject) {
                                cpx = pathObject.x;
                                cpy = pathObject.y;
                                newShape.moveTo(cpx, cpy);
                                prevY = cpy;
                            } else if (pathObject instanceof DataPathShape.LinePathObject) {
                                // The thickness is measured from the previous cubic's end y to the
                                // line's y, then laid downward from the move point's y.
                                prevY = cpy + Math.abs(pathObject.y - prevY);
                                newShape.lineTo(cpx, prevY);
                            } else if(pathObject instanceof DataPathShape.CubicPathObject) {
                                newShape.cubicTo(cpx, prevY, cpx, prevY, cpx, prevY);
                                prevY = pathObject.y;
                            } else if(pathObject instanceof DataPathShape.ClosePathObject) {
                                newShape.close();
                            }
                        }

                        // The flattened path has the same kinds and count of path objects as the
                        // real one, so the evaluator morphs between two parallel lists.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(lineShape, "listOfPath", new MyDataPathShapeEvaluator(), newShape.listOfPath, lineShape.listOfPath);
                        animatorList.add(objectAnimator);
                    }

                    // The invalidate animator is added only in this branch, where links change
                    // through listOfPath instead of alpha.
                    Animator invalidateAnim = CommonHelper.getInvalidateAnimator(chart);
                    animatorList.add(invalidateAnim);
                }

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animatorList);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        sankeyPlotObject.setDrawNodeLabelShape(false);

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        sankeyPlotObject.setDrawNodeLabelShape(true);
                    }
                });

                if(listener != null) {
                    animatorSet.addListener(listener);
                }

                // AnimatorSet.setDuration applies this duration to every child, replacing any
                // duration set on them individually.
                animatorSet.setDuration(duration);
                animatorSet.start();
            }
        });
    }

    /**
     * Staged reveal like performInitialAnimation, with a 10/90 split between node columns and link
     * groups. Every link uses SimpleSankeyInitialEvaluator with the same restDuration, and
     * consecutive groups overlap by 80% of startDuration. Bars and links are placed in two
     * AnimatorSets that are started one right after the other.
     */
    private static void performInitialAnimation2(final ZChart chart, Animator.AnimatorListener listener, final long duration) {
        chart.getSankeyDataWrapper().setOnShapesPreparedOnJsResponse(new Runnable() {

            @Override
            public void run() {
                final SankeyPlotObject sankeyPlotObject = (SankeyPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SANKEY);
                if(sankeyPlotObject == null) {
                    return;
                }

                PlotSeries sankeySeries = sankeyPlotObject.getSankeyPlotSeries();
                if (sankeySeries == null || sankeySeries.getShapeList() == null) {
                    return;
                }

                HashMap<Float, ArrayList<IShape>> nodesByX = new HashMap<>();

                double baseStartDuration = 0.1;
                double baseRestDuration = 0.9;

                for(BarShape barShape : sankeyPlotObject.getNodeShapes()) {
                    if(nodesByX.containsKey(barShape.getX())) {
                        nodesByX.get(barShape.getX()).add(barShape);
                    } else {
                        ArrayList<IShape> arrayList = new ArrayList<>();
                        arrayList.add(barShape);
                        nodesByX.put(barShape.getX(), arrayList);
                    }
                }

                // Counted before links join the map, so count minus nodeXCount below is the number
                // of x keys that hold only links.
                int nodeXCount = nodesByX.keySet().size();


                for(IShape abstractShape : sankeySeries.getShapeList()) {
                    DataPathShape pathObject = (DataPathShape) abstractShape;
                    if (nodesByX.containsKey(pathObject.startX)) {
                        nodesByX.get(pathObject.startX).add(pathObject);
                    } else {
                        ArrayList<IShape> arrayList = new ArrayList<>();
                        arrayList.add(pathObject);
                        nodesByX.put(pathObject.startX, arrayList);
                    }
                }

                ArrayList<Float> sortedXs = new ArrayList<>(nodesByX.keySet());
                Collections.sort(sortedXs);
                int count = nodesByX.keySet().size();
                count -= nodeXCount;


                long startDuration = (long)((duration * baseStartDuration) / nodeXCount);
                // Example: duration 1000 with 5 node columns gives startDuration 20 and overlap
                // 16; 2 link-only keys give restDuration 450. A bar group then advances startTime
                // by 4, and a link group advances it by 434.
                long overlapDuration = (long) (0.8 * startDuration);
                long restDuration = (long) ((duration * baseRestDuration) / count);

                ArrayList<Animator> animators1 = new ArrayList<>();
                ArrayList<Animator> animators2 = new ArrayList<>();
                long startTime = 0;

                for(float keys : sortedXs) {

                    ArrayList<IShape> shapes = nodesByX.get(keys);
                    boolean hasBarShape = true;
                    for (final IShape shape : shapes) {
                        shape.setEnabled(false);
                        ObjectAnimator objectAnimator;
                        if(shape instanceof BarShape) {
                            objectAnimator = ObjectAnimator.ofFloat((BarShape)shape, "width", 0, ((BarShape)shape).getWidth());
                            objectAnimator.setDuration(startDuration);
                            objectAnimator.setStartDelay(startTime);
                            animators2.add(objectAnimator);
                        } else {
                            hasBarShape = false;
                            objectAnimator = ObjectAnimator.ofObject((DataPathShape)shape, "listOfPath", new SimpleSankeyInitialEvaluator(), new ArrayList<>(), ((DataPathShape)shape).listOfPath);
                            objectAnimator.setDuration(restDuration);
                            objectAnimator.setStartDelay(startTime);
                            animators1.add(objectAnimator);
                        }
                        objectAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                shape.setEnabled(true);
                            }
                        });
                    }
                    startTime += hasBarShape ? startDuration - overlapDuration : restDuration - overlapDuration;
                    startTime = (long)Math.floor(startTime);
                }

                Animator invalidate = CommonHelper.getInvalidateAnimator(chart);
                invalidate.setDuration(duration);
                animators1.add(invalidate);

                AnimatorSet set = new AnimatorSet();
                set.playTogether(animators1);

                AnimatorSet set1 = new AnimatorSet();
                animators2.add(invalidate);
                set1.playTogether(animators2);
                set1.start();

                set.start();


            }
        });
    }

    /**
     * Hides the listed entries and fades out their links and any node no longer used by a visible
     * entry over duration/2. It then deletes those shapes, snapshots the remaining ones and
     * recomputes the layout. When the new shapes arrive, the survivors align over duration/2, and
     * touch is re-enabled and onEntryDeleted fires.
     */
    public static void removeEntries(final ZChart chart, final List<Entry> list, final long duration) {
        chart.setTouchEnabled(false);

        final Set<String> nodesToBeRemoved = new HashSet<>();

        DataSet sankeyDataSet = chart.getData().getDataSetByType(ZChart.ChartType.SANKEY).get(0);
        for(Entry entry : list) {
            // The flags are cleared before the scan below, so the removed entries no longer count
            // as keeping their own nodes alive.
            entry.isVisible = false;
            nodesToBeRemoved.add(entry.getxString());
            nodesToBeRemoved.add(entry.getyString());
        }

        // Example: removing (A,B) while (B,C) is still visible leaves only A to remove, since B is
        // still used.
        Set<String> temp = new HashSet<>(nodesToBeRemoved);

        for (Entry entry : sankeyDataSet.getValues()) {
            if(entry.isVisible) {
                temp.remove(entry.getxString());
                temp.remove(entry.getyString());
            }
        }
        final Set<String> finalNodesToBeRemoved = temp;

        ValueAnimator removeAnim = getEntriesRemoveAnimation(chart,list, finalNodesToBeRemoved);
        removeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Passing true deletes the faded shapes, so they do not enter the snapshot taken
                // next or the align animation.
                removeOrDisableShapesSankeyShapesForEntries(chart, list, finalNodesToBeRemoved, true);

                // Taken after the deletion but before notifyDataSetChanged, so it holds exactly
                // the surviving shapes in their old positions.
                final List<IShape> oldShapes1 = new ArrayList<>();
                final List<BarShape> oldNodes1 = new ArrayList<>();

                SankeyPlotObject sankeyPlotObject1 = (SankeyPlotObject) chart.getPlotObjects().get(ZChart.ChartType.SANKEY);
                if(sankeyPlotObject1 != null) {
                    oldShapes1.addAll(sankeyPlotObject1.getSankeyPlotSeries().getShapeList());
                    oldNodes1.addAll(sankeyPlotObject1.getNodeShapes());
                }

                chart.getSankeyDataWrapper().setOnShapesPreparedOnJsResponse(new Runnable() {
                    @Override
                    public void run() {
                        AnimatorSet alignAnim1 = getAlignAnimation(chart,oldShapes1, oldNodes1);
                        alignAnim1.playTogether(CommonHelper.getInvalidateAnimator(chart));
                        alignAnim1.setDuration(duration/2);

                        alignAnim1.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                chart.setTouchEnabled(true);
                                if(chart.getChartActionListener() != null){
                                    SingleChart.ChartActionListener listener = chart.getChartActionListener();
                                    listener.onEntryDeleted(chart, list, null, false);
                                }
                            }
                        });

                        alignAnim1.start();
                    }
                });
                chart.notifyDataSetChanged(false);
            }
        });
        removeAnim.setDuration(duration/2);
        removeAnim.start();
    }

    /**
     * Matches link shapes whose data entry is in list and node bars whose label is in
     * nodesToBeRemoved. When remove is true, the matches are deleted from the plot object's lists;
     * otherwise they are only disabled and stay in place.
     */
    static void removeOrDisableShapesSankeyShapesForEntries(final ZChart chart, final List<Entry> list, final Set<String> nodesToBeRemoved, final boolean remove) {
        SankeyPlotObject sankeyPlotObject = (SankeyPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SANKEY);
        if(sankeyPlotObject == null) {
            return;
        }

        PlotSeries sankeySeries = sankeyPlotObject.getSankeyPlotSeries();
        if (sankeySeries == null) {
            return;
        }

        {
            ArrayList<IShape> toBeRemoved = new ArrayList<>();

            for (IShape shape : sankeySeries.getShapeList()) {
                AbstractShape shape1 = (AbstractShape) shape;
                if (list.contains((Entry) shape1.getData())) {
                    if(remove) {
                        toBeRemoved.add(shape1);
                    } else {
                        shape1.setEnabled(false);
                    }
                }
            }

            // Deleting after the loop avoids modifying the list while iterating it. When remove is
            // false, toBeRemoved is empty and this call changes nothing. The list is then cleared
            // so it can be reused for the node bars.
            sankeySeries.getShapeList().removeAll(toBeRemoved);
            toBeRemoved.clear();

            List<BarShape> shapes = sankeyPlotObject.getNodeShapes();
            for(BarShape shape : shapes) {
                if(nodesToBeRemoved.contains(shape.getLabel())) {
                    if(remove) {
                        toBeRemoved.add(shape);
                    } else {
                        shape.setEnabled(false);
                    }
                }
            }
            sankeyPlotObject.getNodeShapes().removeAll(toBeRemoved);
        }
    }
}
