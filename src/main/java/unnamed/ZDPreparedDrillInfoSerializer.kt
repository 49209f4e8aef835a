/*
 * Converts DrillInfo2 to and from any kotlinx.serialization format as an object with fourteen
 * optional elements. deserialize reads elements in whatever order the decoder reports them and
 * records each one it reads in a bit mask. It passes that mask with the values to DrillInfo2's
 * constructor. serialize writes an element only when it differs from its default or when the
 * format asks for defaults. The element index is the shared contract: the descriptor order, the
 * childSerializers order, the decode branches, the mask bits and the encode calls must all stay
 * aligned.
 */
package unnamed

import kotlinx.serialization.builtins.nullable

import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object ZDPreparedDrillInfoSerializer : GeneratedSerializer<DrillInfo2> {
    /**
     * The count 14 must equal the number of addElement calls. Every element is optional, so the
     * input may omit any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDPreparedDrillInfo", this, 14).apply {
        addElement("drillLevel", isOptional = true)
        addElement("drillLabel", isOptional = true)
        addElement("drillPath", isOptional = true)
        addElement("isNextDrillAllowed", isOptional = true)
        addElement("breadcrumbs", isOptional = true)
        addElement("tables", isOptional = true)
        addElement("axisDrillColumn", isOptional = true)
        addElement("colorDrillColumn", isOptional = true)
        addElement("isChartDrillable", isOptional = true)
        addElement("isXYDrillable", isOptional = true)
        addElement("isClrDrillable", isOptional = true)
        addElement("isXYDynDrillable", isOptional = true)
        addElement("isClrDynDrillable", isOptional = true)
        addElement("isAxisDrillable", isOptional = true)
    }

    /**
     * DrillInfo2 takes no type parameters, so no serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
return EmptySerializers.emptySerializerArray
}

    /**
     * Element serializers in index order: nullable Int and String for 0 to 2, Boolean for 3, the
     * cached list serializers from DrillInfo2 for 4 and 5, nullable PreparedDrillColumn for 6 and
     * 7, and Boolean for 8 to 13.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
val cachedSerializer = DrillInfo2.lazySerializers
return arrayOf(Int.serializer().nullable, StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer, cachedSerializer[4].value, DrillInfo2.lazySerializers[5].value, PreparedDrillColumn.serializer().nullable, PreparedDrillColumn.serializer().nullable, BooleanSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer)
}

    override fun deserialize(decoder: Decoder): DrillInfo2 {
        val beginStructure = decoder.beginStructure(descriptor)
        // This is the same cached array that childSerializers uses; only indexes 4 and 5 are read
        // from it.
        val serializerArray = DrillInfo2.lazySerializers
        var drillLevel: Int? = null
        var drillLabel: String? = null
        var drillPath: String? = null
        // Elements missing from the input keep these starting values in the constructor call;
        // seenMask tells the constructor which ones were actually read.
        var isNextDrillAllowed = false
        var breadcrumbs: List<*>? = null
        var tables: List<*>? = null
        var axisDrillColumn: PreparedDrillColumn? = null
        var colorDrillColumn: PreparedDrillColumn? = null
        var isChartDrillable = false
        var isXYDrillable = false
        var isClrDrillable = false
        var isXYDynDrillable = false
        var isClrDynDrillable = false
        var isAxisDrillable = false
        // bit mask of the elements that were present in the input
        var seenMask = 0
        // Bit i of seenMask stands for element index i. For example, input holding only drillLevel
        // and tables gives 1 or 32 = 33.
        var shouldContinue = true
        while (shouldContinue) {
            // Indexes arrive in input order, not descriptor order. -1 is the decoder's signal that
            // no elements remain; any other unknown index goes to throwUnknownIndex.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> shouldContinue = false
                0 -> {
                    // The current value is passed as previousValue. A duplicated element sets its
                    // bit again, which leaves the mask unchanged.
                    drillLevel = beginStructure.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), drillLevel)
                    seenMask = seenMask or 1
                }
                1 -> {
                    drillLabel = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer, drillLabel)
                    seenMask = seenMask or 2
                }
                2 -> {
                    drillPath = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer, drillPath)
                    seenMask = seenMask or 4
                }
                3 -> {
                    // Flags are non-null Booleans, decoded directly without a serializer.
                    isNextDrillAllowed = beginStructure.decodeBooleanElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    // Decoded with the cached serializer at index 4 and cast to List<*>; index 5
                    // below works the same way.
                    breadcrumbs = beginStructure.decodeSerializableElement(descriptor, 4, serializerArray[4].value, breadcrumbs) as List<*>
                    seenMask = seenMask or 16
                }
                5 -> {
                    tables = beginStructure.decodeSerializableElement(descriptor, 5, serializerArray[5].value, tables) as List<*>
                    seenMask = seenMask or 32
                }
                6 -> {
                    axisDrillColumn = beginStructure.decodeNullableSerializableElement(descriptor, 6, PreparedDrillColumn.serializer(), axisDrillColumn)
                    seenMask = seenMask or 64
                }
                7 -> {
                    colorDrillColumn = beginStructure.decodeNullableSerializableElement(descriptor, 7, PreparedDrillColumn.serializer(), colorDrillColumn)
                    seenMask = seenMask or 128
                }
                8 -> {
                    isChartDrillable = beginStructure.decodeBooleanElement(descriptor, 8)
                    seenMask = seenMask or 256
                }
                9 -> {
                    isXYDrillable = beginStructure.decodeBooleanElement(descriptor, 9)
                    seenMask = seenMask or 512
                }
                10 -> {
                    isClrDrillable = beginStructure.decodeBooleanElement(descriptor, 10)
                    seenMask = seenMask or 1024
                }
                11 -> {
                    isXYDynDrillable = beginStructure.decodeBooleanElement(descriptor, 11)
                    seenMask = seenMask or 2048
                }
                12 -> {
                    isClrDynDrillable = beginStructure.decodeBooleanElement(descriptor, 12)
                    seenMask = seenMask or 4096
                }
                13 -> {
                    isAxisDrillable = beginStructure.decodeBooleanElement(descriptor, 13)
                    seenMask = seenMask or 8192
                }
                else -> ErrorHandler2.throwUnknownIndex(decodeElementIndex)
            }
        }
        // endStructure closes the object only after the loop has consumed every element, before
        // the result is built.
        beginStructure.endStructure(descriptor)
        // seenMask comes first, followed by the fields in descriptor order.
        return DrillInfo2(seenMask, drillLevel, drillLabel, drillPath, isNextDrillAllowed, breadcrumbs, tables, axisDrillColumn, colorDrillColumn, isChartDrillable, isXYDrillable, isClrDrillable, isXYDynDrillable, isClrDynDrillable, isAxisDrillable)
    }

    override fun serialize(encoder: Encoder, value: DrillInfo2) {
// The list serializers for indexes 4 and 5 come from the same cached array that childSerializers
// reports.
val beginStructure = encoder.beginStructure(descriptor)
        val serializerArray = DrillInfo2.lazySerializers
            val obj = value.drillLevel
            val str = value.drillLabel
            val str2 = value.drillPath
            val isNextDrillAllowed = value.isNextDrillAllowed
            val breadcrumbs = value.breadcrumbs
            val tables = value.tables
            val preparedDrillColumn = value.axisDrillColumn
            val preparedDrillColumn2 = value.colorDrillColumn
            val isChartDrillable = value.isChartDrillable
            val isXYDrillable = value.isXYDrillable
            val isClrDrillable = value.isClrDrillable
            val isXYDynDrillable = value.isXYDynDrillable
            val isClrDynDrillable = value.isClrDynDrillable
            val isAxisDrillable = value.isAxisDrillable
            // Each element is written when shouldEncodeElementDefault reports that the format
            // wants defaults, or when the value differs from its default, which is null for the
            // nullable elements.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || obj != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), obj)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || str != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer, str)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || str2 != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer, str2)
            }
            // Flags are skipped when false. For example, with defaults off,
            // isNextDrillAllowed=false and isChartDrillable=true write only index 8 of these two.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || isNextDrillAllowed) {
                beginStructure.encodeBooleanElement(descriptor, 3, isNextDrillAllowed)
            }
            // Lists are compared to an empty list by equality, so an empty list is written only
            // when defaults are requested.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || breadcrumbs != emptyList<Any?>()) {
                beginStructure.encodeSerializableElement(descriptor, 4, serializerArray[4].value as KSerializer<Any?>, breadcrumbs)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || tables != emptyList<Any?>()) {
                beginStructure.encodeSerializableElement(descriptor, 5, serializerArray[5].value as KSerializer<Any?>, tables)
            }
            // Both drill columns follow the nullable rule: written when non-null or when defaults
            // are requested.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || preparedDrillColumn != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 6, PreparedDrillColumn.serializer(), preparedDrillColumn)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || preparedDrillColumn2 != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 7, PreparedDrillColumn.serializer(), preparedDrillColumn2)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || isChartDrillable) {
                beginStructure.encodeBooleanElement(descriptor, 8, isChartDrillable)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || isXYDrillable) {
                beginStructure.encodeBooleanElement(descriptor, 9, isXYDrillable)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || isClrDrillable) {
                beginStructure.encodeBooleanElement(descriptor, 10, isClrDrillable)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || isXYDynDrillable) {
                beginStructure.encodeBooleanElement(descriptor, 11, isXYDynDrillable)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 12) || isClrDynDrillable) {
                beginStructure.encodeBooleanElement(descriptor, 12, isClrDynDrillable)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 13) || isAxisDrillable) {
                beginStructure.encodeBooleanElement(descriptor, 13, isAxisDrillable)
            }
            // endStructure closes the object begun above, so every element write must come before
            // it.
            beginStructure.endStructure(descriptor)
    }
}
