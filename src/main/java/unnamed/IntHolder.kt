package unnamed

/** The int holder ArrayUtils.zeroMarker keeps (IntHolder(0), an R8 static no file holds), written from that one use. */
class IntHolder(@JvmField val value: Int)
