/*
 * A serializable table model that adds one optional JSON array, dataText, to the grid, column,
 * cell-type, merge, dimension, settings, title, formatting and label fields held by TableSpec. Bit
 * 0x4000 of seen0 decides whether dataText is kept, and the companion's lazy serializer slots
 * serve the collection-typed fields.
 */
package unnamed

import com.zoho.zdcore.zdtable.modal.ZDTableGridParams

import kotlinx.serialization.Serializable

import kotlinx.serialization.json.JsonArray as a

/** An older decompiled copy of the table report's model (zdcore's ZDTableModal, named TableModal in TableModalAlias.kt); unused. */
@Serializable
class TableModalCopy(seen0: Int, gridParams: ZDTableGridParams?, columns: List<ColumnSpec?>?, hasCustomColumns: Boolean, cellTypes: Array<Array<Int?>>?, hasHeader: Boolean, hasFooter: Boolean, mergedRanges: List<MergedRange?>?, dimensions: FieldDescriptor?, dimensionsJson: a?, settingsJson: a?, title: String?, conditionalFormats: ConditionalFormats?, labels: Map<CellPosition?, a?>?, extraRanges: List<MergedRange?>?, dataText: a?) : TableSpec(
    seen0,
    gridParams,
    columns,
    hasCustomColumns,
    cellTypes,
    hasHeader,
    hasFooter,
    mergedRanges,
    dimensions,
    dimensionsJson,
    settingsJson,
    title,
    conditionalFormats,
    labels,
    extraRanges
) {
    /**
     * Null when the seen0 bit for it is clear, even if a value was passed in.
     */
    val dataText: a?

    /**
     * @param seen0 0b00000000_00000000_01000000_00000000 = 0x4000
     */
    init {
        // Only bit 14 is tested here; TableSpec receives the same seen0 for its own fields.
        if (seen0 and 0x4000 == 0) {
            this.dataText = null
        } else {
            this.dataText = dataText
        }
    }

    companion object {
        /**
         * Holds one slot per field, in constructor order. The five non-null slots sit at the
         * positions of columns, cellTypes, mergedRanges, labels and extraRanges. With PUBLICATION
         * mode, threads racing on first use may each build a value, but only the first one stored
         * is kept.
         */
        @JvmField
        val serializers: Array<Lazy<*>?> = arrayOf(
            null,
            kotlin.lazy(
                LazyThreadSafetyMode.PUBLICATION,
                LazySerializerFactory(24)
            ),
            null,
            kotlin.lazy(
                LazyThreadSafetyMode.PUBLICATION,
                LazySerializerFactory(25)
            ),
            null,
            null,
            kotlin.lazy(
                LazyThreadSafetyMode.PUBLICATION,
                LazySerializerFactory(26)
            ),
            null,
            null,
            null,
            null,
            null,
            kotlin.lazy(
                LazyThreadSafetyMode.PUBLICATION,
                LazySerializerFactory(27)
            ),
            kotlin.lazy(
                LazyThreadSafetyMode.PUBLICATION,
                LazySerializerFactory(28)
            ),
            null
        )
    }

    /**
     * Only dataText is compared; the fields held by TableSpec take no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TableModalCopy) {
            return false
        }
        val modal = other
        if (this.dataText != modal.dataText) {
            return false
        }
        return true
    }

    /**
     * A null dataText hashes to 0; otherwise the hash comes from dataText's l member.
     */
    override fun hashCode(): Int {
        val data = this.dataText
        if (data == null) {
            return 0
        }
        return data.l.hashCode()
    }

    override fun toString(): String {
        return "ZDTableModal(dataText=" + this.dataText.toString() + ")"
    }
}
