/*
 * Turns an ArcSlice event into a ring or pie segment on the shared canvas, using one PathCache
 * Path that is emptied on each call. Both branches first derive start and sweep angles for the
 * outer and inner edges that leave a gap of arc.mode units at each end. The Path branch then
 * traces the shape with arcs, lines and cap circles. The other branch passes the angles through
 * FloatRef-backed lambdas into PathCache.repository and builds the outline with
 * PathCache.arcBuilder on a translated canvas. outerPath is then filled, stroked or both according
 * to fillRule, and the canvas save is undone only in the translated branch.
 */
package unnamed

import android.graphics.RectF
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import kotlin.jvm.internal.Ref

/**
 * Draws an ArcSlice on the shared CanvasHolder canvas. A NaN lastValue builds a ring segment with
 * Path calls and optional round end caps. Any other value builds it with the arc generator around
 * a translated origin.
 */
class ArcDrawer : ResultHandler {

    /**
     * Casts the event to ArcSlice, so any other Graphic throws ClassCastException. Nothing is
     * drawn and no children are attached unless the slice is visible and passes the radius test.
     */
    override fun onEvent(n: Graphic) {
        val arc = n as ArcSlice

        val isClosed = arc.isClosed

        if (arc.visible && !(arc.radius <= 0f)) {

            // Returns before drawing if the shared canvas or paint is absent, and the children
            // loop at the end is skipped too.
            val canvas = CanvasHolder.canvas ?: return
            val paint = CanvasHolder.paint ?: return
            // The paint is shared across draws, so it is reset before this slice's stroke settings
            // are applied. Without this, a shader left from an earlier gradient fill would carry
            // over.
            paint.reset()
            PaintUtils.applyStroke(paint, arc)

            // ---- Use a single Path instance ----
            val outerPath = PathCache.firstPath
            // PathCache.firstPath is reused by every call, so it is emptied first; otherwise the
            // previous slice's contours would be drawn again.
            outerPath.reset()

            // Gap width expressed as an angle on the outer radius, in degrees
            val startAlpha = arc.mode / (arc.radius * 0.017453292f)
            // Held in FloatRef boxes because the angle lambdas given to the generator read them
            // only when invoked, after the clamping below has run.
            val startAngle = Ref.FloatRef()
            val sweep = arc.sweepAngle
            // Half the gap goes before the start, signed like the sweep, and the whole gap comes
            // off the sweep, leaving half at each end. With rotation 0, startAngle 0, sweep 90 and
            // a 5.73° gap: start = -90 + 2.865 = -87.135 and sweep = 90 - 5.73 = 84.27, so the arc
            // ends at -2.865.
            val startCornerInsetAngle = if (sweep <= 0f) -startAlpha / 2f else startAlpha / 2f
            startAngle.element =
                arc.rotation - sweep + startCornerInsetAngle + arc.startAngle
            val sweepAngle = Ref.FloatRef()
            val sweepCornerInsetAngle = if (sweep >= 0f) -startAlpha else startAlpha
            val firstSweep = sweepCornerInsetAngle + sweep
            sweepAngle.element = firstSweep

            // For a positive sweep, start > start + firstSweep means the gap is wider than the
            // slice (firstSweep < 0). The sweep is then capped at 1° and the start moves to the
            // slice's midpoint, rotation - sweep/2 + startAngle. For example, sweep 4 with a 5.73°
            // gap gives firstSweep -1.73, so a 1° arc is drawn from the middle.
            if (sweep >= 0f && startAngle.element > startAngle.element + firstSweep) {
                sweepAngle.element = Math.min(1f, sweep)
                startAngle.element =
                    arc.sweepAngle / 2f + (arc.rotation - arc.sweepAngle + arc.startAngle)
            } else if (sweep < 0f && startAngle.element < firstSweep + startAngle.element) {
                sweepAngle.element = Math.max(-1f, sweep)
                startAngle.element =
                    arc.sweepAngle / 2f + (arc.rotation - arc.sweepAngle + arc.startAngle)
            }

            // Same gap expressed as an angle on the inner radius
            val alpha = arc.mode / (arc.padding * 0.017453292f)
            val innerSweep = arc.sweepAngle
            val innerCornerInsetAngle = if (innerSweep <= 0f) -alpha / 2f else alpha / 2f
            var startAngle2 =
                arc.rotation - innerSweep + innerCornerInsetAngle + arc.startAngle
            var sweepAngle2 = (if (innerSweep >= 0f) -alpha else alpha) + innerSweep
            // Same overrun test as for the outer edge, but a collapsed inner edge starts half-way
            // along the already adjusted outer arc, at sweepAngle/2 + startAngle.
            if (innerSweep >= 0f && startAngle2 > startAngle2 + sweepAngle2) {
                sweepAngle2 = Math.min(1f, innerSweep)
                startAngle2 = sweepAngle.element / 2f + startAngle.element
            } else if (innerSweep < 0f && startAngle2 < startAngle2 + sweepAngle2) {
                sweepAngle2 = Math.max(-1f, innerSweep)
                startAngle2 = sweepAngle.element / 2f + startAngle.element
            }

            // Stays 0 in the Path branch, where no save is made. Only the generator branch stores
            // a real count, and the restore at the end is guarded by the same NaN test.
            val saveCount: Int
            if (arc.lastValue.isNaN()) {
                // ---- Corner insets ----
                val isStartInset = arc.isEnabled
                val isEndInset = arc.isVisible
                val outerRadius = arc.radius
                val innerRadius = arc.padding
                // Half the ring thickness, used as the radius of each cap circle: radius 100 and
                // padding 60 give inset 20.
                val inset = (outerRadius - innerRadius) / 2f
                // Converts the inset to degrees at the mid radius: 20 / 80 = 0.25 rad ≈ 14.32°,
                // the angle one cap takes along the ring.
                var cornerAngle =
                    (inset / ((outerRadius + innerRadius) / 2f) * 57.29577951308232).toFloat()
                if (arc.sweepAngle < 0f) {
                    cornerAngle = -cornerAngle
                }
                // A cap may take at most half of the remaining sweep, so two caps never overrun
                // it. With an 84.27° sweep the limit is 42.13°, so 14.32° stays.
                if (Math.abs(cornerAngle.toDouble()) > Math.abs(
                        (sweepAngle.element / 2f).toDouble()
                    )
                ) {
                    cornerAngle = sweepAngle.element / 2f
                }
                // A zero-width slice gets no cap angle.
                if (Math.abs(arc.sweepAngle) == 0f) cornerAngle = 0f
                val cornerCount =
                    if (isStartInset && isEndInset) 2 else 1
                // Both edges lose one cap angle per enabled cap: 84.27 - 2 × 14.32 = 55.63° when
                // both caps are on.
                if (isStartInset || isEndInset) {
                    val cornerSweep = cornerCount * cornerAngle
                    sweepAngle.element -= cornerSweep
                    sweepAngle2 -= cornerSweep
                }

                // Only isVisible moves the start by one cap angle; with isEnabled alone, the whole
                // cut comes off the far end.
                if (isEndInset) {
                    startAngle.element += cornerAngle
                    startAngle2 += cornerAngle
                }
                // End of the inner arc; the inner edge is traced backwards from here to close the
                // ring.
                val innerStartAngle = startAngle2 + sweepAngle2
                val outerSweep = arc.sweepAngle
                // A sweep of exactly ±360° becomes a whole circle instead of an arc, wound
                // according to the sweep's sign. The adjusted startAngle and sweepAngle are then
                // unused.
                if (outerSweep == 360f) {
                    outerPath.addCircle(
                        arc.centerX,
                        arc.centerY,
                        arc.radius,
                        Path.Direction.CW
                    )
                } else if (outerSweep == -360f) {
                    outerPath.addCircle(
                        arc.centerX,
                        arc.centerY,
                        arc.radius,
                        Path.Direction.CCW
                    )
                } else {
                    // firstBounds is set to the outer square here and is read again as the
                    // gradient bounds when filling.
                    outerPath.addArc(
                        PathCache.firstBounds.apply {
                            set(
                                arc.centerX - arc.radius,
                                arc.centerY - arc.radius,
                                arc.centerX + arc.radius,
                                arc.centerY + arc.radius
                            )
                        },
                        startAngle.element,
                        sweepAngle.element
                    )
                }
                val isFilled = arc.isFilled
                val fillSweep = arc.sweepAngle
                // With isFilled the shape is a ring. Without it, a closed slice runs to the center
                // instead, making a pie wedge.
                if (isFilled) {
                    // The hole circle is wound opposite to the outer circle, so under the winding
                    // fill rule the inner disc cancels out.
                    if (fillSweep == 360f) {
                        outerPath.addCircle(
                            arc.centerX,
                            arc.centerY,
                            arc.padding,
                            Path.Direction.CCW
                        )
                    } else if (fillSweep == -360f) {
                        outerPath.addCircle(
                            arc.centerX,
                            arc.centerY,
                            arc.padding,
                            Path.Direction.CW
                        )
                    } else {
                        // Run back along the inner radius
                        val innerBounds = PathCache.secondBounds
                        innerBounds.set(
                            arc.centerX - arc.padding,
                            arc.centerY - arc.padding,
                            arc.centerX + arc.padding,
                            arc.centerY + arc.padding
                        )
                        // 0.017453292 is π/180; the angle is the inner arc's far end from above.
                        val innerAngle = (innerStartAngle * 0.017453292f).toDouble()
                        // Draws the radial edge from the outer arc's end to the inner arc's end,
                        // where the reverse arc begins.
                        outerPath.lineTo(
                            arc.padding * Math.cos(innerAngle).toFloat() + arc.centerX,
                            Math.sin(innerAngle).toFloat() * arc.padding + arc.centerY
                        )
                        // The negated sweep runs the inner arc back toward startAngle2.
                        outerPath.arcTo(
                            innerBounds,
                            innerStartAngle,
                            -sweepAngle2
                        )
                    }
                } else if (Math.abs(fillSweep) != 360f && isClosed) {
                    outerPath.lineTo(
                        arc.centerX,
                        arc.centerY
                    )
                }
                // Closes back to the outer arc's start, adding the second radial edge.
                if (isClosed) outerPath.close()
                // Each cap is a separate circle contour of radius inset, added after the ring. Its
                // center is half-way between the outer-radius and inner-radius results at the
                // matching angle.
                if (isStartInset || isEndInset) {
                    val centerX = arc.centerX
                    val centerY = arc.centerY

                    // These angles are in radians, taken from the adjusted start and end in
                    // degrees.
                    val angleStart = Math.toRadians(
                        startAngle.element.toDouble()
                    )
                    val angleEnd = Math.toRadians(
                        (startAngle.element + sweepAngle.element).toDouble()
                    )
                    val startOuterX = ReportUtils.cosScaleOffset(angleStart, arc.radius.toDouble(), centerX.toDouble())
                    val startOuterY = HashUtils.sinScaleOffset(angleStart, arc.radius.toDouble(), centerY.toDouble())
                    val endOuterX = ReportUtils.cosScaleOffset(angleEnd, arc.radius.toDouble(), centerX.toDouble())
                    val endOuterY = HashUtils.sinScaleOffset(angleEnd, arc.radius.toDouble(), centerY.toDouble())
                    val startInnerX = ReportUtils.cosScaleOffset(angleStart, arc.padding.toDouble(), centerX.toDouble())
                    val startInnerY = HashUtils.sinScaleOffset(angleStart, arc.padding.toDouble(), centerY.toDouble())
                    val endInnerX = ReportUtils.cosScaleOffset(angleEnd, arc.padding.toDouble(), centerX.toDouble())
                    val endInnerY = HashUtils.sinScaleOffset(angleEnd, arc.padding.toDouble(), centerY.toDouble())
                    // Start corner center
                    val startCornerCenterX = (startOuterX + startInnerX) / 2.0
                    val startCornerCenterY = (startOuterY + startInnerY) / 2.0
                    // End corner center
                    val endCornerCenterX = (endOuterX + endInnerX) / 2.0
                    val endCornerCenterY = (endOuterY + endInnerY) / 2.0
                    // Caps are wound by the sign of cornerAngle, which follows the sweep's sign
                    // after the earlier negation; a zero angle gives CW.
                    val direction =
                        if (cornerAngle < 0f) Path.Direction.CCW else Path.Direction.CW
                    // isStartInset places its cap at the end angle, and isEndInset places its cap
                    // at the start angle.
                    if (isStartInset) {
                        outerPath.addCircle(
                            endCornerCenterX.toFloat(),
                            endCornerCenterY.toFloat(),
                            inset, direction
                        )
                    }
                    if (isEndInset) {
                        outerPath.addCircle(
                            startCornerCenterX.toFloat(),
                            startCornerCenterY.toFloat(),
                            inset, direction
                        )
                    }
                }
                saveCount = 0
            } else {
                // Rounded arc built by the arc generator around the translated center
                saveCount = canvas.save()
                canvas.translate(arc.centerX, arc.centerY)
                val generator = PathCache.repository
                // Both lambdas ignore their argument and read the FloatRef boxes when called,
                // converting degrees to radians.
                generator.startAngle = { _: Any? -> Math.toRadians(startAngle.element.toDouble()) }
                generator.endAngle = { _: Any? ->
                    Math.toRadians((startAngle.element + sweepAngle.element).toDouble())
                }
                val context = PathCache.arcBuilder
                // The builder is shared, so its path is cleared and its start is reset to the
                // origin; null in x1 and y1 marks that there is no current point yet.
                val contextPath = context.path
                contextPath.reset()
                context.x0 = 0.0
                context.y0 = 0.0
                context.x1 = null
                context.y1 = null
                // Each slot is cast to a one-argument function returning Number and called with
                // the slice; a slot holding anything else throws ClassCastException.
                val firstRadius = (generator.innerRadius as (Any?) -> Number).invoke(arc).toDouble()
                val secondRadius = (generator.outerRadius as (Any?) -> Number).invoke(arc).toDouble()
                val a0 = (generator.startAngle as (Any?) -> Number).invoke(arc).toDouble()
                val a1 = (generator.endAngle as (Any?) -> Number).invoke(arc).toDouble()
                // da is the unsigned span. clockwise means the end angle is larger, and the
                // builder's ccw flag gets its negation for the outer edge.
                val da = Math.abs(a1 - a0)
                val clockwise = a1 > a0
                val r0: Double
                val r1: Double
                // r0 is always the smaller radius and r1 the larger, whichever slot supplied them.
                if (secondRadius < firstRadius) {
                    r0 = secondRadius
                    r1 = firstRadius
                } else {
                    r0 = firstRadius
                    r1 = secondRadius
                }
                // An outer radius at or below 1e-12 leaves only a move to the origin.
                if (r1 <= 1e-12) {
                    context.moveTo(0.0, 0.0)
                } else if (da > (2.0 * Math.PI) - 1e-12) {
                    // Full ring
                    context.moveTo(Math.cos(a0) * r1, Math.sin(a0) * r1)
                    // A span within 1e-12 of 2π draws the whole outer circle from a0 to a1.
                    context.arc(0.0, 0.0, r1, a0, a1, !clockwise)
                    // When there is an inner radius, its circle runs from a1 back to a0 with the
                    // opposite flag, so the hole is wound the other way.
                    if (r0 > 1e-12) {
                        context.moveTo(Math.cos(a1) * r0, Math.sin(a1) * r0)
                        context.arc(0.0, 0.0, r0, a1, a0, clockwise)
                    }
                } else {
                    // The pad angle is halved per side. padRadius is fixed at 1 whenever there is
                    // any pad, so halfPad acts as a length in the asin ratios below.
                    val halfPad = (generator.padAngle as (Any?) -> Number).invoke(arc).toDouble() / 2.0
                    val padRadius =
                        if (halfPad <= 1e-12 || Math.sqrt(r1 * r1 + r0 * r0) == 0.0) 0.0 else 1.0
                    // The corner radius is capped at half the ring thickness: r1 100, r0 60 and a
                    // requested 30 give 20.
                    val cornerRadius = Math.min(
                        Math.abs(r1 - r0) / 2.0,
                        (generator.cornerRadius as (Any?) -> Number).invoke(arc).toDouble()
                    )
                    var da0: Double
                    var da1: Double
                    val a00: Double
                    val a10: Double
                    val a01: Double
                    val a11: Double
                    if (padRadius > 1e-12) {
                        // asin of halfPad/r0 turns the pad into an angle on the inner radius,
                        // clamped to ±π/2; an r0 of 0 gives an infinite ratio and so π/2. With
                        // halfPad 2, r0 50 gives about 0.04 rad while r1 100 gives 0.02 rad, so
                        // the inner edge is trimmed more.
                        val innerRatio = padRadius / r0 * halfPad
                        val p0 = if (innerRatio >= 1.0) {
                            (Math.PI / 2.0)
                        } else if (innerRatio <= -1.0) {
                            -(Math.PI / 2.0)
                        } else {
                            Math.asin(innerRatio)
                        }
                        val outerRatio = padRadius / r1 * halfPad
                        val p1 = if (outerRatio >= 1.0) {
                            (Math.PI / 2.0)
                        } else if (outerRatio <= -1.0) {
                            -(Math.PI / 2.0)
                        } else {
                            Math.asin(outerRatio)
                        }
                        // Each end of the inner arc is pulled in by p0 toward the other, in the
                        // sweep direction: with da 0.5 and p0 0.04, da0 is 0.42. If the pad eats
                        // the whole span, both ends collapse to the midpoint and da0 becomes 0.
                        da0 = da - p0 * 2.0
                        if (da0 > 1e-12) {
                            val shift = p0 * (if (clockwise) 1.0 else -1.0)
                            a00 = a0 + shift
                            a10 = a1 - shift
                        } else {
                            a10 = (a0 + a1) / 2.0
                            a00 = a10
                            da0 = 0.0
                        }
                        // The same trimming for the outer arc, using p1.
                        da1 = da - p1 * 2.0
                        if (da1 > 1e-12) {
                            val shift = p1 * (if (clockwise) 1.0 else -1.0)
                            a11 = a1 - shift
                            a01 = a0 + shift
                        } else {
                            a11 = (a0 + a1) / 2.0
                            a01 = a11
                            da1 = 0.0
                        }
                    } else {
                        // Without a pad, both edges keep the full angles.
                        da0 = da
                        da1 = da0
                        a10 = a1
                        a00 = a0
                        a11 = a10
                        a01 = a00
                    }
                    // Corner points: (x01, y01) is outer at the start, (x11, y11) outer at the
                    // end, (x00, y00) inner at the start and (x10, y10) inner at the end.
                    val x01 = Math.cos(a01) * r1
                    val y01 = Math.sin(a01) * r1
                    val x10 = Math.cos(a10) * r0
                    val y10 = Math.sin(a10) * r0
                    val x11 = Math.cos(a11) * r1
                    val y11 = Math.sin(a11) * r1
                    val x00 = Math.cos(a00) * r0
                    val y00 = Math.sin(a00) * r0
                    val innerCorner: Double
                    val outerCorner: Double
                    // Corners are limited only for spans below π with a positive corner radius;
                    // otherwise both corners use cornerRadius unchanged.
                    if (cornerRadius > 1e-12 && da < Math.PI) {
                        // Limit the corner radius by the intersection of the arc edges
                        val intersection: Array<Double>
                        // Intersects the line through the start corners with the line through the
                        // end corners by solving for t along the first. Parallel edges make the
                        // denominator zero and give an infinite or NaN t. A collapsed inner arc
                        // uses its single point instead.
                        if (da0 > 1e-12) {
                            val edgeX = x00 - x01
                            val edgeY = y00 - y01
                            val otherEdgeX = x10 - x11
                            val otherEdgeY = y10 - y11
                            val t = ((y01 - y11) * otherEdgeX - (x01 - x11) * otherEdgeY) /
                                    (otherEdgeY * edgeX - otherEdgeX * edgeY)
                            intersection = arrayOf(edgeX * t + x01, t * edgeY + y01)
                        } else {
                            intersection = arrayOf(x10, y10)
                        }
                        val ax = x01 - intersection[0]
                        val ay = y01 - intersection[1]
                        val bx = x11 - intersection[0]
                        val by = y11 - intersection[1]
                        val aLength = Math.sqrt(ay * ay + ax * ax)
                        // Cosine of the angle between the vectors from the intersection to the two
                        // outer corners; it is clamped before acos so rounding past ±1 stays
                        // defined.
                        val cosine = (ay * by + ax * bx) / (Math.sqrt(by * by + bx * bx) * aLength)
                        // kc = 1/sin(θ/2). Without a pad the edges meet at the origin, so lc is 0,
                        // and a 60° span gives kc = 2.
                        val kc = 1.0 / Math.sin(
                            (if (cosine > 1.0) 0.0
                            else if (cosine < -1.0) Math.PI else Math.acos(cosine)) / 2.0
                        )
                        val lc = Math.sqrt(intersection[1] * intersection[1] + intersection[0] * intersection[0])
                        // Each corner shrinks to what fits between the intersection and its
                        // radius. With kc 2, lc 0, r1 100 and r0 60, the outer limit is 100/3 ≈
                        // 33.3 and the inner limit is 60/1 = 60, so a corner radius of 20 stays
                        // for both.
                        innerCorner = Math.min(cornerRadius, (r0 - lc) / (kc - 1.0))
                        outerCorner = Math.min(cornerRadius, (r1 - lc) / (kc + 1.0))
                    } else {
                        innerCorner = cornerRadius
                        outerCorner = innerCorner
                    }
                    // A collapsed outer arc is just a move to its single point.
                    if (!(da1 > 1e-12)) {
                        context.moveTo(x01, y01)
                    } else if (outerCorner > 1e-12) {
                        // Tangent circles at the outer start and end corners; the path starts on
                        // t0's circle at offset (x01, y01) from its center (cx, cy).
                        val t0 = OAuthTokenRepository.findTangentCircle(x00, y00, x01, y01, r1, outerCorner, clockwise)
                        val t1 = OAuthTokenRepository.findTangentCircle(x11, y11, x10, y10, r1, outerCorner, clockwise)
                        context.moveTo(t0.cx + t0.x01, t0.cy + t0.y01)
                        // When the corner was shrunk below cornerRadius, one corner arc runs from
                        // t0's start point straight to t1's. Otherwise the edge is a corner arc,
                        // an outer arc on r1, then another corner arc.
                        if (outerCorner < cornerRadius) {
                            context.arc(
                                t0.cx, t0.cy, outerCorner,
                                Math.atan2(t0.y01, t0.x01), Math.atan2(t1.y01, t1.x01), !clockwise
                            )
                        } else {
                            context.arc(
                                t0.cx, t0.cy, outerCorner,
                                Math.atan2(t0.y01, t0.x01), Math.atan2(t0.y11, t0.x11), !clockwise
                            )
                            context.arc(
                                0.0, 0.0, r1,
                                Math.atan2(t0.cy + t0.y11, t0.cx + t0.x11),
                                Math.atan2(t1.cy + t1.y11, t1.cx + t1.x11), !clockwise
                            )
                            context.arc(
                                t1.cx, t1.cy, outerCorner,
                                Math.atan2(t1.y11, t1.x11), Math.atan2(t1.y01, t1.x01), !clockwise
                            )
                        }
                    } else {
                        // Without rounding, the outer edge is a plain arc from a01 to a11.
                        context.moveTo(x01, y01)
                        context.arc(0.0, 0.0, r1, a01, a11, !clockwise)
                    }
                    // The inner edge is drawn only when there is an inner radius and its span
                    // survived the pad. Otherwise a line goes to (x10, y10), which is the origin
                    // when r0 is 0, giving a wedge.
                    if (r0 > 1e-12 && da0 > 1e-12) {
                        if (innerCorner > 1e-12) {
                            // The inner corners are looked up with the corner radius negated.
                            val negativeCorner = -innerCorner
                            val t0 = OAuthTokenRepository.findTangentCircle(x10, y10, x11, y11, r0, negativeCorner, clockwise)
                            val t1 = OAuthTokenRepository.findTangentCircle(x01, y01, x00, y00, r0, negativeCorner, clockwise)
                            val lineX = t0.cx + t0.x01
                            val lineY = t0.cy + t0.y01
                            // The line is added straight to the underlying Path, so the builder's
                            // current point is set by hand to keep it in step.
                            context.x1 = lineX
                            context.y1 = lineY
                            contextPath.lineTo(lineX.toFloat(), lineY.toFloat())
                            if (innerCorner < cornerRadius) {
                                context.arc(
                                    t0.cx, t0.cy, innerCorner,
                                    Math.atan2(t0.y01, t0.x01), Math.atan2(t1.y01, t1.x01), !clockwise
                                )
                            } else {
                                context.arc(
                                    t0.cx, t0.cy, innerCorner,
                                    Math.atan2(t0.y01, t0.x01), Math.atan2(t0.y11, t0.x11), !clockwise
                                )
                                // The inner arc takes clockwise rather than !clockwise, so it runs
                                // opposite to the outer edge, back toward the start.
                                context.arc(
                                    0.0, 0.0, r0,
                                    Math.atan2(t0.cy + t0.y11, t0.cx + t0.x11),
                                    Math.atan2(t1.cy + t1.y11, t1.cx + t1.x11), clockwise
                                )
                                context.arc(
                                    t1.cx, t1.cy, innerCorner,
                                    Math.atan2(t1.y11, t1.x11), Math.atan2(t1.y01, t1.x01), !clockwise
                                )
                            }
                        } else {
                            // Without rounding, the inner edge runs from a10 back to a00.
                            context.arc(0.0, 0.0, r0, a10, a00, clockwise)
                        }
                    } else {
                        context.x1 = x10
                        context.y1 = y10
                        contextPath.lineTo(x10.toFloat(), y10.toFloat())
                    }
                }
                // If a current point exists, the subpath is closed and the current point moves
                // back to the subpath's start.
                if (context.x1 != null) {
                    context.x1 = context.x0
                    context.y1 = context.y0
                    contextPath.close()
                }
            }
            // fillRule selects fill, stroke or both passes over the same outerPath.
            val shapePaint = PaintUtils.toPaintStyle(arc.fillRule)
            if (shapePaint == Paint.Style.FILL || shapePaint == Paint.Style.FILL_AND_STROKE) {
                paint.style = Paint.Style.FILL
                // A gradient spec in clip becomes the fill shader, sized to a copy of firstBounds.
                // Any other spec leaves the shader as the reset left it.
                arc.clip?.let {
                    val bounds = RectF().apply {
                        top = PathCache.firstBounds.top
                        right = PathCache.firstBounds.right
                        bottom = PathCache.firstBounds.bottom
                        left = PathCache.firstBounds.left
                    }
                    when (it) {
                        is LinearGradientSpec -> {
                            paint.shader =
                                ShaderPaintUtils.createLinearGradient(it, bounds, arc.fill)
                        }

                        is RadialGradientSpec -> {
                            paint.shader =
                                ShaderPaintUtils.createRadialGradient(it, bounds, arc.fill)
                        }

                        else -> {}
                    }
                }
                canvas.drawPath(outerPath, paint)
            }
            if (shapePaint == Paint.Style.STROKE || shapePaint == Paint.Style.FILL_AND_STROKE) {
                paint.style = Paint.Style.STROKE
                // parseColor throws IllegalArgumentException on text it does not recognise. The
                // alpha from strokeScale is set afterwards, replacing the color's own alpha.
                paint.color = Color.parseColor(arc.stroke.toHexString())
                paint.alpha = PaintUtils.toAlpha(arc.strokeScale)
                canvas.drawPath(outerPath, paint)
            }
            // Matches the save made only in the generator branch.
            if (!arc.lastValue.isNaN())
                canvas.restoreToCount(saveCount)
            // Children are attached only after a slice has been drawn, and each must be a Graphic
            // or the cast throws.
            arc.children?.forEach { (it as Graphic).attach() }
        }
    }
}

