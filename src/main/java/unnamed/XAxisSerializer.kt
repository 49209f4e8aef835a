/*
 * Converts ChartXAxis to and from any kotlinx.serialization format by implementing the library's
 * GeneratedSerializer contract directly. The descriptor fixes seven element indices: title,
 * dataType, dataIndex, categories, valueFormat, scaleType and isDiscrete. childSerializers,
 * deserialize and serialize all rely on that same order. Decoding starts from default values and
 * replaces only the elements the input supplies. Encoding leaves out elements that still hold
 * those defaults, unless the encoder asks for defaults. The suppression is what allows this file
 * to use the library's internal EnumSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.GeneratedSerializer

object XAxisSerializer: GeneratedSerializer<ChartXAxis> {
    /** The serializers of ChartXAxis' enum fields (1, 5) and its category list (3), built on first use. */
    private val dataTypeSerializer: KSerializer<AxisDataType> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        EnumSerializer("unnamed.AxisDataType", AxisDataType.values())
    }
    /**
     * The element type is Any, so each item's serializer is looked up at runtime in the format's
     * serializers module.
     */
    private val categoriesSerializer: KSerializer<List<Any>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ListSerializer(ContextualSerializer(Any::class))
    }
    private val scaleTypeSerializer: KSerializer<AxisScale> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        EnumSerializer("unnamed.AxisScale", AxisScale.values())
    }

    /**
     * Each element is registered as optional, so input that lacks any of them still decodes. The
     * registration order here defines the indices used by every method below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDXAxis", this, 7).also {
            it.addElement("title", true)
            it.addElement("dataType", true)
            it.addElement("dataIndex", true)
            it.addElement("categories", true)
            it.addElement("valueFormat", true)
            it.addElement("scaleType", true)
            it.addElement("isDiscrete", true)
        }

    /**
     * Returns one serializer per descriptor element, in index order. The three nullable fields get
     * nullable wrappers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val dTypeData = dataTypeSerializer

        return arrayOf(String.serializer(), dTypeData, Int.serializer().nullable,
            categoriesSerializer.nullable, ZDValueFormatSerializer.nullable,
            scaleTypeSerializer, Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): ChartXAxis {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // These starting values must match the defaults that serialize omits. For example, an axis
        // with scaleType LINEAR is written without element 5 and reads back as LINEAR.
        var title = ""
        var dataType = AxisDataType.None
        var dataIndex: Int? = null
        var categories : List<Any>? = null
        var valueFormat: ValueFormat? = null
        var scaleType = AxisScale.LINEAR
        var isDiscrete = false
        var reading = true
        // one bit for every element that was read
        var seenMask = 0
        while (reading) {
            // Elements may arrive in any order. A repeated index overwrites the earlier value, and
            // -1 means no elements remain.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    // The current value is passed as the previous value, which a format may use
                    // when it merges into existing data.
                    dataType = compositeDecoder.decodeSerializableElement(descriptor, 1,
                        dataTypeSerializer, dataType)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    dataIndex = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                        Int.serializer(), dataIndex)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    categories = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
                        categoriesSerializer, categories)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    valueFormat = compositeDecoder.decodeNullableSerializableElement(descriptor, 4,
                        ZDValueFormatSerializer, valueFormat)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    scaleType = compositeDecoder.decodeSerializableElement(descriptor, 5,
                        scaleTypeSerializer, scaleType)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    isDiscrete = compositeDecoder.decodeBooleanElement(descriptor, 6)
                    seenMask = seenMask or 0x40
                }

                else -> ErrorHandler2.throwUnknownIndex(index)
            }
        }
        // The structure must be closed before the axis is built, so the decoder finishes consuming
        // the input.
        compositeDecoder.endStructure(descriptor)
        return ChartXAxis(title, dataType, dataIndex, categories, valueFormat, scaleType, isDiscrete)
    }

    /**
     * Each element is written only when the encoder wants defaults or the value differs from its
     * decode default. An axis with every field at its default therefore produces an empty
     * structure.
     */
    override fun serialize(encoder: Encoder, value: ChartXAxis) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.title != "")
            compositeEncoder.encodeStringElement(descriptor, 0, value.title)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) ||
            value.dataType != AxisDataType.None)
            compositeEncoder.encodeSerializableElement(descriptor, 1,
                dataTypeSerializer, value.dataType)

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) ||
            value.dataIndex != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor,
                2, Int.serializer(), value.dataIndex)

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) ||
            value.categories != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor,
                3, categoriesSerializer, value.categories)

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) ||
            value.valueFormat != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor,
                4, ZDValueFormatSerializer, value.valueFormat)

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) ||
            value.scaleType != AxisScale.LINEAR)
            compositeEncoder.encodeSerializableElement(descriptor,
                5, scaleTypeSerializer, value.scaleType)

        // Because the default is false, only true is written here, unless the encoder requests
        // defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) ||
            value.isDiscrete)
            compositeEncoder.encodeBooleanElement(descriptor, 6, value.isDiscrete)

        compositeEncoder.endStructure(descriptor)

    }

    /**
     * The empty array states that this serializer takes no serializers for type arguments.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptySerializers.EMPTY_ARRAY
    }
}
