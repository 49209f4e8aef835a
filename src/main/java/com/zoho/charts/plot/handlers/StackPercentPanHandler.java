/*
 * Handles scroll gestures on stacked bar and marimekko plots. A drag mostly across the category
 * axis scrolls the plot. A drag along the value axis over a bar either filters the chart by the
 * selected dataset or drills into or out of the touched x group. On the first move the handler
 * snapshots every shape's position and extent, computes target positions once into a cached map,
 * and on each later move interpolates the affected shapes between snapshot and target by the
 * fraction dragged. On release it either commits the change through the chart or animates the
 * shapes back, so calls must arrive as BEGIN, UPDATE, END, with unhandled gestures passed to
 * SimplePanHandler.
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
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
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
import java.util.Iterator;

/**
 * State lives across the calls of one gesture: orientation, distances and the cached pixel maps
 * are set in BEGIN or the first UPDATE, read until END, and mostly reset there, so one instance
 * must not serve two gestures at once.
 */
public class StackPercentPanHandler extends SimplePanHandler {

    /**
     * Stays NONE until the first UPDATE picks PAN or DRILL through getRequiredActionType; it is
     * reset to NONE at END.
     */
    private Constants.Action panOrientation = Constants.Action.NONE;//scroll orientation, either pan or drill.

    private float previousX,previousY;//previous event position

    private float xDist,yDist;//distance moved

    /**
     * Signed running total along the value axis: negative means filter or drill in, positive means
     * filter or drill out. It is clamped to plus or minus the active limit and zeroed at END.
     */
    private float totYDist = 0 ; //total y distance moved for a particular gesture/Action.

    /**
     * Non-null selects the filter branch for the whole gesture; null selects the drill branch on
     * the touched x group.
     */
    private DataSet selectedDataSet; //last selected dataset

    /**
     * The default is replaced by 60% of the content extent whenever a drill-oriented drag starts
     * on a shape.
     */
    private float distToFilter = 500;//distance to move to filter.

    /**
     * The default is replaced by 60% of the content extent only when a drill (no selected dataset)
     * starts.
     */
    private float distToDrill = 700; //distance to move to drill.

    /**
     * Used by changeBarWidth as the full half width, scaled by one minus the drill fraction; its
     * sign decides which way a collapsed bar is clamped.
     */
    private float origHalfWid = 0; //original half width of the selected bar shape.

    /**
     * Once the drag passes a limit this turns false, so the clamped final interpolation at
     * fraction 1 runs only once; it turns true again when the drag comes back inside the limit.
     */
    private boolean allowBarPan = true; //allow bar pan to happen?

    /**
     * Set to -1 on rotated charts at BEGIN so the horizontal scroll distance is negated before
     * being added to totYDist.
     */
    private int invertYDist = 1; //invert Y distance for Drill.

    private ZChart barChart; //barchart object

    private BarShape selectedShape; //selected barshape

    /**
     * Filled from findXBarShapes, which yields null when no shape has the touched x value.
     */
    private ArrayList<BarShape> sameXBarShapes= new ArrayList<>(); //barshapes for the same x values.

    private Entry[] entryArray=null;

    /**
     * Snapshot of each shape's start position and signed extent along the value axis, keyed by its
     * entry; filled by prepareInitialValues and used as the start point of every interpolation and
     * animate-back.
     */
    private final HashMap<Entry,Float> intialYPx=new HashMap<>(),intialHeight=new HashMap<>();

    /**
     * Refreshed at BEGIN with the chart's datasets of chartType; filter and drill commits pick
     * datasets from this list.
     */
    private ArrayList<DataSet> dataSetForBar = new ArrayList<>();

    /**
     * True only between a BEGIN this handler accepted and the matching END; while false, UPDATE
     * and END go to the superclass.
     */
    private boolean isBeginHandled = false;

    /**
     * Chooses which plot object and series getPlotSeries looks up, BAR or MARIMEKKO.
     */
    protected ZChart.ChartType chartType = ZChart.ChartType.BAR;

    public StackPercentPanHandler(){}
    public StackPercentPanHandler(ZChart.ChartType type){
        chartType = type;
    }

    /**
     * Target maps for the four interactions: an empty map means the targets are not yet computed.
     * They are cleared at BEGIN and after an animate-back finishes, and each is filled on the
     * first interpolation that needs it.
     */
    private final HashMap<Entry,Float>  drillInYPxValues    =   new HashMap<>(); //drill in cached yPxValues hashmap.
    private final HashMap<Entry,Float> drillInHeightValues  =   new HashMap<>();//drill in cached height hashmap.

    private final HashMap<Entry,Float>  drillOutYPxValues   =   new HashMap<>();//drill out cached yPxValues hashmap
    private final HashMap<Entry,Float> drillOutHeightValues =   new HashMap<>();//drill out cached height hashmap.

    private final HashMap<Entry,Float>  filterInYPxValues   =   new HashMap<>(); //filter in cached yPxValues hashmap
    private final HashMap<Entry,Float> filterInHeightValues =   new HashMap<>(); //filter in cached height hashmap.

    private final HashMap<Entry,Float>  filterOutYPxValues  =   new HashMap<>(); //filter out cached yPxValues hashmap
    private final HashMap<Entry,Float> filterOutHeightValues=   new HashMap<>(); //filter out cached height hashmap



