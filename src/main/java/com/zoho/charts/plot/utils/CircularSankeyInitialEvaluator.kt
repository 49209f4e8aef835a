/*
 * Animates a closed outline so it appears gradually: each frame rebuilds a list of path segments
 * from the finished outline endValue and ignores startValue. The run is cut into nine equal steps,
 * and in each step one segment grows forward from the start of the outline while one grows
 * backward from its end, both split at the same local fraction by de Casteljau interpolation.
 * Every frame fills the single mutablePathList buffer that evaluate returns and pathList exposes,
 * and ends it with a ClosePathObject. The helpers only append to that buffer, so they must run in
 * the order evaluate calls them.
 */
package com.zoho.charts.plot.utils

import android.animation.TypeEvaluator

import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.DataPathShape.CubicPathObject
import com.zoho.charts.shape.DataPathShape.LinePathObject
import com.zoho.charts.shape.DataPathShape.PathObject
import com.zoho.charts.shape.DataPathShape.QuadPathObject

class CircularSankeyInitialEvaluator : TypeEvaluator<List<DataPathShape.PathObject>> {
    /**
     * Reused for every frame; evaluate returns this same instance, so a list it returned is
     * cleared and rebuilt by the next call.
     */
    private val mutablePathList = ArrayList<DataPathShape.PathObject>()
    override fun evaluate(animFraction: Float, startValue: List<PathObject>, endValue: List<PathObject>): List<PathObject> {
        // Needs endValue[0] as the start point plus segments 1 to 19; shorter outlines skip the
        // animation and are returned whole.
        if(endValue.size<21)
            return endValue
        mutablePathList.clear()
        mutablePathList.add(endValue[0])
        // the outline is revealed in nine steps, growing from both of its ends at once
        val ratio = 1/9.0
        var closureNum = 0
        var accCoveredRatio = 0.0
        // Counts whole ninths already passed; animFraction 0.5 passes four of them, leaving
        // closureNum 4 and accCoveredRatio about 0.444.
        while (accCoveredRatio+ratio <= animFraction){
            accCoveredRatio += ratio
            closureNum++
        }
        // The ninths are summed in floating point, so the loop need not reach exactly 9 at the
        // end; either check hands back the finished outline.
        if(animFraction == 1f)
            return endValue
        if(closureNum >= 9)
            return endValue
        // Progress inside the current ninth, from 0 to 1; for 0.5 this is (0.5 - 0.444) / 0.111,
        // about 0.5.
        val animPerRatio = (animFraction-accCoveredRatio)/ratio
        for(index in 1..closureNum)
            mutablePathList.add(endValue[index])
        // The forward partial piece starts where the last fully revealed front segment ends, which
        // is endValue[0] itself when closureNum is 0.
        val path = mutablePathList.last()
        // The front grows through indices 1 to 9 and the back through 19 down to 11; with
        // closureNum 4 the partial pieces come from endValue[5] and endValue[15], and
        // prevBackward, endValue[14], gives the start point of segment 15.
        val forward = endValue[closureNum+1]
        val backward = endValue[19-closureNum]
        val prevBackward = endValue[18-closureNum]
        when(forward){
            is CubicPathObject -> animateCubicToPath(path,forward,animPerRatio.toFloat())
            is LinePathObject -> animateLineToPath(path,forward,animPerRatio.toFloat())
            is QuadPathObject -> animateQuadToPath(path,forward,animPerRatio.toFloat())
            else ->{}
        }
        // Each inverted helper first adds a straight line from the forward tip to a point partway
        // back along backward, then the tail of backward from there to its end, so a straight
        // bridge joins the two growing ends.
        when(backward){
            is CubicPathObject -> animateCubicToPathInvert(prevBackward,backward,animPerRatio.toFloat())
            is LinePathObject -> animateLineToPathInvert(prevBackward,backward,animPerRatio.toFloat())
            is QuadPathObject -> animateQuadToPathInvert(prevBackward,backward,animPerRatio.toFloat())
            else ->{}
        }
        // Back-side segments already finished, kept in their own order, so the outline runs on to
        // the end of endValue[19] before closing.
        for(index in 20-closureNum..19)
            mutablePathList.add(endValue[index])
        mutablePathList.add(DataPathShape.ClosePathObject())
        return mutablePathList
    }

