package unnamed

/** A callback held by reference, as ComposeUtils.wrapFunction hands it out. Nothing calls wrapFunction: constructor only. */
class FunctionHandle(@JvmField val handler: Function1<*, *>)
