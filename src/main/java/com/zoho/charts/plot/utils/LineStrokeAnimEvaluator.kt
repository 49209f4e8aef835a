/*
 * Reveals a line path from its first point to its last as the animation runs, as a TypeEvaluator
 * that ignores startValue. Each frame copies into dummyShape's list the whole segments of endValue
 * that the fraction has passed, then adds the next segment cut at the progress within it, using de
 * Casteljau interpolation for curves. The same list instance is returned every frame and refilled
 * on the next call.
 */
package com.zoho.charts.plot.utils

import android.animation.TypeEvaluator

import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.DataPathShape.CubicPathObject
import com.zoho.charts.shape.DataPathShape.LinePathObject
import com.zoho.charts.shape.DataPathShape.PathObject
import com.zoho.charts.shape.DataPathShape.QuadPathObject

class LineStrokeAnimEvaluator : TypeEvaluator<List<DataPathShape.PathObject>> {
    /**
     * Its listOfPath is cleared and refilled on each evaluate and returned directly, so callers
     * get the same list instance every frame.
     */
    var dummyShape = DataPathShape(0f,0f)
    override fun evaluate(animFraction: Float, startValue: List<DataPathShape.PathObject>,
                          endValue: List<DataPathShape.PathObject>): List<DataPathShape.PathObject> {
        // A single point, or an empty list, has no segment to reveal.
        if(endValue.size<2)
            return endValue
        dummyShape.listOfPath.clear()
        // each segment of the line takes an equal share of the animation
        var index = 1
        var accCoveredRatio = 0.0
        // Each of the size-1 segments gets an equal share; with 5 points the ratio is 0.25.
        val ratio = 1.0/(endValue.size-1)
        dummyShape.listOfPath.add(endValue[0])
        // At animFraction 1 or above, every segment is taken at once; for 5 points at 0.6 the loop
        // adds endValue[1] and [2] and stops with index 3 and accCoveredRatio 0.5.
        while (index < endValue.size && (animFraction >= 1f || accCoveredRatio + ratio <= animFraction)){
            accCoveredRatio += ratio
            dummyShape.listOfPath.add(endValue[index++])
        }
        // Once every segment is added there is no partial piece left to compute.
        if(animFraction == 1f || index >= endValue.size) return dummyShape.listOfPath
        // Progress inside the next segment; in that example (0.6 - 0.5) / 0.25 gives 0.4.
        val animPerRatio = (animFraction - accCoveredRatio)/ratio
        val path = dummyShape.listOfPath.last()
        val animedPath = endValue[index]
        // Only cubic, line and quad endings get a partial piece; any other type leaves the line
        // ending at the last whole point.
        when(animedPath){
            is DataPathShape.CubicPathObject -> animateCubicToPath(path,animedPath,animPerRatio.toFloat())
            is DataPathShape.LinePathObject -> animateLineToPath(path,animedPath,animPerRatio.toFloat())
            is DataPathShape.QuadPathObject -> animateQuadToPath(path,animedPath,animPerRatio.toFloat())
            else ->{}
        }
        return dummyShape.listOfPath
    }
    /**
     * fromPoint is the last whole point, so the partial line starts exactly where the drawn line
     * ends.
     */
    private fun animateLineToPath(fromPoint:PathObject,toPoint: LinePathObject,fraction: Float){
        val curX = fraction * toPoint.x + (1 - fraction) * fromPoint.x
        val curY = fraction * toPoint.y + (1 - fraction) * fromPoint.y
        dummyShape.lineTo(curX,curY)
    }
    /**
     * Quadratic de Casteljau keeping the first fraction of the curve, with x1,y1 as the control of
     * the kept piece.
     */
    private fun animateQuadToPath(fromPoint:PathObject,toPoint: QuadPathObject,fraction: Float){
        val x1 = fraction * toPoint.controlX1 + (1 - fraction) * fromPoint.x
        val x2 = fraction * toPoint.x + (1 - fraction) * toPoint.controlX1
        val curX = fraction * x2 + (1 - fraction) * x1
        val y1 = fraction * toPoint.controlY1 + (1 - fraction) * fromPoint.y
        val y2 = fraction * toPoint.y + (1 - fraction) * toPoint.controlY1
        val curY = fraction * y2 + (1 - fraction) * y1
        dummyShape.quadTo(curX,curY,x1,y1)
    }
    /**
     * Cubic de Casteljau keeping the first fraction: x1 and x4 are the kept piece's controls and
     * curX,curY the point reached on the curve.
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
        dummyShape.cubicTo(curX,curY,x1,y1,x4,y4)
    }
}
