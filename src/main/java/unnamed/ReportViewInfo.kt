package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of the report-view answer's data.viewList (NetworkHelperFunctions.getReportData reads the first): the
 * report's ids and meta. Every field has a default, so missing keys read as 0, empty or false.
 */
@Serializable
data class ReportViewInfo(
    val orgId: String = "",
    val viewId: Long = 0,
    val databaseId: Long = 0,
    val isOpenView: Boolean = false,
    val viewType: String = "",
    val chartType: String = "",
    val originTableName: String = "",
    val originChartType: String = "",
    val name: String = "",
    val configId: Long = 0,
    val respTf: Boolean = false,
    val refreshInterval: Int = 0,
    val preText: String = "",
    val fiscalyear: Int = 0,
    val isFuture: Boolean = false,
    val overrideuf: Boolean = false,
)

/**
 * The report-view answer around [ReportViewInfo]: "status" ("success" when the view was read) as [text], and "data"
 * as [extras] (the view list, or the server's errorMessage on failure).
 */
@Serializable
data class ReportViewAnswer(
    @SerialName("status") val text: String? = null,
    @SerialName("data") val extras: ReportViewList? = null,
)

/** The "data" of a [ReportViewAnswer]. */
@Serializable
data class ReportViewList(
    val viewList: List<ReportViewInfo> = emptyList(),
    val errorMessage: String? = null,
)
