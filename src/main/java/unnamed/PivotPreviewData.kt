package unnamed

import kotlinx.serialization.builtins.nullable

/** The pivot model the pivot view's preview decodes (the app pipeline's [ZDPivotModal]). */
typealias PivotPreviewData = ZDPivotModal

/**
 * The pivot model [json] holds, or null when it cannot be decoded: the same decode and logging as
 * PivotResponseParser.parsePivotTableData, for the app pipeline's model.
 */
fun ZDPivotModal.Companion.fromJson(json: String): ZDPivotModal? =
    try {
        JsonConfig.json.decodeFromString(ZDPivotModal.serializer().nullable, json)
    } catch (e: Exception) {
        ExceptionMapper.logError(e, "ZDCommonTable", "initializePivot Response Error")
        null
    }