    /**
     * Makes the dragged dataset's slice grow to cover its whole stack at every x where it has an
     * entry. The other slices of that stack shrink to zero height on the stack edge on their side
     * of it; then every shape in the series is interpolated by interpolateYHeightValues.
     */
    private void filterInDataSetBars(final DataSet dataSet,float interpolateFraction){

        // Targets are computed only on the first call of a gesture; later calls reuse them with a
        // new fraction.
        if(filterInYPxValues.isEmpty() && filterInHeightValues.isEmpty()){
            //if hashmap empty, cache values for filter in.

            ArrayList<BarShape> barShapes;//list of barshapes

            Collection<String> xNames = barChart.getData().getXUniqueStrings().values();//unique xvalues.

            for(String x : xNames){

                barShapes = BarHelper.findXBarShapes(barChart,x,chartType);//get barshape for this x value from barseries.

                if(barShapes!=null) {

                    // Despite the names, maxYPx gets the smallest starting edge and minYPx the
                    // largest ending edge, so together they span the whole stack for this x.
                    float maxYPx = getMinYPxOrMaxYPxForBarShapes(barShapes,true);//smallest Y pixel value for this x.
                    float minYPx = getMinYPxOrMaxYPxForBarShapes(barShapes,false);//largest Y pixel value for this x.



                    //find the bar shape in which the dataset being dragged has a entry.
                    BarShape bShape = null;
                    // Only the first shape whose entry belongs to the dataset is used as the
                    // dragged slice for this x.
                    for(BarShape bs : barShapes){
                        if(dataSet.contains((Entry) bs.getData())){
                            bShape = bs ;
                            break;
                        }
                    }


                    if(bShape != null){//means this x value has an entry for this dataset.



                        for(BarShape barShape : barShapes){

                            Entry entry=(Entry) barShape.getData();//entry

                            if(entry==bShape.getData()){//if entry is in the same bar shape as that of the dataset being dragged, animate its y and height.
                                // The dragged slice keeps its sign of extent. With a stack
                                // spanning 100 to 400 px, a positive slice targets y 100 and
                                // height 300, and a negative one targets y 400 and height -300.
                                if(intialHeight.get(entry)<0){
                                    filterInYPxValues.put(entry,minYPx);
                                    filterInHeightValues.put(entry,maxYPx-minYPx);
                                }else{
                                    filterInYPxValues.put(entry,maxYPx);
                                    filterInHeightValues.put(entry,minYPx-maxYPx);
                                }
                            }else {//if entry is in different Bar shape;

                                float bShapePos=BarHelper.getY(barChart.isRotated(),barShape); //get that bar shapes pos
                                float bShape1Pos=BarHelper.getY(barChart.isRotated(),bShape); //get that dataset's pos.

                                // Slices starting before the dragged slice collapse onto the
                                // stack's starting edge, and all others onto its ending edge, each
                                // with zero extent.
                                if(bShapePos<bShape1Pos){//if the position is less than the dataset being dragged position, animate to maxYpx
                                    filterInYPxValues.put(entry, maxYPx);
                                    filterInHeightValues.put(entry, 0.0f);
                                }else {//otherwise, animate to min ypx pos.
                                    filterInYPxValues.put(entry, minYPx);
                                    filterInHeightValues.put(entry, 0.0f);
                                }
                            }
                        }
                    }
                }

            }
        }

        // getPlotSeries returns an empty series when none exists, so the loop then adds nothing.
        PlotSeries barSeries = (PlotSeries) getPlotSeries(barChart.getPlotObjects().get(chartType),chartType);
        ArrayList<BarShape> bShapes = new ArrayList<>(barSeries.getShapeList().size());

        for(IShape shape : barSeries.getShapeList()){
            bShapes.add((BarShape) shape);
        }
        //call interpolate values
        BarHelper.interpolateYHeightValues(barChart,bShapes,intialYPx,intialHeight,filterInYPxValues,filterInHeightValues,interpolateFraction);
    }

