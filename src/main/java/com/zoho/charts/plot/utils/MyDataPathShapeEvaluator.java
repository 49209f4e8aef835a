/*
 * Animates a path by blending two lists of path commands into a new list for each animation frame.
 * When both lists have the same length, commands are paired in order. Every coordinate, control
 * points included, then moves linearly from the start command toward the end command. When the
 * lengths differ, nothing is blended: the result is a fresh copy of the end list, so the shape
 * jumps straight to its final form. Any exception during either pass is logged, and the list built
 * so far is returned.
 */
package com.zoho.charts.plot.utils;

import android.animation.TypeEvaluator;
import android.util.Log;

import com.zoho.charts.shape.DataPathShape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyDataPathShapeEvaluator implements TypeEvaluator<List<DataPathShape.PathObject>> {
    DataPathShape dummyShape = new DataPathShape(0,0);

    public MyDataPathShapeEvaluator() {
    }

    @Override
    public List<DataPathShape.PathObject> evaluate(float fraction, List<DataPathShape.PathObject> startValue, List<DataPathShape.PathObject> endValue) {
        // A new list of new command objects is built each time, so a frame never shares instances
        // with the start or end lists.
        List<DataPathShape.PathObject> list = new ArrayList<>(endValue.size());

        try{
            // Pairing relies on equal length, and the two shapes must also hold the same command
            // kind at each position.
            if(startValue.size() == endValue.size()){
                Iterator<DataPathShape.PathObject> start = startValue.iterator();
                Iterator<DataPathShape.PathObject> end = endValue.iterator();
                dummyShape.listOfPath.clear();
                while (start.hasNext() && end.hasNext()){
                    // The end command decides the type, and the start command at the same position
                    // is cast to it. A kind mismatch throws ClassCastException, which is caught
                    // below and cuts the frame short.
                    DataPathShape.PathObject element = end.next();

                    if(element instanceof DataPathShape.LinePathObject){
                        DataPathShape.LinePathObject startLP =  (DataPathShape.LinePathObject) start.next();
                        DataPathShape.LinePathObject lp = (DataPathShape.LinePathObject) element;
                        // This is a linear blend: end x 100, start x 40 and fraction 0.25 give 40
                        // + 60 * 0.25 = 55.
                        float resX = ((lp.x - startLP.x) * fraction + startLP.x);
                        float resY = ((lp.y - startLP.y) * fraction + startLP.y);
                        list.add(new DataPathShape.LinePathObject(resX,resY));

                    }else if(element instanceof DataPathShape.MovePathObject){
                        DataPathShape.MovePathObject startMP =  (DataPathShape.MovePathObject) start.next();
                        DataPathShape.MovePathObject lp = (DataPathShape.MovePathObject) element;
                        float resX = ((lp.x - startMP.x) * fraction + startMP.x);
                        float resY = ((lp.y - startMP.y) * fraction + startMP.y);

                        list.add(new DataPathShape.MovePathObject(resX,resY));

                    }else if(element instanceof DataPathShape.CubicPathObject){
                        DataPathShape.CubicPathObject startCP =  (DataPathShape.CubicPathObject) start.next();
                        DataPathShape.CubicPathObject cp = (DataPathShape.CubicPathObject) element;
                        float resX = ((cp.x - startCP.x) * fraction + startCP.x);
                        float resY = ((cp.y - startCP.y) * fraction + startCP.y);
                        // Control points are blended the same way as the end point, so the curve's
                        // bend moves in step with its anchors.
                        float resCX1 = ((cp.controlX1 - startCP.controlX1) * fraction + startCP.controlX1);
                        float resCY1 = ((cp.controlY1 - startCP.controlY1) * fraction + startCP.controlY1);
                        float resCX2 = ((cp.controlX2 - startCP.controlX2) * fraction + startCP.controlX2);
                        float resCY2 = ((cp.controlY2 - startCP.controlY2) * fraction + startCP.controlY2);
                        list.add(new DataPathShape.CubicPathObject(resX,resY,resCX1,resCY1,resCX2,resCY2));

                    }else if(element instanceof DataPathShape.QuadPathObject){
                        DataPathShape.QuadPathObject startQP =  (DataPathShape.QuadPathObject) start.next();
                        DataPathShape.QuadPathObject qp = (DataPathShape.QuadPathObject) element;
                        float resX = ((qp.x - startQP.x) * fraction + startQP.x);
                        float resY = ((qp.y - startQP.y) * fraction + startQP.y);
                        float resCX1 = ((qp.controlX1 - startQP.controlX1) * fraction + startQP.controlX1);
                        float resCY1 = ((qp.controlY1 - startQP.controlY1) * fraction + startQP.controlY1);
                        list.add(new DataPathShape.QuadPathObject(resX,resY,resCX1,resCY1));

                    }else if(element instanceof DataPathShape.ClosePathObject){
                        // The start iterator is advanced even though close carries no coordinates,
                        // so later pairs stay aligned.
                        start.next();
                        list.add(new DataPathShape.ClosePathObject());
                    }
                }
            } else{
                // The lengths differ, so commands cannot be paired, and each end command is copied
                // as it stands.
                for(int i=0;i<endValue.size();i++){
                    DataPathShape.PathObject element = endValue.get(i);
                    if(element instanceof DataPathShape.LinePathObject){
                        DataPathShape.LinePathObject lp = (DataPathShape.LinePathObject) element;
                        list.add(new DataPathShape.LinePathObject(lp.x,lp.y));

                    }else if(element instanceof DataPathShape.MovePathObject){
                        DataPathShape.MovePathObject lp = (DataPathShape.MovePathObject) element;
                        list.add(new DataPathShape.MovePathObject(lp.x,lp.y));

                    }else if(element instanceof DataPathShape.CubicPathObject){
                        DataPathShape.CubicPathObject cp = (DataPathShape.CubicPathObject) element;
                        list.add(new DataPathShape.CubicPathObject(cp.x,cp.y,cp.controlX1,cp.controlY1,cp.controlX2,cp.controlY2));

                    }else if(element instanceof DataPathShape.QuadPathObject){
                        DataPathShape.QuadPathObject qp = (DataPathShape.QuadPathObject) element;
                        list.add(new DataPathShape.QuadPathObject(qp.x,qp.y,qp.controlX1,qp.controlY1));

                    }else if(element instanceof DataPathShape.ClosePathObject){
                        list.add(new DataPathShape.ClosePathObject());
                    }
                }

            }
        }catch (Exception e){
            // This is reached on a kind mismatch or any other failure. The partly filled list is
            // still returned, so the frame may show fewer commands than the end shape.
            Log.e("Native Charts","different end and start value in data path shape evaluator");
        }
        return list;
    }
}
