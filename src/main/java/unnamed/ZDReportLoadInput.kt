/*
 * Bundles report metadata with an optional raw payload and an optional display error.
 */
package unnamed

data class ZDReportLoadInput(
    val meta: ErrorMeta,
    val rawPayload: RawPayload?,
    val dataError: ZDReportDisplayError?
)
