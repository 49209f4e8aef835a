package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * An entry of a view list answer (DataMeta's "value", read column-wise by [DataMetaListSerializer]): a dashboard,
 * or a view inside one. [referenceName] is the entry's display name, [id] its id and [viewName] the dashboard a
 * nested view belongs to (empty for a dashboard row). The dashboard pickers and the save callback read the
 * display name as [name].
 */
@Serializable
data class DashboardItem(
    @JvmField val referenceName: String = "",
    @JvmField val id: String = "",
    @JvmField val viewName: String = "",
) {
    /** The entry's display name ([referenceName]). */
    @Transient
    @JvmField
    val name: String = referenceName
}
