package unnamed

/**
 * The request ProxyHolder.processAndInvoke passes on, with the token it fills in when blank; only [token] is
 * typed by use, the other members are read only to copy them (constructor order as ProxyHolder builds it).
 */
class TokenRequest(
    val index: Any?,
    val key: Any?,
    val label: Any?,
    val token: String,
    val scope: Any?,
    val path: Any?,
    val extra: Any?
)
