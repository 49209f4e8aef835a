/*
 * Serializes and deserializes ZDPivotState.Row as 14 indexed elements. init builds the descriptor
 * once from the element names; childSerializers gives one serializer per index; deserialize reads
 * elements in whatever order the decoder yields them, records each index seen in a bitmask and
 * builds the Row from the collected values; serialize always writes rowId, rowLabel, rowPosition
 * and isSubTotalRow but the other ten only when they differ from a default or f(descriptor) is
 * true. All four rely on the same index numbering, so adding or reordering an element means
 * changing each of them and the mask bits together.
 */
package unnamed

import com.zoho.zdcore.zdtable.pivot.ZDPivotState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object RowSerializer :
    y63<ZDPivotState.Row> {
    private val descriptor: zr6

    init {
        // The 14 passed here equals the count of element names that follow, indices 0 to 13.
        val descriptor = mu5(
            "com.zoho.zdcore.zdtable.pivot.ZDPivotState.Row",
            RowSerializer,
            14
        )
        // Names flagged true are exactly those serialize writes only conditionally (indices 2 and
        // 5 to 13); the false ones, 0, 1, 3 and 4, are always written.
        descriptor.b("rowId", false)
        descriptor.b("rowLabel", false)
        descriptor.b("values", true)
        descriptor.b("rowPosition", false)
        descriptor.b("isSubTotalRow", false)
        descriptor.b("rowHead", true)
        descriptor.b("isExpanded", true)
        descriptor.b("cells", true)
        descriptor.b("compactCells", true)
        descriptor.b("dataAsRowCells", true)
        descriptor.b("drawBottom", true)
        descriptor.b("drawBottomFrom", true)
        descriptor.b("dRowIndex", true)
        descriptor.b("finalRowOrder", true)
        this.descriptor = descriptor
    }

    /**
     * Position i holds the serializer for element i: qu3 appears at the Int fields 3, 11, 12 and
     * 13, mf0 at the Boolean fields 4, 6 and 10, and nullable wrappers at 8, 11 and 12, the same
     * indices that deserialize reads with x and serialize writes with B.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // lazySerializers supplies the serializers for the four list elements, indices 2, 7, 8 and
        // 9, looked up by the same index.
        val lazyArray = ZDPivotState.Row.lazySerializers
        return arrayOf(
            z97,
            PivotDataCellSerializer,
            (lazyArray[2].value as KSerializer<*>),
            qu3,
            mf0,
            RowHeadSerializer,
            mf0,
            (lazyArray[7].value as KSerializer<*>),
            (lazyArray[8].value as KSerializer<Any>).nullable,
            (lazyArray[9].value as KSerializer<*>),
            mf0,
            qu3.nullable,
            qu3.nullable,
            qu3
        )
    }

    override fun deserialize(decoder: ov1): ZDPivotState.Row {
        var dataAsRowCells: List<*>? = null
        var compactCells: List<*>? = null
        var cells: List<*>? = null
        var values: List<*>? = null
        var finalRowOrder: Int = 0
        var rowId: String? = null
        var reading: Int = 1
        var rowPosition: Int = 0
        var rowLabel: PivotDataCell? = null
        var dRowIndex: Int? = null
        var isSubTotalRow: Boolean = false
        var isExpanded: Boolean = false
        var rowHead: RowHead? = null
        var drawBottom: Boolean = false
        // Bit 1 shl i is set when element i is read. Example: input with only rowId, rowLabel,
        // rowPosition and isSubTotalRow gives 1 + 2 + 8 + 16 = 27; elements never read keep the
        // null, 0 or false initial values above.
        var seenMask: Int = 0

        val descriptor = RowSerializer.descriptor
        val compositeDecodeStructure = decoder.c(descriptor)
        val lazyArray = ZDPivotState.Row.lazySerializers

        var drawBottomFrom: Int? = null
        // Runs until the decoder returns index -1, so elements can arrive in any order.
        while (reading != 0) {
            val decodeElementIndex = compositeDecodeStructure.i(descriptor)
            when (decodeElementIndex) {
                -1 -> reading = 0
                0 -> {
                    rowId = compositeDecodeStructure.n(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    rowLabel = compositeDecodeStructure.r(
                        descriptor,
                        1,
                        PivotDataCellSerializer,
                        rowLabel
                    ) as PivotDataCell?
                    seenMask = seenMask or 2
                }
                2 -> {
                    values = compositeDecodeStructure.r(
                        descriptor,
                        2,
                        (lazyArray[2].value as KSerializer<*>),
                        values
                    ) as List<*>?
                    seenMask = seenMask or 4
                }
                3 -> {
                    rowPosition = compositeDecodeStructure.s(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    isSubTotalRow = compositeDecodeStructure.y(descriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    rowHead = compositeDecodeStructure.r(
                        descriptor,
                        5,
                        RowHeadSerializer,
                        rowHead
                    ) as RowHead?
                    seenMask = seenMask or 32
                }
                6 -> {
                    isExpanded = compositeDecodeStructure.y(descriptor, 6)
                    seenMask = seenMask or 64
                }
                7 -> {
                    cells = compositeDecodeStructure.r(
                        descriptor,
                        7,
                        (lazyArray[7].value as KSerializer<*>),
                        cells
                    ) as List<*>?
                    seenMask = seenMask or 128
                }
                8 -> {
                    compactCells = compositeDecodeStructure.x(
                        descriptor,
                        8,
                        (lazyArray[8].value as KSerializer<*>),
                        compactCells
                    ) as List<*>?
                    seenMask = seenMask or 256
                }
                9 -> {
                    dataAsRowCells = compositeDecodeStructure.r(
                        descriptor,
                        9,
                        (lazyArray[9].value as KSerializer<*>),
                        dataAsRowCells
                    ) as List<*>?
                    seenMask = seenMask or 512
                }
                10 -> {
                    drawBottom = compositeDecodeStructure.y(descriptor, 10)
                    seenMask = seenMask or 1024
                }
                11 -> {
                    drawBottomFrom = compositeDecodeStructure.x(
                        descriptor,
                        11,
                        qu3,
                        drawBottomFrom
                    ) as Int?
                    seenMask = seenMask or 2048
                }
                12 -> {
                    dRowIndex = compositeDecodeStructure.x(
                        descriptor,
                        12,
                        qu3,
                        dRowIndex
                    ) as Int?
                    seenMask = seenMask or 4096
                }
                13 -> {
                    // Setting the bit before reading makes no difference here, since the mask is
                    // only used after the loop.
                    seenMask = seenMask or 8192
                    finalRowOrder = compositeDecodeStructure.s(descriptor, 13)
                }
                else -> zz0.g(decodeElementIndex)
            }
        }
        // Called once after the loop ends and before the Row is built.
        compositeDecodeStructure.b(descriptor)
        // seenMask goes first, followed by the fields in index order 0 to 13.
        return ZDPivotState.Row(
            seenMask,
            rowId,
            rowLabel,
            values,
            rowPosition,
            isSubTotalRow,
            rowHead,
            isExpanded,
            cells,
            compactCells,
            dataAsRowCells,
            drawBottom,
            drawBottomFrom,
            dRowIndex,
            finalRowOrder
        )
    }

    override fun getDescriptor(): zr6 {
        return descriptor
    }

    /**
     * Writes elements in index order 0 to 13, matching the numbering deserialize uses.
     */
    override fun serialize(encoder: jf2, value: ZDPivotState.Row) {
        var row = value
        val descriptor = RowSerializer.descriptor
        val compositeBeginStructure = encoder.c(descriptor)
        val lazyArray = ZDPivotState.Row.lazySerializers
        compositeBeginStructure.y(descriptor, 0, row.rowId)
        compositeBeginStructure.o(descriptor, 1, PivotDataCellSerializer, row.rowLabel)
        // Optional elements follow one rule: write when f(descriptor) is true or the value differs
        // from its default, here an empty list; an empty values is otherwise omitted.
        if (compositeBeginStructure.f(descriptor) || row.values != emptyList<Any>()) {
            compositeBeginStructure.o(
                descriptor,
                2,
                lazyArray[2].value as KSerializer<*>,
                row.values
            )
        }
        compositeBeginStructure.w(3, row.rowPosition, descriptor)
        compositeBeginStructure.n(descriptor, 4, row.isSubTotalRow)
        // The rowHead default is a fresh RowHead(), so omission depends on RowHead's equals.
        if (compositeBeginStructure.f(descriptor) || row.rowHead != RowHead()) {
            compositeBeginStructure.o(descriptor, 5, RowHeadSerializer, row.rowHead)
        }
        if (compositeBeginStructure.f(descriptor) || row.isExpanded) {
            compositeBeginStructure.n(descriptor, 6, row.isExpanded)
        }
        if (compositeBeginStructure.f(descriptor) || row.cells != emptyList<Any>()) {
            compositeBeginStructure.o(descriptor, 7, lazyArray[7].value as KSerializer<*>, row.cells)
        }
        if (compositeBeginStructure.f(descriptor) || row.compactCells != emptyList<Any>()) {
            compositeBeginStructure.B(descriptor, 8, lazyArray[8].value as KSerializer<*>, row.compactCells)
        }
        if (compositeBeginStructure.f(descriptor) || row.dataAsRowCells != emptyList<Any>()) {
            compositeBeginStructure.o(descriptor, 9, lazyArray[9].value as KSerializer<*>, row.dataAsRowCells)
        }
        // drawBottom's default is isSubTotalRow itself: a subtotal row with drawBottom true omits
        // it, while one with drawBottom false writes it.
        if (compositeBeginStructure.f(descriptor) || row.drawBottom != row.isSubTotalRow) {
            compositeBeginStructure.n(descriptor, 10, row.drawBottom)
        }
        // Nullable Ints are omitted when null; finalRowOrder below is omitted when 0.
        if (compositeBeginStructure.f(descriptor) || row.drawBottomFrom != null) {
            compositeBeginStructure.B(descriptor, 11, qu3, row.drawBottomFrom)
        }
        if (compositeBeginStructure.f(descriptor) || row.dRowIndex != null) {
            compositeBeginStructure.B(descriptor, 12, qu3, row.dRowIndex)
        }
        if (compositeBeginStructure.f(descriptor) || row.finalRowOrder != 0) {
            compositeBeginStructure.w(13, row.finalRowOrder, descriptor)
        }
        compositeBeginStructure.b(descriptor)
    }

    /**
     * Returns the shared empty array, so no type-parameter serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptySerializers.EMPTY_SERIALIZER_ARRAY
    }
}
