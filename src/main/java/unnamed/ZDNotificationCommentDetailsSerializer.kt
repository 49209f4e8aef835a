/*
 * Converts ZDNotificationCommentDetails to and from any kotlinx.serialization format, using fixed
 * element indices 0 to 16. The descriptor fixes each element's name and index, and
 * childSerializers lists their types in that same order. Deserialize and serialize switch on those
 * same indices, so all four lists must stay aligned whenever a field is added, removed or
 * reordered. Decoding accepts elements in any order and any subset, and records which ones arrived
 * in a bit mask that is passed to the model's constructor. Encoding writes elements in index order
 * and skips those equal to the defaults it checks.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ZDNotificationCommentDetailsSerializer : GeneratedSerializer<ZDNotificationCommentDetails> {
    /**
     * The count of seventeen must match the addElement calls below, because each call takes the
     * next index starting at 0. Passing this ties the descriptor to this serializer's
     * childSerializers for its element types.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDNotificationCommentDetails", this, 17).apply {
        // Every element is marked optional with true, so input that omits any of them still
        // decodes without a missing-field error.
        addElement("discussionId", true)
        addElement("commentId", true)
        addElement("comment", true)
        addElement("isReply", true)
        addElement("isEncryptedComment", true)
        addElement("cmtZaId", true)
        addElement("attachmentDetails", true)
        addElement("userInfo", true)
        addElement("isLike", true)
        addElement("parentCommentId", true)
        addElement("parentComment", true)
        addElement("replyCommentId", true)
        addElement("replyComment", true)
        addElement("viewId", true)
        addElement("sharedReportId", true)
        addElement("viewTitle", true)
        addElement("isDashboard", true)
    }
        get() {
            return field
        }

    /**
     * One serializer per element, in descriptor order. The nullable wrappers at indices 2, 6, 7,
     * 15 and 16 match the nullable decode and encode calls used for those fields. The remaining
     * strings, longs and booleans go through the primitive element calls instead, so changing a
     * field's nullability means changing the entry here and both switch branches together.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            Long.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            Long.serializer(),
            AttachmentInfo.Companion.serializer().nullable,
            ZDNotificationCollaboratorInfo.Companion.serializer().nullable,
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            Long.serializer(),
            String.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them until DECODE_DONE. A repeated key
     * overwrites the earlier value and sets the same bit again, so the last occurrence wins.
     */
    override fun deserialize(decoder: Decoder): ZDNotificationCommentDetails {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        // These are starting values for fields the input omits. The constructor receives the seen
        // mask alongside them, so it can tell a decoded value from one of these placeholders. The
        // placeholders are not the same constants that serialize compares against, such as 0 here
        // versus -1 there for the longs.
        var discussionId = 0L
        var commentId: String? = null
        var comment: String? = null
        var isReply = false
        var isEncryptedComment = false
        var cmtZaId = 0L
        var attachmentDetails: AttachmentInfo? = null
        var userInfo: ZDNotificationCollaboratorInfo? = null
        var isLike = 0L
        var parentCommentId: String? = null
        var parentComment: String? = null
        var replyCommentId: String? = null
        var replyComment: String? = null
        var viewId = 0L
        var sharedReportId = 0L
        var viewTitle: String? = null
        var isDashboard: Boolean? = null
        // Bit mask of the elements that were present in the input
        var seenFields = 0
        // Each pass handles exactly one element. The loop ends only through the return on
        // DECODE_DONE or through an exception.
        while (true) {
            // Indices outside 0 to 16 reach the else branch and throw UnknownFieldException, so a
            // new element added to the descriptor also needs a branch here.
            when (val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    // endStructure runs before the object is built, so the decoder finishes
                    // consuming the structure even though the result is still pending.
                    beginStructure.endStructure(descriptor)
                    // For example, input that carries only discussionId and cmtZaId sets bits 1
                    // and 32, so seenFields is 33; input with all seventeen elements gives 131071.
                    return ZDNotificationCommentDetails(
                        seenFields, discussionId, commentId, comment, isReply, isEncryptedComment,
                        cmtZaId, attachmentDetails, userInfo, isLike, parentCommentId, parentComment,
                        replyCommentId, replyComment, viewId, sharedReportId, viewTitle, isDashboard
                    )
                }

                0 -> {
                    discussionId = beginStructure.decodeLongElement(descriptor, decodeElementIndex)
                    // Element index i sets bit 1 shl i, so index 0 sets 1, index 5 sets 32 and
                    // index 16 sets 65536; the single Int mask has room for these seventeen bits.
                    seenFields = seenFields or 1
                }

                1 -> {
                    commentId = beginStructure.decodeStringElement(descriptor, decodeElementIndex)
                    seenFields = seenFields or 2
                }

                2 -> {
                    // Nullable elements go through decodeNullableSerializableElement, so an
                    // explicit null in the input is accepted. The local's current value is passed
                    // as the previous value.
                    comment = beginStructure.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), comment)
                    seenFields = seenFields or 4
                }

                3 -> {
                    isReply = beginStructure.decodeBooleanElement(descriptor, decodeElementIndex)
                    seenFields = seenFields or 8
                }

                4 -> {
                    isEncryptedComment = beginStructure.decodeBooleanElement(descriptor, decodeElementIndex)
                    seenFields = seenFields or 16
                }

                5 -> {
                    cmtZaId = beginStructure.decodeLongElement(descriptor, decodeElementIndex)
                    seenFields = seenFields or 32
                }

                6 -> {
                    attachmentDetails = beginStructure.decodeNullableSerializableElement(
                        descriptor, decodeElementIndex,
                        AttachmentInfo.Companion.serializer(), attachmentDetails
                    )
                    seenFields = seenFields or 64
                }

                7 -> {
                    userInfo = beginStructure.decodeNullableSerializableElement(
                        descriptor, decodeElementIndex,
                        ZDNotificationCollaboratorInfo.Companion.serializer(), userInfo
                    )
                    seenFields = seenFields or 128
                }

                8 -> {
                    // isLike is decoded as a Long, not a Boolean, matching the Long serializer at
                    // index 8 and encodeLongElement in serialize.
                    isLike = beginStructure.decodeLongElement(descriptor, decodeElementIndex)
                    seenFields = seenFields or 256
                }

                9 -> {
                    parentCommentId = beginStructure.decodeStringElement(descriptor, decodeElementIndex)
                    seenFields = seenFields or 512
                }

                10 -> {
                    parentComment = beginStructure.decodeStringElement(descriptor, decodeElementIndex)
                    seenFields = seenFields or 1024
                }

                11 -> {
                    replyCommentId = beginStructure.decodeStringElement(descriptor, decodeElementIndex)
                    seenFields = seenFields or 2048
                }

                12 -> {
                    replyComment = beginStructure.decodeStringElement(descriptor, decodeElementIndex)
                    seenFields = seenFields or 4096
                }

                13 -> {
                    viewId = beginStructure.decodeLongElement(descriptor, decodeElementIndex)
                    seenFields = seenFields or 8192
                }

                14 -> {
                    sharedReportId = beginStructure.decodeLongElement(descriptor, decodeElementIndex)
                    seenFields = seenFields or 16384
                }

                15 -> {
                    viewTitle = beginStructure.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), viewTitle)
                    seenFields = seenFields or 32768
                }

                16 -> {
                    isDashboard = beginStructure.decodeNullableSerializableElement(descriptor, decodeElementIndex, Boolean.serializer(), isDashboard)
                    seenFields = seenFields or 65536
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
    }

    /**
     * Writes elements in index order 0 to 16 inside one structure. A field is left out only when
     * the encoder does not ask for defaults and the value equals the constant it is compared with
     * here.
     */
    override fun serialize(encoder: Encoder, value: ZDNotificationCommentDetails) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each element is written only when it differs from its default or defaults are requested
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.discussionId != -1L) {
            // Long fields are compared with -1, so a discussionId of -1 is skipped unless defaults
            // are requested, while 42 is always written.
            beginStructure.encodeLongElement(descriptor, 0, value.discussionId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.commentId != "") {
            // Non-null string fields are compared with the empty string, and the nullable fields
            // at indices 2, 6, 7, 15 and 16 are compared with null.
            beginStructure.encodeStringElement(descriptor, 1, value.commentId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.comment != null) {
            // When defaults are requested and comment is null, this writes an explicit null, which
            // deserialize accepts through its nullable decode.
            beginStructure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.comment)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.isReply) {
            // Boolean fields are written only when true unless defaults are requested, so false is
            // normally left out and is read back as the starting false.
            beginStructure.encodeBooleanElement(descriptor, 3, value.isReply)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.isEncryptedComment) {
            beginStructure.encodeBooleanElement(descriptor, 4, value.isEncryptedComment)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.cmtZaId != -1L) {
            beginStructure.encodeLongElement(descriptor, 5, value.cmtZaId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.attachmentDetails != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 6, AttachmentInfo.Companion.serializer(), value.attachmentDetails)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.userInfo != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 7, ZDNotificationCollaboratorInfo.Companion.serializer(), value.userInfo)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || value.isLike != -1L) {
            beginStructure.encodeLongElement(descriptor, 8, value.isLike)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || value.parentCommentId != "") {
            beginStructure.encodeStringElement(descriptor, 9, value.parentCommentId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || value.parentComment != "") {
            beginStructure.encodeStringElement(descriptor, 10, value.parentComment)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || value.replyCommentId != "") {
            beginStructure.encodeStringElement(descriptor, 11, value.replyCommentId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 12) || value.replyComment != "") {
            beginStructure.encodeStringElement(descriptor, 12, value.replyComment)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 13) || value.viewId != -1L) {
            beginStructure.encodeLongElement(descriptor, 13, value.viewId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 14) || value.sharedReportId != -1L) {
            beginStructure.encodeLongElement(descriptor, 14, value.sharedReportId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 15) || value.viewTitle != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.viewTitle)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 16) || value.isDashboard != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), value.isDashboard)
        }
        // Closing the structure after the last write lets the encoder finish it, for example by
        // closing the object in JSON.
        beginStructure.endStructure(descriptor)
    }

    /**
     * The type has no type parameters, so this defers to the GeneratedSerializer default.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
