/*
 * A serializable wrapper with one data field, which becomes an empty ReportMeta when the input
 * lacks it.
 */
package unnamed

import com.zoho.zdcore.modals.ZDViewMeta.DashboardReport as ReportMeta
import kotlinx.serialization.Serializable

@Serializable
data class ReportMetaEnvelope(
    val data: ReportMeta = ReportMeta(),
)
