/*
 * Reads and writes PivotStructDetail as a structure of 16 optional elements, numbered 0 to 15. The
 * descriptor, childSerializers, the deserialize branches and the serialize calls all use that same
 * order. Deserialize decodes whatever elements arrive into locals, marks each one read as a bit in
 * a mask, then gives every unread element its default. Serialize skips an element equal to that
 * same default unless the format encodes defaults, so a skipped element reads back unchanged. The
 * three list serializers are built lazily and shared by both directions.
 */
package unnamed

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

internal object PivotStructDetailSerializer : GeneratedSerializer<PivotStructDetail> {
    /** Elements 0-2 (the y, x and text axis configs) are lists of [YAxisConfig]. */
    private val axisConfigListSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(YAxisConfig.serializer()) }
    /**
     * Only element 2 (textAxisConfig) uses this serializer; elements 0 and 1 share the YAxisConfig
     * list serializer above.
     */
    private val textAxisConfigListSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TextAxisConfig.serializer()) }

    /** Element 9 (altTextForColList) is a list of strings. */
    private val altTextListSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }

    /**
     * Every element is marked optional, so input may leave any of them out; formats such as JSON
     * use these element names as keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.PivotStructDetail", this, 16).apply {
        addElement("yAxisConfig", isOptional = true)
        addElement("xAxisConfig", isOptional = true)
        addElement("textAxisConfig", isOptional = true)
        addElement("repeatLabel", isOptional = true)
        addElement("isCollapsed", isOptional = true)
        addElement("showExpCollButton", isOptional = true)
        addElement("dataAsRow", isOptional = true)
        addElement("dataAsRowLabel", isOptional = true)
        addElement("subTotalText", isOptional = true)
        addElement("altTextForColList", isOptional = true)
        addElement("compactLabel", isOptional = true)
        addElement("sparkLineConfig", isOptional = true)
        addElement("lineForEachRecord", isOptional = true)
        addElement("sparklineCellHeight", isOptional = true)
        addElement("freezePos", isOptional = true)
        addElement("isHideEmptyCol", isOptional = true)
    }

    /**
     * PivotStructDetail has no type parameters, so there are no serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptySerializers.EMPTY_ARRAY
    }

    /**
     * Has one entry per element, in descriptor order. Index 5 is an Int; indices 8, 9, 10, 13 and
     * 14 are nullable; the rest are non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            axisConfigListSerializer,
            axisConfigListSerializer,
            textAxisConfigListSerializer,
            BooleanSerializer,
            BooleanSerializer,
            Int.serializer(),
            BooleanSerializer,
            StringSerializer,
            StringSerializer.nullable,
            altTextListSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer,
            BooleanSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): PivotStructDetail {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // The booleans and the Int start at false and 0, which are also their defaults. The other
        // locals start at null and stay typed Any? until the casts after the loop.
        var yAxisConfig: Any? = null
        var xAxisConfig: Any? = null
        var textAxisConfig: Any? = null
        var repeatLabel = false
        var isCollapsed = false
        var showExpCollButton = 0
        var dataAsRow = false
        var dataAsRowLabel: String? = null
        var subTotalText: Any? = null
        var altTextForColList: Any? = null
        var compactLabel: Any? = null
        var sparkLineConfig: String? = null
        var lineForEachRecord = false
        var sparklineCellHeight: Any? = null
        var freezePos: Any? = null
        var isHideEmptyCol = false
        // Bit i of mask is set once element i has been read; for example, element 9 sets 1 shl 9 =
        // 512.
        var mask = 0
        var decoding = 1
        // Loops until decodeElementIndex returns -1, which marks the end of the structure.
        // Elements may arrive in any order. If one arrives again, the later read replaces the
        // local, and serializable elements get the earlier value as their previous value.
        while (decoding != 0) {
            val index = composite.decodeElementIndex(descriptor)
            // Any index other than -1 or 0 to 15 throws UnknownFieldException, which ends the
            // decode before endStructure is reached.
            when (index) {
                -1 -> {
                    decoding = 0
                }

                0 -> {
                    yAxisConfig = composite.decodeSerializableElement(descriptor, 0, axisConfigListSerializer, yAxisConfig)
                    mask = mask or 1
                }

                1 -> {
                    // An explicit empty list still sets the bit, so an empty xAxisConfig stays
                    // empty rather than taking the y list.
                    xAxisConfig = composite.decodeSerializableElement(descriptor, 1, axisConfigListSerializer, xAxisConfig)
                    mask = mask or 2
                }

                2 -> {
                    textAxisConfig = composite.decodeSerializableElement(descriptor, 2, textAxisConfigListSerializer, textAxisConfig)
                    mask = mask or 4
                }

                3 -> {
                    repeatLabel = composite.decodeBooleanElement(descriptor, 3)
                    mask = mask or 8
                }

                4 -> {
                    isCollapsed = composite.decodeBooleanElement(descriptor, 4)
                    mask = mask or 16
                }

                5 -> {
                    showExpCollButton = composite.decodeIntElement(descriptor, 5)
                    mask = mask or 32
                }

                6 -> {
                    dataAsRow = composite.decodeBooleanElement(descriptor, 6)
                    mask = mask or 64
                }

                7 -> {
                    dataAsRowLabel = composite.decodeStringElement(descriptor, 7)
                    mask = mask or 128
                }

                8 -> {
                    // For a nullable element, an explicit null also sets the bit; since its
                    // default is null too, the result is the same either way.
                    subTotalText = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, subTotalText)
                    mask = mask or 256
                }

                9 -> {
                    altTextForColList = composite.decodeNullableSerializableElement(descriptor, 9, altTextListSerializer, altTextForColList)
                    mask = mask or 512
                }

                10 -> {
                    compactLabel = composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer, compactLabel)
                    mask = mask or 1024
                }

                11 -> {
                    sparkLineConfig = composite.decodeStringElement(descriptor, 11)
                    mask = mask or 2048
                }

                12 -> {
                    lineForEachRecord = composite.decodeBooleanElement(descriptor, 12)
                    mask = mask or 4096
                }

                13 -> {
                    sparklineCellHeight = composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer, sparklineCellHeight)
                    mask = mask or 8192
                }

                14 -> {
                    freezePos = composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer, freezePos)
                    mask = mask or 16384
                }

                15 -> {
                    isHideEmptyCol = composite.decodeBooleanElement(descriptor, 15)
                    mask = mask or 32768
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Runs only after -1 has been returned, so the decoder is at the end of the structure
        // before the result is built.
        composite.endStructure(descriptor)
        // The casts restore the declared types. An element that was never read arrives as null or
        // its placeholder, with its mask bit clear.
        // An element whose mask bit is clear takes the field's default; the x and text axis configs
        // default to the ones before them.
        fun isRead(element: Int) = mask and (1 shl element) != 0
        val yAxis = if (isRead(0)) yAxisConfig as List<YAxisConfig> else emptyList()
        // Example: input holding only yAxisConfig = [a] leaves mask = 1, so xAxis becomes that
        // same list [a] and textAxis becomes empty.
        val xAxis = if (isRead(1)) xAxisConfig as List<YAxisConfig> else yAxis
        val textAxis = if (isRead(2)) textAxisConfig as List<TextAxisConfig> else emptyList()
        // Unread booleans and the Int keep their starting values. When bit 7 or 11 is set, the
        // local holds the String returned by decodeStringElement, so the !! there finds a non-null
        // value.
        return PivotStructDetail(
            yAxis, xAxis, textAxis,
            repeatLabel, isCollapsed, showExpCollButton, dataAsRow,
            if (isRead(7)) dataAsRowLabel!! else "Data Column",
            subTotalText as String?, altTextForColList as List<String>?, compactLabel as String?,
            if (isRead(11)) sparkLineConfig!! else "onlyData",
            lineForEachRecord, sparklineCellHeight as String?, freezePos as String?, isHideEmptyCol
        )
    }

    /**
     * Writes the elements in index order, each under the same test: always when
     * shouldEncodeElementDefault is true, otherwise only when the value differs from the default
     * that deserialize would supply.
     */
    override fun serialize(encoder: Encoder, value: PivotStructDetail) {
        val descriptor: SerialDescriptor = this.descriptor
        val b2 = encoder.beginStructure(descriptor)
        // Because || short-circuits, the value comparison runs only when the format does not
        // encode defaults.
        if (b2.shouldEncodeElementDefault(descriptor, 0) || value.yAxisConfig != emptyList<Any>()) {
            b2.encodeSerializableElement(descriptor, 0, axisConfigListSerializer, value.yAxisConfig)
        }
        // Element 1 is written only when xAxisConfig differs from yAxisConfig. For example, y = x
        // = [a] skips element 1, and deserialize then rebuilds x as the y list.
        if (b2.shouldEncodeElementDefault(descriptor, 1) || value.xAxisConfig != value.yAxisConfig) {
            b2.encodeSerializableElement(descriptor, 1, axisConfigListSerializer, value.xAxisConfig)
        }
        if (b2.shouldEncodeElementDefault(descriptor, 2) || value.textAxisConfig != emptyList<Any>()) {
            b2.encodeSerializableElement(descriptor, 2, textAxisConfigListSerializer, value.textAxisConfig)
        }
        // For booleans the default is false, so true is always written, while false is written
        // only when defaults are encoded.
        if (b2.shouldEncodeElementDefault(descriptor, 3) || value.repeatLabel) {
            b2.encodeBooleanElement(descriptor, 3, value.repeatLabel)
        }
        if (b2.shouldEncodeElementDefault(descriptor, 4) || value.isCollapsed) {
            b2.encodeBooleanElement(descriptor, 4, value.isCollapsed)
        }
        // Written whenever showExpCollButton is not 0; for example, 2 is written and 0 is skipped.
        if (b2.shouldEncodeElementDefault(descriptor, 5) || value.showExpCollButton != 0) {
            b2.encodeIntElement(descriptor, 5, value.showExpCollButton)
        }
        if (b2.shouldEncodeElementDefault(descriptor, 6) || value.dataAsRow) {
            b2.encodeBooleanElement(descriptor, 6, value.dataAsRow)
        }
        // The two string defaults, "Data Column" here and "onlyData" for element 11, match the
        // fallbacks in deserialize, so a skipped value reads back the same.
        if (b2.shouldEncodeElementDefault(descriptor, 7) || value.dataAsRowLabel != "Data Column") {
            b2.encodeStringElement(descriptor, 7, value.dataAsRowLabel)
        }
        // Nullable elements are written whenever they are non-null; an explicit null is written
        // only when the format encodes defaults.
        if (b2.shouldEncodeElementDefault(descriptor, 8) || value.subTotalText != null) {
            b2.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.subTotalText)
        }
        if (b2.shouldEncodeElementDefault(descriptor, 9) || value.altTextForColList != null) {
            b2.encodeNullableSerializableElement(descriptor, 9, altTextListSerializer, value.altTextForColList)
        }
        if (b2.shouldEncodeElementDefault(descriptor, 10) || value.compactLabel != null) {
            b2.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.compactLabel)
        }
        if (b2.shouldEncodeElementDefault(descriptor, 11) || value.sparkLineConfig != "onlyData") {
            b2.encodeStringElement(descriptor, 11, value.sparkLineConfig)
        }
        if (b2.shouldEncodeElementDefault(descriptor, 12) || value.lineForEachRecord) {
            b2.encodeBooleanElement(descriptor, 12, value.lineForEachRecord)
        }
        if (b2.shouldEncodeElementDefault(descriptor, 13) || value.sparklineCellHeight != null) {
            b2.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.sparklineCellHeight)
        }
        if (b2.shouldEncodeElementDefault(descriptor, 14) || value.freezePos != null) {
            b2.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.freezePos)
        }
        if (b2.shouldEncodeElementDefault(descriptor, 15) || value.isHideEmptyCol) {
            b2.encodeBooleanElement(descriptor, 15, value.isHideEmptyCol)
        }
        // Ends the structure after all 16 tests, even if no element was written.
        b2.endStructure(descriptor)
    }
}
