/*
 * Converts ZDPreparedTextCardData to and from kotlinx.serialization formats as nine optional
 * elements indexed 0 to 8: four strings, three booleans and two nullable Ints. deserialize reads
 * elements in whatever order the decoder reports them, marks each one seen as a bit in a mask and
 * passes the mask with the values to the model's constructor. serialize skips any element still at
 * its default unless the encoder asks for defaults. The descriptor, childSerializers and both
 * methods share one index order, so they must change together.
 */
package unnamed

import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object PreparedTextCardDataSerializer : GeneratedSerializer<ZDPreparedTextCardData> {
    /**
     * Every element is added as optional, so a decoder does not fail when one is missing from the
     * input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDPreparedTextCardData", this, 9).apply {
        addElement("title", true)
        addElement("value", true)
        addElement("topText", true)
        addElement("bottomText", true)
        addElement("isArrowEnabled", true)
        addElement("isTopTextEnabled", true)
        addElement("isBottomTextEnabled", true)
        addElement("positiveIconType", true)
        addElement("negativeIconType", true)
    }

    /**
     * Serializers by element index; positions 7 and 8 are nullable so null icon types can be
     * written and read.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Int.serializer().nullable,
            Int.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): ZDPreparedTextCardData {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var negativeIconType: Int? = null
        var positiveIconType: Int? = null
        var bottomText: String?
        var topText: String?
        var value: String?
        var title: String?
        var isArrowEnabled: Boolean
        var isTopTextEnabled: Boolean
        var isBottomTextEnabled: Boolean
        // Bit n set means index n was read; e.g. input holding only title and isArrowEnabled gives
        // 1 or 16 = 17.
        var bitMask = 0
        var decodeElementIndex: Int
        // Placeholders used when an element is absent from the input.
        isBottomTextEnabled = false
        isTopTextEnabled = false
        isArrowEnabled = false
        bottomText = null
        topText = null
        value = null
        title = null
        while (true) {
            // Indices arrive in input order, which need not match descriptor order.
            decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // Any index outside 0..8 throws UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> break
                0 -> {
                    title = beginStructure.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    value = beginStructure.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    topText = beginStructure.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    bottomText = beginStructure.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    isArrowEnabled = beginStructure.decodeBooleanElement(descriptor, 4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    isTopTextEnabled = beginStructure.decodeBooleanElement(descriptor, 5)
                    bitMask = bitMask or 32
                }
                6 -> {
                    isBottomTextEnabled = beginStructure.decodeBooleanElement(descriptor, 6)
                    bitMask = bitMask or 64
                }
                7 -> {
                    bitMask = bitMask or 128
                    // The current value is passed as the previous one, so a repeated key is
                    // decoded with the earlier result available to the serializer.
                    positiveIconType = beginStructure.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), positiveIconType)
                }
                8 -> {
                    negativeIconType = beginStructure.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), negativeIconType)
                    bitMask = bitMask or 256
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure opened by beginStructure; the two calls must stay paired.
        beginStructure.endStructure(descriptor)
        // The mask goes first, then the values in descriptor order.
        return ZDPreparedTextCardData(
        bitMask,
             title,
             value,
             topText,
             bottomText,
            isArrowEnabled,
            isTopTextEnabled,
            isBottomTextEnabled,
             positiveIconType,
             negativeIconType
        )
    }

    /**
     * Writing mirrors reading: one guarded call per index, in index order.
     */
    override fun serialize(encoder: Encoder, value: ZDPreparedTextCardData) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // Strings are written only when non-empty, unless shouldEncodeElementDefault returns true
        // for that index, as when a format is set to encode defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.title != "") {
            beginStructure.encodeStringElement(descriptor, 0, value.title)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.value != "") {
            beginStructure.encodeStringElement(descriptor, 1, value.value)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.topText != "") {
            beginStructure.encodeStringElement(descriptor, 2, value.topText)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.bottomText != "") {
            beginStructure.encodeStringElement(descriptor, 3, value.bottomText)
        }
        // Booleans are written only when true, so a card with all three flags false emits none of
        // them by default.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.isArrowEnabled) {
            beginStructure.encodeBooleanElement(descriptor, 4, value.isArrowEnabled)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.isTopTextEnabled) {
            beginStructure.encodeBooleanElement(descriptor, 5, value.isTopTextEnabled)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.isBottomTextEnabled) {
            beginStructure.encodeBooleanElement(descriptor, 6, value.isBottomTextEnabled)
        }
        // Icon types are written only when non-null; when defaults are forced, a null goes through
        // the nullable element call.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.positiveIconType != null) {
            val intSerializer = Int.serializer()
            beginStructure.encodeNullableSerializableElement(descriptor, 7, intSerializer, value.positiveIconType)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || value.negativeIconType != null) {
            val intSerializer2 = Int.serializer()
            beginStructure.encodeNullableSerializableElement(descriptor, 8, intSerializer2, value.negativeIconType)
        }
        beginStructure.endStructure(descriptor)
    }

    /**
     * The model has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
