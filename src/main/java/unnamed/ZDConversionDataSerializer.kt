/*
 * Serializes ConversionData as a structure of fifteen optional elements. The descriptor fixes each
 * element's name and index, and childSerializers, deserialize and serialize must all use those
 * same indices. Decoding records in a bitmask which indices were read and passes it with the
 * values to the ConversionData constructor. Encoding leaves out an element equal to its default
 * unless the format asks for defaults. Elements 0 and 14 use serializers taken from
 * ConversionData.lazySerializers, and the rest use built-in String or Int serializers.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ZDConversionDataSerializer : GeneratedSerializer<ConversionData> {

    /**
     * The element count of 15 must match the addElement calls. Every element is flagged optional,
     * so input may omit any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDConversionData", this, 15).apply {
            addElement("indices", true)
            addElement("prefix", true)
            addElement("labelMode", true)
            addElement("valueFormat", true)
            addElement("rate", true)
            addElement("mode", true)
            addElement("labelValue", true)
            addElement("noteIndex", true)
            addElement("percentIndex", true)
            addElement("levelMarkerIndex", true)
            addElement("rateFontFamily", true)
            addElement("rateFontStyle", true)
            addElement("arrowColor", true)
            addElement("labelColor", true)
            addElement("appliesTo", true)
        }

    /**
     * The order must mirror the descriptor indices; the nullable wrappers mark which elements
     * accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entries 0 and 14 of this array are read here and in the decode and encode paths.
        val serializers = ConversionData.lazySerializers
        return arrayOf<KSerializer<*>>(
            serializers[0].value, // indices
            String.serializer(), // prefix: String
            String.serializer(), // labelMode: String
            ZDValueFormatSerializer.nullable, // valueFormat: ValueFormat?
            String.serializer(), // rate: String
            Int.serializer().nullable, // mode: Int?
            Int.serializer().nullable, // labelValue: Int?
            Int.serializer().nullable, // noteIndex: Int?
            Int.serializer().nullable, // percentIndex: Int?
            Int.serializer().nullable, // levelMarkerIndex: Int?
            String.serializer().nullable, // rateFontFamily: String?
            String.serializer().nullable, // rateFontStyle: String?
            String.serializer().nullable, // arrowColor: String?
            String.serializer().nullable, // labelColor: String?
            serializers[14].value // appliesTo
        )
    }

    /**
     * ConversionData has no type parameters, so no serializers are supplied for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.NONE

    /**
     * Elements are read in whatever order the decoder yields them, not necessarily by index.
     */
    override fun deserialize(decoder: Decoder): ConversionData {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        val serializers = ConversionData.lazySerializers
        var reading = true
        // Bit i is set when element i is decoded. For example, if only prefix and rate appear, the
        // mask is 2 | 16 = 18.
        var seenMask = 0
        var indices: List<String>? = null
        var prefix: String? = null
        var labelMode: String? = null
        var valueFormat: ValueFormat? = null
        var rate: String? = null
        var mode: Int? = null
        var labelValue: Int? = null
        var noteIndex: Int? = null
        var percentIndex: Int? = null
        var levelMarkerIndex: Int? = null
        var rateFontFamily: String? = null
        var rateFontStyle: String? = null
        var arrowColor: String? = null
        var labelColor: String? = null
        var appliesTo: GeoSetting? = null
        // The loop stops when decodeElementIndex returns -1. If an element appears twice, the
        // later value wins, and nullable or serializable elements receive the earlier value as the
        // previous one.
        while (reading) {
            when (val index = composite.decodeElementIndex(serialDescriptor)) {
                -1 -> reading = false

                0 -> {
                    // The untyped lazy serializer needs a cast, and the result is cast back to the
                    // list type.
                    indices = composite.decodeSerializableElement(
                        serialDescriptor,
                        0,
                        serializers[0].value as KSerializer<Any?>,
                        indices
                    ) as List<String>?
                    seenMask = seenMask or 1
                }

                1 -> {
                    prefix = composite.decodeStringElement(serialDescriptor, 1)
                    seenMask = seenMask or 2 // Cumulative OR to preserve previous indices
                }

                2 -> {
                    labelMode = composite.decodeStringElement(serialDescriptor, 2)
                    seenMask = seenMask or 4
                }

                3 -> {
                    valueFormat = composite.decodeNullableSerializableElement(serialDescriptor, 3, ZDValueFormatSerializer, valueFormat)
                    seenMask = seenMask or 8
                }

                4 -> {
                    rate = composite.decodeStringElement(serialDescriptor, 4)
                    seenMask = seenMask or 16
                }

                5 -> {
                    // A nullable element may decode as null and still sets its bit, so
                    // present-but-null differs from absent.
                    mode = composite.decodeNullableSerializableElement(serialDescriptor, 5, Int.serializer(), mode)
                    seenMask = seenMask or 32
                }

                6 -> {
                    labelValue = composite.decodeNullableSerializableElement(serialDescriptor, 6, Int.serializer(), labelValue)
                    seenMask = seenMask or 64
                }

                7 -> {
                    noteIndex = composite.decodeNullableSerializableElement(serialDescriptor, 7, Int.serializer(), noteIndex)
                    seenMask = seenMask or 128
                }

                8 -> {
                    percentIndex = composite.decodeNullableSerializableElement(serialDescriptor, 8, Int.serializer(), percentIndex)
                    seenMask = seenMask or 256
                }

                9 -> {
                    levelMarkerIndex = composite.decodeNullableSerializableElement(serialDescriptor, 9, Int.serializer(), levelMarkerIndex)
                    seenMask = seenMask or 512
                }

                10 -> {
                    rateFontFamily = composite.decodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), rateFontFamily)
                    seenMask = seenMask or 1024
                }

                11 -> {
                    rateFontStyle = composite.decodeNullableSerializableElement(serialDescriptor, 11, String.serializer(), rateFontStyle)
                    seenMask = seenMask or 2048
                }

                12 -> {
                    arrowColor = composite.decodeNullableSerializableElement(serialDescriptor, 12, String.serializer(), arrowColor)
                    seenMask = seenMask or 4096
                }

                13 -> {
                    labelColor = composite.decodeNullableSerializableElement(serialDescriptor, 13, String.serializer(), labelColor)
                    seenMask = seenMask or 8192
                }

                14 -> {
                    appliesTo = composite.decodeSerializableElement(
                        serialDescriptor,
                        14,
                        serializers[14].value as KSerializer<Any?>,
                        appliesTo
                    ) as GeoSetting?
                    seenMask = seenMask or 16384
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after every element is read.
        composite.endStructure(serialDescriptor)
        // Elements never read stay null here; the mask tells the constructor which ones were
        // absent.
        return ConversionData(
            seenMask,
            indices,
            prefix,
            labelMode,
            valueFormat,
            rate,
            mode,
            labelValue,
            noteIndex,
            percentIndex,
            levelMarkerIndex,
            rateFontFamily,
            rateFontStyle,
            arrowColor,
            labelColor,
            appliesTo
        )
    }

    /**
     * Each element is written when the format wants defaults or when the value differs from its
     * default: an empty list, an empty string, null, or DefaultGeoSetting.
     */
    override fun serialize(encoder: Encoder, value: ConversionData) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        val serializers = ConversionData.lazySerializers

        // For example, an empty indices list is omitted unless shouldEncodeElementDefault returns
        // true for index 0.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.indices != emptyList<String>()) {
            composite.encodeSerializableElement(
                serialDescriptor,
                0,
                serializers[0].value as KSerializer<Any?>,
                value.indices
            )
        }
        // The non-nullable string elements 1, 2 and 4 are compared with the empty string.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.prefix != "") {
            composite.encodeStringElement(serialDescriptor, 1, value.prefix)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || value.labelMode != "") {
            composite.encodeStringElement(serialDescriptor, 2, value.labelMode)
        }
        // Elements 3 and 5 through 13 count as default when null.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || value.valueFormat != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                3,
                ZDValueFormatSerializer,
                value.valueFormat
            )
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || value.rate != "") {
            composite.encodeStringElement(serialDescriptor, 4, value.rate)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || value.mode != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                5,
                Int.serializer(),
                value.mode
            )
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || value.labelValue != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                6,
                Int.serializer(),
                value.labelValue
            )
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || value.noteIndex != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                7,
                Int.serializer(),
                value.noteIndex
            )
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || value.percentIndex != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                8,
                Int.serializer(),
                value.percentIndex
            )
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || value.levelMarkerIndex != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                9,
                Int.serializer(),
                value.levelMarkerIndex
            )
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 10) || value.rateFontFamily != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                10,
                String.serializer(),
                value.rateFontFamily
            )
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 11) || value.rateFontStyle != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                11,
                String.serializer(),
                value.rateFontStyle
            )
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 12) || value.arrowColor != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                12,
                String.serializer(),
                value.arrowColor
            )
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 13) || value.labelColor != null) {
            composite.encodeNullableSerializableElement(
                serialDescriptor,
                13,
                String.serializer(),
                value.labelColor
            )
        }
        // appliesTo is compared with DefaultGeoSetting through equals.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 14) || value.appliesTo != DefaultGeoSetting) {
            composite.encodeSerializableElement(
                serialDescriptor,
                14,
                serializers[14].value as KSerializer<Any?>,
                value.appliesTo
            )
        }
        // Ends the structure after every element decision is made.
        composite.endStructure(serialDescriptor)
    }
}