    /**
     * Keeps the last fraction of the line: at fraction 0 the cut point is toPoint itself, and at 1
     * it is fromPoint, so the whole segment shows.
     */
    private fun animateLineToPathInvert(fromPoint:PathObject,toPoint: LinePathObject,fraction: Float){
        val curX = fraction * fromPoint.x + (1 - fraction) * toPoint.x
        val curY = fraction * fromPoint.y + (1 - fraction) * toPoint.y
        mutablePathList.add(DataPathShape.LinePathObject(curX,curY))
        mutablePathList.add(DataPathShape.LinePathObject(toPoint.x,toPoint.y))

    }
    /**
     * De Casteljau split run from the far end: x1 lerps the end toward the control, x2 lerps the
     * control toward the start, and blending them gives the cut point; the quad that follows ends
     * at toPoint with x1,y1 as its control.
     */
    private fun animateQuadToPathInvert(fromPoint:PathObject,toPoint: QuadPathObject,fraction: Float){

        val x1 = fraction * toPoint.controlX1 + (1 - fraction) * toPoint.x
        val x2 = fraction * fromPoint.x + (1 - fraction) * toPoint.controlX1
        val curX = fraction * x2 + (1 - fraction) * x1

        val y1 = fraction * toPoint.controlY1 + (1 - fraction) * toPoint.y
        val y2 = fraction * fromPoint.y + (1 - fraction) * toPoint.controlY1
        val curY = fraction * y2 + (1 - fraction) * y1
        mutablePathList.add(DataPathShape.LinePathObject(curX,curY))
        mutablePathList.add(DataPathShape.QuadPathObject(toPoint.x,toPoint.y,x1,y1))

    }
    /**
     * De Casteljau split: x1 and x4 are the controls of the first piece and curX,curY is the point
     * on the curve, so exactly the first fraction of the segment is emitted. With start 0,
     * controls 0 and 10, end 10 and fraction 0.5, this gives x1 0, x4 2.5 and curX 5.
     */
    private fun animateCubicToPath(fromPoint:PathObject,toPoint: CubicPathObject,fraction: Float){

        val x1 = fraction * toPoint.controlX1 + (1 - fraction) * fromPoint.x
        val x2 = fraction * toPoint.controlX2 + (1 - fraction) * toPoint.controlX1
        val x3 = fraction * toPoint.x + (1 - fraction) * toPoint.controlX2
        val x4 = fraction * x2 + (1 - fraction) * x1
        val x5 = fraction * x3 + (1 - fraction) * x2
        val curX = fraction * x5 + (1 - fraction) * x4
        val y1 = fraction * toPoint.controlY1 + (1 - fraction) * fromPoint.y
        val y2 = fraction * toPoint.controlY2 + (1 - fraction) * toPoint.controlY1
        val y3 = fraction * toPoint.y + (1 - fraction) * toPoint.controlY2
        val y4 = fraction * y2 + (1 - fraction) * y1
        val y5 = fraction * y3 + (1 - fraction) * y2
        val curY = fraction * y5 + (1 - fraction) * y4

        mutablePathList.add(DataPathShape.CubicPathObject(curX,curY,x1,y1,x4,y4))
    }
    /**
     * The same split run from toPoint back toward fromPoint, so x1 and x4 become the tail piece's
     * controls; they are listed as x4 then x1 so the cubic runs forward from the cut point to
     * toPoint.
     */
    private fun animateCubicToPathInvert(fromPoint:PathObject,toPoint: CubicPathObject,fraction: Float){
        val x1 = fraction * toPoint.controlX2 + (1 - fraction) * toPoint.x
        val x2 = fraction * toPoint.controlX1 + (1 - fraction) * toPoint.controlX2
        val x3 = fraction * fromPoint.x + (1 - fraction) * toPoint.controlX1
        val x4 = fraction * x2 + (1 - fraction) * x1
        val x5 = fraction * x3 + (1 - fraction) * x2
        val curX = fraction * x5 + (1 - fraction) * x4
        val y1 = fraction * toPoint.controlY2 + (1 - fraction) * toPoint.y
        val y2 = fraction * toPoint.controlY1 + (1 - fraction) * toPoint.controlY2
        val y3 = fraction * fromPoint.y + (1 - fraction) * toPoint.controlY1
        val y4 = fraction * y2 + (1 - fraction) * y1
        val y5 = fraction * y3 + (1 - fraction) * y2
        val curY = fraction * y5 + (1 - fraction) * y4
        mutablePathList.add(DataPathShape.LinePathObject(curX,curY))
        mutablePathList.add(DataPathShape.CubicPathObject(toPoint.x,toPoint.y,x4,y4,x1,y1))
    }

    /**
     * Straight interpolation; fraction 0.25 from (0,0) toward (8,4) gives (2,1).
     */
    private fun animateLineToPath(fromPoint:PathObject,toPoint: LinePathObject,fraction: Float){
        val curX = fraction * toPoint.x + (1 - fraction) * fromPoint.x
        val curY = fraction * toPoint.y + (1 - fraction) * fromPoint.y
        mutablePathList.add(DataPathShape.LinePathObject(curX,curY))
    }
    /**
     * Quadratic de Casteljau: x1,y1 is the control of the first piece and curX,curY the point on
     * the curve at fraction.
     */
    private fun animateQuadToPath(fromPoint:PathObject,toPoint: QuadPathObject,fraction: Float){
        val x1 = fraction * toPoint.controlX1 + (1 - fraction) * fromPoint.x
        val x2 = fraction * toPoint.x + (1 - fraction) * toPoint.controlX1
        val curX = fraction * x2 + (1 - fraction) * x1
        val y1 = fraction * toPoint.controlY1 + (1 - fraction) * fromPoint.y
        val y2 = fraction * toPoint.y + (1 - fraction) * toPoint.controlY1
        val curY = fraction * y2 + (1 - fraction) * y1
        mutablePathList.add(DataPathShape.QuadPathObject(curX,curY,x1,y1))
    }
    /**
     * Holds what the last evaluate call left in the buffer; early returns hand back endValue and
     * leave the buffer as it stood at that point.
     */
    val pathList: List<PathObject>
        get() = mutablePathList
}
