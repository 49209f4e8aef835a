/*
 * Reads and writes CustomCell through kotlinx.serialization as a structure of nine named elements.
 * The descriptor fixes each element's index and marks styleValue and insId as optional.
 * childSerializers lists a serializer per index in the same order, and deserialize and serialize
 * address elements by those indices. Decoding records which elements appeared in a bit mask passed
 * to the CustomCell constructor. Encoding writes elements 5 to 8 itself after PivotCell.writeSelf.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object CustomCellSerializer : GeneratedSerializer<CustomCell> {

    /**
     * The count 9 matches the addElement calls below, whose order defines the indices 0 to 8 used
     * throughout this object.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotCell.CustomCell", CustomCellSerializer, 9).apply {
        addElement("finalStyleName", false)
        addElement("styleValue", true)
        addElement("fid", false)
        addElement("kpiId", false)
        addElement("tfId", false)
        addElement("headerStyleName", false)
        addElement("displayValue", false)
        addElement("styleName", false)
        addElement("insId", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY

    /**
     * Entry i here pairs with descriptor element i, so both lists must keep the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        CellTypeSerializer,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        CellTypeSerializer,
        String.serializer(),
        CellTypeSerializer,
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): CustomCell {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var done = false
        var bitMask = 0
        var finalStyleName: CellType? = null
        var styleValue: String? = null
        var fid: String? = null
        var kpiId: String? = null
        var tfId: String? = null
        var headerStyleName: CellType? = null
        var displayValue: String? = null
        var styleName: CellType? = null
        var insId: String? = null

        // decodeElementIndex returns indices in whatever order the input holds them, and -1 once
        // the structure is exhausted.
        while (!done) {
            val element = input.decodeElementIndex(desc)
            when (element) {
                -1 -> done = true
                0 -> {
                    finalStyleName = input.decodeSerializableElement(desc, 0, CellTypeSerializer, finalStyleName)
                    // Bit i of bitMask is set when element i is read; input holding only elements
                    // 0, 6 and 8 yields 1 + 64 + 256 = 321.
                    bitMask = bitMask or 1
                }
                1 -> {
                    // A key repeated in the input is simply decoded again, so its last occurrence
                    // wins.
                    styleValue = input.decodeNullableSerializableElement(desc, 1, String.serializer(), styleValue)
                    bitMask = bitMask or 2
                }
                2 -> {
                    fid = input.decodeNullableSerializableElement(desc, 2, String.serializer(), fid)
                    bitMask = bitMask or 4
                }
                3 -> {
                    kpiId = input.decodeNullableSerializableElement(desc, 3, String.serializer(), kpiId)
                    bitMask = bitMask or 8
                }
                4 -> {
                    tfId = input.decodeNullableSerializableElement(desc, 4, String.serializer(), tfId)
                    bitMask = bitMask or 16
                }
                5 -> {
                    headerStyleName = input.decodeSerializableElement(desc, 5, CellTypeSerializer, headerStyleName)
                    bitMask = bitMask or 32
                }
                6 -> {
                    displayValue = input.decodeStringElement(desc, 6)
                    bitMask = bitMask or 64
                }
                7 -> {
                    styleName = input.decodeSerializableElement(desc, 7, CellTypeSerializer, styleName)
                    bitMask = bitMask or 128
                }
                8 -> {
                    insId = input.decodeStringElement(desc, 8)
                    bitMask = bitMask or 256
                }
                else -> throw UnknownFieldException(element)
            }
        }

        input.endStructure(desc)
        return CustomCell(bitMask, finalStyleName, styleValue, fid, kpiId, tfId, headerStyleName, displayValue, styleName, insId)
    }

    override fun serialize(encoder: Encoder, value: CustomCell) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Only elements 5 to 8 are written directly below; lower indices are left to
        // PivotCell.writeSelf, which runs first inside the same open structure.
        PivotCell.writeSelf(value, output, desc)
        output.encodeSerializableElement(desc, 5, CellTypeSerializer, value.headerStyleName)
        val displayValue = value.displayValue
        val insId = value.insId
        output.encodeStringElement(desc, 6, displayValue)
        output.encodeSerializableElement(desc, 7, CellTypeSerializer, value.styleName)
        // insId is skipped when it equals the empty string unless the format asks for defaults to
        // be encoded, matching its optional flag in the descriptor.
        if (output.shouldEncodeElementDefault(desc, 8) || insId != "") {
            output.encodeStringElement(desc, 8, insId)
        }
        output.endStructure(desc)
    }
}
