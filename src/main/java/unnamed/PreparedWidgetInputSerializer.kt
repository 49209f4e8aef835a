/*
 * Converts PreparedWidgetInput to and from any kotlinx.serialization format through an 18-element
 * descriptor. The element indices tie together childSerializers, the decode switch and the encode
 * calls. Decoding reads elements in whatever order the input gives, keeps each in a local, records
 * which indices arrived in a bitmask, and hands mask and locals to the constructor. Encoding
 * always writes the first three elements and writes the rest only when the encoder asks for
 * defaults or the value differs from its default.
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
object PreparedWidgetInputSerializer : GeneratedSerializer<PreparedWidgetInput> {
    override val descriptor: SerialDescriptor

    init {
        // The element count 18 must equal the number of addElement calls. The second argument
        // marks an element optional, so meta, rawPayload and value are required and the other
        // fifteen may be absent.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDPreparedWidgetInput", this, 18)
        generatedDescriptor.addElement("meta", false)
        generatedDescriptor.addElement("rawPayload", false)
        generatedDescriptor.addElement("value", false)
        generatedDescriptor.addElement("label", true)
        generatedDescriptor.addElement("title", true)
        generatedDescriptor.addElement("layout", true)
        generatedDescriptor.addElement("visualType", true)
        generatedDescriptor.addElement("widgetType", true)
        generatedDescriptor.addElement("isTextCardSupported", true)
        generatedDescriptor.addElement("isWidgetWithData", true)
        generatedDescriptor.addElement("bulletData", true)
        generatedDescriptor.addElement("valueFormats", true)
        generatedDescriptor.addElement("dialVariables", true)
        generatedDescriptor.addElement("dialVariableKeys", true)
        generatedDescriptor.addElement("widgetBackgroundColor", true)
        generatedDescriptor.addElement("textCard", true)
        generatedDescriptor.addElement("rawWidgetConfig", true)
        generatedDescriptor.addElement("common", true)
        descriptor = generatedDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entry i serializes element i, in descriptor order, and the nullable wrappers on 7, 10 and 12
     * to 15 match the decodeNullable and encodeNullable calls below. Entries 6 and 11 come from
     * PreparedWidgetInput's serializers array, the same entries the two methods below use, so all
     * three places must stay in step.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ErrorMeta.serializer(),
            RawPayload.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            PreparedWidgetInput.serializers[6].value,
            Int.serializer().nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            PreparedBulletData.serializer().nullable,
            PreparedWidgetInput.serializers[11].value,
            JsonData.serializer().nullable,
            JsonData.serializer().nullable,
            String.serializer().nullable,
            PreparedTextCardData.serializer().nullable,
            JsonData.serializer(),
            CommonWidgetData.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PreparedWidgetInput {
        val descriptor = this.descriptor
        // beginStructure here and endStructure after the loop must pair; every element is read
        // through compositeDecoder between them.
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = PreparedWidgetInput.serializers
        // One bit per element that was present in the input
        var seenFields = 0
        // Reference locals start null and primitive locals start at 0 or false. An element missing
        // from the input keeps that starting value, and only its still-clear bit in seenFields
        // tells it apart from a decoded value.
        var meta: ErrorMeta? = null
        var rawPayload: RawPayload? = null
        var rawWidgetConfig: JsonData? = null
        var value: String? = null
        var label: String? = null
        var title: String? = null
        var layout: Int = 0
        var visualType: ChartType2? = null
        var widgetType: Int? = null
        var isTextCardSupported: Boolean = false
        var isWidgetWithData: Boolean = false
        var bulletData: PreparedBulletData? = null
        var valueFormats: List<ChartValueFormat2>? = null
        var dialVariables: JsonData? = null
        var dialVariableKeys: JsonData? = null
        var widgetBackgroundColor: String? = null
        var textCard: PreparedTextCardData? = null
        var common: CommonWidgetData? = null
        var loop = true
        while (loop) {
            // Indices arrive in the order the input holds them, not 0 to 17, and -1
            // (CompositeDecoder.DECODE_DONE) ends the loop; any index outside 0..17 reaches the
            // else branch and throws UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    // The current meta is passed as the previous value, so if the key repeats, the
                    // serializer is handed the earlier result.
                    meta = compositeDecoder.decodeSerializableElement(descriptor, 0, ErrorMeta.serializer(), meta)
                    // Element i sets bit 1 shl i, so 0x1 through 0x20000 cover indices 0 to 17;
                    // input holding only meta, rawPayload and value leaves seenFields at 0x7.
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    rawPayload = compositeDecoder.decodeSerializableElement(descriptor, 1, RawPayload.serializer(), rawPayload)
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    value = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 0x4
                }
                3 -> {
                    label = compositeDecoder.decodeStringElement(descriptor, 3)
                    seenFields = seenFields or 0x8
                }
                4 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, 4)
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    layout = compositeDecoder.decodeIntElement(descriptor, 5)
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    // The entry at index 6 is cast to a ChartType2 serializer without any run-time
                    // check of its type argument.
                    visualType = compositeDecoder.decodeSerializableElement(descriptor, 6, serializers[6].value as KSerializer<ChartType2>, visualType)
                    seenFields = seenFields or 0x40
                }
                7 -> {
                    // The nullable decode lets an explicit null in the input be stored as null
                    // while still setting the presence bit.
                    widgetType = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), widgetType)
                    seenFields = seenFields or 0x80
                }
                8 -> {
                    isTextCardSupported = compositeDecoder.decodeBooleanElement(descriptor, 8)
                    seenFields = seenFields or 0x100
                }
                9 -> {
                    // When this element is absent the local stays false, even though serialize
                    // treats true as the value to omit; only the clear bit 0x200 records the
                    // absence.
                    isWidgetWithData = compositeDecoder.decodeBooleanElement(descriptor, 9)
                    seenFields = seenFields or 0x200
                }
                10 -> {
                    bulletData = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, PreparedBulletData.serializer(), bulletData)
                    seenFields = seenFields or 0x400
                }
                11 -> {
                    valueFormats = compositeDecoder.decodeSerializableElement(descriptor, 11, serializers[11].value as KSerializer<List<ChartValueFormat2>>, valueFormats)
                    seenFields = seenFields or 0x800
                }
                12 -> {
                    dialVariables = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, JsonData.serializer(), dialVariables)
                    seenFields = seenFields or 0x1000
                }
                13 -> {
                    dialVariableKeys = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, JsonData.serializer(), dialVariableKeys)
                    seenFields = seenFields or 0x2000
                }
                14 -> {
                    widgetBackgroundColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, String.serializer(), widgetBackgroundColor)
                    seenFields = seenFields or 0x4000
                }
                15 -> {
                    textCard = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, PreparedTextCardData.serializer(), textCard)
                    seenFields = seenFields or 0x8000
                }
                16 -> {
                    rawWidgetConfig = compositeDecoder.decodeSerializableElement(descriptor, 16, JsonData.serializer(), rawWidgetConfig)
                    seenFields = seenFields or 0x10000
                }
                17 -> {
                    common = compositeDecoder.decodeSerializableElement(descriptor, 17, CommonWidgetData.serializer(), common)
                    seenFields = seenFields or 0x20000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is reached only after -1; an exception thrown inside the loop skips it.
        compositeDecoder.endStructure(descriptor)
        // Arguments follow the mask and then element index order. This method never checks that
        // the required bits 0x1, 0x2 and 0x4 are set, so absent required elements reach the
        // constructor as null alongside a mask showing them missing.
        return PreparedWidgetInput(
            seenFields,
            meta,
            rawPayload,
            value,
            label,
            title,
            layout,
            visualType,
            widgetType,
            isTextCardSupported,
            isWidgetWithData,
            bulletData,
            valueFormats,
            dialVariables,
            dialVariableKeys,
            widgetBackgroundColor,
            textCard,
            rawWidgetConfig,
            common
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PreparedWidgetInput) {
        val descriptor = this.descriptor
        // Elements are written in index order between beginStructure and endStructure, and 0 to 2
        // are written unconditionally because the descriptor marks them required.
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers = PreparedWidgetInput.serializers
        compositeEncoder.encodeSerializableElement(descriptor, 0, ErrorMeta.serializer(), value.meta)
        compositeEncoder.encodeSerializableElement(descriptor, 1, RawPayload.serializer(), value.rawPayload)
        compositeEncoder.encodeStringElement(descriptor, 2, value.value)
        // Each optional element is written when the encoder is set to emit defaults or when the
        // value differs from its default; label's default is the empty string.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.label != "") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.label)
        }
        // Title's default is the current label. Label "Sales" with title "Sales" writes label and
        // skips title, while title "Q1" with label "Sales" writes both.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.title != value.label) {
            compositeEncoder.encodeStringElement(descriptor, 4, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.layout != 0) {
            compositeEncoder.encodeIntElement(descriptor, 5, value.layout)
        }
        // visualType is skipped only when it equals ChartType2.None.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.visualType != ChartType2.None) {
            compositeEncoder.encodeSerializableElement(descriptor, 6, serializers[6].value as KSerializer<ChartType2>, value.visualType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.widgetType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.widgetType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.isTextCardSupported) {
            compositeEncoder.encodeBooleanElement(descriptor, 8, value.isTextCardSupported)
        }
        // The test is inverted here: only false is written unless defaults are requested, whereas
        // isTextCardSupported above is written only when true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || !value.isWidgetWithData) {
            compositeEncoder.encodeBooleanElement(descriptor, 9, value.isWidgetWithData)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.bulletData != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, PreparedBulletData.serializer(), value.bulletData)
        }
        // List equality is structural, so any empty list, not just the emptyList() instance,
        // counts as the default and is omitted.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.valueFormats != emptyList<ChartValueFormat2>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 11, serializers[11].value as KSerializer<List<ChartValueFormat2>>, value.valueFormats)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.dialVariables != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, JsonData.serializer(), value.dialVariables)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.dialVariableKeys != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, JsonData.serializer(), value.dialVariableKeys)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.widgetBackgroundColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.widgetBackgroundColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.textCard != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 15, PreparedTextCardData.serializer(), value.textCard)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.rawWidgetConfig != JsonData.DEFAULT) {
            compositeEncoder.encodeSerializableElement(descriptor, 16, JsonData.serializer(), value.rawWidgetConfig)
        }
        // A new CommonWidgetData(null) is built on each call and compared through equals, so
        // whether common is omitted depends on how CommonWidgetData defines equality.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.common != CommonWidgetData(null)) {
            compositeEncoder.encodeSerializableElement(descriptor, 17, CommonWidgetData.serializer(), value.common)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
