/*
 * Serializes the query summary with kotlinx.serialization as two optional list fields, "tat" at
 * index 0 and "uqs" at index 1. Both element serializers come from the summary's lazySerializers
 * array, so childSerializers, deserialize and serialize share the same index order. deserialize
 * gathers whichever fields appear, plus a bit mask of the fields seen, and passes both to the
 * summary's constructor. serialize writes a field only when it is not an empty list or the format
 * asks for defaults.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object AskZiaQuerySummarySerializer : GeneratedSerializer<AskZiaQuerySummary?> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.interactor.dataModal.ZDAskZiaQuerySummary", this, 2).apply {
        // Passing true marks the element optional, so input may omit it.
        addElement("tat", true)
        addElement("uqs", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // The summary has no type parameters, so there are none to supply.
        return EmptySerializers.EMPTY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = AskZiaQuerySummary.lazySerializers
        return arrayOf(serializers[0].value as KSerializer<*>, serializers[1].value as KSerializer<*>)
    }

    override fun deserialize(decoder: Decoder): AskZiaQuerySummary? {
        var list: List<*>?
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        val serializers = AskZiaQuerySummary.lazySerializers
        var reading = true
        list = null
        // Bit 1 records that tat was read and bit 2 that uqs was read. For example, input holding
        // only "uqs" gives mask 2.
        var mask = 0
        var list2: List<*>? = null
        while (reading) {
            val index = composite.decodeElementIndex(serialDescriptor)
            // A value of -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (index != -1) {
                if (index == 0) {
                    // The list read so far is passed in as the old value for this element.
                    list = composite.decodeSerializableElement(serialDescriptor, 0, serializers[0].value as KSerializer<List<*>?>, list)
                    mask = mask or 1
                } else {
                    if (index != 1) {
                        // Any index other than 0 or 1 goes to unknownField, and the method returns
                        // null.
                        SerializationErrors.unknownField(index)
                        return null
                    }
                    list2 = composite.decodeSerializableElement(serialDescriptor, 1, serializers[1].value as KSerializer<List<*>?>, list2)
                    mask = mask or 2
                }
            } else {
                reading = false
            }
        }
        composite.endStructure(serialDescriptor)
        // The mask lets the constructor tell fields that were read from fields that were absent.
        return AskZiaQuerySummary(mask, list, list2)
    }

    override fun serialize(encoder: Encoder, value: AskZiaQuerySummary?) {
        // A null value throws NullPointerException here.
        val summary = value!!
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        // Under formats that skip defaults, an empty tat list is left out of the output.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || summary.tat != listOf<Any>()) {
            composite.encodeSerializableElement(serialDescriptor, 0, AskZiaQuerySummary.lazySerializers[0].value as KSerializer<Any?>, summary.tat)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || summary.uqs != listOf<Any>()) {
            composite.encodeSerializableElement(serialDescriptor, 1, AskZiaQuerySummary.lazySerializers[1].value as KSerializer<Any?>, summary.uqs)
        }
        composite.endStructure(serialDescriptor)
    }
}
