/*
 * Lets the user drag a single point of a line or area series along the value axis and, when the
 * drag ends, removes every visible line and area entry that shares that point's x value. BEGIN
 * maps the touch to an entry and finds the matching path point, its counterpart in the fill shape,
 * its marker and, for stepped lines, the step's following point. UPDATE shifts all of those by the
 * scroll distance, and END passes the entries to CommonHelper for removal. The selection lists and
 * selectedXEntry persist between calls, so the phases rely on arriving in BEGIN, UPDATE, END
 * order.
 */
package com.zoho.charts.plot.handlers;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.LineDatasetOption;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.helper.LineAreaHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;

import java.util.ArrayList;

public class LineDrillPanHandler implements ChartEventHandler {

    /**
     * Points moved during the drag: the touched path point plus, for stepped lines, the point
     * after it; the area list holds the same for the fill shape.
     */
    ArrayList<DataPathShape.PathObject> selectedPathObject = new ArrayList<>();
    ArrayList<DataPathShape.PathObject> selectedAreaPathObject = new ArrayList<>();
    ArrayList<MarkerShape> selectedMarkerShape = new ArrayList<>();
    /**
     * Pixel position of the matched path point, recorded at BEGIN.
     */
    float origX = 0, origY = 0;

    /**
     * Animates the point's y from its current value to newPos over 500 ms, disabling touch until
     * the last frame; the three overloads differ only in the static type of the path object.
     */
    private void animate(ZChart chart, final DataPathShape.MovePathObject pathObject, float newPos) {
        chart.setTouchEnabled(false);
        ValueAnimator animator = ValueAnimator.ofFloat(pathObject.y, newPos);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                pathObject.y = value;
                chart.invalidate();
                if (animation.getAnimatedFraction() == 1.0f) {
                    chart.setTouchEnabled(true);
                }
            }
        });
        animator.setDuration(500);
        animator.start();

    }

    private void animate(ZChart chart, final DataPathShape.PathObject pathObject, float newPos) {
        chart.setTouchEnabled(false);
        ValueAnimator animator = ValueAnimator.ofFloat(pathObject.y, newPos);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                pathObject.y = value;
                chart.invalidate();
                if (animation.getAnimatedFraction() == 1.0f) {
                    chart.setTouchEnabled(true);
                }
            }
        });
        animator.setDuration(500);
        animator.start();

    }

    private void animate(ZChart chart, final DataPathShape.LinePathObject pathObject, float newPos) {
        chart.setTouchEnabled(false);
        ValueAnimator animator = ValueAnimator.ofFloat(pathObject.y, newPos);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                pathObject.y = value;
                chart.invalidate();
                if (animation.getAnimatedFraction() == 1.0f) {
                    chart.setTouchEnabled(true);
                }
            }
        });
        animator.setDuration(500);
        animator.start();

    }

    /**
     * Exact float comparison against the pixel position computed from the entry; on a rotated
     * chart the entry's x pixel is compared with the point's y and the entry's y pixel with the
     * point's x.
     */
    private boolean isTouched(DataPathShape.PathObject pathObject, float x, float y,boolean rotated) {
        if (rotated) {
            return pathObject.x == y && pathObject.y == x;
        } else {
            return pathObject.x == x && pathObject.y == y;
        }
    }

    /**
     * Moves each marker along the value axis: horizontally on a rotated chart, vertically
     * otherwise.
     */
    private void updateMarkerShapesForDrill(ArrayList<MarkerShape> markerShapes, float distance,boolean isRotated) {

        for (MarkerShape markerShape : markerShapes) {
            if(isRotated) {
                markerShape.setX(markerShape.getX()+distance);
            }else {
                markerShape.setY(markerShape.getY()+distance);
            }
        }
    }

    /**
     * Applies the same shift to path points, changing x when rotated and y otherwise.
     */
    private void updatePathObjectsForDrill(ArrayList<DataPathShape.PathObject> pathObjects, float distance,boolean isRotated) {

        for (DataPathShape.PathObject pathObject : pathObjects) {
            if(isRotated) {
                pathObject.x = pathObject.x+distance;
            }else {
                pathObject.y = pathObject.y+distance;
            }
        }
    }

    /**
     * Entry found at BEGIN; END removes the entries at its x value and then clears it.
     */
    Entry selectedXEntry;

    @Override
    public void execute(MotionEvent event, IShape target, ZChart chart, EventRecognizer gesture) {
        switch (gesture.state) {
            case BEGIN:
                // Selections from a previous drag are dropped first, so a touch that misses every
                // shape leaves nothing to move.
                selectedMarkerShape.clear();
                selectedPathObject.clear();
                selectedAreaPathObject.clear();
                if (target == null) {
                    break;
                }
                DataPathShape dataPathShape = (DataPathShape) target;
                DataSet dataSet = (DataSet) dataPathShape.getData();
                boolean isStepPath = false;
                if (dataSet.getDataSetOption() instanceof LineDatasetOption) {
                    if (((LineDatasetOption) dataSet.getDataSetOption()).mode == LineDatasetOption.Mode.STEPPED) {
                        isStepPath = true;
                    }
                }
                    // On a rotated chart the x value comes from the touch's vertical position and
                    // the y value from its horizontal one.
                    double[] pointVals = new double[2];
                if(chart.isRotated()) {
                    pointVals[0]=chart.getXTransformer().getValueForPixel(event.getY());
                    pointVals[1]=chart.getYTransformer(dataSet.getAxisIndex()).getValueForPixel(event.getX());
                }else{
                    pointVals[0]=chart.getXTransformer().getValueForPixel(event.getX());
                    pointVals[1]=chart.getYTransformer(dataSet.getAxisIndex()).getValueForPixel(event.getY());
                }
                // Looks up the data set's entry for the touched x and y values; a null result ends
                // BEGIN with no selection.
                Entry selectedEntry = dataSet.getEntryForXValue(pointVals[0], pointVals[1]);
                selectedXEntry  = selectedEntry;
                if (selectedEntry == null) {
                    break;
                }

                // Converts the entry back to pixels so it can be matched to a path point.
                float[] pointsOnSlider = {chart.getXTransformer().getPixelForValue(selectedEntry.getX()), chart.getYTransformer(dataSet.getAxisIndex()).getPixelForValue(selectedEntry.getY())};

                // Each counter holds the index of the last point visited; it stays equal to the
                // loop index because the step skip advances both.
                int counter = -1;
                int areCounter = -1;

                for (int position = 0; position < dataPathShape.listOfPath.size(); position++) {
                    DataPathShape.PathObject pathObject = dataPathShape.listOfPath.get(position);
                    counter++;
                    if (isTouched(pathObject, pointsOnSlider[0], pointsOnSlider[1],chart.isRotated())) {
                        // Keeps the first marker whose data is the selected entry object itself.
                        for(IShape subShape:dataPathShape.getSubShapes()){
                            if(subShape instanceof MarkerShape){
                                if(((MarkerShape) subShape).getData()==selectedXEntry){
                                    selectedMarkerShape.add((MarkerShape) subShape);
                                    break;
                                }
                            }
                        }
                        // Finds the same point in the fill shape, if the line has one, so the area
                        // edge moves with the line.
                        DataPathShape fillDataPathShape = LineAreaHelper.getFillShapeFromDataPathShape(dataPathShape);
                        if (fillDataPathShape != null) {
                            for (int pos = 0; pos < fillDataPathShape.listOfPath.size(); pos++) {
                                DataPathShape.PathObject pathObject1 = fillDataPathShape.listOfPath.get(pos);
                                areCounter++;
                                if (pathObject1.x == pathObject.x && pathObject1.y == pathObject.y) {
                                    selectedAreaPathObject.add(pathObject1);
                                    break;
                                } else if(isStepPath) {
                                    // stepped paths carry an extra line point per entry; skip it
                                    if (pos + 1 < fillDataPathShape.listOfPath.size() && fillDataPathShape.listOfPath.get(pos + 1) instanceof DataPathShape.LinePathObject) {
                                        areCounter++;
                                        pos++;
                                    }
                                }
                            }
                            // For stepped paths, also moves the fill point after the match, e.g. a
                            // match at index 2 of a 6-point list adds index 3; nothing is added
                            // when the match is the last point.
                            if (isStepPath && selectedAreaPathObject.size() > 0) {
                                if (!(areCounter >= fillDataPathShape.listOfPath.size() - 1)) {
                                    selectedAreaPathObject.add(fillDataPathShape.listOfPath.get(areCounter+1));
                                }
                            }
                        }
                        // The loop stops at the first matching point, so at most one line point is
                        // selected here.
                        selectedPathObject.add(pathObject);
                        origX = pathObject.x;
                        origY = pathObject.y;
                        break;
                    } else if(isStepPath) {
                        // stepped paths carry an extra line point per entry; skip it
                        if (position + 1 < dataPathShape.listOfPath.size() && dataPathShape.listOfPath.get(position + 1) instanceof DataPathShape.LinePathObject) {
                            counter++;
                            position++;
                        }
                    }
                }

                // Adds the line's following step point in the same way as for the fill shape.
                if (isStepPath && selectedPathObject.size() > 0) {
                    if (!(counter >= dataPathShape.listOfPath.size() - 1)) {
                        selectedPathObject.add(dataPathShape.listOfPath.get(counter+1));
                    }
                }


                break;

            case END:

                // Runs only when BEGIN found an entry; the entries are removed even if no path
                // point matched it.
                if(selectedXEntry!=null){
                    ArrayList<Entry> entriesToRemove = new ArrayList<>();
                    // Collects the visible entries at the selected x value from every visible line
                    // and area data set, so the whole column is removed together.
                    for(DataSet set:chart.getData().getDataSetByType(ZChart.ChartType.LINE)){
                        if(set.isVisible()){
                            entriesToRemove.addAll(set.getVisibleEntriesForXValue(selectedXEntry.getX()));
                        }
                    }

                    for(DataSet set:chart.getData().getDataSetByType(ZChart.ChartType.AREA)){
                        if(set.isVisible()){
                            entriesToRemove.addAll(set.getVisibleEntriesForXValue(selectedXEntry.getX()));
                        }
                    }
                    CommonHelper.removeEntries(chart,entriesToRemove, 1000);
                    // Cleared so a later END without a new selection removes nothing.
                    selectedXEntry  = null;
                }

                break;
            case UPDATE:
                if (selectedPathObject.size() > 0) {
                    // Uses the recognizer's distance along the value axis: distanceX on a rotated
                    // chart, distanceY otherwise.
                    float distance = chart.isRotated()?((ScrollEventRecognizer) gesture).distanceX:((ScrollEventRecognizer) gesture).distanceY;
                    updatePathObjectsForDrill(selectedPathObject,distance,chart.isRotated());
                    if (selectedAreaPathObject.size() > 0) {
                        updatePathObjectsForDrill(selectedAreaPathObject,distance,chart.isRotated());
                    }
                    if(selectedMarkerShape.size()>0){
                        updateMarkerShapesForDrill(selectedMarkerShape,distance,chart.isRotated());
                    }
                }
                break;
        }
        // Redraws after every phase, including a BEGIN that found no target.
        chart.invalidate();

    }
}
