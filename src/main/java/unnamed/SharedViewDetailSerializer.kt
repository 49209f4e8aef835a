/*
 * Serializes and deserializes SharedDetail as a structure with two optional elements: viewId as a
 * string at index 0 and shareInfo as a string list at index 1. The list's serializer comes from a
 * lazy array on SharedDetail. deserialize reads elements in whatever order the format gives them
 * and passes a presence bitmask to the SharedDetail constructor. serialize leaves out elements
 * that equal their empty defaults unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.KSerializer as Serializer

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer


object SharedViewDetailSerializer : GeneratedSerializer<SharedDetail> {
    override val descriptor: SerialDescriptor

    /**
     * The order must match the descriptor indices: string serializer at 0, the list serializer at
     * 1.
     */
    override fun childSerializers(): Array<Serializer<*>> {
        return arrayOf(
            StringSerializer,
            SharedDetail.lazyChildSerializers[1].value as Serializer<*>
        )
    }

    override fun deserialize(decoder: Decoder): SharedDetail {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        val lazySerializers = SharedDetail.lazyChildSerializers
        var i = 1
        // Bit 1 marks viewId as read and bit 2 marks shareInfo. For example, input holding only
        // shareInfo gives mask 2, and an empty structure gives 0.
        var presentMask = 0
        var viewId: String? = null
        var shareInfo = null as ArrayList<String>?

        while (i != 0) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(desc)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        ErrorHandler2.unknownField(decodeElementIndex)
                        throw IllegalStateException()
                    }
                    // The previously decoded value is passed in, so a repeated key is merged or
                    // replaced by the list serializer rather than being silently lost.
                    shareInfo = compositeDecoder.decodeSerializableElement(desc, 1, lazySerializers[1].value as Serializer<*>, shareInfo) as ArrayList<String>?
                    presentMask = presentMask or 2
                } else {
                    viewId = compositeDecoder.decodeStringElement(desc, 0)
                    presentMask = presentMask or 1
                }
            } else {
                i = 0
            }
        }

        compositeDecoder.endStructure(desc)
        return SharedDetail(presentMask, viewId, shareInfo)
    }

    override fun serialize(encoder: Encoder, value: SharedDetail) {
        val value = value
        val shareInfo = value.shareInfo
        val viewId = value.viewId
        val desc = descriptor
        val structure = encoder.beginStructure(desc)
        val lazySerializers = SharedDetail.lazyChildSerializers
        // viewId "" and an empty list are skipped, so a SharedDetail holding both empties encodes
        // as an empty structure.
        if (structure.shouldEncodeElementDefault(desc, 0) || viewId != "") {
            structure.encodeStringElement(desc, 0, viewId)
        }
        if (structure.shouldEncodeElementDefault(desc, 1) || shareInfo != ArrayList<String>()) {
            structure.encodeSerializableElement(desc, 1, lazySerializers[1].value as Serializer<*>, shareInfo)
        }
        structure.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<Serializer<*>> {
        return EmptySerializers.empty
    }

    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.share.datamodals.SharedViewDetail", this, 2)
        // Marking both elements optional lets decoders accept input that lacks either key. That is
        // also why the mask can have bits missing.
        pluginDescriptor.addElement("viewId", true)
        pluginDescriptor.addElement("shareInfo", true)
        descriptor = pluginDescriptor
    }
}
