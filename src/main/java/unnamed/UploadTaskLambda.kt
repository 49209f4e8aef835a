/*
 * Runs one of several request tasks chosen by caseId, taking its inputs from the captured first,
 * second and items and from p1 to p3 by cast. Case 0 passes items, first and the request builder
 * in p2 to SslCipherKey.build. Cases 1 and 2 upload a multipart file with a Bearer token and
 * AppVersionRecord fields, and any other case registers a push-notification device. Every case
 * except 0 sends its request through ComposeUtils.runSuspending with the DataStore2 from p1.
 */
package unnamed

import java.io.File

class UploadTaskLambda(private val caseId: Int, private val first: Any?, private val second: Any?, private val items: Any?) {
    suspend operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = run {
        val lambda = this
        // Each branch casts its inputs with as, so arguments of the wrong type throw
        // ClassCastException at that cast.
        when(caseId) {
            0 -> {
                val request = p2 as RequestBuilder
                val list = lambda.items as List<*>
                val set = lambda.first as Set<*>
                SslCipherKey.build(list, set, request, p3)
            }
            1 -> {
                val file = lambda.first as File
                val store = p1 as DataStore2
                val token = p2 as String
                val record = p3 as AppVersionRecord
                val attachment = MultipartFormData("attachment", file.name, "image/*", file)
                // The header is "Bearer " followed by the token, so token abc gives "Bearer abc".
                val authorization = TextUtils2.concatTwoStrings("Bearer ", token)
                val request = UploadRequestFactory.create(authorization, record.mapId, record.apId, (lambda.second as SlotState).timestamp, CoroutineHelper.accountId(), CoroutineHelper.projectId(), attachment, record.frameworkId, record.appVersionId)
                ComposeUtils.runSuspending(store, request)
            }
            2 -> {
                val holder = lambda.first as StateHolder2
                val store = p1 as DataStore2
                val token = p2 as String
                val record = p3 as AppVersionRecord
                val attachment = if (holder.isLogFile) MultipartFormData("logfile_compressed", "logfile.txt", "text/*", File(holder.path)) else MultipartFormData("dyninfo_compressed", "dyninfo.txt", "text/*", File(holder.path))
                val authorization = TextUtils2.concatTwoStrings("Bearer ", token)
                val request = UploadRequestFactory.create(authorization, record.mapId, record.apId, (lambda.second as SlotState).timestamp, CoroutineHelper.accountId(), CoroutineHelper.projectId(), attachment, record.frameworkId, record.appVersionId)
                ComposeUtils.runSuspending(store, request)
            }
            else -> {
                val store = p1 as DataStore2
                val token = p2 as String
                val record = p3 as AppVersionRecord
                val mode = lambda.first as IdentifierMode
                val authorization = TextUtils2.concatTwoStrings("Bearer ", token)

                val mapid = record.mapId
                val apid = record.apId
                // At most one of deviceId and anonDeviceId is non-null, chosen by mode, and any
                // other mode sends neither.
                val deviceId = if (mode == IdentifierMode.WITH_ID) record.deviceId else null
                val anonDeviceId = if (mode == IdentifierMode.ANON) record.anonDeviceId else null
                val accId = CoroutineHelper.accountId()
                val projcetId = CoroutineHelper.projectId()
                val appVersionId = record.appVersionId
                val frameworkId = record.frameworkId
                val notificationId = lambda.second as String

                HashUtil.checkValues(mapid, apid, notificationId, accId, projcetId)

                // The path embeds the account and project ids, so accId 5 and projcetId 9 give
                // /sdk/v1/5/9/pushnotification/device.
                val builder = RequestBuilder2("/sdk/v1/$accId/$projcetId/pushnotification/device")
                val optional = ReportUtils.singletonMap("status", "register")
                // A null id is left out of the query instead of being sent empty.
                deviceId?.let {
                    optional["deviceid"] = deviceId
                }
                anonDeviceId?.let {
                    optional["anondeviceid"] = anonDeviceId
                }
                optional["frameworkid"] = frameworkId
                optional["appversionid"] = appVersionId
                builder.queryParams = optional
                // mapid and apid travel as headers rather than query parameters, next to the
                // notification id and authorization.
                val headers = ReportUtils.pairMap("mapid", mapid, "apid", apid)
                headers["notificationid"] = notificationId
                headers["Authorization"] = authorization
                builder.headers = headers
                val request = builder.build()

                ComposeUtils.runSuspending(store, request)
            }
        }
    }
}
