package unnamed

/**
 * What the analytics SDK's token request sends about the session (SuspendTaskLambda4 builds the
 * payload from it): the stored JWT ([token], empty when none is stored yet, whose body holds the
 * session token), the anonymous device id, and either the registered device id with its time
 * ([hasDeviceId]) or the user ids the payload lists instead.
 */
class SessionJwtInfo(
    @JvmField val token: String,
    @JvmField val anonDeviceId: String?,
    @JvmField val hasDeviceId: Boolean,
    @JvmField val deviceId: String?,
    @JvmField val time: Long,
    @JvmField val userIds: List<String>,
)
