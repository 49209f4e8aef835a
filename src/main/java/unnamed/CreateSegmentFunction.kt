/*
 * Builds a ChannelSegment from id and prev, reusing prev's channel, which must not be null.
 */
package unnamed

object CreateSegmentFunction : Function2<Long, ChannelSegment, ChannelSegment> {
    override fun invoke(id: Long, prev: ChannelSegment): ChannelSegment = ChannelSegment(id, prev, prev.channel!!, 0)
}
