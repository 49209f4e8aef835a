// The analytics SDK's entry object (the one AppticsLogSync asks for its sampling rate); stand-in.
// Plain: it holds the sampling rate it is built with; nothing in the tree builds one, so the log upload passes the
// SDK's "no value" sentinel (CoroutineHelper.NOTHING, below) instead.
package unnamed

class Apptics(@JvmField val samplingRate: Int)

/** The analytics SDK's "no value" sentinel, read as CoroutineHelper.NOTHING; stand-in: a plain object. */
object SdkNothing

/** The SDK's sentinel under the name AppticsLogSync reads it by. */
val CoroutineHelper.NOTHING: SdkNothing
    get() = SdkNothing
