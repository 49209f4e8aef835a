/*
 * Registers a select clause on a BufferedChannel's receive side by claiming the next receiver
 * slot, locating that slot's segment and cell, and trying the cell. Depending on the mark
 * returned, it parks the select at that cell, retries with a new slot, or hands the received
 * element to the select as its result. A channel closed for receiving gives the select CLOSED
 * instead.
 */
package unnamed

import kotlinx.coroutines.selects.SelectInstance

/**
 * Function reference that registers a select clause for receiving from a buffered channel
 */
object RegisterSelectFunctionReference : (BufferedChannel<Any>, SelectInstance<Any?>, Any?) -> Unit {
    override fun invoke(channel: BufferedChannel<Any>, select: SelectInstance<Any?>, element: Any?) {
        var currentSegment = BufferedChannel.receiveSegment.get(channel) as ChannelSegment
        do {
            if (channel.isClosedForReceive) {
                select.result = SuspendTask.CLOSED
                return
            }

            // Each attempt takes a fresh receiver number; its quotient and remainder by
            // SEGMENT_SIZE name the segment and the cell within it.
            val receiveCounter = BufferedChannel.receivers.getAndIncrement(channel)
            val segmentId = receiveCounter / SuspendTask.SEGMENT_SIZE
            val cellIndex = (receiveCounter % SuspendTask.SEGMENT_SIZE).toInt()

            if (currentSegment.id != segmentId) {
                // A null lookup means no segment could be found for this id, so the loop retries
                // with a new receiver number.
                currentSegment = channel.findSegmentReceive(segmentId, currentSegment) ?: continue
            }

            val result = channel.updateCellReceive(currentSegment, cellIndex, receiveCounter, select)
            when {
                result === SuspendTask.SUSPEND_MARK -> {
                    select.segment = currentSegment
                    select.index = cellIndex
                    return
                }
                result === SuspendTask.BROKEN_MARK -> {
                    if (receiveCounter < channel.sendersCounter()) {
                        currentSegment.cleanPrev()
                    }
                    continue
                }
                result === SuspendTask.FAILED_MARK -> {
                    Preconditions.fail("unexpected")
                    return
                }
                else -> {
                    currentSegment.cleanPrev()
                    select.result = result
                    return
                }
            }
        } while (true)
    }
}
