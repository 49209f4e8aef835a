package unnamed

/**
 * A failed report request as the screen shows it (ReportFilterHelper.toErrorInfo): the failure's [message], the
 * error type's name as [code] (null when the type is None) and whether a retry may succeed ([retryable]).
 */
data class ReportErrorInfo(val message: String, val code: String?, val retryable: Boolean)
