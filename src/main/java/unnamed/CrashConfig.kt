package unnamed

/**
 * The Apptics core's request runner (maker [4] of DependencyFactory): it holds the collaborators that
 * fetchResource (ResourceFetchCoroutine) works with, in the order the maker passes them: the client the
 * caller's action sends with, the resource cache refreshed after a rejected request, the device record
 * store (cached resource info, session check), the user store (user check, user info) and the token
 * store. The reporters, syncers and log uploaders the other makers build take it as their crash config.
 */
class CrashConfig(
    val dataStore: DataStore2,
    val resourceCache: ConfigSource,
    val crashMetrics: SdkRequestConfig,
    val loggerManager: CacheLoader,
    val tokenStore: AppticsTokenManager
)
