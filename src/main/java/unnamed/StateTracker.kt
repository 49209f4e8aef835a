package unnamed

/** The tracker ArrayUtils.defaultTracker keeps (StateTracker(3), an R8 static no file holds), written from that one use. */
class StateTracker(@JvmField val kind: Int)
