/*
 * Serializes `SearchHint` as a structure with one optional element, "st", which holds its list of
 * states. `deserialize` reads element indices until -1 and sets bit 0 of a mask when "st` arrives.
 * It then passes that mask and the decoded list to the `SearchHint` constructor. `serialize`
 * writes the list only when the format asks for defaults or the list is not empty. Both directions
 * take the element serializer from `SearchHint.serializers[0]`.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object AskZiaSearchHintSerializer : GeneratedSerializer<SearchHint> {
    override val descriptor: SerialDescriptor

    init {
        // The element is marked optional, so input without "st" decodes without error.
        val d = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.interactor.dataModal.ZDAskZiaSearchHint", this, 1)
        d.addElement("st", true)
        this.descriptor = d
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SearchHint.serializers[0].value)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SearchHint {
        val d = descriptor
        val c = decoder.beginStructure(d)
        val arr = SearchHint.serializers
        var decodeDone = true
        // The mask stays 0 and `v0` stays null when "st" is absent; the constructor receives both
        // as they are.
        var seen0 = 0
        var v0: List<*>? = null
        while (decodeDone) {
            val idx = c.decodeElementIndex(d)
            when (idx) {
                -1 -> decodeDone = false
                0 -> {
                    // The earlier `v0` is handed over as the previous value, so a repeated "st"
                    // key sees what was decoded before.
                    v0 = c.decodeSerializableElement(d, 0, arr[0].value as KSerializer<List<*>?>, v0)
                    seen0 = seen0 or 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        c.endStructure(d)
        return SearchHint(seen0, v0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SearchHint) {
        val st = value.states
        val d = descriptor
        val c = encoder.beginStructure(d)
        val arr = SearchHint.serializers
        // The list is written when the encoder forces defaults, or otherwise only when it is not
        // empty by content. For example, `states = []` is left out unless defaults are forced,
        // while `[x]` is always written.
        if (c.shouldEncodeElementDefault(d, 0)) {
            c.encodeSerializableElement(d, 0, arr[0].value as KSerializer<List<*>?>, st)
        } else if (st != emptyList<Any?>()) {
            c.encodeSerializableElement(d, 0, arr[0].value as KSerializer<List<*>?>, st)
        }
        c.endStructure(d)
    }
}
