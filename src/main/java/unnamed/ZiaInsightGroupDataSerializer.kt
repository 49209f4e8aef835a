/*
 * Serializes ZiaInsightGroupData as a structure of two optional elements, Group and InsightValues.
 * The descriptor is built once in init. childSerializers, deserialize and serialize all take the
 * list serializer from index 1 of ZiaInsightGroupData.serializers. Decoding reads element indices
 * until the decoder signals the end and records which elements arrived in a bit mask, so missing
 * elements get defaults. Encoding omits an element equal to its default unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ZiaInsightGroupDataSerializer : GeneratedSerializer<ZiaInsightGroupData> {

    override val descriptor: SerialDescriptor

    init {
        // The element count 2 must match the two addElement calls; the true argument marks each
        // element optional.
        val generatedDescriptor = PluginGeneratedSerialDescriptor(
            "com.zoho.zdcore.common.insights.ZiaInsightGroupData",
            this,
            2
        )
        generatedDescriptor.addElement("Group", true)
        generatedDescriptor.addElement("InsightValues", true)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ZiaInsightGroupData.serializers
        // Array order follows the element indices: 0 is the nullable name, 1 is the list.
        return arrayOf<KSerializer<*>>(StringSerializer.nullable, serializers[1].value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ZiaInsightGroupData {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val serializers = ZiaInsightGroupData.serializers
        var reading = true
        // Bit 1 marks Group as read and bit 2 marks InsightValues. Example: input with only
        // InsightValues leaves readFlags at 2, so name becomes null.
        var readFlags = 0
        var name: String? = null
        var items: ArrayList<Any?>? = null

        while (reading) {
            val index = beginStructure.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // The previous value is passed in, so a repeated key is decoded against what
                    // was already read.
                    name = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
                    readFlags = readFlags or 1
                }
                1 -> {
                    items = beginStructure.decodeSerializableElement(
                        descriptor,
                        1,
                        serializers[1].value as KSerializer<ArrayList<Any?>>,
                        items
                    )
                    readFlags = readFlags or 2
                }
                else -> SerializationErrors.throwUnknownIndex(index)
            }
        }

        beginStructure.endStructure(descriptor)
        val payload = ZiaInsightGroupData()
        if ((readFlags and 1) == 0) {
            payload.name = null
        } else {
            payload.name = name
        }

        // A missing InsightValues element gets a fresh empty ArrayList, so absence never leaves
        // items null.
        if ((readFlags and 2) == 0) {
            payload.items = ArrayList()
            return payload
        }
        payload.items = items
        return payload
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ZiaInsightGroupData) {
        val items = value.items
        val name = value.name
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        val serializers = ZiaInsightGroupData.serializers

        // A null name is the default and is skipped unless the format encodes defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || name != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
        }

        // List equality means any empty list counts as the default and is omitted; a null items
        // value is not equal, so it is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || items != ArrayList<Any?>()) {
            beginStructure.encodeSerializableElement(
                descriptor,
                1,
                serializers[1].value as KSerializer<Any?>,
                items
            )
        }

        beginStructure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // The type has no type parameters, so no serializers are needed for them.
        return EmptySerializers.INSTANCE
    }
}
