package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A report's meta, carried by every report payload (chart and widget inputs, tables, pivots, empty, error and unknown
 * payloads; [unnamed.ErrorMeta] is the same class). The parameters stand in the order of the decompiled constructor call
 * (TextStateFactory.create); the names are those its readers use. The slots that no reader names keep the values
 * that call gives as defaults, under neutral names.
 */
@Serializable
data class ErrorMeta(
    /** The container the report sits in (WorkspaceIds or DashboardRef). */
    @Contextual val ref: ReportSerializer,
    val details: ReportItemMeta,
    val chartType: ChartTypeClass,
    val viewType: String? = null,
    val flag5: Boolean = false,
    val value6: String? = null,
    val flag7: Boolean = false,
    val value8: String? = null,
    val value9: String? = null,
    val layout: Int = 1,
    val labels: String = "",
    val items: List<String> = emptyList(),
    val value13: String? = null,
)

/** The generated serializer of [ErrorMeta], under the name the payload serializers use. */
object ErrorMetaSerializer : KSerializer<ErrorMeta> by ErrorMeta.serializer()
