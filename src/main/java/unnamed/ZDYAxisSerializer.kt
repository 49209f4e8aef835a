/*
 * Converts ZDYAxis to and from kotlinx.serialization formats field by field. The descriptor fixes
 * fifteen element names in order. That same order is used by childSerializers, the decode branches
 * and the encode calls, so element i means the same field in all three. Decoding collects values
 * into locals along with a bit mask of the elements seen, then passes both to the ZDYAxis
 * constructor. Encoding skips any field equal to its default unless the format asks for defaults.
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

object ZDYAxisSerializer : GeneratedSerializer<ZDYAxis> {
    /**
     * The third argument must equal the number of addElement calls below. The serial name string
     * is what formats record as this type's name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.zdcore.zdservice.report.modals.ZDYAxis",
        this,
        15
    ).also {
        // The true flag marks each element optional, so input may omit it.
        it.addElement("title", true)
        it.addElement("index", true)
        it.addElement("dataType", true)
        it.addElement("dataIndex", true)
        it.addElement("reversed", true)
        it.addElement("timeOperation", true)
        it.addElement("valueFormat", true)
        it.addElement("scaleType", true)
        it.addElement("isDiscrete", true)
        it.addElement("minRange", true)
        it.addElement("maxRange", true)
        it.addElement("thresholds", true)
        it.addElement("series", true)
        it.addElement("showThreshold", true)
        it.addElement("categoriesData", true)
    }

    /**
     * Entry i must be the serializer for element i. Nullable wrappers go on fields that may hold
     * null. The lazySerializers slots 2, 7, 11, 12 and 14 line up with those element indexes.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = ZDYAxis.lazySerializers
        return arrayOf(
            String.serializer(), Int.serializer(), lazySerializers[2].value, Int.serializer().nullable,
            Boolean.serializer().nullable, String.serializer(), ZDValueFormatSerializer.nullable, lazySerializers[7].value,
            Boolean.serializer(), Double.serializer().nullable, Double.serializer().nullable, lazySerializers[11].value,
            lazySerializers[12].value, Boolean.serializer(), lazySerializers[14].value.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ZDYAxis {
        val desc = descriptor
        val beginStructure = decoder.beginStructure(desc)
        val lazySerializers = ZDYAxis.lazySerializers
        var title: String? = null
        var dataType: Any? = null
        var dataIndex: Any? = null
        var reversed: Any? = null
        var timeOperation: Any? = null
        var valueFormat: Any? = null
        var scaleType: Any? = null
        var minRange: Any? = null
        var maxRange: Any? = null
        var thresholds: Any? = null
        var series: Any? = null
        var categoriesData: Any? = null
        var isDiscrete = false
        var showThreshold = false
        var readingElements = true
        // Bit i, that is 1 shl i, is set when element i is read. For example, input holding only
        // title and scaleType gives 1 or 128, which is 129.
        var presentMask = 0
        // Primitive fields start at their defaults instead of null, because the constructor takes
        // them as non-null values.
        var index = 0
        var elementIndex: Int
        while (readingElements) {
            // Returns -1 once the structure is exhausted. Any index outside 0 to 14 reaches the
            // else branch and throws.
            val decodedIndex: Int = beginStructure.decodeElementIndex(desc)
            elementIndex = decodedIndex
            when (elementIndex) {
                0 -> {
                    title = beginStructure.decodeStringElement(desc, 0)
                    presentMask = presentMask or 1
                }
                1 -> {
                    index = beginStructure.decodeIntElement(desc, 1)
                    presentMask = presentMask or 2
                }
                2 -> {
                    // The previous value is passed in so a format that sees the same key twice can
                    // merge or replace it.
                    dataType = beginStructure.decodeSerializableElement(desc, 2, lazySerializers[2].value, dataType)
                    presentMask = presentMask or 4
                }
                3 -> {
                    dataIndex = beginStructure.decodeNullableSerializableElement(desc, 3, Int.serializer(), dataIndex)
                    presentMask = presentMask or 8
                }
                4 -> {
                    reversed = beginStructure.decodeNullableSerializableElement(desc, 4, Boolean.serializer(), reversed)
                    presentMask = presentMask or 16
                }
                5 -> {
                    timeOperation = beginStructure.decodeStringElement(desc, 5)
                    presentMask = presentMask or 32
                }
                6 -> {
                    valueFormat = beginStructure.decodeNullableSerializableElement(desc, 6, ZDValueFormatSerializer, valueFormat)
                    presentMask = presentMask or 64
                }
                7 -> {
                    scaleType = beginStructure.decodeSerializableElement(desc, 7, lazySerializers[7].value, scaleType)
                    presentMask = presentMask or 128
                }
                8 -> {
                    isDiscrete = beginStructure.decodeBooleanElement(desc, 8)
                    presentMask = presentMask or 256
                }
                9 -> {
                    minRange = beginStructure.decodeNullableSerializableElement(desc, 9, Double.serializer(), minRange)
                    presentMask = presentMask or 512
                }
                10 -> {
                    maxRange = beginStructure.decodeNullableSerializableElement(desc, 10, Double.serializer(), maxRange)
                    presentMask = presentMask or 1024
                }
                11 -> {
                    thresholds = beginStructure.decodeSerializableElement(desc, 11, lazySerializers[11].value, thresholds)
                    presentMask = presentMask or 2048
                }
                12 -> {
                    series = beginStructure.decodeSerializableElement(desc, 12, lazySerializers[12].value, series)
                    presentMask = presentMask or 4096
                }
                13 -> {
                    showThreshold = beginStructure.decodeBooleanElement(desc, 13)
                    presentMask = presentMask or 8192
                }
                14 -> {
                    categoriesData = beginStructure.decodeNullableSerializableElement(desc, 14, lazySerializers[14].value, categoriesData)
                    presentMask = presentMask or 16384
                }
                -1 -> readingElements = false
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Must run after the loop so the decoder can close the structure before the object is
        // built.
        beginStructure.endStructure(desc)
        // Elements never read stay null or at their start values. The mask tells the constructor
        // which ones were actually present.
        return ZDYAxis(
            presentMask, title, index,
            dataType as AxisDataType?, dataIndex as Int?,
            reversed as Boolean?, timeOperation as String?,
            valueFormat as ValueFormat?,
            scaleType as AxisScale?, isDiscrete, minRange as Double?,
            maxRange as Double?,
            thresholds as List<ClickUri>?,
            series as List<ZDYSeries>?, showThreshold,
            categoriesData as List<String>?
        )
    }

    /**
     * Each element is written when the format requests defaults or when the value differs from its
     * default. The defaults are: index 0, dataType None, timeOperation "-", scaleType LINEAR,
     * false for the booleans, null for the nullable fields, and empty lists. For example, an axis
     * that differs only by index 2 writes just element 1 unless defaults are requested.
     */
    override fun serialize(encoder: Encoder, value: ZDYAxis) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        val lazySerializers = ZDYAxis.lazySerializers
        if (beginStructure.shouldEncodeElementDefault(desc, 0) || value.title != "")
            beginStructure.encodeStringElement(desc, 0, value.title)
        if (beginStructure.shouldEncodeElementDefault(desc, 1) || value.index != 0)
            beginStructure.encodeIntElement(desc, 1, value.index)
        if (beginStructure.shouldEncodeElementDefault(desc, 2) || value.dataType != AxisDataType.None)
            beginStructure.encodeSerializableElement(desc, 2, lazySerializers[2].value, value.dataType)
        if (beginStructure.shouldEncodeElementDefault(desc, 3) || value.dataIndex != null)
            beginStructure.encodeNullableSerializableElement(desc, 3, Int.serializer(), value.dataIndex)
        if (beginStructure.shouldEncodeElementDefault(desc, 4) || value.reversed != null)
            beginStructure.encodeNullableSerializableElement(desc, 4, Boolean.serializer(), value.reversed)
        if (beginStructure.shouldEncodeElementDefault(desc, 5) || value.timeOperation != "-")
            beginStructure.encodeStringElement(desc, 5, value.timeOperation)
        if (beginStructure.shouldEncodeElementDefault(desc, 6) || value.valueFormat != null)
            beginStructure.encodeNullableSerializableElement(desc, 6, ZDValueFormatSerializer, value.valueFormat)
        if (beginStructure.shouldEncodeElementDefault(desc, 7) || value.scaleType != AxisScale.LINEAR)
            beginStructure.encodeSerializableElement(desc, 7, lazySerializers[7].value, value.scaleType)
        if (beginStructure.shouldEncodeElementDefault(desc, 8) || value.isDiscrete)
            beginStructure.encodeBooleanElement(desc, 8, value.isDiscrete)
        if (beginStructure.shouldEncodeElementDefault(desc, 9) || value.minRange != null)
            beginStructure.encodeNullableSerializableElement(desc, 9, Double.serializer(), value.minRange)
        if (beginStructure.shouldEncodeElementDefault(desc, 10) || value.maxRange != null)
            beginStructure.encodeNullableSerializableElement(desc, 10, Double.serializer(), value.maxRange)
        // Lists are compared with equals, so any empty list counts as the default and is skipped.
        if (beginStructure.shouldEncodeElementDefault(desc, 11) || value.thresholds != emptyList<ClickUri>())
            beginStructure.encodeSerializableElement(desc, 11, lazySerializers[11].value, value.thresholds)
        if (beginStructure.shouldEncodeElementDefault(desc, 12) || value.series != emptyList<ZDYSeries>())
            beginStructure.encodeSerializableElement(desc, 12, lazySerializers[12].value, value.series)
        if (beginStructure.shouldEncodeElementDefault(desc, 13) || value.showThreshold)
            beginStructure.encodeBooleanElement(desc, 13, value.showThreshold)
        if (beginStructure.shouldEncodeElementDefault(desc, 14) || value.categoriesData != null)
            beginStructure.encodeNullableSerializableElement(desc, 14, lazySerializers[14].value, value.categoriesData)
        beginStructure.endStructure(desc)
    }

    /**
     * ZDYAxis has no type parameters, so there are no serializers to report here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptySerializers.EMPTY
    }
}