    /**
     * Computes targets for dropping the dragged dataset from each stack. Every other slice keeps
     * its height and slides to the cumulative percent position it would have without the dragged
     * slices; the dragged slices collapse to zero extent at the edge of where they stood. All
     * shapes are then interpolated.
     */
    private void filterOutDataSetBars(final DataSet dataSet, float interpolateFraction){

        if(filterOutYPxValues.isEmpty() && filterOutHeightValues.isEmpty()){

            ArrayList<BarShape> barShapes;//list of barshapes
            // Both alternatives reduce to whether the dataset's y axis is inverted; rotation does
            // not change the result.
            boolean invert = (barChart.getYAxis(dataSet.getAxisIndex()).isInverted() && !barChart.isRotated()) || (barChart.getYAxis(dataSet.getAxisIndex()).isInverted() && barChart.isRotated());

            Collection<String> xNames = barChart.getData().getXUniqueStrings().values();//unique xvalues.

            ArrayList<Entry> nanList = new ArrayList<>();

            for(String x : xNames){

                barShapes = BarHelper.findXBarShapes(barChart,x,chartType);//get barshape for this x value from barseries.

                if(barShapes!=null){

                    // NaN and negative values count as zero in the total. For values 30, NaN, -5
                    // and 70 the total is 100.
                    double xTotalVal = 0;
                    double yVal;
                    for(BarShape bs : barShapes){
                        yVal = ((Entry) bs.getData()).getY();

                        if(Double.isNaN(yVal) || yVal < 0){
                            yVal = 0;
                        }

                        xTotalVal = xTotalVal +  yVal;
                    }


                    nanList.clear();
                    double sum = 0.0f;

                    for(BarShape bs : barShapes) {
                        Entry entry = (Entry) bs.getData();
                        yVal = entry.getY();

                        if(Double.isNaN(yVal) || yVal < 0){
                            yVal = 0;
                        }

                        double value = 0.0f;
                        // Share in percent of the full total, including the dragged dataset. For
                        // 30 of 100 this is 30; a zero value or zero total gives 0.
                        if(yVal != 0 && xTotalVal != 0){
                            value = (yVal / xTotalVal) * 100;
                        }

                        // Dragged entries add nothing to the running sum, so the slices above them
                        // close the gap. For shares 20 (dragged), 30 and 50, the 30 slice spans 0
                        // to 30 and the 50 slice 30 to 80.
                        if(dataSet.contains(entry)){//if the slice belongs to the dataset being dragged, collect it separately.
                            nanList.add(entry);
                            continue;
                        }


                        // Slices with a zero share get no target here.
                        if(value > 0){
                            float infFillYPx;
                            // On an inverted axis the slice's y is taken at the lower cumulative
                            // bound, sum. Otherwise it is taken at the upper bound, sum + value,
                            // each through the dataset axis' transformer.
                            if(invert){
                                infFillYPx = barChart.getYTransformer(dataSet.getAxisIndex()).getPixelForValue(sum);
                            }else{
                                infFillYPx = barChart.getYTransformer(dataSet.getAxisIndex()).getPixelForValue(sum + value);
                            }
                            filterOutYPxValues.put(entry, infFillYPx);
                            // The height is left at its snapshot value, so the slice moves without
                            // being resized.
                            filterOutHeightValues.put(entry, intialHeight.get(entry));
                            sum += value;

                        }
                    }

                    // Two passes over the dragged entries: the first finds the edges, the second
                    // assigns them. Positive-side entries (y > 0, or y < 0 on an inverted axis) go
                    // to the largest y + height among them. The others go to the smallest snapshot
                    // y among them.
                    Iterator<Entry> iterator = nanList.iterator();

                    // The extreme sentinels survive only when no entry of that kind exists, and
                    // then no entry is given that value.
                    float filtInYPx = -Float.MAX_VALUE;
                    float filtOutYPx = Float.MAX_VALUE;

                    while(iterator.hasNext()) {
                        Entry entry = iterator.next();
                        float infFillYPx, filtOutHeight;
                        if (invert) {
                            if (entry.getY() < 0) {
                                infFillYPx = intialYPx.get(entry) + intialHeight.get(entry);
                                if (infFillYPx > filtInYPx) {
                                    filtInYPx = infFillYPx;
                                }
                                continue;
                            }
                            filtOutHeight = intialYPx.get(entry);
                            if (filtOutHeight < filtOutYPx) {
                                filtOutYPx = filtOutHeight;
                            }
                        } else {
                            if (entry.getY() > 0) {
                                infFillYPx = intialYPx.get(entry) + intialHeight.get(entry);
                                if (infFillYPx > filtInYPx) {
                                    filtInYPx = infFillYPx;
                                }
                                continue;
                            }
                            filtOutHeight = intialYPx.get(entry);
                            if (filtOutHeight < filtOutYPx) {
                                filtOutYPx = filtOutHeight;
                            }
                        }
                    }

                    iterator = nanList.iterator();

                    while (iterator.hasNext()){

                        Entry entry = iterator.next();

                        if(invert){
                            if(entry.getY() < 0){
                                filterOutYPxValues.put(entry,filtInYPx);
                            }else{
                                filterOutYPxValues.put(entry,filtOutYPx);
                            }
                        }else{
                            if(entry.getY() > 0){
                                filterOutYPxValues.put(entry,filtInYPx);
                            }else{
                                filterOutYPxValues.put(entry,filtOutYPx);
                            }
                        }

                        // Every dragged slice ends with zero extent at its chosen edge.
                        filterOutHeightValues.put(entry,0.0f);
                    }
                }

            }
        }

        PlotSeries barSeries = (PlotSeries) getPlotSeries(barChart.getPlotObjects().get(chartType),chartType);
        ArrayList<BarShape> bShapes = new ArrayList<>(barSeries.getShapeList().size());

        for(IShape shape : barSeries.getShapeList()){
            bShapes.add((BarShape) shape);
        }

        BarHelper.interpolateYHeightValues(barChart,bShapes,intialYPx,intialHeight,filterOutYPxValues,filterOutHeightValues,interpolateFraction);
    }


    /**
     * Drill out the bars sharing the selected x value.
     * @param bShapes bars to drill out
     * @param interpolateFraction progress of the drill out
     */
    private void drillOutXBars(ArrayList<BarShape>  bShapes,float interpolateFraction ){


        // Sentinel for the search: unrotated charts look for the largest far edge, y + height, and
        // rotated charts look for the smallest y.
        float YPxPos = barChart.isRotated() ? Float.MAX_VALUE : -Float.MAX_VALUE;//Find which YPx position to go to.
        float tempYPxPos;

        if(drillOutYPxValues.isEmpty() && drillOutHeightValues.isEmpty()) {

            //Get the slices having the maximum y pos.(or min pos if rotated) and set the ypx to that if this value is greater(or less if rotated) than previous max(Or min).

            for (BarShape bs : bShapes) {

                // Rotated charts compare the snapshot start alone; unrotated charts compare the
                // snapshot far edge, y + height.
                tempYPxPos = barChart.isRotated() ? intialYPx.get(bs.getData()) : intialYPx.get(bs.getData()) + intialHeight.get(bs.getData());

                if ((!barChart.isRotated() && tempYPxPos > YPxPos) || (barChart.isRotated() && tempYPxPos < YPxPos))
                    YPxPos = tempYPxPos;
            }


            for (BarShape bs : bShapes) {

                Entry entry = (Entry) bs.getData();//entry from barshape.

                drillOutYPxValues.put(entry, YPxPos);//put the maxYpx for everything to scroll in at align.
                drillOutHeightValues.put(entry, 0.0f);//put height as 0 for everything.

            }
        }

        // Only the bars of the touched x group are moved; other groups keep their positions.
        BarHelper.interpolateYHeightValues(barChart,bShapes, intialYPx, intialHeight, drillOutYPxValues, drillOutHeightValues, interpolateFraction);

    }

