package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * The answer callbacks of ReportInsightsViewModel's requests (DispatchFunction12 cases 14/15 call them
 * with the decoded data, or null, and the response's error type). Kind 0 = fetchInsights: the insights,
 * loading done, the request status. Kind 1 = loadReport (the diagnosis): while no filter is applied, the
 * diagnosis (or else the error status) and hasData cleared. The bodies are those SuspendTaskLambda
 * cases 10 and 9 state.
 */
class InsightsResultCallback(val viewModel: ReportInsightsViewModel, val kind: Int) : (Any?, ZDErrorType) -> Unit {
    override fun invoke(data: Any?, errorType: ZDErrorType) {
        if (kind == 0) {
            viewModel.errorState.value = data as InsightsData?
            viewModel.isLoading.value = false
            viewModel.requestStatus.value = errorType
            return
        }
        if (!viewModel.isFiltered.value) {
            if (data != null) {
                viewModel.reportState.value = data
            } else viewModel.status.value = errorType
            viewModel.hasData.value = false
        }
    }
}
