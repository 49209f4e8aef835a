/*
 * Builds a JSON payload with the app and OS version ids, the stored flag time, the device API
 * level, the language and the module ids. It then sends an updates request, built from the app
 * record, the bearer token and device details, through Diff.execute and returns that result
 * unchanged.
 */
package unnamed

import android.os.Build
import org.json.JSONObject

internal suspend fun appUpdatesRequest(dataStore: DataStore2, oAuthToken: String, appInfo: AppVersionRecord, updateChecker: UpdateChecker2, userInfo: AppticsUserInfo?, language: String, moduleIds: List<Int>): Any? {

    val payload = JSONObject()
    payload.put("appversionid", appInfo.appVersionId)
    payload.put("osversionid", appInfo.osVersionId)
    // Passes 0 as the fallback for when getUpdatesFlagTime has never been stored.
    payload.put("flagtime", updateChecker.prefs.getLong("getUpdatesFlagTime", 0))
    payload.put("apilevel", Build.VERSION.SDK_INT)
    payload.put("languagecode", language)
    payload.put("moduleids", moduleIds)
    val authHeader = TextUtils2.concatTwoStrings("Bearer ", oAuthToken)
    // The payload's string form is used only as input to CoroutineHelper.getPackageHash, along
    // with the context.
    val request = Blaze.buildUpdatesRequest(authHeader, appInfo.appId, appInfo.appName, appInfo.platform, CoroutineHelper.getPackageHash(updateChecker.context, payload.toString()), CoroutineHelper.getDeviceId(), CoroutineHelper.getDeviceModel(), appInfo.appUniqueId, appInfo.appVersionId, userInfo?.locale)
    return Diff.execute(dataStore, request)
}
