/*
 * Turns a stream of multi-pointer samples into one segment of BEGIN, UPDATE and END submissions to
 * a TrackRenderer. emit adds up scale, rotation and pan until one of them travels farther than a
 * slop distance. After that it submits each sample's change and consumes the pointers that moved.
 * The loop stops when a pointer drags, fewer than two pointers remain, or none is down, and END is
 * sent only if BEGIN was.
 */
package unnamed

import kotlin.math.abs

class SegmentEmitter(private val callback: TrackRenderer) {

    suspend fun emit(source: DataProvider) {
        // The source must also be Measurable, and its metrics scale is the slop distance that
        // scale, rotation and pan travel are compared against.
        val edgeSlop = (source as Measurable).metrics().scale()
        var started = false
        var slopCleared = false
        var lockedToPan = false
        var cumulativeAngle = 0f
        var cumulativeScale = 1f
        var cumulativeOffset = PointOffset.Zero

        // Waits one frame before the first sample is read.
        Sleeper.delayFrame(source)

        var event = source.nextSample()
        while (true) {
            val pointers = event.pointers
            val pressedIds: List<FieldPointer> = event.pointers
            // Ends the segment when any down pointer is dragging or fewer than two pointers are
            // present.
            if (pointers.any { it.isDown && DrawInsets.isDragging(it) } || pointers.size < 2) break

            val rawSpan = event.averageMagnitude(previous = true)
            val prevSpan = event.averageMagnitude(previous = false)
            // The scale is the ratio of the two average magnitudes, so 120 over 100 gives 1.2. A
            // zero on either side yields 1, which avoids dividing by zero.
            val scaleFactor = if (rawSpan != 0f && prevSpan != 0f) rawSpan / prevSpan else 1f

            var rotationDelta: Float
            // Rotation is a mean of each moving pointer's angle change around the centers,
            // weighted by radius so that pointers farther out count more. With fewer than two
            // moving pointers it is 0.
            rotationDelta = if (pointers.count { it.isDown && it.isMoving } >= 2) {
                val centerNow = event.sumOffsets(previous = true)
                val centerLast = event.sumOffsets(previous = false)
                var sum = 0f
                var weightTotal = 0f
                for (p in pointers) {
                    if (p.isDown && p.isMoving) {
                        val currentPos = p.position
                        val prevPos = p.startPosition
                        val vNow = currentPos - centerNow
                        val vPrev = prevPos - centerLast

                        val angleNow = vNow.angle()
                        val anglePrev = vPrev.angle()
                        var delta = angleNow - anglePrev
                        val radius = (vNow + vPrev).getDistance() / 2f
                        // Keep the angle change within -180..180 degrees.
                        if (delta > 180f) delta -= 360f
                        else if (delta < -180f) delta += 360f

                        sum += delta * radius
                        weightTotal += radius
                    }
                }
                if (weightTotal == 0f) 0f else sum / weightTotal
            } else 0f

            // An Unspecified offset yields zero pan instead of being subtracted from.
            val currentPan = event.sumOffsets(previous = true)
                .let { now -> if (now == PointOffset.Unspecified) PointOffset.Zero else now - event.sumOffsets(previous = false) }

            if (!slopCleared) {
                cumulativeScale *= scaleFactor
                cumulativeAngle += rotationDelta
                cumulativeOffset += currentPan

                val avgDist = event.averageMagnitude(previous = false)
                val dScale = abs(1f - cumulativeScale) * avgDist
                // Converts the accumulated angle to arc length at the average distance, so 10
                // degrees at 100 gives about 17.45. This lets rotation be compared with slop in
                // the same way as the other travels.
                val dRot = abs(Math.PI.toFloat() * cumulativeAngle * avgDist / 180f)
                val dPan = cumulativeOffset.getDistance()

                // Once past the slop, rotation stays off unless it crossed the slop itself.
                if (dScale > edgeSlop || dRot > edgeSlop || dPan > edgeSlop) {
                    slopCleared = true
                    // Set only once, when the slop is first exceeded, and it then holds for the
                    // rest of the segment.
                    lockedToPan = dRot < edgeSlop
                }
            }

            if (slopCleared) {
                val rotDelta = if (lockedToPan) 0f else rotationDelta
                // A sample with no change submits nothing.
                if (rotDelta != 0f || scaleFactor != 1f || currentPan != PointOffset.Zero) {
                    if (!started) {
                        callback.submit(currentPan, scaleFactor,
                            event.centroidX(), event.centroidY(),
                            pressedIds, SegmentPhase.BEGIN
                        )
                        started = true
                    } else {
                        callback.submit(currentPan, scaleFactor,
                            event.centroidX(), event.centroidY(),
                            pressedIds, SegmentPhase.UPDATE
                        )
                    }
                }

                // Only pointers with a nonzero delta are consumed, and only once the slop has been
                // cleared.
                pointers.forEach { p ->
                    if (p.deltaOf(lockPressed = false) != PointOffset.Zero) p.consume()
                }
            }

            if (pointers.none { it.isDown }) break
            event = source.nextSample()
        }

        // END carries zero pan, scale 1, a zero centroid and no pointers.
        if (started) {
            callback.submit(PointOffset.Zero, 1f, 0f, 0f, emptyList(), SegmentPhase.END)
        }
    }
}
