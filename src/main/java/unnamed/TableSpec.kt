/*
 * A serializable table description whose two raw JSON arrays are turned into typed objects on
 * demand. dimensions reads settingsJson positions 0 to 5 as integers into a TableNavConfig.
 * getTypedTable reads dimensionsJson into one of three table variants, chosen by config.tableType.
 * Each result is kept in a transient field, so it is built at most once per instance and left out
 * of serialization. Column headers are read and written through ColumnHeaderSerializer.
 */
package unnamed

import com.zoho.zdcore.zdtable.modal.ZDTableGridParams
// The typed table is zdcore's ZDTableGridProps family (the same positional fields, built the same way by its initialize).
import com.zoho.zdcore.zdtable.modal.ZDTableGridProps as TableComponents
import com.zoho.zdcore.zdtable.modal.ZDTableGridProps.Table as Table
import com.zoho.zdcore.zdtable.modal.ZDTableGridProps.Report as ReportTable
import com.zoho.zdcore.zdtable.modal.ZDTableGridProps.Analysis as SheetTable
import kotlinx.serialization.Contextual
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kotlinx.serialization.Serializable as Serializable2

import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import com.zoho.zdcore.zdtable.modal.ZDCommonTable

/**
 * Serializable table spec, under the keys of the server's table answer (as zdcore's ZDCommonTable reads them).
 */
@Serializable2
open class TableSpec(
    @SerialName("grid_param") val config: ZDTableGridParams = ZDTableGridParams(),
    @SerialName("colHead") val columns: List<@Serializable2(with = ColumnHeaderSerializer::class) Any> = emptyList(),
    @SerialName("visibleColsAlone") val hasCustomColumns: Boolean = false,
    @SerialName("dataIndexArray") val cellTypes: Array<Array<Int>> = emptyArray(),
    @SerialName("showFirstPage") val hasHeader: Boolean = false,
    @SerialName("clearCache") val hasFooter: Boolean = false,
    @SerialName("SortDetails") val mergedRanges: List<@Contextual Any> = emptyList(),
    @SerialName("theme_prop") val formatOptions: FieldDescriptor = FieldDescriptor(),
    @SerialName("new_grid") val dimensionsJson: JsonArray = JsonArray(arrayListOf()),
    @SerialName("navigInfo") val settingsJson: JsonArray = JsonArray(arrayListOf()),
    @SerialName("colHeadAlignment") val title: String? = null,
    @SerialName("condFormat") val subtitle: ConditionalFormats? = null,
    @SerialName("themeColorsForCell") val labels: Map<String, @Contextual Any> = emptyMap(),
    @SerialName("themeMapIndex") val extraRanges: List<@Contextual Any> = emptyList(),
)
{
    /**
     * Transient keeps the cache out of the serialized form; the null default is what
     * deserialization leaves here.
     */
    @Transient
    private var cachedDimensions: TableNavConfig? = null

    // Parsed once from settingsJson; missing or non-numeric entries become 0
    val dimensions : TableNavConfig
        get() {
            // A computed value is never null, so every read after the first returns the cached
            // object.
            val cached = cachedDimensions
            if (cached != null) return cached

        val computed =
            if (settingsJson.isNotEmpty()) {
                // Missing positions and text that is not an integer become 0. For example,
                // ["3","x"] gives (3,0,0,0,0,0), and JSON null becomes 0 because its content is
                // the text "null". An element that is an array or object makes jsonPrimitive
                // throw.
                TableNavConfig(
                    settingsJson.getOrNull(0)?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    settingsJson.getOrNull(1)?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    settingsJson.getOrNull(2)?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    settingsJson.getOrNull(3)?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    settingsJson.getOrNull(4)?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    settingsJson.getOrNull(5)?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                )
            } else {
                // An empty array gives all zeros, the same result the position-by-position reads
                // would produce.
                TableNavConfig(0, 0, 0, 0, 0, 0)
            }

        cachedDimensions = computed
        return computed
    }


    /**
     * An unknown table type returns null without filling this cache, so the error is reported
     * again on every such call.
     */
    @Transient
    private var cachedTableSpec: TableComponents? = null

    // Builds the typed table from dimensionsJson by the config's table type; null for an unknown type
    fun getTypedTable(): TableComponents? {
        cachedTableSpec?.let { return it }

        val result = when (config.tableType) {

        // Reads ten positions. Missing strings become "", and position 6 is null only when the
        // array is shorter than seven. Positions 7 and 9 default to false when missing but throw
        // when present and not boolean text.
        ZDCommonTable.Type.Table, ZDCommonTable.Type.QueryTable, ZDCommonTable.Type.PipelineTable ->
            Table(
            dimensionsJson.getOrNull(0)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(1)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(2)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(3)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(4)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(5)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(6)?.jsonPrimitive?.content,
            dimensionsJson.getOrNull(7)?.jsonPrimitive?.boolean ?: false,
            dimensionsJson.getOrNull(8)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(9)?.jsonPrimitive?.boolean ?: false,
        )
        // Reads seven positions, and only position 6 can be null.
        ZDCommonTable.Type.Report ->
            ReportTable(
            dimensionsJson.getOrNull(0)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(1)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(2)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(3)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(4)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(5)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(6)?.let {
                // JsonNull's content is the text "null", so this check is what turns a JSON null
                // into a Kotlin null.
                val primitive = it.jsonPrimitive
                if (primitive is JsonNull) null else primitive.content
            },

        )
        // The sheet variant reads eleven positions more leniently. Position 3 maps JSON null to
        // null, positions 6, 9 and 10 become null when they are not integers, and position 8 falls
        // back to false instead of throwing.
        ZDCommonTable.Type.PivotSheet, ZDCommonTable.Type.SummarySheet, ZDCommonTable.Type.VUDSheet, ZDCommonTable.Type.AnalysisSheet  ->
            SheetTable(
            dimensionsJson.getOrNull(0)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(1)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(2)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(3)?.jsonPrimitive?.contentOrNull,
            dimensionsJson.getOrNull(4)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(5)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(6)?.jsonPrimitive?.intOrNull,
            dimensionsJson.getOrNull(7)?.jsonPrimitive?.content.orEmpty(),
            dimensionsJson.getOrNull(8)?.jsonPrimitive?.booleanOrNull ?: false,
            dimensionsJson.getOrNull(9)?.jsonPrimitive?.intOrNull,
            dimensionsJson.getOrNull(10)?.jsonPrimitive?.intOrNull,
        )
            else -> {
                // Returns before the cache assignment, so no result is stored.
                Preconditions.reportError("Invalid table type")
                return null
            }
        }
        // Only one of the three variants reaches this point.
        cachedTableSpec = result
        return result
    }
}

/** A column header of [TableSpec.columns] (a [TableColumnHeader]), read and written as its raw JSON array. */
internal object ColumnHeaderSerializer : KSerializer<Any> {
    /**
     * Delegates the descriptor, so the encoded shape matches TableColHeaderSerializer exactly.
     */
    override val descriptor: SerialDescriptor = TableColHeaderSerializer.descriptor

    override fun deserialize(decoder: Decoder): Any = TableColHeaderSerializer.INSTANCE.deserialize(decoder)

    /**
     * The cast throws ClassCastException for any element that is not a TableColumnHeader.
     */
    override fun serialize(encoder: Encoder, value: Any) = TableColHeaderSerializer.INSTANCE.serialize(encoder, value as TableColumnHeader)
}
