/*
 * Converts ZDAskZiaQuerySuggestionResponse to and from a structured format with three optional
 * fields: querysuggestion, nlplogs and recentsuggestion. The descriptor fixes their indices at 0
 * to 2, and childSerializers, deserialize and serialize must all keep that index order and use the
 * same serializers. deserialize records which fields appeared in a bit mask and passes it to the
 * constructor together with the values. serialize skips a field that holds its empty or null value
 * unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object ZDAskZiaQuerySuggestionResponseSerializer : GeneratedSerializer<ZDAskZiaQuerySuggestionResponse> {
    /**
     * The true flag marks each element optional, so input may leave out any of the three fields.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdaskzia.dataModal.ZDAskZiaQuerySuggestionResponse", this, 3).apply {
            addElement("querysuggestion", true)
            addElement("nlplogs", true)
            addElement("recentsuggestion", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The serializer at index 2 comes from a lazily created list on the class; the other two
        // are built here directly.
        val lazySerializers = ZDAskZiaQuerySuggestionResponse.lazySerializers
        return arrayOf(
            QuerySuggestionListSerializer,
            Int.serializer().nullable,
            lazySerializers[2].value
        )
    }

    override fun deserialize(decoder: Decoder): ZDAskZiaQuerySuggestionResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = ZDAskZiaQuerySuggestionResponse.lazySerializers
        var decoding = true
        // Bit mask of the elements that were present in the input
        var seenFields = 0
        var querySuggestion: List<*>? = null
        var nlpLogs: Int? = null
        var recentSuggestion: List<*>? = null
        while (decoding) {
            // DECODE_DONE ends the loop, and any index other than 0, 1 or 2 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // The current value is passed in, so the decoder can merge or replace it if
                    // the key repeats.
                    querySuggestion = compositeDecoder.decodeSerializableElement(descriptor, 0, QuerySuggestionListSerializer, querySuggestion)
                    // The bits are 1 for querysuggestion, 2 for nlplogs and 4 for
                    // recentsuggestion. For example, input holding only nlplogs and
                    // recentsuggestion gives 2 or 4 = 6.
                    seenFields = seenFields or 1
                }
                1 -> {
                    nlpLogs = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), nlpLogs)
                    seenFields = seenFields or 2
                }
                2 -> {
                    recentSuggestion = compositeDecoder.decodeSerializableElement(descriptor, 2, lazySerializers[2].value, recentSuggestion) as List<*>?
                    seenFields = seenFields or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can close the structure it opened.
        compositeDecoder.endStructure(descriptor)
        return ZDAskZiaQuerySuggestionResponse(seenFields, querySuggestion, nlpLogs, recentSuggestion)
    }

    override fun serialize(encoder: Encoder, value: ZDAskZiaQuerySuggestionResponse) {
        val recentSuggestion = value.recentsuggestion
        val nlpLogs = value.nlplogs
        val querySuggestion = value.querysuggestion
        val compositeEncoder = encoder.beginStructure(descriptor)
        val lazySerializers = ZDAskZiaQuerySuggestionResponse.lazySerializers
        // An empty querysuggestion is left out unless shouldEncodeElementDefault is true, while a
        // one-item list is always written. The same rule applies to nlplogs with null and to
        // recentsuggestion with an empty list.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || querySuggestion != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, QuerySuggestionListSerializer, querySuggestion)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || nlpLogs != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), nlpLogs)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || recentSuggestion != emptyList<Any?>()) {
            @Suppress("UNCHECKED_CAST")
            compositeEncoder.encodeSerializableElement(
                descriptor,
                2,
                lazySerializers[2].value as KSerializer<Any?>,
                recentSuggestion
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The class has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
