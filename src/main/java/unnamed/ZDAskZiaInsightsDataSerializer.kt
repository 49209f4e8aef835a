/*
 * Serializes ZDAskZiaInsightsData as a structure with one optional element, pictorialValue, whose
 * serializer is taken from the class's lazySerializers at index 0. serialize leaves the list out
 * when it equals an empty ArrayList, unless the format asks for defaults. deserialize collects the
 * list and a seen bitmask and hands both to the class constructor. Choosing a default for a
 * missing field is therefore left to that constructor, not done here.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ZDAskZiaInsightsDataSerializer : GeneratedSerializer<ZDAskZiaInsightsData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.ZDAskZiaInsightsData", this, 1).apply {
        addElement("pictorialValue", true)
    }
    override fun serialize(encoder: Encoder, value: ZDAskZiaInsightsData) {
        val lazySerializers = ZDAskZiaInsightsData.lazySerializers
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) // var pictorialValue = arrayListOf()
            || value.pictorialValue != arrayListOf<Any?>()) {
            output.encodeSerializableElement(descriptor, 0, lazySerializers[0].value, value.pictorialValue)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = ZDAskZiaInsightsData.lazySerializers
        return arrayOf(lazySerializers[0].value,
        )
    }

    override fun deserialize(decoder: Decoder): ZDAskZiaInsightsData {
        val lazySerializers = ZDAskZiaInsightsData.lazySerializers
        val input = decoder.beginStructure(descriptor)
        var location0: ArrayList<*>? = null
        var done0 = true
        var seen0 = 0
        while (done0) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // The previous value is passed back in, so a format can build on an earlier
                    // occurrence. The result is cast to ArrayList.
                    location0 = input.decodeSerializableElement(descriptor, 0, lazySerializers[0].value, location0) as ArrayList<*>?
                    seen0 = seen0 or 0x1 // for default
                }
                CompositeDecoder.DECODE_DONE -> done0 = false
                else -> SerializationErrors.throwUnknownIndex(index)
            }
        }
        input.endStructure(descriptor)
        // seen0 is 0 when the element was absent and 0x1 when it was read, so the constructor can
        // tell a missing list from a decoded null.
        return ZDAskZiaInsightsData(location0, seen0)

    }

}
