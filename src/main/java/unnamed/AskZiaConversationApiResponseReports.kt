package unnamed

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.jsonObject

/**
 * The first report's "reportdesc" and "qs" parts of an Ask Zia answer, as the conversation's answer cards take them
 * (ReportHandler): the getters of the other copy of this class, [ZDAskZiaConversationApiResponse], over the built
 * copy's [AskZiaConversationApiResponse.reports].
 */

/**
 * Only the first report is read. This is recomputed on every access, and any decode failure
 * yields null.
 */
val AskZiaConversationApiResponse.reportDesc: ZDAskZiaChartViewInto?
    get() {
        val first = reports.firstOrNull()
        if (first != null) {
            // `jsonObject` throws if the first report is not a JSON object.
            val element = first.jsonObject["reportdesc"]
            if (element != null) {
                val it = element.toString()
                try {
                    // The element is turned back into JSON text and decoded again. A JSON null
                    // decodes to null.
                    return AuthDefaults.json.decodeFromString(ZDAskZiaChartViewInto.serializer().nullable, it)
                } catch (e: Throwable) {
                    return null
                }
            }
        }
        return null
    }

/**
 * Unlike reportDesc, decode errors here are not caught and reach the caller.
 */
val AskZiaConversationApiResponse.qs: MetaAttr?
    get() {
        val first = reports.firstOrNull()
        if (first != null) {
            val element = first.jsonObject["qs"]
            if (element != null) {
                val it = element.toString()
                return AuthDefaults.json.decodeFromString(MetaAttr.serializer().nullable, it)
            }
        }
        return null
    }
