package unnamed

/**
 * What a logout's revoke request does when it completes (kind 21): first restores the HTTPS
 * defaults, second clears the local user data, third is the caller's callback. The revoke
 * request's success and error listeners read it.
 */
class LogoutResultHandler(
    @JvmField val first: () -> Unit,
    @JvmField val second: () -> Unit,
    @JvmField val third: SsoCallback<Boolean>,
    @JvmField val type: Int,
)
