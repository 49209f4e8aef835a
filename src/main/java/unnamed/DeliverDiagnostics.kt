package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

// Moved unchanged out of ReportInsightsViewModel.kt: its callers are dead,
// DispatchFunction12's case 15 (DispatchFunction12 is constructed only by SpacerMeasurePolicy, which nothing names)
// and LoadReport.kt (uncalled, left out). It reaches ConfigMapper.toDomainConfig through DiagnosticsHelper.transformToUI,
// which reads a diagnostic DTO model the tree lacks (see ConfigMapperDomainConfig.kt). Left out of the build.

// DispatchFunction12 case 15 (the diagnostics payload → DiagnosticsHelper.transformToUI / KeyDriverNotFound /
// ResponseError → callback); its one site is ReportInsightsViewModel's diagnostics request.
internal fun deliverDiagnostics(repository: InsightDataRepository, callback: InsightsCallback, arg: Any?) {
    val response = arg as SealedPayload
    val isNightMode = (repository.dataSource as AppConfig).configProvider.isNightMode()
    var pair: Pair<DiagnosticInfo?, ZDErrorType>
    if (response is InsightsSuccess) {
        try {
            val json = JsonConfig.json
            val body = response.json()
            // A success with no JSON body is parsed as "{}".
            val text = body?.toString() ?: "{}"
            // Parse the data into a diagnostic response wrapper
            val diagnosticResponse = json.decodeFromString(DiagnosticResponseWrapper.serializer(), text).response
            if (diagnosticResponse?.data == null) {
                val tree = LogUtils.tree
                tree.tag("ZD_DIAGNOSTICS")
                tree.info("Diagnostic data is null")
                // Code 3000 without data maps to KeyDriverNotFound, with the server
                // message as its detail. Any other missing data, and any
                // InvalidInputException while parsing, maps to ResponseError.
                if (diagnosticResponse != null && diagnosticResponse.code == 3000) {
                    val errorCode = ZDErrorType.KeyDriverNotFound
                    errorCode.additionalMessage = diagnosticResponse.message ?: ""
                    pair = Pair(null, errorCode)
                } else {
                    pair = Pair(null, ZDErrorType.ResponseError)
                }
            } else {
                val tree = LogUtils.tree
                tree.tag("ZD_DIAGNOSTICS")
                tree.info("API CALL SUCCESS")
                // Transform to UI entities
                val entities = DiagnosticsHelper.transformToUI(diagnosticResponse.data, isNightMode)
                pair = Pair(entities, ZDErrorType.None)
            }
        } catch (e: InvalidInputException) {
            val tree = LogUtils.tree
            tree.tag("ZD_DIAGNOSTICS")
            tree.error("Failed to parse diagnostic data: ${e.message}")
            pair = Pair(null, ZDErrorType.ResponseError)
        }
    } else {
        // A response that is neither InsightsSuccess nor Failure goes to
        // Preconditions.unexpectedBranch, and the callback is never invoked.
        if (response !is Failure) {
            Preconditions.unexpectedBranch()
            return
        }
        pair = Pair(null, response.kind)
    }
    callback.invoke(pair.first, pair.second)
}
