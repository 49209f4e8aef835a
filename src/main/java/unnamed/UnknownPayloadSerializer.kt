/*
 * Serializer for UnknownPayload with three optional elements: meta, rawPayload and reason.
 * serialize writes an element only when the encoder asks for defaults or the value is not its
 * default (null, or an empty reason). deserialize reads elements in any order until DECODE_DONE
 * and records which ones appeared in a bit mask, which it passes to the constructor.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object UnknownPayloadSerializer : GeneratedSerializer<UnknownPayload> {
    /**
     * The class is described as "unknown" with three elements, each marked optional through
     * addElement's true argument.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("unknown", this, 3).apply {
            addElement("meta", true)
            addElement("rawPayload", true)
            addElement("reason", true)
            // Carries the "preparedReportType" discriminator name for polymorphic JSON handling.
            pushClassAnnotation(JsonClassDiscriminator("preparedReportType"))
        }

    /**
     * Order matches element indices: nullable ErrorMeta, nullable RawPayload, then a non-null
     * String.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ErrorMeta.serializer().nullable, RawPayload.serializer().nullable, String.serializer())

    override fun serialize(encoder: Encoder, value: UnknownPayload) {
        val reason = value.reason
        val rawPayload = value.rawPayload
        val meta = value.meta
        val it = encoder.beginStructure(descriptor)

        if (it.shouldEncodeElementDefault(descriptor, 0) || meta != null) {
            it.encodeNullableSerializableElement(descriptor, 0, ErrorMeta.serializer(), meta)
        }
        if (it.shouldEncodeElementDefault(descriptor, 1) || rawPayload != null) {
            it.encodeNullableSerializableElement(descriptor, 1, RawPayload.serializer(), rawPayload)
        }
        // An empty reason is omitted unless defaults are encoded; any other text is always
        // written.
        if (it.shouldEncodeElementDefault(descriptor, 2) || reason != "") {
            it.encodeStringElement(descriptor, 2, reason)
        }
        it.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UnknownPayload {
        var meta: ErrorMeta? = null
        var rawPayload: RawPayload? = null
        var reason: String? = null
        // Bit 1 marks meta, 2 rawPayload and 4 reason; for example, input with only reason and
        // meta gives 5.
        var seenMask = 0

        var readMore = true
        val input = decoder.beginStructure(descriptor)
        while (readMore) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readMore = false
                0 -> {
                    meta = input.decodeNullableSerializableElement(
                        descriptor, 0, ErrorMeta.serializer(), meta
                    )
                    seenMask = seenMask or 1
                }
                1 -> {
                    rawPayload = input.decodeNullableSerializableElement(
                        descriptor, 1, RawPayload.serializer(), rawPayload
                    )
                    seenMask = seenMask or 2
                }
                2 -> {
                    reason = input.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                else -> ErrorHandler2.unknownElement(index)
            }
        }
        input.endStructure(descriptor)
        // Arguments go in the order mask, rawPayload, meta, reason, unlike the element order;
        // reason stays null when absent.
        return UnknownPayload(seenMask, rawPayload, meta, reason)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.serializers
}
