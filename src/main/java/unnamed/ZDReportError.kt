/*
 * Serializable report state pairing a display error with an optional, polymorphically serialized
 * cached payload.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDReportError(val error: ZDReportDisplayError, @kotlinx.serialization.Polymorphic val cachedData: ReportPayload? = null) : ReportState()
{
    companion object
}
