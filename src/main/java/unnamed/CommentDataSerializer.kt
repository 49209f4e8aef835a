/*
 * Maps CommentData to and from any kotlinx.serialization format by element index. The descriptor
 * fixes fourteen named elements in a set order. childSerializers, deserialize and serialize all
 * rely on that same order, so index 8 is always sharedReportInfo and index 13 is always likes.
 * Reading gathers values into locals plus a presence mask and hands both to the CommentData
 * constructor. Writing walks the indices in order and leaves out values that match their defaults,
 * so adding or moving an element means changing all four places together.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

import com.zoho.zdcore.comment.datamodals.CommentData
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object CommentDataSerializer : GeneratedSerializer<CommentData> {
    override val descriptor: SerialDescriptor
    init {
        // The last argument is the element count and must equal the number of addElement calls
        // below; every element is flagged optional, so input may omit any of them.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.comment.datamodals.CommentData", CommentDataSerializer, 14)
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("fromZuId", true)
        serialDescriptor.addElement("fromDisplayName", true)
        serialDescriptor.addElement("emailId", true)
        serialDescriptor.addElement("replyToCmt", true)
        serialDescriptor.addElement("hasContactImage", true)
        serialDescriptor.addElement("content", true)
        serialDescriptor.addElement("isReportShared", true)
        serialDescriptor.addElement("sharedReportInfo", true)
        serialDescriptor.addElement("haveAttachment", true)
        serialDescriptor.addElement("attachmentInfo", true)
        serialDescriptor.addElement("on", true)
        serialDescriptor.addElement("zaId", true)
        serialDescriptor.addElement("likes", true)
        descriptor = serialDescriptor
    }

    /**
     * The array is read by position against the descriptor; fromZuId, sharedReportInfo and
     * attachmentInfo are the only nullable entries, and on at index 11 is a plain Long while
     * fromZuId at index 1 is a nullable one.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val longSerializer = Long.serializer()
        return arrayOf(String.serializer(), longSerializer.nullable, String.serializer(), String.serializer(), String.serializer(), Boolean.serializer(), String.serializer(), Boolean.serializer(), SharedReportInfoSerializer.nullable,
            Boolean.serializer(), AttachmentInfoSerializer.nullable, longSerializer, String.serializer(), LikeSerializers.list)
    }

    /**
     * Elements may arrive in any order and any may be missing; a missing one keeps its local
     * starting value and its bit stays clear.
     */
    override fun deserialize(decoder: Decoder): CommentData {
        var reading = true
        // Each bit of seen marks an element that was present in the input.
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null; var fromZuId: Long? = null; var fromDisplayName: String? = null; var emailId: String? = null
        var replyToCmt: String? = null; var hasContactImage = false; var content: String? = null; var isReportShared = false
        var sharedReportInfo: SharedReportInfo? = null; var haveAttachment = false; var attachmentInfo: AttachmentInfo? = null
        var on = 0L; var zaId: String? = null; var likes: List<Any>? = null

        while (reading) {
            // -1 is the decoder's end-of-structure signal and ends the loop; any index past 13
            // names an element this descriptor does not know and aborts with
            // UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                // Bit i is 1 shl i, so element 11 sets 2048; input carrying only id and on leaves
                // seen at 1 or 2048 = 2049.
                0 -> { id = composite.decodeStringElement(descriptor, 0); seen = seen or 1 }
                // The current value is passed back in, so a format that meets the same element
                // twice can build on what was already read.
                1 -> { fromZuId = composite.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), fromZuId); seen = seen or 2 }
                2 -> { fromDisplayName = composite.decodeStringElement(descriptor, 2); seen = seen or 4 }
                3 -> { emailId = composite.decodeStringElement(descriptor, 3); seen = seen or 8 }
                4 -> { replyToCmt = composite.decodeStringElement(descriptor, 4); seen = seen or 16 }
                5 -> { hasContactImage = composite.decodeBooleanElement(descriptor, 5); seen = seen or 32 }
                6 -> { content = composite.decodeStringElement(descriptor, 6); seen = seen or 64 }
                7 -> { isReportShared = composite.decodeBooleanElement(descriptor, 7); seen = seen or 128 }
                8 -> { sharedReportInfo = composite.decodeNullableSerializableElement(descriptor, 8, SharedReportInfoSerializer, sharedReportInfo); seen = seen or 256 }
                9 -> { haveAttachment = composite.decodeBooleanElement(descriptor, 9); seen = seen or 512 }
                10 -> { attachmentInfo = composite.decodeNullableSerializableElement(descriptor, 10, AttachmentInfoSerializer, attachmentInfo); seen = seen or 1024 }
                11 -> { on = composite.decodeLongElement(descriptor, 11); seen = seen or 2048 }
                12 -> { zaId = composite.decodeStringElement(descriptor, 12); seen = seen or 4096 }
                13 -> { likes = composite.decodeSerializableElement(descriptor, 13, LikeSerializers.list, likes); seen = seen or 8192 }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the loop has consumed every element.
        composite.endStructure(descriptor)
        // The mask goes first, ahead of the values in index order, so the constructor can tell
        // which values came from the input.
        return CommentData(seen, id, fromZuId, fromDisplayName, emailId, replyToCmt, hasContactImage, content, isReportShared, sharedReportInfo, haveAttachment, attachmentInfo, on, zaId, likes)
    }

    override fun serialize(encoder: Encoder, value: CommentData) {
        val composite = encoder.beginStructure(descriptor)
        // Elements equal to their defaults are written only when the format asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            composite.encodeStringElement(descriptor, 0, value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.fromZuId != null) {
            // Nullable elements go through the nullable encoder, so a null can still be written
            // when defaults are requested.
            composite.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.fromZuId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.fromDisplayName != "") {
            composite.encodeStringElement(descriptor, 2, value.fromDisplayName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.emailId != "") {
            composite.encodeStringElement(descriptor, 3, value.emailId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.replyToCmt != "") {
            composite.encodeStringElement(descriptor, 4, value.replyToCmt)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.hasContactImage) {
            composite.encodeBooleanElement(descriptor, 5, value.hasContactImage)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.content != "") {
            composite.encodeStringElement(descriptor, 6, value.content)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.isReportShared) {
            composite.encodeBooleanElement(descriptor, 7, value.isReportShared)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.sharedReportInfo != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, SharedReportInfoSerializer, value.sharedReportInfo)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.haveAttachment) {
            composite.encodeBooleanElement(descriptor, 9, value.haveAttachment)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.attachmentInfo != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, AttachmentInfoSerializer, value.attachmentInfo)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.on != 0L) {
            composite.encodeLongElement(descriptor, 11, value.on)
        }
        // zaId has a different default from the other string elements, so it is compared against
        // its own literal.
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.zaId != "-1") {
            composite.encodeStringElement(descriptor, 12, value.zaId)
        }
        // Any empty list compares equal here, so an empty likes list is dropped unless defaults
        // are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.likes != emptyList<Any>()) {
            composite.encodeSerializableElement(descriptor, 13, LikeSerializers.list, value.likes)
        }
        // This pairs with the beginStructure call at the top and must run after every element has
        // been written.
        composite.endStructure(descriptor)
    }
}
