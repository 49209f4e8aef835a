/*
 * Converts Discussion2 to and from a structure with two optional elements, parentId (a string) and
 * replyIds (a list of strings). Decoding reads element indices until the decoder reports the end.
 * It records which elements appeared as bits in a mask and passes that mask to the constructor
 * with both values. Encoding leaves out any element equal to its empty value unless the format
 * asks for defaults to be written.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object DiscussionThreadMetaSerializer : GeneratedSerializer<Discussion2> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.zoho.zdcore.comment.datamodals.DiscussionThreadMeta",
            this,
            2
        )
        serialDescriptor.addElement("parentId", true)
        serialDescriptor.addElement("replyIds", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order of this array must match the element indices: index 0 is parentId's String
        // serializer, and index 1 is the list serializer taken from the shared lazy array.
        val childLazies = Discussion2.lazyChildSerializers
        return arrayOf(
            String.serializer(),
            childLazies[1].value as KSerializer<*>
        )
    }

    override fun deserialize(decoder: Decoder): Discussion2 {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val childLazies = Discussion2.lazyChildSerializers
        var i = 1
        var seenMask = 0
        var parentId: String? = null
        var replyIds: List<String>? = null
        while (i != 0) {
            // A value of -1 means no more elements; any index other than 0 or 1 is rejected.
            val index = composite.decodeElementIndex(desc)
            if (index == -1) {
                i = 0
            } else if (index == 0) {
                parentId = composite.decodeStringElement(desc, 0)
                seenMask = seenMask or 1
            } else if (index == 1) {
                // The previous value is passed in, so a repeated replyIds key is decoded with the
                // earlier list as its starting value.
                replyIds = composite.decodeSerializableElement(
                    desc,
                    1,
                    childLazies[1].value as KSerializer<List<String>>,
                    replyIds
                )
                seenMask = seenMask or 2
            } else {
                SerializationErrors.throwUnknownIndex(index)
            }
        }
        composite.endStructure(desc)
        // For example, input holding only replyIds gives a mask of 2 and a null parentId.
        return Discussion2(seenMask, parentId, replyIds)
    }

    override fun serialize(encoder: Encoder, value: Discussion2) {
        val replyIds = value.replyIds
        val parentId = value.parentId
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val childLazies = Discussion2.lazyChildSerializers
        // For example, an empty parentId is skipped unless the format encodes defaults; "abc" is
        // always written.
        if (composite.shouldEncodeElementDefault(desc, 0) || parentId != "") {
            composite.encodeStringElement(desc, 0, parentId)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || replyIds != emptyList<String>()) {
            composite.encodeSerializableElement(desc, 1, childLazies[1].value as KSerializer<List<String>>, replyIds)
        }
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

}
