/*
 * Converts a value with three list properties, title, explanation and description, to and from a
 * structured format through the kotlinx.serialization encoder and decoder API. Element serializers
 * come lazily from PictorialTypeInfo.lazyChildSerializers at the same positions 0, 1 and 2 when
 * describing, reading and writing. Every element is optional: reading turns an absent one into a
 * new empty list, and writing skips a list equal to an empty one unless the format asks for
 * defaults.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.KSerializer as Serializer

import java.util.ArrayList
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer

object ZiaPictorialTextSerializer :
    GeneratedTypeSerializer<PictorialTypeInfo> {
    /**
     * Element names are added in order, giving title index 0, explanation 1 and description 2, the
     * indices both read and write use.
     */
    override val descriptor: SerialDescriptor = GeneratedTypeDescriptor(
        "com.zoho.zdcore.common.insights.ZiaPictorialText", ZiaPictorialTextSerializer, 3
    ).apply {
        addElement("title", true)
        addElement("explanation", true)
        addElement("description", true)
    }

    override fun childSerializers(): Array<Serializer<*>> {
        val kSerializer = PictorialTypeInfo.lazyChildSerializers
        return arrayOf(
            (kSerializer[0].value as Serializer<*>),
            (kSerializer[1].value as Serializer<*>),
            (kSerializer[2].value as Serializer<*>)
        )
    }

    override fun deserialize(decoder: Decoder): PictorialTypeInfo {
        var d =
            decoder.beginStructure(descriptor)
        val kSerializer = PictorialTypeInfo.lazyChildSerializers
        var list: ArrayList<Any?>? = null
        var list2: ArrayList<Any?>? = null
        var list3: ArrayList<Any?>? = null
        // i gets one bit per element seen: 1 for title, 2 for explanation, 4 for description;
        // input with only title and description ends at 5, so explanation becomes a new empty
        // list.
        var i = 0
        var flag = true
        while (flag) {
            val index = d.decodeElementIndex(descriptor)
            // -1 is the decoder's marker that no elements remain.
            if (index == -1) {
                flag = false
                continue
            }
            if (index == 0) {
                // The list read so far is passed as the previous value, so a repeated key reaches
                // the element serializer with it.
                list = d.decodeSerializableElement(descriptor, 0, kSerializer[0].value as Serializer<Any?>, list) as ArrayList<Any?>?
                i = i or 1
            } else if (index == 1) {
                list2 = d.decodeSerializableElement(descriptor, 1, kSerializer[1].value as Serializer<Any?>, list2) as ArrayList<Any?>?
                i = i or 2
            } else if (index == 2) {
                list3 = d.decodeSerializableElement(descriptor, 2, kSerializer[2].value as Serializer<Any?>, list3) as ArrayList<Any?>?
                i = i or 4
            } else {
                SerializationErrors.unknownField(index)
            }
        }
        d.endStructure(descriptor)
        val info = PictorialTypeInfo()
        if ((i and 1) == 0) {
            info.title = ArrayList()
        } else {
            info.title = list
        }
        if ((i and 2) == 0) {
            info.explanation = ArrayList()
        } else {
            info.explanation = list2
        }
        if ((i and 4) == 0) {
            info.description = ArrayList()
        } else {
            info.description = list3
        }
        return info
    }

    override fun serialize(
        encoder: Encoder,
        value: PictorialTypeInfo
    ) {
        val info: PictorialTypeInfo = value
        val d = info.description
        val d2 = info.explanation
        val d3 = info.title
        val beginStructure = encoder.beginStructure(descriptor)
        val kSerializer = PictorialTypeInfo.lazyChildSerializers
        // A list is written when the format asks for defaults or when it differs from a fresh
        // empty list; a null list is unequal to one, so it is written too.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || d3 != ArrayList<Any?>()) {
            beginStructure.encodeSerializableElement(
                descriptor, 0, kSerializer[0].value as Serializer<Any?>, d3
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || d2 != ArrayList<Any?>()) {
            beginStructure.encodeSerializableElement(
                descriptor, 1, kSerializer[1].value as Serializer<Any?>, d2
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || d != ArrayList<Any?>()) {
            beginStructure.encodeSerializableElement(
                descriptor, 2, kSerializer[2].value as Serializer<Any?>, d
            )
        }
        beginStructure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<Serializer<*>> {
        return EmptySerializers.noSerializers
    }
}
