/*
 * Places one card in a dashboard layout and is read by Gson, with the "Card-Content" key mapped to
 * cardContent. copyReportLayoutModal builds fresh portrait and landscape size objects, so resizing
 * the copy leaves the original alone, while cardContent stays shared. viewType maps the raw type
 * string to HTML, EMBED or, for null or any other text, VIEW.
 */
package com.zoho.dashboards.dataModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReportLayoutModal(
    var layout_id: Long,
    var index: Int,
    @SerializedName("Card-Content")
    var cardContent: SpecialWidgetCardContent?,
    var measurement: ReportMeasurementModal,
    var id: Long,
    val type: String?

) :
    Serializable {

    fun copyReportLayoutModal(): ReportLayoutModal {
        val reportMeasurement = ReportMeasurementModal(
            measurement.portrait.copy(), measurement.landscape.copy()
        )
        val copy =
            copy(layout_id, index, cardContent, reportMeasurement, id, type)
        return copy
    }

    val viewType: ZDDashboardViewContentType
        get() = when (type) {
            ZDDashboardViewContentType.HTML.toString() -> ZDDashboardViewContentType.HTML
            ZDDashboardViewContentType.EMBED.toString() -> ZDDashboardViewContentType.EMBED
            else -> ZDDashboardViewContentType.VIEW
        }

}