/**
 * The arc generator's roles on PathCache.repository's six slots, in the order PathCache's static block fills them:
 * start/end angle (set on every draw) and the pad angle hold constant 0.0 functions; inner radius, outer radius and
 * corner radius are the accessors over the drawn ArcSlice (padding / radius / lastValue).
 */
private var OAuthTokenRepository.startAngle: Any?
    get() = database
    set(value) { database = value }
private var OAuthTokenRepository.endAngle: Any?
    get() = iamOAuthTokenDao
    set(value) { iamOAuthTokenDao = value }
/**
 * Read-only, since only the two angle slots are replaced on each draw; onEvent invokes these as
 * functions of the slice.
 */
private val OAuthTokenRepository.padAngle: Any? get() = CurrentUserDao
private val OAuthTokenRepository.innerRadius: Any? get() = currentUserIAMOAuthTokenDao
private val OAuthTokenRepository.outerRadius: Any? get() = cache
private val OAuthTokenRepository.cornerRadius: Any? get() = api

/** The path context's names on ArcPathBuilder: (x0, y0) the subpath's start, (x1, y1) the current point (null = none). */
private var ArcPathBuilder.x0: Double
    get() = startX
    set(value) { startX = value }
private var ArcPathBuilder.y0: Double
    get() = startY
    set(value) { startY = value }
/**
 * onEvent tests x1 for null to decide whether to close the subpath.
 */
private var ArcPathBuilder.x1: Double?
    get() = lastX
    set(value) { lastX = value }
private var ArcPathBuilder.y1: Double?
    get() = lastY
    set(value) { lastY = value }
/**
 * The last flag means counter-clockwise, so onEvent passes !clockwise for edges that run forward.
 */
private fun ArcPathBuilder.arc(x: Double, y: Double, r: Double, a0: Double, a1: Double, ccw: Boolean) =
    addArc(x, y, r, a0, a1, ccw)
