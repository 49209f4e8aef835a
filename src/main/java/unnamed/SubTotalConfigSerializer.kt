/*
 * Reads and writes SubTotalConfig as a structure of five optional elements: four nullable strings
 * and a list whose serializer comes from SubTotalConfig.childSerializers. deserialize loops over
 * element indices until the decoder reports the end, sets one mask bit per element it reads and
 * passes the mask and values to the SubTotalConfig constructor. serialize leaves out elements at
 * their default (a null string, an empty list) unless the format asks for defaults. The
 * descriptor, childSerializers, deserialize and serialize must all keep the same element order.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.KSerializer as Serializer

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer


object SubTotalConfigSerializer : GeneratedSerializer<SubTotalConfig> {
    /**
     * Each element is added as optional, so input may omit any of them; the count 5 must match the
     * number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.pivot.ZDPivotConfigs.SubTotalConfig", SubTotalConfigSerializer, 5).apply {
        addElement("cs", true)
        addElement("rs", true)
        addElement("cg", true)
        addElement("rg", true)
        addElement("instLevlPositions", true)
    }

    override fun childSerializers(): Array<Serializer<*>> {
        // Only index 4 is taken from SubTotalConfig's own table, read through .value; indices 0 to
        // 3 use the nullable string serializer.
        val kSerializerArr = SubTotalConfig.childSerializers
        val stringSerializer = StringSerializer
        return arrayOf(
            BuiltinSerializers.nullable(stringSerializer),
            BuiltinSerializers.nullable(stringSerializer),
            BuiltinSerializers.nullable(stringSerializer),
            BuiltinSerializers.nullable(stringSerializer),
            kSerializerArr[4].value
        )
    }

    override fun deserialize(decoder: Decoder): SubTotalConfig {
        val serialDesc = descriptor
        val sInput = decoder.beginStructure(serialDesc)
        val kSerializerArr = SubTotalConfig.childSerializers
        // Bit i is set when element i is read, so input holding only elements 1 and 4 gives 2 or
        // 16 = 18; unread elements stay null here.
        var bitMask = 0
        var obj: String? = null
        var obj2: String? = null
        var obj3: String? = null
        var obj4: String? = null
        var obj5: List<Any?>? = null
        // Serves only as a loop flag: it becomes 0 when decodeElementIndex returns -1, the end of
        // the structure.
        var decodeElementIndex = 1
        while (decodeElementIndex != 0) {
            val index = sInput.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> decodeElementIndex = 0
                0 -> {
                    // The current value is passed back, so a repeated element is decoded with the
                    // earlier one as its previous value.
                    obj = sInput.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, obj)
                    bitMask = bitMask or 1
                }
                1 -> {
                    obj2 = sInput.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, obj2)
                    bitMask = bitMask or 2
                }
                2 -> {
                    obj3 = sInput.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, obj3)
                    bitMask = bitMask or 4
                }
                3 -> {
                    obj4 = sInput.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, obj4)
                    bitMask = bitMask or 8
                }
                4 -> {
                    obj5 = sInput.decodeSerializableElement(serialDesc, 4, kSerializerArr[4].value, obj5)
                    bitMask = bitMask or 16
                }
                else -> throwUnknownIndex(index)
            }
        }
        sInput.endStructure(serialDesc)
        return SubTotalConfig(
            bitMask,
            obj as String?,
            obj2 as String?,
            obj3 as String?,
            obj4 as String?,
            obj5 as List<Any?>?
        )
    }

    override fun serialize(encoder: Encoder, value: SubTotalConfig) {
        // Element order is 0 columnSpan, 1 rowSpan, 2 columnGap, 3 rowGap, 4 instLevelPositions,
        // matching the descriptor.
        val instLevelPositions = value.instLevelPositions
        val rowGap = value.rowGap
        val columnGap = value.columnGap
        val rowSpan = value.rowSpan
        val columnSpan = value.columnSpan
        val serialDesc = descriptor
        val sOutput = encoder.beginStructure(serialDesc)
        val kSerializerArr = SubTotalConfig.childSerializers
        // Unless the format forces defaults, a null string is left out, so a config with all
        // strings null and an empty list encodes as an empty structure.
        if (sOutput.shouldEncodeElementDefault(serialDesc, 0) || columnSpan != null) {
            sOutput.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, columnSpan)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 1) || rowSpan != null) {
            sOutput.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, rowSpan)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 2) || columnGap != null) {
            sOutput.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, columnGap)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 3) || rowGap != null) {
            sOutput.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, rowGap)
        }
        // The list is compared with an empty list by equality, so any empty list is omitted and a
        // list with elements is always written.
        if (sOutput.shouldEncodeElementDefault(serialDesc, 4) || instLevelPositions != emptyList<Any?>()) {
            sOutput.encodeSerializableElement(
                serialDesc,
                4,
                kSerializerArr[4].value,
                instLevelPositions
            )
        }
        sOutput.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<Serializer<*>> {
        return EXTENSIONS.typeParameters
    }
}
