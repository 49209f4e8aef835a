/*
 * Turns a loosely typed map of chart format settings into a ValuesFormatter. The top-level keys
 * dataindex, columnname and operation are read first. Only when datatype is present does the code
 * branch on its value and read the nested map of the same name ("time", "ordinal" or "numeric").
 * Every entry is read with a safe cast or a parser, so a missing or wrongly typed value is skipped
 * and the formatter keeps its default. The numeric branch hands its label and axis maps to
 * populateData, while the ordinal branch copies each field by hand.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.DataType
import com.zoho.dashboards.dataModals.Formatters.FormatterHelperFunction
import com.zoho.dashboards.dataModals.NumericFormatter
import com.zoho.dashboards.dataModals.ValuesFormatter
import unnamed.NumberParser
import unnamed.StringBuilderUtils

/**
 * Has no instance state; its only entry point is reached through the companion object.
 */
public class ChartDataUtils{
    public companion object {

        /**
         * Builds a fresh formatter on every call and returns it even for an empty map, in which
         * case only the ValuesFormatter defaults apply. Datatype-specific fields are filled only
         * when the datatype key is present.
         */
        fun getValueFormatter(formatData: Map<String, Any?>): ValuesFormatter {

            // The single instance that every branch below mutates in place.
            var tempFormatter = ValuesFormatter()
            if (formatData.containsKey("dataindex")) {
                // The value is parsed as a double and then truncated toward zero, so a value
                // parsing to 3.7 gives index 3 and one parsing to -1.5 gives -1.
                tempFormatter.dataIndex =
                    NumberParser.parseDoubleOrNull(formatData["dataindex"].toString())?.toInt()
            }
            if (formatData.containsKey("columnname")) {
                // toString on Any? means a number 5 becomes "5" and a stored null becomes the text
                // "null", not a Kotlin null.
                tempFormatter.columnname = formatData["columnname"].toString()
            }
            if (formatData.containsKey("operation")) {
                // Copied as text whatever its type; the time branch separately copies it into
                // timeFormat.operation, but only if it is a String.
                tempFormatter.operation = formatData["operation"].toString()
            }
            if (formatData.containsKey("datatype")) {
                val dataType = formatData["datatype"].toString()
                // isDiscrete is set only when the entry is a Boolean true and the datatype is
                // "time"; a false, a string "true" or any other datatype leaves the default
                // untouched.
                if (formatData.containsKey("useDiscrete")) {
                    val isDiscrete = formatData["useDiscrete"] as? Boolean
                    if (isDiscrete != null && isDiscrete && dataType == "time") {
                        tempFormatter.isDiscrete = isDiscrete
                    }
                }
                // Read for every datatype, including ones the when below maps to DataType.None.
                if (formatData.containsKey("scaleType")) {
                    formatData["scaleType"].let { it as? String }?.let {
                        tempFormatter.subScaleType = it
                    }
                }
                // The datatype string must match exactly; any other value, such as "Time" or
                // "date", falls to the None branch.
                when (dataType) {
                    "time" -> {
                        tempFormatter.dataType = DataType.Time

                        if (formatData.containsKey("operation")) {
                            formatData["operation"].let { it as? String }?.let {
                                tempFormatter.timeFormat.operation = it
                            }
                        }

                        (formatData["time"] as? Map<String, Any>)?.let {

                            // Built from the whole nested "time" map, not from the top-level map.
                            tempFormatter.customTimeFormat =
                                FormatterHelperFunction.constructTimeFormatObject(it)
                            // nullformatting comes from inside the time map here, not from the top
                            // level.
                            it["nullformatting"]?.let { it as? String }?.let {
                                tempFormatter.nullFormatting = it
                            }
                            // Assigned even if the key is missing, parsed through a double so a
                            // weekMode of 1.0 becomes 1.
                            tempFormatter.timeFormat.weekMode =
                                NumberParser.parseDoubleOrNull(it["weekMode"].toString())?.toInt()
                            // Only a real Boolean is taken; the string "true" is ignored.
                            it["useUTC"]?.let { it as? Boolean }?.let {
                                tempFormatter.timeFormat.useUTC = it
                            }
                            it["inputformat"]?.let { it as? String }?.let {
                                tempFormatter.timeFormat.inputFormat = it
                            }
                        }
                    }
                    "ordinal" -> {
                        // The ordinal map selects one of three sub-cases by which keys it holds,
                        // checked in order below.
                        tempFormatter.dataType = DataType.Ordinal

                        if (formatData.containsKey("ordinal")) {
                            (formatData["ordinal"] as? Map<String, Any>)?.let {
                                // Key presence, not value type, drives the choice of sub-case.
                                val keys = it.keys

                                it["image"]?.let { it as? Boolean }?.let {
                                    tempFormatter.isImage = it
                                }

                                // Both index fields are assigned without a containsKey guard,
                                // unlike the surrounding optional fields.
                                tempFormatter.assImgIndex =
                                    NumberParser.parseIntOrNull(it["AssImgIndex"].toString())
                                tempFormatter.assUrlIndex =
                                    NumberParser.parseIntOrNull(it["AssUrlIndex"].toString())
                                if (keys.contains("nullformatting")) {
                                    it["nullformatting"]?.let { it as? String }?.let {
                                        tempFormatter.nullFormatting = it
                                    }
                                }

                                // Needs both keys. A map holding format, weekMode and useUTC but
                                // no axisformat fails this test and takes the time sub-case. A map
                                // with only format falls through to the last case.
                                if (keys.contains("format") && keys.contains("axisformat")) {
                                    // Set before the nested maps are cast, so it holds even if
                                    // axisformat or format is not a map.
                                    tempFormatter.subType = DataType.Numeric
                                    (it["axisformat"] as? Map<String, Any>)?.let {

                                        //AxisFormat Data Population
                                        it["decimalSeperator"]?.let { it as? String }?.let { it1 ->
                                            tempFormatter.axisFormat.decimalSeparator = it1
                                        }
                                        // Each axis field is independent; a missing or mistyped
                                        // entry leaves just that field at its default.
                                        it["currency"]?.let { it as? String }?.let { it1 ->
                                            tempFormatter.axisFormat.currency = it1
                                        }
                                        // as? Int matches only a boxed Int, so a Long or a Double
                                        // such as 2.0 is skipped.
                                        it["numberingType"]?.let { it as? Int }?.let {
                                            tempFormatter.axisFormat.numberingType = it
                                        }
                                        it["ISINDIANSUBCONTUSER"]?.let { it as? Boolean }?.let {
                                            tempFormatter.axisFormat.isIndianSubContUser = it
                                        }
                                        it["unitsFormat"]?.let { it as? String }?.let { it1 ->
                                            tempFormatter.axisFormat.unitsFormat = it1
                                        }
                                        // decimalPlaces is read by key from the axis map through
                                        // the shared parser and assigned only when it yields a
                                        // value.
                                        StringBuilderUtils.parseIntValue("decimalPlaces", it)
                                            ?.let {
                                                tempFormatter.axisFormat.decimalPlaces =
                                                    it
                                            }

                                        it["thousandSeperator"]?.let { it as? String }?.let { it1 ->
                                            tempFormatter.axisFormat.thousandSeparator = it1
                                        }
                                        // This customFormat lands on axisFormat, separate from the
                                        // value-level and top-level customFormat fields.
                                        it["customFormat"]?.let { it as? String }?.let {
                                            tempFormatter.axisFormat.customFormat = it
                                        }
                                        // Only a Boolean is accepted; text such as "false" is
                                        // ignored.
                                        it["trailingZeros"]?.let { it as? Boolean }?.let {
                                            tempFormatter.axisFormat.trailingZeros = it
                                        }
                                        it["suffix"]?.let { it as? String }?.let {
                                            tempFormatter.axisFormat.suffix = it
                                        }

                                    }

                                    (it["format"] as? Map<String, Any>)?.let {
                                        //ValueFormat Data Population

                                        it["decimalSeperator"]?.let { it as? String }?.let {
                                            // The value format mirrors the axis format field for
                                            // field, but is read from the "format" map.
                                            tempFormatter.valueFormat.decimalSeparator = it
                                        }
                                        it["currency"]?.let { it as? String }?.let {
                                            tempFormatter.valueFormat.currency = it
                                        }
                                        it["ISINDIANSUBCONTUSER"]?.let { it as? Boolean }?.let {
                                            tempFormatter.valueFormat.isIndianSubContUser = it
                                        }
                                        it["unitsFormat"]?.let { it as? String }?.let {
                                            tempFormatter.valueFormat.unitsFormat = it
                                        }
                                        // As with the axis format, only an Int value is accepted.
                                        it["numberingType"]?.let { it as? Int }?.let {
                                            tempFormatter.valueFormat.numberingType = it
                                        }


                                        // Uses the same parser as the axis decimalPlaces, reading
                                        // from the format map.
                                        StringBuilderUtils.parseIntValue("decimalPlaces", it)
                                            ?.let {
                                                tempFormatter.valueFormat.decimalPlaces =
                                                    it
                                            }



                                        // The source key and the target property are spelled
                                        // differently; both spellings must stay as they are.
                                        it["thousandSeperator"]?.let { it as? String }?.let {
                                            tempFormatter.valueFormat.thousandSeparator = it
                                        }
                                        it["customFormat"]?.let { it as? String }?.let {
                                            tempFormatter.valueFormat.customFormat = it
                                        }
                                        it["trailingZeros"]?.let { it as? Boolean }?.let {
                                            tempFormatter.valueFormat.trailingZeros = it
                                        }
                                        it["suffix"]?.let { it as? String }?.let {
                                            tempFormatter.valueFormat.suffix = it
                                        }
                                    }

                                } else if (keys.contains("weekMode") && keys.contains("useUTC")) {

                                    // Time settings are read straight from the ordinal map itself,
                                    // not from a nested "time" map as in the time branch.
                                    tempFormatter.subType = DataType.Time
                                    tempFormatter.customTimeFormat =
                                        FormatterHelperFunction.constructTimeFormatObject(it)
                                    // Unlike the time branch, operation here comes from the
                                    // ordinal map, not from the top level.
                                    if (keys.contains("operation")) {
                                        it["operation"]?.let { it as? String }?.let {
                                            tempFormatter.timeFormat.operation = it
                                        }
                                    }
                                    if (keys.contains("nullformatting")) {
                                        it["nullformatting"]?.let { it as? String }?.let {
                                            tempFormatter.nullFormatting = it
                                        }
                                    }
                                    // Always assigned; reaching this sub-case guarantees the
                                    // weekMode key exists, though its value may still fail to
                                    // parse.
                                    tempFormatter.timeFormat.weekMode =
                                        NumberParser.parseDoubleOrNull(it["weekMode"].toString())?.toInt()
                                    it["useUTC"]?.let { it as? Boolean }?.let {
                                        tempFormatter.timeFormat.useUTC = it
                                    }
                                    it["inputformat"]?.let { it as? String }?.let {
                                        tempFormatter.timeFormat.inputFormat = it
                                    }
                                } else {
                                    (it["format"] as? Map<String, Any>)?.let {
                                        // In this fallback only customFormat is taken, and it goes
                                        // to the formatter's own customFormat rather than to
                                        // valueFormat.
                                        if (it.keys.contains("customFormat")) {
                                            it["customFormat"]?.let { it as? String }?.let { it1 ->
                                                tempFormatter.customFormat = it1
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                    "numeric" -> {
                        // Label and axis maps are handed to populateData, but the value format is
                        // copied field by field below.
                        tempFormatter.dataType = DataType.Numeric
                        (formatData["numeric"] as? Map<String, Any>)?.let {
                            // nullformatting is read from inside the numeric map.
                            it["nullformatting"]?.let { it as? String }?.let {
                                tempFormatter.nullFormatting = it
                            }
                            (it["datalabelsformat"] as? Map<String, Any>)?.let {
                                // A new NumericFormatter is created only when the map is present;
                                // otherwise the nullable property keeps its default.
                                tempFormatter.dataLabelFormat = NumericFormatter()
                                tempFormatter.dataLabelFormat?.populateData(it)
                            }
                            (it["stackLabelsformat"] as? Map<String, Any>)?.let {
                                // Stack labels get their own instance, independent of the
                                // data-label formatter.
                                tempFormatter.stackLabelFormatter = NumericFormatter()
                                tempFormatter.stackLabelFormatter?.populateData(it)
                            }
                            (it["axisformat"] as? Map<String, Any>)?.let {

                                //AxisFormat Data Population
                                tempFormatter.axisFormat.populateData(it)
                            }

                            (it["format"] as? Map<String, Any>)?.let {
                                //ValueFormat Data Population
                                it["decimalSeperator"]?.let { it1 -> it1 as? String }?.let {
                                    // Same field set as the ordinal value format; each entry is
                                    // applied only if it has the expected type.
                                    tempFormatter.valueFormat.decimalSeparator = it
                                }
                                it["currency"]?.let { it1 -> it1 as? String }?.let {
                                    tempFormatter.valueFormat.currency = it
                                }
                                it["ISINDIANSUBCONTUSER"]?.let { it1 -> it1 as? Boolean }?.let {
                                    tempFormatter.valueFormat.isIndianSubContUser = it
                                }
                                it["unitsFormat"]?.let { it1 -> it1 as? String }?.let {
                                    tempFormatter.valueFormat.unitsFormat = it
                                }

                                // decimalPlaces is assigned only when the parser returns a value.
                                StringBuilderUtils.parseIntValue("decimalPlaces", it)?.let {
                                    tempFormatter.valueFormat.decimalPlaces = it
                                }
                                // A Double numberingType such as 1.0 fails the Int cast and is
                                // dropped.
                                it["numberingType"]?.let { it1 -> it1 as? Int }?.let {
                                    tempFormatter.valueFormat.numberingType = it
                                }
                                it["thousandSeperator"]?.let { it1 -> it1 as? String }?.let {
                                    tempFormatter.valueFormat.thousandSeparator = it
                                }
                                it["customFormat"]?.let { it1 -> it1 as? String }?.let {
                                    tempFormatter.valueFormat.customFormat = it
                                }
                                // trailingZeros must be a real Boolean to take effect.
                                it["trailingZeros"]?.let { it1 -> it1 as? Boolean }?.let {
                                    tempFormatter.valueFormat.trailingZeros = it
                                }
                                it["suffix"]?.let { it1 -> it1 as? String }?.let {
                                    tempFormatter.valueFormat.suffix = it
                                }
                            }
                        }
                    }
                    else -> {
                        // Only the data type is set; none of the nested settings are read for
                        // unknown datatypes.
                        tempFormatter.dataType = DataType.None
                    }
                }
            }
            // Any fields not reached above keep the defaults set by the ValuesFormatter
            // constructor.
            return tempFormatter
        }
    }
}
