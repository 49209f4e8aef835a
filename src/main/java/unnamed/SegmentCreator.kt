/*
 * A shared function object that builds a SemaphoreSegment from a Long and another segment, passing
 * 0 as the third argument.
 */
package unnamed

class SegmentCreator : (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(p1: Long, p2: SemaphoreSegment): SemaphoreSegment {
        return SemaphoreSegment(p1, p2, 0)
    }

    companion object {
        val INSTANCE = SegmentCreator()
    }
}
