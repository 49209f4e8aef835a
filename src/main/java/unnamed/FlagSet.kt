package unnamed

/**
 * A shared set of flag bits (ComposeViewHelpers.defaultFlags: 1022). Its class is in no file of the tree and nothing reads the
 * instance, so only the bits it is built with are held.
 */
class FlagSet(@JvmField val bits: Int)
