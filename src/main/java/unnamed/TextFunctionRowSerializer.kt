/*
 * Converts TextFunctionRow to and from a structure of six optional elements, following the pattern
 * the kotlinx serialization plugin generates. The descriptor fixes the element names and their
 * index order, and childSerializers lists each element's serializer in that same order. Both
 * deserialize and serialize refer to elements by those indices, so all three must stay aligned.
 * Decoding reads elements in whatever order the decoder reports them until DECODE_DONE and then
 * builds the row. Encoding leaves out elements that still hold their default values.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TextFunctionRowSerializer : GeneratedSerializer<TextFunctionRow> {
    /**
     * The number 6 is the element count, and each element is added with true for optional, so an
     * input may leave out any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotModal.ConditionalFormats.TextFunctionRow", this, 6).apply {
            addElement("tfId", true)
            addElement("textBold", true)
            addElement("textItalic", true)
            addElement("textPrefix", true)
            addElement("textSuffix", true)
            addElement("textReplacement", true)
        }

    /**
     * Serializers are listed in descriptor order: tfId is a non-null string, the next two are
     * booleans, and the last three are nullable strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), Boolean.serializer(), Boolean.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): TextFunctionRow {
        // Each local starts at the value the row gets when its element is absent, except tfId,
        // which starts as null and is replaced at the end.
        var tfId: String? = null
        var textBold = false
        var textItalic = false
        var textPrefix: String? = null
        var textSuffix: String? = null
        var textReplacement: String? = null
        // Bit set of the elements present in the input
        var seenMask = 0b0

        var localInput: CompositeDecoder
        val localDesc = descriptor
        localInput = decoder.beginStructure(localDesc)
        localInput.apply {
            var index0: Int
            var run = true
            while (run) {
                index0 = decodeElementIndex(localDesc)
                // Any index other than DECODE_DONE or 0 to 5 stops decoding with
                // UnknownFieldException; if an index repeats, the later read replaces the earlier
                // value.
                when (index0) {
                    CompositeDecoder.DECODE_DONE -> run = false
                    0 -> {
                        tfId = decodeStringElement(localDesc, 0)
                        seenMask = seenMask or 0b1
                    }

                    1 -> {
                        textBold = decodeBooleanElement(localDesc, 1)
                        seenMask = seenMask or 0b10
                    }

                    2 -> {
                        textItalic = decodeBooleanElement(localDesc, 2)
                        seenMask = seenMask or 0b100
                    }

                    3 -> {
                        // The current value is passed in as the previous value, and an explicit
                        // null in the input sets the prefix to null.
                        textPrefix = decodeNullableSerializableElement(localDesc, 3, String.serializer(), textPrefix)
                        seenMask = seenMask or 0b1000
                    }

                    4 -> {
                        textSuffix = decodeNullableSerializableElement(localDesc, 4, String.serializer(), textSuffix)
                        seenMask = seenMask or 0b10000
                    }

                    5 -> {
                        textReplacement = decodeNullableSerializableElement(localDesc, 5, String.serializer(), textReplacement)
                        seenMask = seenMask or 0b100000
                    }

                    else -> throw UnknownFieldException(index0)
                }
            }

            // This closes the structure opened by beginStructure and runs only after DECODE_DONE
            // ends the loop.
            endStructure(localDesc)
            // seenMask records which elements were read. For example, input holding only textBold
            // and textSuffix gives 0b10010. An element not read keeps its default ("" for tfId).
            return TextFunctionRow(tfId ?: "", textBold, textItalic, textPrefix, textSuffix, textReplacement)
        }
    }

    override fun serialize(encoder: Encoder, value: TextFunctionRow) {
        val localDesc = descriptor
        val localOutput = encoder.beginStructure(localDesc)
        // Elements still holding their default values are written only when the format asks for defaults
        if (localOutput.shouldEncodeElementDefault(localDesc, 0) || value.tfId != "") {
            localOutput.encodeStringElement(localDesc, 0, value.tfId)
        }
        // For example, a row with textBold true and textItalic false writes textBold, but leaves
        // textItalic out unless the format asks for defaults.
        if (localOutput.shouldEncodeElementDefault(localDesc, 1) || value.textBold) {
            localOutput.encodeBooleanElement(localDesc, 1, value.textBold)
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 2) || value.textItalic) {
            localOutput.encodeBooleanElement(localDesc, 2, value.textItalic)
        }
        // A null prefix counts as the default, so null is written only when the format encodes
        // defaults.
        if (localOutput.shouldEncodeElementDefault(localDesc, 3) || value.textPrefix != null) {
            localOutput.encodeNullableSerializableElement(localDesc, 3, String.serializer(), value.textPrefix)
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 4) || value.textSuffix != null) {
            localOutput.encodeNullableSerializableElement(localDesc, 4, String.serializer(), value.textSuffix)
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 5) || value.textReplacement != null) {
            localOutput.encodeNullableSerializableElement(localDesc, 5, String.serializer(), value.textReplacement)
        }
        // All element writes must happen between beginStructure and this call.
        localOutput.endStructure(localDesc)
    }

    /**
     * TextFunctionRow has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
