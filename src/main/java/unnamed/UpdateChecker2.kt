/*
 * Fetches module updates and fans the fresh and cached results out to observers. fetchUpdates
 * either runs NetworkUpdateTask on the main dispatcher or, when offline and before any publish,
 * publishes a failure itself. publishResults then writes settings into two preference stores,
 * emits the rating section to resultChannel, and posts the update, remote-config and
 * cross-promotion sections to LiveData. It also merges those four sections into the cached
 * updatesInfo. The fetching flag gates the failure path: it is set after every publish, so later
 * failures publish nothing.
 */
package unnamed

import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.AppticsDebug.Companion.logDebug

class UpdateChecker2(val context: Context, val prefs: SharedPreferences, val api: SdkRequestConfig, private val crashConfig: CrashConfig
 , private val service: CacheLoader, private val flowHolder: FlowHolder) {
    /**
     * fetchUpdates runs NetworkUpdateTask in this context.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
    val stateHolder: StateHolder = StateHolder()
    var lastFetchTime: Long = 0
    /**
     * Starts false and is set true at the end of every publishResults call; nothing in this class
     * clears it. While it is false, an offline or failed fetch publishes null to every observer.
     */
    val fetching: AtomicBoolean = AtomicBoolean(false)
    /**
     * A replay of 1 hands the latest rating section, or null, to collectors that subscribe later.
     */
    private val resultChannel: MutableSharedFlow<Any?> = MutableSharedFlow(1)
    /**
     * Receives the in-app update section on each successful publish, or null when neither the
     * response nor the cache has one.
     */
    val inAppUpdateState: MutableLiveData<Any?> = MutableLiveData()
    private val remoteConfigState: MutableLiveData<Any?> = MutableLiveData()
    private val crossPromoState: MutableLiveData<Any?> = MutableLiveData()

    /**
     * The cast throws ClassCastException at construction when service is not an AppStateManager.
     */
    init {
        // The loader reports back to this instance.
        (service as AppStateManager).owner = this
    }

    /**
     * keepCall is only forwarded to NetworkUpdateTask. When offline, the failure response carries
     * an empty fetchedFor, an empty language, fetch time 0 and the user info from
     * service.fetchInBackground().
     */
    suspend fun fetchUpdates(keepCall: Boolean) {
        if (CoroutineHelper.isNetworkAvailable(context)) {
            // Returning here skips the offline failure path below.
            withContext(dispatcher, NetworkUpdateTask(this, keepCall))
            return
        }
        if (!fetching.get()) {
            publishResults(response = ApiResponse(null).also {
                it.success = false
                it.setStatus(FailureReason.UNKNOWN_FAILURE)
            }
                , fetchedFor = emptyList()
                , language = ""
                , fetchTime = 0L
                , info = service.fetchInBackground()
            )
        }
    }

    /**
     * Same fetch with keepCall true, whereas getUpdateJson passes false.
     */
    suspend fun refreshUpdates() {
        fetchUpdates(true)
    }

    /**
     * Fetches the updates (a recent fetch is reused) and returns the module's section of the stored updates
     * info, or null when it has none.
     */
    suspend fun getUpdateJson(moduleType: ModuleType = ModuleType.IN_APP_UPDATE): JSONObject? {
        fetchUpdates(false)
        // optJSONObject yields null when the key is missing or is not an object; a stored string
        // that is not valid JSON makes the JSONObject constructor throw JSONException.
        return prefs.getString("updatesInfo", null)?.let { JSONObject(it).optJSONObject(moduleType.key) }
    }

    /** The in-app update section, read as the update alert's data (null when there is none). */
    suspend fun fetchNewData(): AppticsAppUpdateAlertData? =
        getUpdateJson(ModuleType.IN_APP_UPDATE)?.let { AppUpdateManager.parseUpdateInfo(it) }

    /**
     * Publishes one fetch outcome. On success it stores settings and sections; on failure before
     * any earlier publish it emits null everywhere and replays the saved workspace config.
     */
    fun publishResults(response: ApiResponse, fetchedFor: List<String>, language: String
                               , fetchTime: Long, info: AppticsUserInfo?) {
        logDebug("AppticsModuleUpdate: publishing results")
        if (response.success) {
            logDebug("AppticsModuleUpdate: publishing success response from network")
            val dart: String? = prefs.getString("updatesInfo", null)
            // The cached copy, which is null on the first successful fetch.
            val jsonObject = dart?.let { JSONObject(dart) }
            val item: JSONObject = response.data
            // With no cache, the whole response is stored as is and the section merges below are
            // skipped, since each of them needs the cached object.
            if (jsonObject == null) {
                prefs.edit().putString("updatesInfo", item.toString()).apply()
            }
            saveFetchTime(fetchTime)

            // fetchedFor is stored comma-joined, so ["a", "b"] becomes "a,b".
            prefs.edit().putString("updatesFetchedFor", fetchedFor.joinToString(",")).putString("updatesLang", language).putString("updatesFetchedVersion", CoroutineHelper.getVersionName(context)).apply()

            if (item.has("timezone")) {
                val timezone: String? = item.getString("timezone")
                if (timezone != null) {
                    // The !! throws NullPointerException if the shared module preferences are
                    // unavailable; the same holds for the other settings below.
                    com.zoho.apptics.core.AppticsModules.getSharedPreferences()!!.edit().putString("timezone_pref", timezone).apply()
                }
            }
            if (item.has("versionarchivestatus")) {
                com.zoho.apptics.core.AppticsModules.getSharedPreferences()!!.edit().putBoolean("is_version_archived", item.getBoolean("versionarchivestatus")).apply()
            }
            if (item.has("errortracking")) {
                com.zoho.apptics.core.AppticsModules.getSharedPreferences()!!.edit().putBoolean("error_tracking_status", item.getBoolean("errortracking")).apply()
            }
            if (item.has("customergrouptracking")) {
                val trackingEnabled = item.getBoolean("customergrouptracking")
                // TrackingUpdateTask runs in a new main-scope coroutine that is not awaited, so it
                // may finish after this method returns.
                CoroutineScope(Dispatchers.Main)
                    .launch(block = TrackingUpdateTask(this, trackingEnabled, info))
            }
            if (item.has("engagementtracking")) {
                com.zoho.apptics.core.AppticsModules.getSharedPreferences()!!.edit().putBoolean("engagement_tracking_status", item.getBoolean("engagementtracking")).apply()
            }

            // A non-boolean quartzenabled makes getBoolean throw outside runCatching. When
            // enabled, a missing workspace, department or domain string throws inside runCatching,
            // which drops the error, so nothing is saved or emitted. When the flag is disabled or
            // absent, the saved zaqData is removed.
            if (item.has("quartzenabled") && item.getBoolean("quartzenabled")) {
                runCatching {
                    val workspaceName = item.getString("quartzworkspace")
                    val deptName = item.getString("quartzdepartment")
                    val transformUrl = item.getString("quartzdomain")
                    val zaqWorkspaceData = WorkspaceTransformData(workspaceName, deptName, transformUrl)
                    prefs.edit().putString("zaqData",
                        JSONObject().apply {
                            put("workspaceName", workspaceName)
                            put("deptName", deptName)
                            put("transformUrl", transformUrl)
                        }.toString()).apply()
                    flowHolder.events.tryEmit(WorkspaceConfigEvent(zaqWorkspaceData))
                }
            } else {
                prefs.edit().remove("zaqData").apply()
            }
            // The response section wins and is merged into the cache. Without it, the cached
            // section is emitted, or else null, so each successful publish attempts exactly one
            // emission.
            if (item.has(ModuleType.IN_APP_RATING.key)) {
                logDebug("AppticsModuleUpdate: rateus key available in response")
                item.getJSONObject(ModuleType.IN_APP_RATING.key).let {
                    logDebug("AppticsModuleUpdate: ${it}")
                    logDebug(
                        "AppticsModuleUpdate: Tried emitting rateus json with result, " + resultChannel.tryEmit(it)
                    )
                    if (jsonObject != null) {
                        putSection(jsonObject, ModuleType.IN_APP_RATING, it)
                    }
                }
            } else {
                logDebug("AppticsModuleUpdate: rateus key not found in response")
                if (jsonObject != null) {
                    if (jsonObject.has(ModuleType.IN_APP_RATING.key)) {
                        logDebug("AppticsModuleUpdate: rateus key is available in cached response")
                        logDebug(
                            "AppticsModuleUpdate: Tried emitting rateus json with result, " + resultChannel.tryEmit(jsonObject.getJSONObject(ModuleType.IN_APP_RATING.key))
                        )
                    } else {
                        logDebug("AppticsModuleUpdate: Emitting null")
                        logDebug("AppticsModuleUpdate: Tried emitting rateus json with result, " + resultChannel.tryEmit(null))
                    }
                } else {
                    logDebug("AppticsModuleUpdate: Emitting null")
                    logDebug(
                        "AppticsModuleUpdate: Tried emitting rateus json with result, " + resultChannel.tryEmit(null)
                    )
                }
            }
            // Follows the same fresh, then cached, then null choice as the rating section, but
            // posts to LiveData. postValue delivers on the main thread, and quick successive posts
            // can collapse to the latest one.
            if (item.has(ModuleType.IN_APP_UPDATE.key)) {
                item.getJSONObject(ModuleType.IN_APP_UPDATE.key).also { inner ->
                    inAppUpdateState.postValue(inner)
                    if (jsonObject != null) {
                        putSection(jsonObject, ModuleType.IN_APP_UPDATE, inner)
                    }
                }
            } else {
                if (jsonObject != null && jsonObject.has(ModuleType.IN_APP_UPDATE.key)) {
                    inAppUpdateState.postValue(jsonObject.getJSONObject(ModuleType.IN_APP_UPDATE.key))
                } else {
                    inAppUpdateState.postValue(null)
                }
            }
            if (item.has(ModuleType.REMOTE_CONFIG.key)) {
                item.getJSONObject(ModuleType.REMOTE_CONFIG.key).also { inner ->
                    remoteConfigState.postValue(inner)
                    if (jsonObject != null) {
                        putSection(jsonObject, ModuleType.REMOTE_CONFIG, inner)
                    }
                }
            } else {
                if (jsonObject != null && jsonObject.has(ModuleType.REMOTE_CONFIG.key)) {
                    remoteConfigState.postValue(jsonObject.getJSONObject(ModuleType.REMOTE_CONFIG.key))
                } else {
                    remoteConfigState.postValue(null)
                }
            }
            if (item.has(ModuleType.CROSS_PROMOTION.key)) {
                item.getJSONObject(ModuleType.CROSS_PROMOTION.key).also { inner ->
                    crossPromoState.postValue(inner)
                    if (jsonObject != null) {
                        putSection(jsonObject, ModuleType.CROSS_PROMOTION, inner)
                    }
                }
            } else {
                if (jsonObject != null && jsonObject.has("crosspromo")) {
                    crossPromoState.postValue(jsonObject.getJSONObject("crosspromo"))
                } else {
                    crossPromoState.postValue(null)
                }
            }
            // Only the four module sections are merged, so cached sections missing from the
            // response survive and other response fields are not cached. For example, cached
            // sections A and B plus a response holding only B' are stored as A and B'.
            if (jsonObject != null) {
                prefs.edit().putString("updatesInfo", jsonObject.toString()).apply()
            }
        } else if (!fetching.get()) {
            logDebug("AppticsModuleUpdate: Emitting null")
            resultChannel.tryEmit(null)
            inAppUpdateState.postValue(null)
            remoteConfigState.postValue(null)
            crossPromoState.postValue(null)
            runCatching {
                // A saved workspace config, if present and parseable, is emitted again so
                // subscribers still get it after a failed fetch; any parse error is swallowed by
                // runCatching.
                prefs.getString("zaqData", null)?.let { savedJson ->
                    CommonUtils.parseWorkspaceConfig(savedJson)?.let { zaqWorkspace ->
                        flowHolder.events.tryEmit(WorkspaceConfigEvent(zaqWorkspace))
                    }
                }
            }
        }
        // Set for both outcomes, so from here on failed results are ignored.
        fetching.set(true)
    }

    fun saveFetchTime(fetchTime: Long) {
        // Called from publishResults only on success, so the offline path's fetch time of 0 never
        // reaches this key.
        prefs.edit().putLong("getUpdatesFlagTime", fetchTime).apply()
    }

    private companion object {
        /**
         * Replaces the module's section inside resultJson in place; publishResults writes the
         * object back to prefs afterward.
         */
        private fun putSection(resultJson: JSONObject, moduleType: ModuleType, jsonObject: JSONObject) {
            resultJson.remove(moduleType.key)
            resultJson.put(moduleType.key, jsonObject)
        }
    }
}