    /**
     * Drill in the bars sharing the selected x value.
     * @param bShapes bars to drill in
     * @param interpolateFraction progress of the drill in
     */
    private void drillInXBars(ArrayList<BarShape>  bShapes,float interpolateFraction){

        Entry entry;
        // Targets are built once per gesture. The slice with the largest y + height (smallest x
        // when rotated) stretches by distToDrill and keeps its far edge, while the other slices
        // move by the same distance with unchanged extent. The closing interpolation uses the
        // sameXBarShapes field, which is also the argument every caller passes.
        if(drillInYPxValues.isEmpty() && drillInHeightValues.isEmpty()) {

            BarShape maxShape = null;
            float maxYPx = barChart.isRotated() ? Float.MAX_VALUE : -Float.MAX_VALUE;


            for (BarShape bs : bShapes) {

                // The first shape seeds maxShape, so the choice is never null for a non-empty
                // group even if no value beats the sentinel.
                if (maxShape == null)
                    maxShape = bs;

                float height;

                if (barChart.isRotated()) {
                    height = bs.getX();
                } else {
                    height = bs.getY() + bs.getHeight();
                }

                if ((!barChart.isRotated() && height > maxYPx) || (barChart.isRotated() && height < maxYPx)) {
                    maxYPx = height;
                    maxShape = bs;
                }
            }




            if(barChart.isRotated()) {
                for (BarShape bs : bShapes) {

                    if (bs.getData() == maxShape.getData()) {

                        entry = (Entry) bs.getData();


                        // On rotated charts the sign of the width picks whether the stretch grows
                        // from the start or moves the start by distToDrill while shrinking.
                        if (bs.getWidth() > 0) {
                            drillInYPxValues.put(entry,intialYPx.get(entry));
                            drillInHeightValues.put(entry,intialHeight.get(entry)+distToDrill);
                        }else {
                            drillInYPxValues.put(entry,intialYPx.get(entry)+distToDrill);
                            drillInHeightValues.put(entry,intialHeight.get(entry)-distToDrill);
                        }
                        continue;
                    }

                    entry = (Entry) bs.getData();
                    drillInYPxValues.put(entry,intialYPx.get(entry)+distToDrill);
                    drillInHeightValues.put(entry,intialHeight.get(entry));

                }
            }else{
                for (BarShape bs : bShapes) {

                    if (bs.getData() == maxShape.getData()) {

                        entry = (Entry) bs.getData();


                        // Example with distToDrill 600: a slice at y 500 with height 100 targets y
                        // -100 and height 700, so its far edge stays at 600 while the other slices
                        // move up by 600.
                        if (bs.getHeight() < 0) {
                            drillInYPxValues.put(entry,intialYPx.get(entry));
                            drillInHeightValues.put(entry,intialHeight.get(entry)-distToDrill);
                        }else {
                            drillInYPxValues.put(entry,intialYPx.get(entry)-distToDrill);
                            drillInHeightValues.put(entry,intialHeight.get(entry)+distToDrill);
                        }
                        continue;
                    }

                    entry = (Entry) bs.getData();
                    drillInYPxValues.put(entry,intialYPx.get(entry)-distToDrill);
                    drillInHeightValues.put(entry,intialHeight.get(entry));

                }
            }

        }

        //call interpolate function here.
        BarHelper.interpolateYHeightValues(barChart,sameXBarShapes,intialYPx,intialHeight,drillInYPxValues,drillInHeightValues,interpolateFraction);
    }


