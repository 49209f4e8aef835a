/*
 * Serializes and deserializes ValueFormat with kotlinx.serialization as a structure of twenty
 * optional elements, addressed by index. The descriptor, childSerializers, deserialize and
 * serialize must all list the elements in the same order, because index n means the same element
 * in each. deserialize accepts the elements in any order, records each one it sees in a bitmask,
 * and takes values for the others from a default-constructed ValueFormat. serialize leaves out
 * each element whose value equals the default it is compared with, unless the format asks for
 * defaults to be encoded.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object ZDValueFormatSerializer : GeneratedSerializer<ValueFormat> {
    /**
     * This is a getter, not a stored field, so each use calls serializer<ValueType2>() again.
     */
    @Suppress("UNCHECKED_CAST")
    private val dataTypeSerializer: KSerializer<ValueType2>
        get() = serializer<ValueType2>()

    /**
     * The serial name and element names are what formats such as JSON write and match on, so
     * renaming one changes the encoded form. Marking every element optional lets input leave out
     * any of them.
     */
    private val _descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.zoho.zdcore.zdformatters.ZDValueFormat") {
            element("dataType", dataTypeSerializer.descriptor, isOptional = true)
            element("unitsFormat", String.serializer().descriptor, isOptional = true)
            element("currency", String.serializer().descriptor, isOptional = true)
            // decimalPlaces, dateWeekMode, dataIndex, columnName and operation have nullable
            // descriptors; the other elements are declared non-null.
            element("decimalPlaces", Int.serializer().nullable.descriptor, isOptional = true)
            element("decimalSeparator", String.serializer().descriptor, isOptional = true)
            element("thousandSeparator", String.serializer().descriptor, isOptional = true)
            element("numberingType", Int.serializer().descriptor, isOptional = true)
            element("isIndianSubContUser", Boolean.serializer().descriptor, isOptional = true)
            element("suffix", String.serializer().descriptor, isOptional = true)
            element("trailingZeros", Boolean.serializer().descriptor, isOptional = true)
            element("customFormat", String.serializer().descriptor, isOptional = true)
            element("nullFormatting", String.serializer().descriptor, isOptional = true)
            element("dateOperation", String.serializer().descriptor, isOptional = true)
            element("dateWeekMode", Int.serializer().nullable.descriptor, isOptional = true)
            element("dateUseUTC", Boolean.serializer().descriptor, isOptional = true)
            element("dateInputFormat", String.serializer().descriptor, isOptional = true)
            element("isDiscrete", Boolean.serializer().descriptor, isOptional = true)
            element("dataIndex", Int.serializer().nullable.descriptor, isOptional = true)
            element("columnName", String.serializer().nullable.descriptor, isOptional = true)
            element("operation", String.serializer().nullable.descriptor, isOptional = true)
        }

    override val descriptor: SerialDescriptor
        get() {
            return _descriptor
        }
    /**
     * Must line up one-to-one, in the same order and with the same nullability, with the elements
     * declared in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            dataTypeSerializer,
            String.serializer(),
            String.serializer(),
            Int.serializer().nullable,
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer().nullable,
            Boolean.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ValueFormat {
        // Bit n is set once element n has been read, so the twenty elements use bits 0 to 19. For
        // example, input holding only currency and isDiscrete ends with 4 or 65536 = 65540.
        var bitMask0 = 0
        var dataType: ValueType2? = null
        var unitsFormat: String? = null
        var currency: String? = null
        var decimalPlaces: Int? = null
        var decimalSeparator: String? = null
        var thousandSeparator: String? = null
        // The primitive slots start at placeholder values that are read only when their bit is
        // set, so a placeholder never reaches the result.
        var numberingType = 0
        var isIndianSubContUser = false
        var suffix: String? = null
        var trailingZeros = false
        var customFormat: String? = null
        var nullFormatting: String? = null
        var dateOperation: String? = null
        var dateWeekMode: Int? = null
        var dateUseUTC = false
        var dateInputFormat: String? = null
        var isDiscrete = false
        var dataIndex: Int? = null
        var columnName: String? = null
        var operation: String? = null
        // The decoder is opened with the same descriptor that the loop and endStructure use.
        val input = decoder.beginStructure(_descriptor)
        loop@ while (true) {
            // Elements arrive in input order, not declaration order, and -1 means none remain. Any
            // index outside 0 to 19, such as one for an unknown name, falls through to the else
            // branch and throws UnknownFieldException.
            val index = input.decodeElementIndex(_descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The current value is passed as the previous value so formats that merge can
                    // build on it; on the first read it is null.
                    dataType = input.decodeSerializableElement(_descriptor, 0, dataTypeSerializer, dataType)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    unitsFormat = input.decodeStringElement(_descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    currency = input.decodeStringElement(_descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    // For a nullable element, an explicit null is stored as null but still sets
                    // bit 3, so the result keeps null instead of the default.
                    decimalPlaces = input.decodeNullableSerializableElement(_descriptor, 3, Int.serializer(), decimalPlaces)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    decimalSeparator = input.decodeStringElement(_descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    thousandSeparator = input.decodeStringElement(_descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    // Read as a primitive int; there is no null path here, unlike the nullable
                    // elements.
                    numberingType = input.decodeIntElement(_descriptor, 6)
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    isIndianSubContUser = input.decodeBooleanElement(_descriptor, 7)
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    suffix = input.decodeStringElement(_descriptor, 8)
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    trailingZeros = input.decodeBooleanElement(_descriptor, 9)
                    bitMask0 = bitMask0 or 512
                }

                10 -> {
                    customFormat = input.decodeStringElement(_descriptor, 10)
                    bitMask0 = bitMask0 or 1024
                }

                11 -> {
                    nullFormatting = input.decodeStringElement(_descriptor, 11)
                    bitMask0 = bitMask0 or 2048
                }

                12 -> {
                    dateOperation = input.decodeStringElement(_descriptor, 12)
                    bitMask0 = bitMask0 or 4096
                }

                13 -> {
                    dateWeekMode = input.decodeNullableSerializableElement(_descriptor, 13, Int.serializer(), dateWeekMode)
                    bitMask0 = bitMask0 or 8192
                }

                14 -> {
                    dateUseUTC = input.decodeBooleanElement(_descriptor, 14)
                    bitMask0 = bitMask0 or 16384
                }

                15 -> {
                    dateInputFormat = input.decodeStringElement(_descriptor, 15)
                    bitMask0 = bitMask0 or 32768
                }

                16 -> {
                    isDiscrete = input.decodeBooleanElement(_descriptor, 16)
                    bitMask0 = bitMask0 or 65536
                }

                17 -> {
                    dataIndex = input.decodeNullableSerializableElement(_descriptor, 17, Int.serializer(), dataIndex)
                    bitMask0 = bitMask0 or 131072
                }

                18 -> {
                    // A repeated columnName key is decoded again, and the later value replaces the
                    // earlier one.
                    columnName = input.decodeNullableSerializableElement(_descriptor, 18, String.serializer(), columnName)
                    bitMask0 = bitMask0 or 262144
                }

                19 -> {
                    operation = input.decodeNullableSerializableElement(_descriptor, 19, String.serializer(), operation)
                    bitMask0 = bitMask0 or 524288
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Called only after the loop has seen -1, so the decoder can finish the structure, for
        // example by consuming its closing delimiter.
        input.endStructure(_descriptor)
        // An element whose bit is not set takes the property's default.
        val defaults = ValueFormat()
        // Tests the bit for an element index, for example has(2) checks mask 4, which the currency
        // branch sets. The infix and binds tighter than !=, so the mask is applied before the
        // comparison.
        fun has(bit: Int) = bitMask0 and (1 shl bit) != 0
        // The !! on non-null fields holds because a set bit means the matching branch stored a
        // non-null decoded value. defaults is built on every call, even when all twenty bits are
        // set.
        return ValueFormat(
            dataType = if (has(0)) dataType!! else defaults.dataType,
            unitsFormat = if (has(1)) unitsFormat!! else defaults.unitsFormat,
            currency = if (has(2)) currency!! else defaults.currency,
            decimalPlaces = if (has(3)) decimalPlaces else defaults.decimalPlaces,
            decimalSeparator = if (has(4)) decimalSeparator!! else defaults.decimalSeparator,
            thousandSeparator = if (has(5)) thousandSeparator!! else defaults.thousandSeparator,
            numberingType = if (has(6)) numberingType else defaults.numberingType,
            isIndianSubContUser = if (has(7)) isIndianSubContUser else defaults.isIndianSubContUser,
            suffix = if (has(8)) suffix!! else defaults.suffix,
            trailingZeros = if (has(9)) trailingZeros else defaults.trailingZeros,
            customFormat = if (has(10)) customFormat!! else defaults.customFormat,
            nullFormatting = if (has(11)) nullFormatting!! else defaults.nullFormatting,
            dateOperation = if (has(12)) dateOperation!! else defaults.dateOperation,
            dateWeekMode = if (has(13)) dateWeekMode else defaults.dateWeekMode,
            dateUseUTC = if (has(14)) dateUseUTC else defaults.dateUseUTC,
            dateInputFormat = if (has(15)) dateInputFormat!! else defaults.dateInputFormat,
            isDiscrete = if (has(16)) isDiscrete else defaults.isDiscrete,
            dataIndex = if (has(17)) dataIndex else defaults.dataIndex,
            columnName = if (has(18)) columnName else defaults.columnName,
            operation = if (has(19)) operation else defaults.operation,
        )
    }

    /**
     * Each element is written when the format requests defaults or when the value differs from the
     * literal compared here. Those literals have to match ValueFormat's constructor defaults, or
     * an omitted element would decode to a different value than the one encoded.
     */
    override fun serialize(encoder: Encoder, value: ValueFormat) {
        val output = encoder.beginStructure(_descriptor)
        // dataType is omitted when it is ValueType2.None and defaults are not requested.
        if (output.shouldEncodeElementDefault(_descriptor, 0) || value.dataType != ValueType2.None) {
            output.encodeSerializableElement(_descriptor, 0, dataTypeSerializer, value.dataType)
        }
        if (output.shouldEncodeElementDefault(_descriptor, 1) || value.unitsFormat != "") {
            output.encodeStringElement(_descriptor, 1, value.unitsFormat)
        }
        if (output.shouldEncodeElementDefault(_descriptor, 2) || value.currency != "") {
            output.encodeStringElement(_descriptor, 2, value.currency)
        }
        if (output.shouldEncodeElementDefault(_descriptor, 3) || value.decimalPlaces != null) {
            output.encodeNullableSerializableElement(_descriptor, 3, Int.serializer(), value.decimalPlaces)
        }
        // The compared default here is ".", so a decimalSeparator of "." is omitted and "," is
        // written.
        if (output.shouldEncodeElementDefault(_descriptor, 4) || value.decimalSeparator != ".") {
            output.encodeStringElement(_descriptor, 4, value.decimalSeparator)
        }
        if (output.shouldEncodeElementDefault(_descriptor, 5) || value.thousandSeparator != "") {
            output.encodeStringElement(_descriptor, 5, value.thousandSeparator)
        }
        // numberingType 1 is omitted, while 0 or 2 is written.
        if (output.shouldEncodeElementDefault(_descriptor, 6) || value.numberingType != 1) {
            output.encodeIntElement(_descriptor, 6, value.numberingType)
        }
        // These flags are written only when true; for example, isIndianSubContUser = false leaves
        // the element out.
        if (output.shouldEncodeElementDefault(_descriptor, 7) || value.isIndianSubContUser) {
            output.encodeBooleanElement(_descriptor, 7, value.isIndianSubContUser)
        }
        if (output.shouldEncodeElementDefault(_descriptor, 8) || value.suffix != "") {
            output.encodeStringElement(_descriptor, 8, value.suffix)
        }
        // This check is inverted: trailingZeros is omitted when true and written when false, so
        // its compared default is true, unlike the other flags.
        if (output.shouldEncodeElementDefault(_descriptor, 9) || !value.trailingZeros) {
            output.encodeBooleanElement(_descriptor, 9, value.trailingZeros)
        }
        if (output.shouldEncodeElementDefault(_descriptor, 10) || value.customFormat != "") {
            output.encodeStringElement(_descriptor, 10, value.customFormat)
        }
        if (output.shouldEncodeElementDefault(_descriptor, 11) || value.nullFormatting != "") {
            output.encodeStringElement(_descriptor, 11, value.nullFormatting)
        }
        // The compared default for dateOperation is "-", so "-" is omitted.
        if (output.shouldEncodeElementDefault(_descriptor, 12) || value.dateOperation != "-") {
            output.encodeStringElement(_descriptor, 12, value.dateOperation)
        }
        // Nullable elements are written only when non-null, unless defaults are requested, in
        // which case a null is encoded explicitly.
        if (output.shouldEncodeElementDefault(_descriptor, 13) || value.dateWeekMode != null) {
            output.encodeNullableSerializableElement(_descriptor, 13, Int.serializer(), value.dateWeekMode)
        }
        // Written only when true, the same pattern as the other flags except trailingZeros.
        if (output.shouldEncodeElementDefault(_descriptor, 14) || value.dateUseUTC) {
            output.encodeBooleanElement(_descriptor, 14, value.dateUseUTC)
        }
        if (output.shouldEncodeElementDefault(_descriptor, 15) || value.dateInputFormat != "") {
            output.encodeStringElement(_descriptor, 15, value.dateInputFormat)
        }
        if (output.shouldEncodeElementDefault(_descriptor, 16) || value.isDiscrete) {
            output.encodeBooleanElement(_descriptor, 16, value.isDiscrete)
        }
        // A dataIndex of 0 is non-null and so is written; only null is omitted.
        if (output.shouldEncodeElementDefault(_descriptor, 17) || value.dataIndex != null) {
            output.encodeNullableSerializableElement(_descriptor, 17, Int.serializer(), value.dataIndex)
        }
        if (output.shouldEncodeElementDefault(_descriptor, 18) || value.columnName != null) {
            output.encodeNullableSerializableElement(_descriptor, 18, String.serializer(), value.columnName)
        }
        if (output.shouldEncodeElementDefault(_descriptor, 19) || value.operation != null) {
            output.encodeNullableSerializableElement(_descriptor, 19, String.serializer(), value.operation)
        }
        // Closes the structure opened at the start, after all twenty checks have run in index
        // order.
        output.endStructure(_descriptor)
    }

    /**
     * No type-parameter serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
