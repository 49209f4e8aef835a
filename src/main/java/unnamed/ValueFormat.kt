/*
 * Serializable set of value formatting settings: data type, units, currency, separators, suffix,
 * null text and date handling. Every property has a default, so decoding tolerates any missing key
 * and ValueFormat() yields a complete object. toString prints all twenty properties.
 */
package unnamed

import kotlinx.serialization.SerialName

/**
 * decimalPlaces, dateWeekMode, dataIndex, columnName and operation default to null, so an absent
 * value stays distinguishable from a real one such as 0 or an empty string.
 */
@kotlinx.serialization.Serializable
data class ValueFormat(
    @SerialName("dataType") val dataType: ValueType2 = ValueType2.None,
    @SerialName("unitsFormat") val unitsFormat: String = "",
    @SerialName("currency") val currency: String = "",
    @SerialName("decimalPlaces") val decimalPlaces: Int? = null,
    @SerialName("decimalSeparator") val decimalSeparator: String = ".",
    @SerialName("thousandSeparator") val thousandSeparator: String = "",
    @SerialName("numberingType") val numberingType: Int = 1,
    @SerialName("isIndianSubContUser") val isIndianSubContUser: Boolean = false,
    @SerialName("suffix") val suffix: String = "",
    @SerialName("trailingZeros") val trailingZeros: Boolean = true,
    @SerialName("customFormat") val customFormat: String = "",
    @SerialName("nullFormatting") val nullFormatting: String = "",
    @SerialName("dateOperation") val dateOperation: String = "-",
    @SerialName("dateWeekMode") val dateWeekMode: Int? = null,
    @SerialName("dateUseUTC") val dateUseUTC: Boolean = false,
    @SerialName("dateInputFormat") val dateInputFormat: String = "",
    @SerialName("isDiscrete") val isDiscrete: Boolean = false,
    @SerialName("dataIndex") val dataIndex: Int? = null,
    @SerialName("columnName") val columnName: String? = null,
    @SerialName("operation") val operation: String? = null
) {
    /**
     * Replaces the data class toString and prints the type name as ZDValueFormat; a new property
     * must be added here by hand or it will not appear.
     */
    override fun toString(): String =
        "ZDValueFormat(dataType=$dataType, unitsFormat=$unitsFormat, currency=$currency, " +
            "decimalPlaces=$decimalPlaces, decimalSeparator=$decimalSeparator, " +
            "thousandSeparator=$thousandSeparator, numberingType=$numberingType, " +
            "isIndianSubContUser=$isIndianSubContUser, suffix=$suffix, trailingZeros=$trailingZeros, " +
            "customFormat=$customFormat, nullFormatting=$nullFormatting, dateOperation=$dateOperation, " +
            "dateWeekMode=$dateWeekMode, dateUseUTC=$dateUseUTC, dateInputFormat=$dateInputFormat, " +
            "isDiscrete=$isDiscrete, dataIndex=$dataIndex, columnName=$columnName, operation=$operation)"
}
