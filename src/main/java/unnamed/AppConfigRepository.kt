/*
 * Loads the organization's app list, merges per-app config into it, and creates organizations.
 * fetchAppConfig makes two GET requests in order, /org and then /common/appconfig, and decodes
 * each with the shared JSON codec into a LoadResult. If the first request fails, the second is
 * never sent. Config entries are matched to apps by appKey, and an app with no entry is kept as
 * the server returned it. createOrganization posts a JSON config string and hands the raw response
 * to toUiState.
 */
package unnamed

import com.zoho.zdcore.zdcommon.getJson
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

public class AppConfigRepository(
    @JvmField val service: ApiClient
) {
    public suspend fun fetchAppConfig(): LoadResult {
        val orgResult: LoadResult = when (val result1 = service.executeRequest("/org", HttpMethod.GET, null, emptyMap())) {
            is InsightsSuccess -> {
                val data = result1.data
                // A success with no body is reported as a ResponseError failure instead of being
                // decoded.
                if (data == null) {
                    val type = ErrorType.ResponseError
                    LoadFailure(ApiError(type, "Empty response data"), errorType = type)
                } else {
                    try {
                        LoadSuccess(getJson().decodeFromJsonElement(OrgList.serializer(), data))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (t: Throwable) {
                        LoadFailure(t, errorType = ExceptionMapper.toErrorType(t))
                    }
                }
            }
            is Failure -> {
                // A transport failure keeps its ErrorType and wraps that type's additional message
                // in an ApiError.
                LoadFailure(
                    ApiError(result1.errorType, result1.errorType.additionalMessage),
                    errorType = result1.errorType
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Only a successful org load continues, so an org failure is returned as is and the config
        // request is skipped.
        if (orgResult !is LoadSuccess) {
            return orgResult
        }

        val configResult: LoadResult = when (val result2 = service.executeRequest("/common/appconfig", HttpMethod.GET, null, emptyMap())) {
            is InsightsSuccess -> {
                val data = result2.data
                if (data == null) {
                    val type = ErrorType.ResponseError
                    LoadFailure(ApiError(type, "Empty response data"), errorType = type)
                } else {
                    try {
                        // Only the configs list of the decoded AppConfigList is kept, and the
                        // merge below casts it back to a list of entries.
                        LoadSuccess(getJson().decodeFromJsonElement(AppConfigList.serializer(), data).configs)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (t: Throwable) {
                        LoadFailure(t, errorType = ExceptionMapper.toErrorType(t))
                    }
                }
            }
            is Failure -> {
                LoadFailure(
                    ApiError(result2.errorType, result2.errorType.additionalMessage),
                    errorType = result2.errorType
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

        return when (configResult) {
            is LoadSuccess -> {
                // Indexes the configs by appKey; if two entries share a key, associateBy keeps the
                // last one.
                val configsByKey = (configResult.value as List<AppConfigList.Entry>).associateBy { it.appKey }
                val apps = (orgResult.value as OrgList).apps.map { app ->
                    val config = configsByKey[app.appKey]
                    if (config != null) {
                        // Example: an app with appKey X and a config entry for X takes that
                        // entry's permissions, isVisible, isEditable and isRequired, and every
                        // other field comes from the app.
                        OrgApp(
                            app.id,
                            app.appKey,
                            app.name,
                            app.description,
                            app.isActive,
                            app.category,
                            app.isDefault,
                            config.permissions,
                            config.isVisible,
                            config.isEditable,
                            config.isRequired,
                            app.isPremium
                        )
                    } else {
                        app
                    }
                }
                LoadSuccess(OrgList(apps))
            }
            is LoadFailure -> configResult
            LoadPending -> LoadPending
            else -> throw NoWhenBranchMatchedException()
        }
    }

    public suspend fun createOrganization(secretKey: String, hideInd: Boolean): Any? {
        val configJson = buildJsonObject {
            // The secretKey argument is sent as the organization name, with an empty description.
            put("orgName", JsonPrimitive(secretKey))
            put("orgDesc", JsonPrimitive(""))
            put("isAnalyticsUser", JsonPrimitive(true))
            put("isTrialUser", JsonPrimitive(true))
            put("isMobileApp", JsonPrimitive(true))
            // hideInd picks the reported source: true gives the mobile label and false gives the
            // tablet label.
            put("source", JsonPrimitive(if (hideInd) "Mobile - Android App" else "Tablet - Android App"))
        }.toString()
        // The whole JSON object is sent as one string value under the config parameter.
        val params = mapOf("config" to configJson)
        val response = this.service.executeRequest("/org", HttpMethod.POST, null, emptyMap(), params)
        return response.toUiState()
    }

    /** The app data manager's cache clear: this repository keeps nothing between calls (each fetch goes to the server), so there is nothing to clear. */
    public suspend fun clearCache() {
    }
}
