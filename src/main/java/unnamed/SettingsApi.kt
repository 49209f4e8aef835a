package unnamed

/**
 * The app settings' remote side ([PatternParser]'s settings kind): [fetchSettings] gives the server's settings
 * (an [ApiSuccess] holding the app_config row), [updateSettings] sends the settings as their JSON payload
 * ([ZDAppConfigApiItem]).
 */
interface SettingsApi {
    suspend fun fetchSettings(): ApiResult

    suspend fun updateSettings(body: String): ApiResult
}
