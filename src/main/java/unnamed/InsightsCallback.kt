package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * The answer callback of the report insights requests (ReportInsightsViewModel's result callback, as
 * DispatchFunction12 cases 14/15 call it): the decoded insights (or null) and the response's error type.
 */
typealias InsightsCallback = (Any?, ZDErrorType) -> Unit
