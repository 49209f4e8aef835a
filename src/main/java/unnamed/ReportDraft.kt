package unnamed

import kotlinx.serialization.Serializable

/**
 * A view (a report, table, pivot, summary view or dashboard) that an Ask Zia answer points at: the user can
 * open it, export it, preview it or share it from the conversation. [id] is the view id, [title] its name and
 * [type] its kind. Decoded from the answer's viewList (ZiaFinalValues); the JSON keys are the member names.
 */
@Serializable
data class ReportDraft(
    val id: String,
    val title: String,
    val type: ViewType2,
) {
    /** The name shown in the lists and cards of the conversation. */
    val label: String
        get() = title

    val isDashboard: Boolean
        get() = type == ViewType2.DASHBOARDS

    fun viewType(): ViewType2 = type

    /** A draft without a view id stands for no view: it can't be opened, exported or shared. */
    fun isEmpty(): Boolean = id.isEmpty()
}
