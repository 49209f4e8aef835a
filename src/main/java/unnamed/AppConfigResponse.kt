package unnamed

import kotlinx.serialization.Serializable
import com.zoho.dashboards.database.AppConfigEntity

/**
 * The "/common/appconfig" answer as [AnalyticsReportsApi.fetchSettings] decodes it: `{"data": {"appConfig": ...}}`
 * (the keys the older AppConfigUtils reads from the same answer); [Data.toModel] gives the config as the
 * app_config row.
 */
@Serializable
class AppConfigResponse(val data: Data) {
    @Serializable
    class Data(val appConfig: ZDAppConfigApiItem) {
        fun toModel(): AppConfigEntity = appConfig.build()
    }
}
