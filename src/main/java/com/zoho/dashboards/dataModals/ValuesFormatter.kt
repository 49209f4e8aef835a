/*
 * Turns raw chart values into display strings, driven by the column's type, subtype, percent flag
 * and custom format. getAxisFormattedString picks a NumericFormatter according to whether the
 * value is an axis tick, stack label or data label. It then tries, in order, the boolean custom
 * format, percent formatting, dataType and finally subType. getFormattedString follows the same
 * path but always uses valueFormat and never applies percent. Every time value is written into the
 * one customTimeFormat instance through setTimestamp before it is read back, so all formatting
 * calls share that object's state. resolveTickImageUrl pulls a decoded URL out of ";;"-separated
 * ticks for ordinal association columns.
 */
package com.zoho.dashboards.dataModals

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.components.AxisBase
import com.zoho.dashboards.dataModals.Formatters.FormatterHelperFunction
import com.zoho.dashboards.dataModals.Formatters.ZDBDate
import java.net.URLDecoder
import java.text.NumberFormat

data class ValuesFormatter(
    var dataType: DataType = DataType.None,
    var subType: DataType = DataType.None,
    var operation: String = "",
    var customFormat: String = "",
    var nullFormatting: String = "Unknown",
    var dataIndex: Int? = null,
    var yIndex: Int? = null,
    var isPercent: Boolean = false,
    var columnname:String? = null,
    var axisFormat: NumericFormatter = NumericFormatter(),
    var dataLabelFormat: NumericFormatter? = null,
    var stackLabelFormatter: NumericFormatter? = null,
    var valueFormat: NumericFormatter = NumericFormatter(),
    var timeFormat: TimeFormatter = TimeFormatter(),
    var customTimeFormat: ZDBDate = ZDBDate(),
    var isDiscrete: Boolean? = null ,
    var subScaleType:String = "",
    var isImage:Boolean = false,
    /**
     * Indices of the associated image and URL columns; either being set marks this as an association column.
     */
    var assImgIndex: Int? = null,
    var assUrlIndex: Int? = null
    ){

    /**
     * "log" maps to LOG and "sqrt" maps to SQUARE_ROOT; any other string, including the empty
     * default, maps to LINEAR.
     */
    val numericScaleType:AxisBase.ScaleType
        get() = when(subScaleType){
            "log" -> AxisBase.ScaleType.LOG
            "sqrt" -> AxisBase.ScaleType.SQUARE_ROOT
            else ->AxisBase.ScaleType.LINEAR
        }

    /**
     * The result starts as nullFormatting and is only replaced when a branch below produces text,
     * so a null anyValue returns nullFormatting.
     */
    fun getAxisFormattedString(anyValue:Any?, isStackLabel:Boolean = false, isDataLabel:Boolean = false, entry: Entry? = null) :String {
        var textValue: String? =  nullFormatting
        // isDataLabel is tested first, so a call with both flags set uses the data-label format;
        // when that label format is null it falls back to valueFormat, while ticks always use
        // axisFormat.
        val deciFormat = when {
            isDataLabel -> {
                dataLabelFormat ?: valueFormat
            }
            isStackLabel -> {
                stackLabelFormatter ?: valueFormat
            }
            else -> {
                axisFormat
            }
        }
        if (anyValue != null ){
            var tempValue: String? =  anyValue.toString()
            // The boolean format takes priority over percent and type handling: "true" becomes
            // Yes, "false" becomes No, and any other text becomes nullFormatting.
            if(customFormat == "FORMAT_BOOLEAN_VALUES"){
                when(tempValue){
                    "true" -> textValue = "Yes"
                    "false" -> textValue = "No"
                    else -> textValue = nullFormatting
                }
            }else{
                // A value whose toString is "null" leaves textValue at nullFormatting.
                if(tempValue != "null") {
                    if(isPercent){
                        val numberFormatter = NumberFormat.getInstance()
                        // NumberFormat uses the default locale, so with a dot decimal separator
                        // "12.34" gives "12.3%" as a data label and "12%" elsewhere.
                        numberFormatter.maximumFractionDigits = if(isDataLabel) 1 else 0
                        textValue = tempValue?.toDoubleOrNull()?.let { numberFormatter.format(it) }

                        if (textValue != null) {
                            textValue = "$textValue%"
                        }else{
                            textValue = tempValue
                        }
                    }else{
                        when(dataType){
                            DataType.Numeric ->{
                                // The original object is passed to the formatter rather than its
                                // string form.
                                tempValue = deciFormat.getNumberFormattedString(anyValue)
                                textValue = tempValue
                            }
                            DataType.Time -> {

                                // Numeric strings such as "1.5E12" parse and are truncated by
                                // toLong to 1500000000000 before being stored in the shared
                                // customTimeFormat.
                                val value = tempValue?.toDoubleOrNull()

                                if (value != null) {
                                    customTimeFormat.setTimestamp(value.toLong())
                                    textValue = FormatterHelperFunction.getTimeString(
                                        customTimeFormat, timeFormat.operation
                                    )
                                } else {
                                    // An unparseable time value returns nullFormatting immediately
                                    // and skips the final fallback.
                                    return nullFormatting
                                }
                            }

                            else -> {
                                // For any dataType other than Numeric or Time, subType decides
                                // between number formatting, time formatting or the raw string.
                                when (subType) {
                                    DataType.Numeric -> {
                                        textValue = deciFormat.getNumberFormattedString(anyValue)
                                    }

                                    DataType.Time -> {
                                        val value = tempValue?.toDoubleOrNull()
                                        if (value != null) {
                                            customTimeFormat.setTimestamp(value.toLong())
                                            textValue = FormatterHelperFunction.getTimeString(
                                                customTimeFormat, timeFormat.operation
                                            )
                                        } else {
                                            return nullFormatting
                                        }
                                    }

                                    else -> {
                                        textValue = tempValue
                                    }
                                }
                            }

                        }
                    }

                }
            }
        }
        // The final return also covers a null result from the numeric formatter by substituting
        // nullFormatting.
        return textValue ?: nullFormatting
    }

    /**
     * Each item goes through the data-label path, but the resulting strings are neither stored nor
     * returned.
     */
    fun getDataLabelFormattedString(value:ArrayList<Any>){
        for (item in value) {
            getAxisFormattedString(item, isDataLabel = true)
        }
    }
    /**
     * This mirrors getAxisFormattedString with valueFormat and without the isPercent branch, so
     * percent columns are formatted by their type here.
     */
    fun getFormattedString(anyValue:Any?):String {
        var textValue: String? = nullFormatting
        if (anyValue != null) {
            var tempValue: String? = anyValue.toString()
            if (customFormat == "FORMAT_BOOLEAN_VALUES") {
                when (tempValue) {
                    "true" -> textValue = "Yes"
                    "false" -> textValue = "No"
                    else -> textValue = nullFormatting
                }

            }else{
                if (tempValue != "null") {
                    when (dataType) {
                        DataType.Numeric -> {
                            tempValue = valueFormat.getNumberFormattedString(anyValue)
                            textValue = tempValue
                        }
                        DataType.Time -> {
                            val value = tempValue?.toDoubleOrNull()
                            if (value != null) {
                                customTimeFormat.setTimestamp(value.toLong())
                                textValue = FormatterHelperFunction.getTimeString(
                                    customTimeFormat, timeFormat.operation
                                )
                            } else {
                                // As in the axis path, a time value that does not parse as a
                                // number returns nullFormatting directly.
                                return nullFormatting
                            }
                        }
                        else -> {
                            when (subType) {
                                DataType.Numeric -> {
                                    textValue = valueFormat.getNumberFormattedString(anyValue)
                                }
                                DataType.Time -> {
                                    val value = tempValue?.toDoubleOrNull()
                                    if (value != null) {
                                        customTimeFormat.setTimestamp(value.toLong())
                                        textValue = FormatterHelperFunction.getTimeString(
                                            customTimeFormat, timeFormat.operation
                                        )
                                    } else {
                                        return nullFormatting
                                    }
                                }
                                else -> {
                                    textValue = tempValue
                                }
                            }
                        }

                    }
                }
            }
        }
        return textValue ?: nullFormatting

    }

    /**
     * True when either [assImgIndex] or [assUrlIndex] is set.
     */
    fun isAssociateColumn(): Boolean = assImgIndex != null || assUrlIndex != null

    /**
     * Resolves a decoded URL from a tick string whose segments are separated by ";;".
     * Returns the tick unchanged unless this is an ordinal association column with [assImgIndex] set.
     */
    fun resolveTickImageUrl(tickValue: String): String? {
        // Non-association and non-ordinal columns get their tick back unchanged.
        if (!isAssociateColumn() || dataType != DataType.Ordinal) return tickValue
        if (assImgIndex == null) return tickValue
        val segments = tickValue.split(";;")
        // With only the image index set, the URL is the second segment; with both indices set, it
        // is the third. For example, "a;;b;;c%20d" with both set yields "c d".
        val idx = if (assUrlIndex == null) 1 else 2
        // A missing or blank segment, or one that URLDecoder rejects, yields null instead of the
        // tick.
        return segments.getOrNull(idx)?.let { seg ->
            val s = if (seg.isBlank()) null else seg
            s?.let { runCatching { URLDecoder.decode(it, "UTF-8") }.getOrNull() }
        }
    }


}
