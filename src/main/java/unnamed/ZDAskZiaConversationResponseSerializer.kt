/*
 * Turns ZDAskZiaConversationResponse into and out of kotlinx.serialization streams field by field.
 * The descriptor built in init fixes eight element names and indices, and childSerializers and the
 * decode and encode branches must all use that same index order. Decoding loops over whatever keys
 * the format yields, records each found element in a bit mask and passes the mask plus the values
 * to the class constructor. Encoding always writes the required elements and writes optional ones
 * only when they differ from their default or the encoder asks for defaults.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object ZDAskZiaConversationResponseSerializer :
    GeneratedSerializer<ZDAskZiaConversationResponse> {
    override val descriptor: SerialDescriptor
    init {
        // The count 8 must equal the number of addElement calls below; the second argument marks
        // an element optional, so only input, skillType and qd are required.
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.zoho.zdcore.zdaskzia.dataModal.ZDAskZiaConversationResponse",
            this,
            8
        )
        serialDesc.addElement("input", false)
        serialDesc.addElement("interpretations", true)
        serialDesc.addElement("skillType", false)
        serialDesc.addElement("qd", false)
        serialDesc.addElement("output", true)
        serialDesc.addElement("LLMOutputLogs", true)
        serialDesc.addElement("isConvHistoryCleared", true)
        serialDesc.addElement("isConvHistoryAutoCleared", true)
        descriptor = serialDesc
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EmptySerializers.EMPTY_SERIALIZER_ARRAY

    /**
     * Entry i serves element i; interpretations reuses the class's own shared serializer list, and
     * output and the two flags are wrapped with nullable because they may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        ZDAskZiaConversationResponse.childSerializers[1].value,
        StringSerializer,
        ZiaQueryDetails2Serializer,
        AskOutputSerializers.nullable,
        StringSerializer,
        BooleanSerializers.nullable,
        BooleanSerializers.nullable
    )

    override fun deserialize(decoder: Decoder): ZDAskZiaConversationResponse {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        // Only index 1 is read from this list; the other elements name their serializers directly.
        val serializers = ZDAskZiaConversationResponse.childSerializers
        var readingElements: Boolean
        var input: String? = null
        var interpretations: List<Interpretation>? = null
        var skillType: String? = null
        var qd: ZiaQueryDetails2? = null
        var output: AskZiaConversationOutput? = null
        var llmOutputLogs: String? = null
        var isConvHistoryCleared: Boolean? = null
        var isConvHistoryAutoCleared: Boolean? = null
        // Bit mask of the elements that were present in the input
        var seenElements = 0
        readingElements = true
        while (readingElements) {
            // Elements arrive in input order, not index order, and -1 means the structure has no
            // more elements.
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> readingElements = false
                0 -> {
                    input = composite.decodeStringElement(serialDescriptor, 0)
                    // Each element sets its own bit: input 1, interpretations 2, skillType 4, qd
                    // 8, then 0x10 through 0x80; an input holding only input, skillType and qd
                    // yields 1 + 4 + 8 = 13.
                    seenElements = seenElements or 1
                }
                1 -> {
                    // The previous value is passed back so that a repeated key is handed to the
                    // decoder along with what was read before.
                    interpretations = composite.decodeSerializableElement(
                        serialDescriptor, 1,
                        serializers[1].value, interpretations
                    ) as List<Interpretation>?
                    seenElements = seenElements or 2
                }
                2 -> {
                    skillType = composite.decodeStringElement(serialDescriptor, 2)
                    seenElements = seenElements or 4
                }
                3 -> {
                    qd =
                        composite.decodeSerializableElement(
                            serialDescriptor,
                            3,
                            ZiaQueryDetails2Serializer, qd
                        ) as ZiaQueryDetails2?
                    seenElements = seenElements or 8
                }
                4 -> {
                    output =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            4,
                            AskOutputSerializers,
                            output
                        ) as AskZiaConversationOutput?
                    seenElements = seenElements or 0x10
                }
                5 -> {
                    llmOutputLogs = composite.decodeStringElement(serialDescriptor, 5)
                    seenElements = seenElements or 0x20
                }
                6 -> {
                    isConvHistoryCleared =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            6,
                            BooleanSerializers, isConvHistoryCleared
                        ) as Boolean?
                    seenElements = seenElements or 0x40
                }
                7 -> {
                    isConvHistoryAutoCleared =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            7,
                            BooleanSerializers, isConvHistoryAutoCleared
                        ) as Boolean?
                    seenElements = seenElements or 0x80
                }
                else -> throwUnknownIndex(index)
            }
        }
        // endStructure must follow the loop before the object is built; values for elements never
        // seen stay null here, and the mask records which ones were missing.
        composite.endStructure(serialDescriptor)
        return ZDAskZiaConversationResponse(
            seenElements,
            input,
            interpretations,
            skillType,
            qd,
            output,
            llmOutputLogs,
            isConvHistoryCleared,
            isConvHistoryAutoCleared
        )
    }

    override fun serialize(encoder: Encoder, value: ZDAskZiaConversationResponse) {
        val d = descriptor
        val composite = encoder.beginStructure(d)
        val serializers = ZDAskZiaConversationResponse.childSerializers
        val input: String = value.input
        val isConvHistoryAutoCleared: Boolean? = value.isConvHistoryAutoCleared
        val isConvHistoryCleared: Boolean? = value.isConvHistoryCleared
        val llmOutputLogs: String = value.llmOutputLogs
        val output: AskZiaConversationOutput? = value.output
        val interpretations: List<Interpretation> = value.interpretations
        // input, skillType and qd are required, so they are written every time, without a default
        // check.
        composite.encodeStringElement(d, 0, input)
        // An empty list counts as the default, so interpretations is skipped when empty unless
        // defaults are to be encoded; a one-item list is always written.
        if (composite.shouldEncodeElementDefault(d, 1) || interpretations != emptyList<Interpretation>()) {
            composite.encodeSerializableElement(
                d, 1, serializers[1].value,
                interpretations
            )
        }
        composite.encodeStringElement(d, 2, value.skillType)
        composite.encodeSerializableElement(d, 3, ZiaQueryDetails2Serializer, value.qd)
        if (composite.shouldEncodeElementDefault(d, 4) || output != null) composite.encodeNullableSerializableElement(
            d,
            4,
            AskOutputSerializers,
            output
        )
        // Here the default is the empty string, so an empty log is left out.
        if (composite.shouldEncodeElementDefault(d, 5) || llmOutputLogs != "") composite.encodeStringElement(
            d,
            5,
            llmOutputLogs
        )
        // Both history flags are written only when set to true or false, or when defaults are
        // requested; null omits them.
        if (composite.shouldEncodeElementDefault(d, 6) || isConvHistoryCleared != null) composite.encodeNullableSerializableElement(
            d,
            6,
            BooleanSerializers, isConvHistoryCleared
        )
        if (composite.shouldEncodeElementDefault(d, 7) || isConvHistoryAutoCleared != null) composite.encodeNullableSerializableElement(
            d,
            7,
            BooleanSerializers, isConvHistoryAutoCleared
        )
        composite.endStructure(d)
    }
}
