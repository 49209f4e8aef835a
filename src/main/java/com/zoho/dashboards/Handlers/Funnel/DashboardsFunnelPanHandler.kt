/*
 * Lets the user drag one funnel segment sideways and, on release, either removes its entry from
 * the chart or animates it back into place. On BEGIN, execute picks the shape to drag and
 * snapshots the x and y of its path points into originalPoints. On each UPDATE it slides the shape
 * by the offset from the gesture's start and fades it as that offset nears a limit. On END it
 * either calls removeEntry or runs resetAnimation. The snapshot must be taken before any movement,
 * because every frame recomputes positions from it rather than adding deltas.
 */
package com.zoho.dashboards.Handlers.Funnel

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.ShapeGenerator.FunnelShapeGenerator
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.utils.InterpolatorInstanciator
import com.zoho.charts.plot.utils.MPPointF
import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.TextShape
import com.zoho.dashboards.common.ChartUserData
import unnamed.ReportUtils
import kotlin.math.roundToInt

class DashboardsFunnelPanHandler : ChartEventHandler {

    private var xTrans = 0f
    private var initX = 0f
    private var xDist = 0f
    private var previousX = 0f
    private var dataPathShape: DataPathShape? = null
    private var originalPoints: List<MPPointF>? = null
    private lateinit var funnelChart: ZChart
    private var maxTransLimit = 0f
    /**
     * Maps drag distance to opacity. With maxTransLimit 400 and xTrans -100, factor is 0.25 and
     * alpha rounds to 191. Any offset at or beyond the limit gives 0.
     */
    private fun getNewAlphaValue() : Int{
        val trans = Math.abs(xTrans)
        val factor = Math.min(trans, maxTransLimit) / maxTransLimit
        val newAlpha = (1.0 - factor).toFloat() * 255f
        return newAlpha.roundToInt()
    }
    /**
     * Collects only move and line commands, in path order. moveShapeObject and the reset animation
     * look points up by the path's own index, so they rely on these positions lining up with the
     * path.
     */
    private fun getPointsFromPathObject(dataPathShape: DataPathShape?): List<MPPointF> {
        val list = mutableListOf<MPPointF>()
        dataPathShape?.listOfPath?.forEach {
            if (it is DataPathShape.MovePathObject) {
                list.add(MPPointF.getInstance(it.x, it.y))
            }
            else if (it is DataPathShape.LinePathObject) {
                list.add(MPPointF.getInstance(it.x, it.y))
            }
        }
        return list
    }
    /**
     * Sets each move or line x to its snapshotted x plus xTrans and leaves y untouched, so the
     * segment slides horizontally. Recomputing from the snapshot keeps repeated UPDATE calls from
     * compounding. A point with no snapshot falls back to 0 plus xTrans.
     */
    private fun moveShapeObject() {
        dataPathShape?.listOfPath?.forEachIndexed { i, it ->
            if (it is DataPathShape.MovePathObject) {
                it.x = (originalPoints?.getOrNull(i)?.x?: 0f) + (xTrans)
            }
            else if (it is DataPathShape.LinePathObject) {
                it.x = (originalPoints?.getOrNull(i)?.x?: 0f) + (xTrans)
            }
        }
    }
    /**
     * Runs for 300 ms, restoring point positions and fading alpha from its current value toward
     * 255. The three listeners set the chart's animationInProgress flag true on start and false on
     * end or cancel.
     */
    private fun resetAnimation() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        val interpolator = InterpolatorInstanciator.getInterpolator(
            dataPathShape?.alpha?.toFloat()?:0f,
            255f)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                (funnelChart.data?.userData as? ChartUserData)?.animationInProgress = true
            }
            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }
            override fun onAnimationEnd(animation: Animator) {
                (funnelChart.data?.userData as? ChartUserData)?.animationInProgress = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }
            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
                (funnelChart.data?.userData as? ChartUserData)?.animationInProgress = false
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.addUpdateListener { _animator ->
            val animatedValue = _animator.animatedFraction
            val listOfPath = dataPathShape?.listOfPath ?: return@addUpdateListener
            listOfPath.forEachIndexed { i, iPathObject ->
                if (iPathObject is DataPathShape.MovePathObject) {
                    // ReportUtils.lerpFloat receives the animated fraction, the current drag
                    // offset and each point's snapshotted x, and its result places the point on
                    // this frame.
                    iPathObject.x = ReportUtils.lerpFloat(1f, animatedValue,xTrans,originalPoints?.getOrNull(i)?.x?:0f)
                }
                else if (iPathObject is DataPathShape.LinePathObject) {
                    iPathObject.x = ReportUtils.lerpFloat(1f, animatedValue,xTrans,originalPoints?.getOrNull(i)?.x?:0f)
                }
            }
            // The interpolator built from the current alpha and 255 is sampled at this frame's
            // fraction and rounded to an integer alpha.
            val alpha = Math.round(interpolator.interpolate(animatedValue.toDouble()).toFloat())
            setAlphaValue(alpha)
            funnelChart.invalidate()
        }
        animator.duration = 300
        animator.start()

    }
    /**
     * Clearing both fields is what lets setInitShape adopt a new shape for this gesture.
     */
    private fun resetInitShape() {
        dataPathShape = null
        originalPoints = null
    }
    private fun setAlphaValue(alpha : Int) {
        dataPathShape?.alpha = alpha
        // Only the first subshape receives the alpha, and it is cast to TextShape.
        if (dataPathShape?.subShapes != null && dataPathShape?.subShapes?.size?:0 > 0) {
            (dataPathShape?.subShapes?.firstOrNull() as TextShape).alpha = alpha
        }
    }

    /**
     * Adopts a shape only while none is held, so UPDATE calls that pass the touched shape cannot
     * replace the one chosen at BEGIN. They only fill it in if BEGIN found none.
     */
    private fun setInitShape(shape: IShape?) {
        if (shape != null && dataPathShape == null) {
            dataPathShape = shape as DataPathShape
            originalPoints = getPointsFromPathObject(dataPathShape)
        }
    }

    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart?, recognizer: EventRecognizer?) {
        chart?.let {
            funnelChart = it
            val state = recognizer?.state
            when(state) {
                GestureState.BEGIN-> {
                    resetInitShape()
                    // When entries are selected, the shape of the last selected entry is dragged
                    // instead of the touched one.
                    if (funnelChart.lastSelectedEntries != null) {
                        funnelChart.lastSelectedEntries?.lastOrNull()?.let {
                            setInitShape(funnelChart.getShapeForObject(it))
                        }
                    }
                    else {
                        setInitShape(shape)
                    }
                    // For example, a content width of 1000 gives 400. This limit drives both the
                    // fade and the removal decision.
                    maxTransLimit = (funnelChart.viewPortHandler?.contentWidth()?:0f) * 0.4f
                    if (me != null) {
                        previousX = me.x
                    }
                    // If no event was supplied, initX reuses previousX from the previous gesture.
                    initX = previousX
                    xTrans = 0f
                }
                GestureState.UPDATE -> {
                    me?.let {
                        xDist = it.x - previousX
                        // xTrans is the total offset from the gesture's start. A start at 300 and
                        // a current x of 180 give -120.
                        xTrans = it.x - initX
                        previousX = it.x
                    }
                    setInitShape(shape)
                    if (dataPathShape != null) {
                        moveShapeObject()
                        setAlphaValue(getNewAlphaValue())
                        funnelChart.invalidate()
                    }
                }
                GestureState.END -> {
                    // Swiped far enough: remove the entry unless it is the last valid one, otherwise snap back
                    if (Math.abs(xTrans) >= maxTransLimit) {
                        // Counts the valid entries of the first data set. Removal happens only if
                        // more than one would exist beforehand; otherwise the segment snaps back.
                        if (FunnelShapeGenerator.getValidEntries(funnelChart.data.getDataSetByIndex(0).values).size > 1) {
                            val entry = dataPathShape?.data as? Entry
                            if(entry != null) {
                                (it.data?.userData as? ChartUserData)?.animationInProgress =true
                                // The flag is set before removeEntry, which is given a duration of
                                // 500.
                                funnelChart.removeEntry(entry, 500)
                            }
                        }
                        else {
                            resetAnimation()
                        }
                    }
                    else {
                        resetAnimation()
                    }
                }
                else -> {}
            }

        }
    }
}
