// Stand-in for the Apptics SDK's record of the app version and device a report is sent for (outside code that no
// registry serves; the SDK keeps it in its database). Plain stand-in: the ids the callers read (UploadTaskLambda)
// and the meta object CrashSyncer puts in front of a crash payload, which holds those ids under their own names.
package unnamed

import org.json.JSONObject

class AppVersionRecord(
    val mapId: String?,
    val apId: String?,
    val appVersionId: String?,
    val frameworkId: String?,
    val deviceId: String?,
    val anonDeviceId: String?
) {
    fun toMetaJson(): JSONObject = JSONObject()
        .put("mapId", mapId)
        .put("apId", apId)
        .put("appVersionId", appVersionId)
        .put("frameworkId", frameworkId)
        .put("deviceId", deviceId)
        .put("anonDeviceId", anonDeviceId)
}
