package unnamed

/**
 * A failure shown on the share screens. [error] is what the failed request reported (its error
 * type or exception); the screens' own checks, such as a missing recipient, carry none.
 */
open class ShareError(val error: Any?)
