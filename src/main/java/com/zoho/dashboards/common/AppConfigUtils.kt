package com.zoho.dashboards.common

import com.google.gson.Gson
import com.zoho.dashboards.dataModals.AppConfigModal
import com.zoho.zdsecurity.SecurityDataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject
import com.zoho.zdcommon.APITrackingConstants as AppticsKeys
import unnamed.OrgConfigList

/*
 @obj AppConfigUtils - Utility class to manage app config
    @param networkHandler - handler for the app config network calls
 */
object AppConfigUtils {
    private val networkHandler = NetworkHandler()
    /**
     * SupervisorJob keeps one failed launch from cancelling the others in ioScope.
     */
    private val job = SupervisorJob()
    private val ioScope = CoroutineScope(Dispatchers.IO + job)

    /*
     @init Initialize
     @param result - Completion handler to return the result
     */
    fun initialize(result: (AppConfigModal?) -> Unit) {
        retrieve { appConfig, error ->
             onInitializeComplete(result,appConfig, error)
        }
    }

    /**
     * The error is dropped here, so callers of initialize only see a null config on failure.
     */
    private fun onInitializeComplete(callback: (AppConfigModal?) -> Unit, appConfig: AppConfigModal?, error: ErrorType) {
        callback(appConfig)
    }

    /*
     @func retrieve - Method to connect to backend and retrieve and return the data
     @param result - Completion handler to return the result
     */
    private fun retrieve(result: (appConfig: AppConfigModal?, error: ErrorType) -> Unit) {
        var finalUrl = AppProperties.hostName + "/common/appconfig"
        val appTrackObj =
            ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsKeys.GET_APP_CONFIG), HTTPMethod.GET.toString())
        networkHandler.sendRequestWith(finalUrl, method = HTTPMethod.GET) { responseData, responseError, error ->
            onRetrieveComplete(appTrackObj, result, responseData, responseError, error)
        }
    }

    /*
     @func onRetrieveComplete - On retrieve complete callback method
     @param responseData - The response in the form of JSON Object
     @param error - The Error type for the network call
     */
    private fun onRetrieveComplete(
        appTrackObj: Int?,
        result: ((appConfig: AppConfigModal?, error: ErrorType) -> Unit),
        responseData: JSONObject?,
        responseError: Any?,
        error: ErrorType
    ) {
        // Tracking ends with the network error code before parsing, so a malformed response still
        // records that code.
        ZDApiTracker.endTrackApi(appTrackObj, error.code)
        when (error){
            ErrorType.None -> {
                val gson = Gson()
                responseData?.let {
                    if (responseData.has("data")){
                        val dataModal = responseData.getJSONObject("data")
                        if (dataModal.has("appConfig")){
                            try {
                                // A Gson parse failure of appConfig is reported as ResponseError
                                // with a null config.
                                val appConfigObj = gson.fromJson(dataModal.getJSONObject("appConfig").toString(), AppConfigModal::class.java)
                                val data = responseData.toString()
                                var orgConfigList : OrgConfigList?
                                try {
                                    // Org config is decoded separately from the same response. Any
                                    // failure here leaves it null instead of failing the whole
                                    // config.
                                    val jsonElement = Json.parseToJsonElement(data)
                                    orgConfigList = Json.decodeFromJsonElement<OrgConfigList?>(jsonElement.jsonObject["data"] ?: jsonElement)
                                } catch (e : Exception){
                                    orgConfigList = null
                                }
                                appConfigObj.orgConfigList = orgConfigList
                                // When any org config item is enabled, screenshots are disallowed
                                // before the result is delivered. In this branch the callback runs
                                // on an IO thread; in the other branches it runs on whatever
                                // thread the network callback uses.
                                if (appConfigObj.orgConfigList?.items?.any { item -> item.enabled == true } == true) {
                                    SecurityDataStoreManager(AppDelegate.applicationContext).let { manager ->
                                        ioScope.launch {
                                            manager.setScreenshotAllowed(false)
                                            result(appConfigObj, error)
                                        }
                                    }
                                } else {
                                    result(appConfigObj, error)
                                }
                            } catch (e: Exception) {
                                result(null, ErrorType.ResponseError)
                            }

                        } else {
                            result(null, ErrorType.ResponseError)
                        }

                    }  else {
                        result(null, ErrorType.ResponseError)
                    }

                } ?:run {
                    result(null, ErrorType.ResponseError)
                }

            }
            else -> result(null, error)
        }

    }

    /**
     * Cancels the launches running in ioScope. The shared job stays active, so later launches
     * still run and deliver their results.
     */
    fun cancel() {
        job.cancelChildren()
    }

    /*
    @func update
    @param onComplete - Completion handler to return the result
    */
    fun update(updatedConfig : AppConfigModal, preferenceUpdates: ArrayList<String>, privacyUpdates: ArrayList<String>, dashWebUpdate: ArrayList<String> = arrayListOf(),
               onComplete: (isCompleted: Boolean, error: ErrorType) -> Unit) {
        var finalUrl = AppProperties.hostName + "/common/appconfig"
        // Fetches the current server config first. Only the fields named in the update lists are
        // copied onto it.
        retrieve { appConfig, error ->
            onUpdateComplete(preferenceUpdates, updatedConfig, privacyUpdates, dashWebUpdate, finalUrl, onComplete, appConfig, error)
        }
    }

    /*
     @func onUpdateComplete - On update complete callback method
     @param appConfig - The app config retrieved from the backend
     @param error - The Error type for the network call
     */
    internal fun onUpdateComplete(preferenceUpdates: ArrayList<String>, updatedConfig: AppConfigModal, privacyUpdates: ArrayList<String>, dashWebUpdate: ArrayList<String>, finalUrlPara: String,
                                 onComplete: (isCompleted : Boolean, error : ErrorType) -> Unit,
                                 appConfig: AppConfigModal?, error: ErrorType) {
        var finalUrl = finalUrlPara
        appConfig?.let {
            // Names not matched below are ignored without error, and an empty list copies nothing.
            preferenceUpdates.forEach {
                preferenceString ->
                when(preferenceString){
                    "offline" -> { appConfig.preferences.offline = updatedConfig.preferences.offline }
                    "nightMode" -> { appConfig.preferences.nightMode= updatedConfig.preferences.nightMode }
                    "defaultDashboard" -> { appConfig.preferences.defaultDashboard = updatedConfig.preferences.defaultDashboard }
                }
            }
            privacyUpdates.forEach {
                privacyString ->

                when(privacyString){
                    "passcodeLock" -> { appConfig.privacyConfigurations.passcodeLock = updatedConfig.privacyConfigurations.passcodeLock }
                    "pushNotification" -> {appConfig.privacyConfigurations.pushNotification = updatedConfig.privacyConfigurations.pushNotification }
                    "sendStats" -> { appConfig.privacyConfigurations.sendStats = updatedConfig.privacyConfigurations.sendStats }
                    "sendDiagnosticData" -> { appConfig.privacyConfigurations.sendDiagnosticData = updatedConfig.privacyConfigurations.sendDiagnosticData }
                    "useWithSiri" -> { appConfig.privacyConfigurations.useWithSiri = updatedConfig.privacyConfigurations.useWithSiri }
                    "sendCrash" -> { appConfig.privacyConfigurations.sendCrash = updatedConfig.privacyConfigurations.sendCrash }
                    "spotlightSearch" -> { appConfig.privacyConfigurations.spotlightSearch = updatedConfig.privacyConfigurations.spotlightSearch }
                    "sendAsAnon" -> { appConfig.privacyConfigurations.sendAsAnon = updatedConfig.privacyConfigurations.sendAsAnon }
                    "screenshot" -> { appConfig.privacyConfigurations.screenshot = updatedConfig.privacyConfigurations.screenshot }
                }
            }
            dashWebUpdate.forEach {
                dashboardString ->
                when (dashboardString) {
                    "showDashboardWebView" -> appConfig.dashboardWebView?.apply {
                        value = updatedConfig.dashboardWebView?.value ?: false
                    }
                }
            }

            val gson = Gson()
            // Clears orgConfigList on the merged config while serializing. This leaves it out of the
            // serialized config, and it is restored afterwards.
            val orgConfigs = appConfig.orgConfigList
            appConfig.orgConfigList = null
            val jsonProduct = gson.toJson(appConfig)
            appConfig.orgConfigList = orgConfigs


            // The whole config is sent as a query parameter of the POST.
            finalUrl += "?appConfig=$jsonProduct"
            val appTrackObj = ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsKeys.APP_CONFIG_UPDATE), HTTPMethod.POST.toString())

            networkHandler.sendRequestWith(finalUrl, method = HTTPMethod.POST) {
                responseData, responseError, error -> onUpdateResponse(appTrackObj, appConfig, onComplete, responseData, responseError, error)
            }

        } ?: run {

            //On any error, update default workspace to the last saved dashboard workspace.
            AppProperties.defaultWorkspace.value = AppProperties.appConfig.preferences.defaultDashboard
            // The fetch failed, so no update request is sent and the fetch error is reported.
            onComplete (false, error)
        }
    }

    /*
     @func onUpdateResponse - On update response
     @param responseData - The response in the form of JSON Object
     @param error - The Error type for the network call
     */
    private fun onUpdateResponse(appTrackObj: Int?, appConfig: AppConfigModal, result: ((status: Boolean, error: ErrorType) -> Unit), responseData: JSONObject?, responseError: Any?, error: ErrorType) {
         ZDApiTracker.endTrackApi(appTrackObj, error.code)
         when(error){
            ErrorType.None -> {
                // Only a successful POST replaces the app-wide config, and it stores the merged
                // fetched copy.
                AppProperties.appConfig = appConfig
                result(true, error)
            }
            else -> {

                //On any error, update default workspace to the last saved dashboard workspace.
                AppProperties.defaultWorkspace.value = AppProperties.appConfig.preferences.defaultDashboard

                result(false, error)
            }
        }
    }
}
