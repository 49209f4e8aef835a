/*
 * Reads and writes TableGridParams through kotlinx.serialization as a structure of 17 optional
 * elements. The descriptor fixes each element's name and index, and childSerializers, deserialize
 * and serialize all address elements by those same indices. The order of the addElement calls, the
 * childSerializers array and the index branches must therefore stay in step. Decoding fills locals
 * in whatever order the format reports elements and records each index seen in a bit mask passed
 * to the TableGridParams constructor. Encoding skips an element that still holds the value it is
 * compared with, unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * A stateless singleton; the descriptor is built once, when the object initializes.
 */
@InternalSerializationApi
object ZDTableGridParamsSerializer : GeneratedSerializer<TableGridParams> {
    /**
     * 17 is the element count and must equal the number of addElement calls. The true flag marks
     * each element optional, so input may leave out any of the 17 names.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDTableGridParams", this, 17).apply {
        addElement("lastImportStatus", true)
        addElement("isLiveTable", true)
        addElement("dataColOrder", true)
        addElement("importInProgress", true)
        addElement("type", true)
        addElement("isMultiTable", true)
        addElement("isGSheet", true)
        addElement("canDoImpFromEmail", true)
        addElement("canShowImpFromEmail", true)
        addElement("newComments", true)
        addElement("isODataTbl", true)
        addElement("syncDet", true)
        addElement("isCloudDBTbl", true)
        addElement("schImportStatus", true)
        addElement("isAnalyticsTbl", true)
        addElement("disablePhysicalLookup", true)
        addElement("gridHeaderRows", true)
    }

    /**
     * Lists serializers in descriptor index order: nullable Int at 0, 11 and 13, String at 4,
     * Boolean at the remaining scalar indices, and the two list elements at 2 and 16 taken from
     * TableGridParams.childSerializers through .value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = TableGridParams.childSerializers
        return arrayOf(Int.serializer().nullable, Boolean.serializer(), lazySerializers[2].value, Boolean.serializer(), String.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Int.serializer().nullable, Boolean.serializer(), Int.serializer().nullable, Boolean.serializer(), Boolean.serializer(), lazySerializers[16].value)
    }

    override fun deserialize(decoder: Decoder): TableGridParams {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once per decode; only indices 2 and 16 are used, for the two list elements.
        val lazySerializers = TableGridParams.childSerializers
        // Locals start at the values an absent element leaves: null for the nullable ints, the
        // lists and type, and false for each Boolean.
        var gridHeaderRows: List<Any?>? = null
        var schImportStatus: Int? = null
        var decoding = true
        var syncDet: Int? = null
        // Bit i is set when element i is decoded, so bit 0 is lastImportStatus and bit 16 is
        // gridHeaderRows.
        var bitMask0 = 0
        var lastImportStatus: Int? = null
        var isLiveTable = false
        var dataColOrder: List<Any?>? = null
        var importInProgress = false
        var type: String? = null
        var isMultiTable = false
        var isGSheet = false
        var canDoImpFromEmail = false
        var canShowImpFromEmail = false
        var newComments = false
        var isODataTbl = false
        var isCloudDBTbl = false
        var isAnalyticsTbl = false
        var disablePhysicalLookup = false
        // Loops until decodeElementIndex returns -1, the end-of-structure signal. A format may
        // report elements in any order or repeat one; a repeated Boolean or String simply
        // overwrites the earlier value.
        while (decoding) {
            val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> decoding = false
                0 -> {
                    // The current value is passed in as the previous one, so when an element
                    // repeats, the decoder receives the earlier result.
                    lastImportStatus = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), lastImportStatus)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    isLiveTable = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // The list serializer is cast unchecked to KSerializer<List<Any?>>, so the
                    // element type of the list is not checked here.
                    dataColOrder = compositeDecoder.decodeSerializableElement(descriptor, 2, lazySerializers[2].value as KSerializer<List<Any?>>, dataColOrder)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    importInProgress = compositeDecoder.decodeBooleanElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    type = compositeDecoder.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    isMultiTable = compositeDecoder.decodeBooleanElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    isGSheet = compositeDecoder.decodeBooleanElement(descriptor, 6)
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    canDoImpFromEmail = compositeDecoder.decodeBooleanElement(descriptor, 7)
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    canShowImpFromEmail = compositeDecoder.decodeBooleanElement(descriptor, 8)
                    bitMask0 = bitMask0 or 256
                }
                9 -> {
                    newComments = compositeDecoder.decodeBooleanElement(descriptor, 9)
                    bitMask0 = bitMask0 or 512
                }
                10 -> {
                    isODataTbl = compositeDecoder.decodeBooleanElement(descriptor, 10)
                    bitMask0 = bitMask0 or 1024
                }
                11 -> {
                    // syncDet at index 11 sets bit 2048, which is 1 shifted left by 11.
                    syncDet = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), syncDet)
                    bitMask0 = bitMask0 or 2048
                }
                12 -> {
                    isCloudDBTbl = compositeDecoder.decodeBooleanElement(descriptor, 12)
                    bitMask0 = bitMask0 or 4096
                }
                13 -> {
                    schImportStatus = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), schImportStatus)
                    bitMask0 = bitMask0 or 8192
                }
                14 -> {
                    isAnalyticsTbl = compositeDecoder.decodeBooleanElement(descriptor, 14)
                    bitMask0 = bitMask0 or 16384
                }
                15 -> {
                    disablePhysicalLookup = compositeDecoder.decodeBooleanElement(descriptor, 15)
                    bitMask0 = bitMask0 or 32768
                }
                16 -> {
                    gridHeaderRows = compositeDecoder.decodeSerializableElement(descriptor, 16, lazySerializers[16].value as KSerializer<List<Any?>>, gridHeaderRows)
                    bitMask0 = bitMask0 or 65536
                }
                else -> {
                    // An index outside 0 to 16 means the format reported an element the descriptor
                    // does not define, and decoding stops with this exception.
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        // endStructure has to follow the loop so the format finishes reading the structure before
        // the object is built.
        compositeDecoder.endStructure(descriptor)
        // The mask goes first. For input carrying only isLiveTable (index 1) and type (index 4) it
        // is 2 or 16 = 18, and every other argument keeps its initial value from above.
        return TableGridParams(bitMask0, lastImportStatus, isLiveTable, dataColOrder, importInProgress, type, isMultiTable, isGSheet, canDoImpFromEmail, canShowImpFromEmail, newComments, isODataTbl, syncDet, isCloudDBTbl, schImportStatus, isAnalyticsTbl, disablePhysicalLookup, gridHeaderRows)
    }

    /**
     * Returns the interface default; the serializer is declared for plain TableGridParams with no
     * type arguments.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * All fields are read into locals before the structure opens. Each element is then written in
     * index order, and only when the format wants defaults or the value differs from the one it is
     * compared with.
     */
    override fun serialize(encoder: Encoder, value: TableGridParams) {
        val gridHeaderRows = value.gridHeaderRows
        val disablePhysicalLookup = value.disablePhysicalLookup
        val isAnalyticsTbl = value.isAnalyticsTbl
        val schImportStatus = value.schImportStatus
        val isCloudDBTbl = value.isCloudDBTbl
        val syncDet = value.syncDet
        val isODataTbl = value.isODataTbl
        val newComments = value.newComments
        val canShowImpFromEmail = value.canShowImpFromEmail
        val canDoImpFromEmail = value.canDoImpFromEmail
        val isGSheet = value.isGSheet
        val isMultiTable = value.isMultiTable
        val type = value.type
        val importInProgress = value.importInProgress
        val dataColOrder = value.dataColOrder
        val isLiveTable = value.isLiveTable
        val lastImportStatus = value.lastImportStatus
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Used only for the list elements at indices 2 and 16.
        val lazySerializers = TableGridParams.childSerializers
        // Nullable Ints count as default when null. With a format that omits defaults, a null
        // lastImportStatus writes nothing, and deserialize then leaves it null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || lastImportStatus != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), lastImportStatus)
        }
        // Booleans are written only when true unless defaults are forced, so false and absent read
        // back the same through deserialize.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || isLiveTable) {
            compositeEncoder.encodeBooleanElement(descriptor, 1, isLiveTable)
        }
        // The list is compared by equality with an empty list, so an empty dataColOrder is skipped
        // unless defaults are forced.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || dataColOrder != listOf<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 2, lazySerializers[2].value as KSerializer<List<Any?>>, dataColOrder)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || importInProgress) {
            compositeEncoder.encodeBooleanElement(descriptor, 3, importInProgress)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || type != "") {
            compositeEncoder.encodeStringElement(descriptor, 4, type)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || isMultiTable) {
            compositeEncoder.encodeBooleanElement(descriptor, 5, isMultiTable)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || isGSheet) {
            compositeEncoder.encodeBooleanElement(descriptor, 6, isGSheet)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || canDoImpFromEmail) {
            compositeEncoder.encodeBooleanElement(descriptor, 7, canDoImpFromEmail)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || canShowImpFromEmail) {
            compositeEncoder.encodeBooleanElement(descriptor, 8, canShowImpFromEmail)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || newComments) {
            compositeEncoder.encodeBooleanElement(descriptor, 9, newComments)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || isODataTbl) {
            compositeEncoder.encodeBooleanElement(descriptor, 10, isODataTbl)
        }
        // syncDet at index 11 and schImportStatus at index 13 use the same null check as
        // lastImportStatus.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || syncDet != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, Int.serializer(), syncDet)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || isCloudDBTbl) {
            compositeEncoder.encodeBooleanElement(descriptor, 12, isCloudDBTbl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || schImportStatus != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, Int.serializer(), schImportStatus)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || isAnalyticsTbl) {
            compositeEncoder.encodeBooleanElement(descriptor, 14, isAnalyticsTbl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || disablePhysicalLookup) {
            compositeEncoder.encodeBooleanElement(descriptor, 15, disablePhysicalLookup)
        }
        // The same empty-list check as dataColOrder; a non-empty gridHeaderRows is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || gridHeaderRows != listOf<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 16, lazySerializers[16].value as KSerializer<List<Any?>>, gridHeaderRows)
        }
        // Closes the structure opened by beginStructure after the last element write.
        compositeEncoder.endStructure(descriptor)
    }
}