    /**
     * Animate the given bar slices/entries back to their initial positions.
     * @param bShapes bars to animate
     */
    private void animateEntriesBack(final ArrayList<BarShape> bShapes, final HashMap<Entry,Float> toYPx,
                                    final HashMap<Entry,Float> toHeight, float startFraction, float endFraction, final boolean changeWidth){

        // Touch stays off until the animation's last frame, so no new gesture can start from
        // half-moved shapes.
        barChart.setTouchEnabled(false);
        final PlotSeries barSeries = (PlotSeries) getPlotSeries(barChart.getPlotObjects().get(chartType),chartType);

        // Runs from the current drag fraction down to endFraction; the callers pass 0, which
        // interpolates the shapes back to their snapshot.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startFraction,endFraction);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float interpFraction = (float)animation.getAnimatedValue();

                BarHelper.interpolateYHeightValues(barChart, bShapes,intialYPx, intialHeight, toYPx, toHeight, (Float)animation.getAnimatedValue());
                if(changeWidth) {
                    // Other bars' half width goes back up with the fraction. With origHalfWid 20,
                    // fraction 0.5 gives half width 10, and fraction 0 gives the full 20.
                    changeBarWidth(bShapes,origHalfWid * (1.0f-interpFraction));
                }

                // At the end the target maps are cleared so the next gesture recomputes them, and
                // sub-shape drawing, switched off when the drill started, is turned back on.
                if(animation.getAnimatedFraction() == 1.0f){
                    toYPx.clear();
                    toHeight.clear();
                    barChart.setTouchEnabled(true);
                    barSeries.setDrawSubShapes(true);
                }
            }
        });
        valueAnimator.setDuration(400);
        valueAnimator.start();

    }

    /**
     * Animate the bars back after an incomplete filter gesture.
     * @param dataSet dataset being dragged
     * @param toYPx cached target y pixel values
     * @param toHeight cached target heights
     * @param startFraction fraction to start from
     * @param endFraction fraction to end at
     */
    private void animateDataSetBack(final DataSet dataSet, final HashMap<Entry,Float> toYPx, final HashMap<Entry,Float> toHeight, float startFraction, float endFraction){
        final PlotSeries barSeries = (PlotSeries)  getPlotSeries(barChart.getPlotObjects().get(chartType),chartType);

        // The selection is dropped at once, before the shapes move back.
        barChart.selectDataSet(null);
        barChart.setTouchEnabled(false);

        // Slices of other datasets get the color of their entry from their own dataset, looked up
        // in dataSetForBar.
        for(IShape shape : barSeries.getShapeList()){
             BarShape barShape1 = (BarShape) shape;
            if(!dataSet.contains((Entry) barShape1.getData())){
                DataSet tempSet = barChart.getData().getDataSetForEntry(dataSetForBar, (Entry) barShape1.getData());
                barShape1.setColor(tempSet.getColor(tempSet.getEntryIndex((Entry) barShape1.getData())));//restore the color of the slices of other datasets.
            }
        }

        final ArrayList<BarShape> bShapes = new ArrayList<>(barSeries.getShapeList().size());

        for(IShape shape : barSeries.getShapeList()){
            bShapes.add((BarShape) shape);
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startFraction,endFraction);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                BarHelper.interpolateYHeightValues(barChart,bShapes,intialYPx, intialHeight, toYPx, toHeight,(Float) animation.getAnimatedValue());

                if(animation.getAnimatedFraction() == 1.0f){
                    // The filter selection ends with the animation, so the next gesture begins
                    // without it.
                    selectedDataSet = null;
                    toYPx.clear();
                    toHeight.clear();
                    barChart.setTouchEnabled(true);
                    barSeries.setDrawSubShapes(true);
                }
            }
        });

        valueAnimator.setDuration(400);
        valueAnimator.start();
    }

    /**
     * Commits a filter-in: x groups with no slice from the dataset fade out over 400 ms first,
     * then every other visible dataset of this chart type is removed over 600 ms. When every group
     * has such a slice, the removal starts at once over 800 ms.
     */
    private void filterInDataSet(final DataSet dataSet){

        ArrayList<BarShape> sameXBars = new ArrayList<>();


        Collection<String> xStrings = barChart.getData().getXUniqueStrings().values();

        for(String xString : xStrings){

            ArrayList<BarShape> barShapes = BarHelper.findXBarShapes(barChart,xString,chartType);
            boolean containsEntry = false;

            if(barShapes!=null) {
                for (BarShape barShape : barShapes) {
                    if (dataSet.contains((Entry) barShape.getData())) {
                        containsEntry = true;
                        break;
                    }
                }

                // Whole stacks are faded only when the dataset has no entry at that x.
                if (!containsEntry) {//if the slices doesn't contain, add to animation list.
                    sameXBars.addAll(barShapes);
                }
            }

        }


        if(sameXBars.size()>0) {

            //animate alpha of these bars from 255 to 0, later remove other datasets and proceed
            final ValueAnimator animation =  CommonHelper.getInterpolateAlphaAnimation(sameXBars,barChart,255,0);

            animation.setDuration(400);
            // Removal waits for the fade to end so the faded stacks are not rebuilt while still
            // fading.
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                    //remove all other datasets
                    ArrayList<DataSet> removeList = new ArrayList<>();

                    for(DataSet dSet : dataSetForBar){
                        // Compared by reference; hidden datasets are left out of the removal list.
                        if(dSet!=dataSet && dSet.isVisible()){
                            removeList.add(dSet);
                        }
                    }

                    barChart.selectDataSet(null);
                    CommonHelper.removeDataSets(barChart, removeList, 600);
                }
            });
            animation.start();
        }else{

            //remove all other datasets
            ArrayList<DataSet> removeList = new ArrayList<>();

            for(DataSet dSet : dataSetForBar){
                if(dSet!=dataSet && dSet.isVisible()){
                    removeList.add(dSet);
                }
            }

            barChart.selectDataSet(null);
            CommonHelper.removeDataSets(barChart, removeList, 800);
        }

    }

    /**
     * Commits a drill-in. Each dataset keeps only its entry from the touched x group through
     * setValues, and datasets with no such entry are hidden. The chart then gets single-bar
     * handlers, wider unstacked bars, a rebuild and a grow-in animation.
     */
    private void drillInEntries(ArrayList<BarShape> bShapes){

        for (DataSet dSet1 : dataSetForBar){
            boolean removeDataSet = true;

            for(BarShape barShape : bShapes){

                Entry tempEntry = (Entry) barShape.getData();
                if(dSet1.contains(tempEntry)){
                    ArrayList<Entry> addList = new ArrayList<> ();
                    addList.add(tempEntry);
                    // Because of the break, at most one entry per dataset is kept.
                    dSet1.setValues(addList);
                    removeDataSet = false;
                    break;
                }

            }

            if(removeDataSet) {
                dSet1.setVisible(false);
            }
        }


        // The chart's scroll, tap, pinch and long-press handlers are replaced, so later scrolls go
        // to the new handler and not to this one.
        barChart.scrollEventListener.handler = new SingleMultiBarPanHandler();
        barChart.tapEventListener.handler = new SingleBarTapHandler();
        barChart.pinchEventListener.handler = new PinchEventHandler();
        barChart.longPressEventListener.handler = new SingleMultiBarLongPressHandler();

        //As there is less number of slices, change the width here.
        BarPlotOptions plotOptions = (BarPlotOptions) barChart.getPlotOptions().get(chartType);
        // Widths and spacing are in pixels.
        plotOptions.barMaxWidPx = 170;
        plotOptions.barMinWidPx = 100;
        plotOptions.barSpacePx = 10;
        plotOptions.isStack = false;//disable isStack when single Bar

        barChart.selectDataSet(null);
        // The rebuild must run before animateAllNewBars, which reads the new shapes and their
        // laid-out sizes.
        barChart.notifyDataSetChanged(true);


        animateAllNewBars();
    }

    /**
     * With getMin it returns the smallest starting edge, where a negative extent starts at y +
     * height; otherwise it returns the largest ending edge. For y 200 and height -50 these are 150
     * and 200; for y 100 and height 50, 100 and 150. An empty list returns the sentinel.
     */
    private float getMinYPxOrMaxYPxForBarShapes(ArrayList <BarShape> barShapes, boolean getMin){

        float factor = getMin ? Float.MAX_VALUE : -Float.MAX_VALUE;

        for(BarShape bs : barShapes ){

            Entry curEntry  =  (Entry) bs.getData();
            float curYPx    = intialYPx.get(curEntry);
            float curHeight = intialHeight.get(curEntry);

            if(getMin){

                if(curHeight < 0) {
                    curYPx += curHeight;
                }

                if(curYPx < factor){
                    factor = curYPx;
                }

            }else{

                if(!(curHeight < 0)) {
                    curYPx += curHeight;
                }

                if(curYPx > factor){
                    factor = curYPx;
                }
            }
        }
        return factor;
    }


    @Override
    public void execute(MotionEvent event,IShape shape, ZChart chart, EventRecognizer recognizer){

        // The chart reference is refreshed on every call, so the helpers always act on the chart
        // raising the event.
        if(barChart == null || barChart != chart){
            barChart = chart;
        }

        // A gesture with no shape under it and no active handled gesture is passed to
        // SimplePanHandler. Because isBeginHandled then stays false, the rest of that gesture goes
        // there too.
        if(shape == null && !isBeginHandled){
            super.execute(event,shape,chart,recognizer);
            return;
        }

        // The recognizer is assumed to be a ScrollEventRecognizer; its distances feed the drill
        // and filter totals.
        ScrollEventRecognizer scrollRecognizer = (ScrollEventRecognizer)recognizer;
        PlotSeries barSeries = (PlotSeries) getPlotSeries(barChart.getPlotObjects().get(chartType),chartType);

        switch (scrollRecognizer.state){

            case BEGIN:

                selectedShape = null;
                panOrientation = Constants.Action.NONE;//Begin with None

                // Datasets are read at the start of each gesture, so a commit in the previous
                // gesture is reflected.
                dataSetForBar = barChart.getData().getDataSetByType(chartType);

                if(entryArray == null){
                    entryArray = new Entry[dataSetForBar.get(0).getValues().size()];
                    dataSetForBar.get(0).getValues().toArray(entryArray);
                }


                // The selection at BEGIN fixes filter versus drill for the whole gesture.
                if(barChart.getLastSelectedDataSet()!=null){
                    selectedDataSet = barChart.getLastSelectedDataSet();
                }else{
                    selectedDataSet = null;
                }

                previousX   =   event.getX();
                previousY   =   event.getY();

                // Every target cache is emptied so the first interpolation of this gesture builds
                // fresh targets.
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

                if(!isBeginHandled){
                    super.execute(event,shape,chart,recognizer);
                    return;
                }

                // Orientation is decided once, from the first UPDATE's displacement since the
                // BEGIN point, and kept until END.
                if(panOrientation == Constants.Action.NONE) {
                    xDist = Math.abs(previousX - event.getX());
                    yDist = Math.abs(previousY - event.getY());

                    panOrientation = getRequiredActionType(xDist,yDist);

                    if(panOrientation == Constants.Action.DRILL && shape != null) {

                        barSeries.setDrawSubShapes(false);/*disable subShapesDrawing while animating*/

                        // The snapshot must be taken before any interpolation reads intialYPx or
                        // intialHeight.
                        prepareInitialValues();

                        selectedShape = (BarShape) shape;//pass only barshape from here

                        // Both limits are 60% of the content extent along the value axis, e.g.
                        // a 1000 px tall content rect gives 600 px. The filter limit is recomputed
                        // for every drag; the drill limit on the drill branch.
                        distToFilter = BarHelper.getHeight(barChart.isRotated(),barChart.getViewPortHandler().getContentRect())*0.6f;

                        if(selectedDataSet == null){//if selectedDataSet == null, then its drill in/out, else its filter in/out.

                            // Bars are grouped by exact equality of the entry's x value.
                            sameXBarShapes = findXBarShapes(((Entry) selectedShape.getData()).getX());
                            distToDrill = BarHelper.getHeight(barChart.isRotated(),barChart.getViewPortHandler().getContentRect())*0.6f;
                            // Taken from the touched shape before any width change, so width
                            // animations can return to it.
                            origHalfWid = getOrigBarWidthHalf(selectedShape);
                        }
                    }
                }

                if(panOrientation == Constants.Action.DRILL && selectedShape!=null){

                    // Rotated charts use the horizontal scroll distance, negated by invertYDist;
                    // unrotated charts use the vertical one.
                    yDist = (barChart.isRotated() ? scrollRecognizer.distanceX : scrollRecognizer.distanceY) * invertYDist;

                    totYDist += yDist;

                    if(selectedDataSet!=null) {

                        // The fraction is the share of the limit dragged. With a limit of 600 and
                        // a total of -150 it is 0.25.
                        if(totYDist < 0){//filterIn

                            if(Math.abs(totYDist) < distToFilter){
                                filterInDataSetBars(selectedDataSet,Math.abs(totYDist/distToFilter));
                                allowBarPan = true;
                            }else if(Math.abs(totYDist) >= distToFilter){
                                // Clamped so that dragging further has no effect and dragging back
                                // starts right at the limit.
                                totYDist = -distToFilter;

                                if(allowBarPan) {
                                    filterInDataSetBars(selectedDataSet, Math.abs(totYDist / distToFilter));
                                }

                                allowBarPan = false;
                            }

                        }else if(totYDist > 0){//filterOut
                            if(totYDist < distToFilter){
                                filterOutDataSetBars(selectedDataSet,Math.abs(totYDist/distToFilter));
                                allowBarPan = true;
                            }else if(totYDist >= distToFilter){
                                totYDist = distToFilter;

                                if(allowBarPan) {
                                    filterOutDataSetBars(selectedDataSet, Math.abs(totYDist / distToFilter));
                                }
                                allowBarPan = false;
                            }
                        }
                    } else {

                        if (totYDist < 0) {//Drill In

                            if (Math.abs(totYDist) < distToDrill) {//continue to drill in
                                drillInXBars(sameXBarShapes, Math.abs(totYDist / distToDrill));
                                allowBarPan = true;//allow scrolling if totYDist hasn't reached.
                            } else if (Math.abs(totYDist) >= distToDrill) {//reached, stop drill in
                                yDist = distToDrill - Math.abs(totYDist);
                                totYDist = -distToDrill;

                                if (allowBarPan) {//only call drillin n reach once
                                    drillInXBars(sameXBarShapes, Math.abs(totYDist / distToDrill));
                                }

                                allowBarPan = false;
                            }

                            // Bars outside the group narrow as the drill-in proceeds. With
                            // origHalfWid 20 and fraction 0.25 the half width is 15, and at the
                            // limit it is 0.
                            float intFrac = 1.0f - Math.abs(totYDist / distToDrill);
                            changeBarWidth(sameXBarShapes, origHalfWid * intFrac);
                        } else if (totYDist > 0) {//Drill Out

                            if (totYDist < distToDrill) {//if totalYDist is less than possible distance
                                drillOutXBars(sameXBarShapes, Math.abs(totYDist / distToDrill));
                                allowBarPan = true;//allow scrolling if totYDist hasn't reached.
                            } else if (totYDist >= distToDrill) {
                                totYDist = distToDrill;
                                if (allowBarPan) {
                                    drillOutXBars(sameXBarShapes, Math.abs(totYDist / distToDrill));//stop DrillXBars here.
                                }
                                //stop scrolling as totadlYDist reached.
                                allowBarPan = false;
                            }
                        }
                    }
                    // One redraw after all shapes for this move have been updated.
                    barChart.invalidate();
                }else if(panOrientation == Constants.Action.PAN){

                    // A pan scrolls the plot and reports the change before redrawing.
                    barChart.scrollPlot(event,scrollRecognizer);
                    barChart.plotAffected();
                    barChart.invalidate();
                }

                break;

            case END:

                if(!isBeginHandled){
                    super.execute(event,shape,chart,recognizer);
                    return;
                }

                if(panOrientation == Constants.Action.DRILL){

                    if(selectedDataSet != null){

                        if(totYDist < 0){

                            // Filter-in commits when released within 100 px of the limit, as the
                            // total is clamped to it, and more than one dataset is visible. With a
                            // limit of 600, a release at -520 commits and one at -480 animates
                            // back.
                            if(Math.abs(totYDist)-distToFilter > -100 && barChart.getData().getVisibleDataSetCount(dataSetForBar) > 1){
                                filterInDataSet(selectedDataSet);//remove the other datasets and animate the slices
                                selectedDataSet = null;
                                barChart.selectDataSet(null);
                            }else {
                                barChart.selectDataSet(null);
                                animateDataSetBack(selectedDataSet, filterInYPxValues, filterInHeightValues,Math.abs(totYDist/distToFilter),0);
                            }

                        }else if(totYDist > 0) {

                            // Filter-out commits only at the full limit, and only while another
                            // dataset stays visible; the selected dataset is removed over 600 ms.
                            if(totYDist >= distToFilter && barChart.getData().getVisibleDataSetCount(dataSetForBar) > 1){
                                barChart.removeDataSet(selectedDataSet, 600);
                                selectedDataSet = null;
                                barChart.selectDataSet(null);
                            }else {
                                barChart.selectDataSet(null);
                                animateDataSetBack(selectedDataSet, filterOutYPxValues, filterOutHeightValues, Math.abs(totYDist / distToFilter), 0);
                            }
                        }

                    }else if(sameXBarShapes != null){

                        if(totYDist < 0){
                            // Drill-in commits only when the clamped total reached the limit;
                            // otherwise the bars and their widths animate back.
                            if(Math.abs(totYDist) >= distToDrill){//drill in whole data
                                drillInEntries(sameXBarShapes);
                            }else {
                                animateEntriesBack(sameXBarShapes, drillInYPxValues, drillInHeightValues, Math.abs(totYDist / distToDrill), 0, true);
                            }
                        }
                        else if(totYDist > 0){
                            if(totYDist >= distToDrill){
                                // Drill-out removes the group's entries; no width change is
                                // animated back because drill-out never narrows bars.
                                drillOutEntries(sameXBarShapes);
                                barChart.selectDataSet(null);
                            }else{
                                animateEntriesBack(sameXBarShapes,drillOutYPxValues,drillOutHeightValues,Math.abs(totYDist/distToDrill),0,false);
                            }
                        }
                    }

                }else{
                    // Any non-drill release, including one with no orientation yet, hands the last
                    // event to the plot scroll.
                    barChart.scrollPlot(event,scrollRecognizer);
                    barChart.plotAffected();
                    barChart.invalidate();
                }

                // Resetting here makes the next gesture start at zero with no orientation and
                // requires a new BEGIN.
                totYDist = 0;

                panOrientation = Constants.Action.NONE;

                isBeginHandled = false;

                break;
        }
    }

    /**
     * Returns the live series for BAR or MARIMEKKO when it and its shape list exist. Otherwise it
     * returns a new empty PlotSeries, so callers iterate nothing instead of failing.
     */
    public static PlotSeries getPlotSeries(IPlotObject plotObject, ZChart.ChartType type){

        switch (type){
            case BAR:
                BarPlotObject barPlotObject = (BarPlotObject) plotObject;

                if (barPlotObject != null && barPlotObject.getBarSeries() != null && barPlotObject.getBarSeries().getShapeList() != null) {
                    return barPlotObject.getBarSeries();
                }
                return new PlotSeries();

            case MARIMEKKO:

                MariMekkoPlotObject mariMekkoPlotObject = (MariMekkoPlotObject) plotObject;

                if (mariMekkoPlotObject != null && mariMekkoPlotObject.getMariMekkoSeries() != null && mariMekkoPlotObject.getMariMekkoSeries().getShapeList() != null) {
                    return mariMekkoPlotObject.getMariMekkoSeries();
                }
                return new PlotSeries();

            default:
                return new PlotSeries();
        }

    }

    /**
     * Unrotated charts pan when horizontal movement dominates and drill otherwise, with ties going
     * to DRILL; rotated charts swap this, with ties going to PAN. For example, xDist 12 and yDist
     * 5 give PAN unrotated and DRILL rotated.
     */
    private Constants.Action getRequiredActionType(float xDist, float yDist){

        if(barChart.isRotated()){
            //yDist & xDist must be interpreted as inverted for rotated charts.
            if(xDist > yDist){
                return Constants.Action.DRILL;
            }else{
                return Constants.Action.PAN;
            }
        }else {
            if (xDist > yDist) {
                return Constants.Action.PAN;
            } else {
                return Constants.Action.DRILL;
            }
        }
    }

    /**
     * BarHelper reads position and extent along the value axis, swapping axes on rotated charts,
     * so the snapshot covers every shape of the series at the moment the drill starts.
     */
    private void prepareInitialValues(){
        //Caching initial Y & height values

        intialYPx.clear();
        intialHeight.clear();
        PlotSeries barSeries = (PlotSeries) getPlotSeries(barChart.getPlotObjects().get(chartType),chartType);

        for(IShape shape : barSeries.getShapeList()){
            BarShape bs = (BarShape) shape;
            intialYPx.put((Entry) bs.getData(),BarHelper.getY(barChart.isRotated(),bs));
            intialHeight.put((Entry) bs.getData(),BarHelper.getHeight(barChart.isRotated(),bs));
        }
    }

    private float getOrigBarWidthHalf(BarShape selectedShape){
        // Half of the bar's extent across the category axis; it keeps the sign of that extent.
        return BarHelper.getWidth(barChart.isRotated(),selectedShape)/2;
    }

    /**
     * used to change the width of the barshapes while drilling.
     * @param bShapes bars whose width is left unchanged
     * @param factor new half width of the other bars
     */
    private void changeBarWidth(ArrayList<BarShape> bShapes,float factor){

        // Every shape not in bShapes is resized around its own center to half width factor. For
        // center 100 and factor 15 it becomes x 85 and width 30.
        PlotSeries barSeries = (PlotSeries) getPlotSeries(barChart.getPlotObjects().get(chartType),chartType);

        for(IShape shape : barSeries.getShapeList()){

            BarShape bs = (BarShape) shape;

            if(!bShapes.contains(bs)) {

                if (barChart.isRotated()) {

                    float midPoint = bs.centerY();
                    bs.setY(midPoint - factor);
                    bs.setHeight(factor * 2);

                    // When factor's sign is opposite to origHalfWid's, the computed start crosses
                    // the midpoint. The bar is then clamped to zero extent at the center instead
                    // of turning inside out.
                    if(origHalfWid < 0){
                        if(bs.getY() < midPoint){
                            bs.setY(midPoint);
                            bs.setHeight(0.0f);
                        }
                    }else{
                        if(bs.getY() > midPoint){
                            bs.setY(midPoint);
                            bs.setHeight(0.0f);
                        }
                    }
                } else {

                    float midPoint = bs.centerX();
                    bs.setX(midPoint - factor);
                    bs.setWidth(factor * 2);

                    if(origHalfWid < 0){
                        if(bs.getX() < midPoint){
                            bs.setX(midPoint);
                            bs.setWidth(0.0f);
                        }
                    }else{
                        if(bs.getX() > midPoint){
                            bs.setX(midPoint);
                            bs.setWidth(0.0f);
                        }
                    }
                }
            }

        }
    }


    private void animateAllNewBars(){

        // Touch stays off during the grow-in; each animator's last frame turns it back on together
        // with sub-shape drawing.
        barChart.setTouchEnabled(false);
        final PlotSeries barSeries = (PlotSeries) getPlotSeries(barChart.getPlotObjects().get(chartType),chartType);
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<Animator>();

        for(IShape shape : barSeries.getShapeList()){
            final BarShape barShape1 = (BarShape) shape;
            final boolean rotated = barChart.isRotated();
            final float height = BarHelper.getHeight(rotated,barShape1);
            final float y = BarHelper.getY(rotated,barShape1);
            // The names only key getAnimatedValue; this is a plain ValueAnimator, so the values
            // are written by the listener, not set as properties.
            PropertyValuesHolder pHolder1 = PropertyValuesHolder.ofFloat("height",0,height);
            // Each bar starts at its far edge, y + height, with zero extent and grows back to its
            // laid-out position, so all bars grow from their base together over 700 ms.
            PropertyValuesHolder pHolder2 = PropertyValuesHolder.ofFloat("y",y+height,y);
            ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(pHolder2,pHolder1);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    BarHelper.setY(rotated,barShape1, (Float) animation.getAnimatedValue("y"));
                    BarHelper.setHeight(rotated,barShape1,(Float) animation.getAnimatedValue("height"));
                    barChart.invalidate();

                    if(animation.getAnimatedFraction() == 1f){
                        barChart.setTouchEnabled(true);
                        barSeries.setDrawSubShapes(true);
                    }
                }
            });
            animators.add(valueAnimator);
        }

        animatorSet.playTogether(animators);
        animatorSet.setDuration(700);
        animatorSet.start();
    }

    /**
     * Removes the touched x group's entries over 800 ms, along with the entries at the same x
     * string from hidden datasets of this chart type. The x string comes from the group's first
     * entry; an empty group leads to an empty removal list.
     */
    private void drillOutEntries(ArrayList<BarShape> barShapes){
        ArrayList<Entry> entriesToRemove = new ArrayList<>();
        for(BarShape barShape:barShapes){
            entriesToRemove.add((Entry) barShape.getData());
        }
        if(entriesToRemove.size() > 0){
            Entry entry = entriesToRemove.get(0);
            String xString = entry.getxString();
            ArrayList<DataSet> dataSets = barChart.getData().getDataSetByType(chartType);
            for(DataSet dataSet:dataSets){
                if(!dataSet.isVisible()){
                    entriesToRemove.addAll(dataSet.getAllEntriesForXString(xString));
                }
            }
        }
        barChart.removeEntries(entriesToRemove,800);
    }

    /**
     * Collects every shape of the series whose entry x equals xVal exactly; it returns null, not
     * an empty list, when none match.
     */
    private ArrayList<BarShape> findXBarShapes(double xVal){

        ArrayList<BarShape> bShapes = null;
        PlotSeries barSeries = getPlotSeries(barChart.getPlotObjects().get(chartType),chartType);

        for(IShape shape : barSeries.getShapeList()){

            BarShape bs = (BarShape) shape;

            if(((Entry)bs.getData()).getX() ==  xVal){
                if(bShapes == null)
                    bShapes = new ArrayList<>();
                bShapes.add(bs);
            }
        }
        return bShapes;
    }
}
