/*
 * Converts a DiscussionMeta to and from a structured format with two optional elements, id at
 * index 0 and commentsContainer at index 1, in the same order as childSerializers. Reading accepts
 * the fields in any order and records in a bit mask which ones arrived, then passes the mask to
 * the constructor. Writing leaves out a field equal to its default unless the format asks for
 * defaults.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer

object DiscussionMetaSerializer : GeneratedSerializer<DiscussionMeta> {
    /**
     * Both elements are added as optional, and their indices are the ones the deserialize loop and
     * serialize use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.zdcore.comment.datamodals.DiscussionMeta", this, 2).also {
            it.addElement("id", true)
            it.addElement("commentsContainer", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        CommentsContainerSerializer,
    )

    /**
     * Bit 1 means id was read and bit 2 means commentsContainer was read; input holding only
     * commentsContainer ends with mask 2 and a null id.
     */
    override fun deserialize(decoder: Decoder): DiscussionMeta {
        var id: String?
        var commentsContainer: Discussion?
        var bitMask0 = 0
        decoder.beginStructure(descriptor).run {
            var loop = true
            id = null
            commentsContainer = null
            while (loop) {
                when (val index = decodeElementIndex(descriptor)) {
                    // -1 marks the end of the structure
                    -1 -> {
                        loop = false
                    }
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        // If the key repeats, the value read earlier is passed in as the previous
                        // value.
                        commentsContainer = decodeSerializableElement(
                            descriptor,
                            1,
                            CommentsContainerSerializer,
                            commentsContainer
                        )
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Must follow the loop so the decoder can close the structure it opened.
            endStructure(descriptor)
        }
        return DiscussionMeta(bitMask0, id, commentsContainer)
    }

    override fun serialize(encoder: Encoder, value: DiscussionMeta) {
        value.run {
            descriptor.run { encoder.beginStructure(this) }.run {
                // With default settings an empty id is omitted, and the next check likewise skips
                // a commentsContainer equal to a newly built Discussion().
                if (shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
                    encodeStringElement(descriptor, 0, value.id)
                }
                if (shouldEncodeElementDefault(descriptor, 1) || value.commentsContainer != Discussion()) {
                    encodeSerializableElement(descriptor, 1, CommentsContainerSerializer, value.commentsContainer)
                }
                endStructure(descriptor)
            }
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY
}
