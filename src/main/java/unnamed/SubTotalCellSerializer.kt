/*
 * Reads and writes a pivot sub-total cell as an eleven-element structure with
 * kotlinx.serialization. The descriptor fixes each element's name, its index and whether it may be
 * left out. deserialize walks the indices the decoder reports, records each one it sees as a bit
 * in a mask, and builds the cell from the gathered values and that mask. serialize hands elements
 * 0 to 4 to PivotCell.writeSelf and writes the rest itself, so both methods depend on the same
 * index order as the descriptor.
 */
package unnamed

import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

public object SubTotalCellSerializer : GeneratedSerializer<SubTotalCell> {
    /**
     * The second argument of each addElement marks the element as optional: indices 1 and 7 to 10
     * may be absent from the input, while the others pass false.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotCell.SubTotalCell", this, 11).apply {
        addElement("finalStyleName", false)
        addElement("styleValue", true)
        addElement("fid", false)
        addElement("kpiId", false)
        addElement("tfId", false)
        addElement("data", false)
        addElement("level", false)
        addElement("styleName", true)
        addElement("isExpandable", true)
        addElement("minMaxKey", true)
        addElement("urlProps", true)
    }

    /**
     * Each entry's position must match its descriptor index; for example, entry 6 is the Int
     * serializer for level and entry 10 is the nullable serializer for urlProps.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CellType.serializer(),
        
            StringSerializer.nullable,
        
            StringSerializer.nullable,
        
            StringSerializer.nullable,
        
            StringSerializer.nullable,
        
        PivotDataCell.serializer(),
        Int.serializer(),
        CellType.serializer(),
        BooleanSerializer,
        StringSerializer,
        ZDTableColHeaderURLProps.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): SubTotalCell = decoder.decodeStructure(descriptor) {
        // Bit n of this mask is set when element n is read, so index 10 sets 0x400 and a cell with
        // only elements 0 to 6 present ends with 0x7F.
        var bitMask0 = 0
        var finalStyleName: CellType? = null
        var styleValue: String? = null
        var fid: String? = null
        var kpiId: String? = null
        var tfId: String? = null
        var data: PivotDataCell? = null
        var level = 0
        var styleName: CellType? = null
        var isExpandable = false
        var minMaxKey: String? = null
        var urlProps: ZDTableColHeaderURLProps? = null
        // Elements may arrive in any order, and a repeated index overwrites the earlier value,
        // which is passed to the decoder as the previous one.
        while(true) {
            // An index outside 0 to 10 falls to the else branch and raises UnknownFieldException
            // with that index.
            when(val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break
                0 -> {
                    finalStyleName = decodeSerializableElement(descriptor, 0, CellType.serializer(), finalStyleName)
                    bitMask0 = bitMask0 or 0x1
                }
                
                    1 -> {
                        styleValue = decodeNullableSerializableElement(descriptor, 1, StringSerializer, styleValue)
                        bitMask0 = bitMask0 or 0x2
                    }
                
                    2 -> {
                        fid = decodeNullableSerializableElement(descriptor, 2, StringSerializer, fid)
                        bitMask0 = bitMask0 or 0x4
                    }
                
                    3 -> {
                        kpiId = decodeNullableSerializableElement(descriptor, 3, StringSerializer, kpiId)
                        bitMask0 = bitMask0 or 0x8
                    }
                
                    4 -> {
                        tfId = decodeNullableSerializableElement(descriptor, 4, StringSerializer, tfId)
                        bitMask0 = bitMask0 or 0x10
                    }
                
                5 -> {
                    data = decodeSerializableElement(descriptor, 5, PivotDataCell.serializer(), data)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    level = decodeIntElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    styleName = decodeSerializableElement(descriptor, 7, CellType.serializer(), styleName)
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    isExpandable = decodeBooleanElement(descriptor, 8)
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    minMaxKey = decodeStringElement(descriptor, 9)
                    bitMask0 = bitMask0 or 0x200
                }
                10 -> {
                    urlProps = decodeNullableSerializableElement(descriptor, 10, ZDTableColHeaderURLProps.serializer(), urlProps)
                    bitMask0 = bitMask0 or 0x400
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The mask goes to the constructor as seen, beside the raw values, which stay null, zero
        // or false for any element that never appeared.
        SubTotalCell(
            seen = bitMask0,
            finalStyleName = finalStyleName,
            styleValue = styleValue,
            fid = fid,
            kpiId = kpiId,
            tfId = tfId,
            data = data,
            level = level,
            styleName = styleName,
            isExpandable = isExpandable,
            minMaxKey = minMaxKey,
            urlProps = urlProps,
        )
    }

    override fun serialize(encoder: Encoder, value: SubTotalCell) = encoder.encodeStructure(descriptor) {
        // Encoding delegated to super class
        PivotCell.writeSelf(value, this, descriptor)
        // Elements 0 to 4 were already written by PivotCell.writeSelf, so only the fields from
        // index 5 on are read here.
        val data = value.data
        val urlProps = value.urlProps
        val minMaxKey = value.minMaxKey
        val isExpandable = value.isExpandable
        val styleName = value.styleName
        
            // data and level are written every time, matching their required status in the
            // descriptor.
            encodeSerializableElement(descriptor, 5, PivotDataCell.serializer(), data)
        
        encodeIntElement(descriptor, 6, value.level)
        
            // Each optional element from here on is written only when the format asks for defaults
            // or the value differs from its default, so a cell with the default styleName,
            // isExpandable false, the default minMaxKey and no urlProps emits just elements 0 to
            // 6.
            if (shouldEncodeElementDefault(descriptor, 7) || styleName != CellType.DEFAULT) {
                encodeSerializableElement(descriptor, 7, CellType.serializer(), styleName)
            }
        
        
            if (shouldEncodeElementDefault(descriptor, 8) || isExpandable) {
                encodeBooleanElement(descriptor, 8, isExpandable)
            }
        
        
            if (shouldEncodeElementDefault(descriptor, 9) || minMaxKey != "") {
                encodeStringElement(descriptor, 9, minMaxKey)
            }
        
        
            if (shouldEncodeElementDefault(descriptor, 10) || urlProps != null) {
                encodeNullableSerializableElement(descriptor, 10, ZDTableColHeaderURLProps.serializer(), urlProps)
            }
        
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
