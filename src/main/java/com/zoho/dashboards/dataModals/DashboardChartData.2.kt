package com.zoho.dashboards.dataModals

import android.text.Html
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.ChartDataUtils

class DashboardChartData {

    val viewData = mutableMapOf<String, Any?>()

    var tooltipformaters: ArrayList<Map<String, Any?>>? = null
    var dataLabelsColors = mutableMapOf<String, String>()
    /**
     * Index fields start at -1 to mean "not found". With -1, getOrNull returns null, so no percent
     * formatter is attached.
     */
    var conversionBarInfo = ConversionBarInfo(
        dataIndex = -1,
        percentIndex = -1,
        levelMarkerDataIndex = -1,
        conversionRatePrefix = "",
        conversionRate = ""
    )

    private fun parseNumericFormat(
        format: Map<String, Any?>,
        formatter: ValuesFormatter
    ) {
        // Each parsed setting is applied to both value and axis formats. Missing or non-integer
        // values leave them unchanged.
        format["decimalPlaces"]?.toString()?.toIntOrNull()?.let { dp ->
            formatter.valueFormat.decimalPlaces = dp
            formatter.axisFormat.decimalPlaces = dp
        }

        format["numberingType"]?.toString()?.toIntOrNull()?.let { nt ->
            formatter.valueFormat.numberingType = nt
            formatter.axisFormat.numberingType = nt
        }

        // Code 1 means comma grouping and 0 means no grouping. Any other code keeps the current
        // separator.
        when (format["thousandSeparator"]?.toString()?.toIntOrNull()) {
            1 -> {
                formatter.valueFormat.thousandSeparator = ","
                formatter.axisFormat.thousandSeparator = ","
            }

            0 -> {
                formatter.valueFormat.thousandSeparator = ""
                formatter.axisFormat.thousandSeparator = ""
            }
        }

        when (format["decimalSeparator"]?.toString()?.toIntOrNull()) {
            0 -> {
                formatter.valueFormat.decimalSeparator = "."
                formatter.axisFormat.decimalSeparator = "."
            }

            1 -> {
                formatter.valueFormat.decimalSeparator = ","
                formatter.axisFormat.decimalSeparator = ","
            }
        }

        (format["unitsList"] as? String)
            ?.takeIf { it != "None" }
            ?.let {
                // A unitsList of "None" never reaches here, so the current units format stays.
                formatter.valueFormat.unitsFormat = it
                formatter.axisFormat.unitsFormat = it
            }

        format["showNegativeSign"]
    }

    private fun prepareConversionBarInfo(chartJSON:Map<String,Any?>, plotOptions: Map<String, Any?>, metadata: Map<String, Any?>) {

        (chartJSON["notes"] as? Map<String, Any>)?.let {
            (it["dataIndex"] as? Int)?.let {
                // Only an Int value is taken. A Long or Double dataIndex is ignored.
                conversionBarInfo = conversionBarInfo.copy(dataIndex = it)
            }

            // chart values take precedence; block values are only used when no chart value html is present
            (it["chartValues"] as? ArrayList<Any>)?.let { l -> (l.first() as? Map<String, Any>)?.let {
                it["htmlEl"]?.let {
                    // Only the first chart value is read. The block value fallback also runs when
                    // that first entry is not a map or has no htmlEl.
                    conversionBarInfo = conversionBarInfo.copy(conversionRate = Html.fromHtml(it.toString(), Html.FROM_HTML_MODE_COMPACT).toString())
                }
            }} ?: run { (it["blockValues"] as? ArrayList<Any>)?.let { it.getOrNull(0) as? Map<String, Any> }?.let { it["htmlEl"]?.let {
                conversionBarInfo = conversionBarInfo.copy(conversionRate = Html.fromHtml(it.toString(), Html.FROM_HTML_MODE_COMPACT).toString())
            } } }
        }

        (plotOptions["bar"] as? Map<String, Any>)?.let {
            (it["levelMarker"] as? Map<String, Any>)?.let { it["dataindex"]?.toString()?.toIntOrNull() }?.let {
                // The key is lowercase "dataindex" and is parsed from its string form, so numeric
                // and string values both work.
                conversionBarInfo = conversionBarInfo.copy(levelMarkerDataIndex = it)
            }
        }

        (plotOptions["funnel"] as? Map<String, Any>)?.let {
            (it["conversionMode"] as? Int)?.let {
                conversionBarInfo = conversionBarInfo.copy(conversionMode = ConversionBarInfo.ConversionMode.getConversionMode(it))
            }

            (it["conversionLabelValue"] as? Int)?.let {
                conversionBarInfo = conversionBarInfo.copy(conversionLabelMode = ConversionBarInfo.ConversionLabelMode.getConversionLabelMode(it))
            }
        }

        (metadata["columns"] as? ArrayList<Any>)?.let {
            // The last metadata column supplies the percent index.
            it.get(it.size - 1).let { (it as Map<String, Any>)["dataindex"] as? Int }?.let {
                conversionBarInfo = conversionBarInfo.copy(percentIndex = it)
            }
        }
        // This must run after percentIndex is read from the columns, and tooltipformaters must
        // already be assigned. Otherwise the default formatter stays.
        tooltipformaters?.getOrNull(conversionBarInfo.percentIndex)?.let {
            conversionBarInfo = conversionBarInfo.copy(valuesFormatter = ChartDataUtils.getValueFormatter(it))}

        (viewData["chartMetaInfo"] as? Map<String,Any>)?.let {
            (it["propSet"] as? Map<String, Any>)?.let {
                (it["funnel.conversion.label"] as? Map<String, Any>)?.let { (it["static"] as? Map<String, Any>)?.let { (it["zdbs"] as? String)?.let {
                    // The prefix gets a trailing space and is stripped from a rate that was
                    // already parsed, so it is not shown twice. For example, prefix "Rate" becomes
                    // "Rate ", and "Rate 45%" becomes "45%".
                    conversionBarInfo = conversionBarInfo.copy(conversionRatePrefix = it + " ")
                    if(conversionBarInfo.conversionRate.isNotEmpty())
                        conversionBarInfo = conversionBarInfo.copy(conversionRate = conversionBarInfo.conversionRate.removePrefix(conversionBarInfo.conversionRatePrefix))
                } } }

                (it["funnel.conversion.font"] as? Map<String, Any>)?.let { (it["static"] as? Map<String, Any>)?.let { (it["zdbf"] as? ArrayList<Any>)?.let {
                    // Font name is at index 0 and colour at index 2. A missing entry becomes the
                    // text "null".
                    val fontName = it.getOrNull(0).toString()
                    conversionBarInfo = conversionBarInfo.copy(rateValueFontColor = it.getOrNull(2).toString(), rateValueFontName = fontName)
                } } }
            }
        }

        // Web palette colours override only when that preference is on.
        if(AppPreferencesHelper.useWebPalette) {
            (chartJSON["chart"] as? Map<String, Any>)?.let {
                (it["plot"] as? Map<String, Any>)?.let {
                    (it["plotoptions"] as? Map<String, Any>)?.let {
                        (it["funnel"] as? Map<String, Any>)?.let {
                            it["conversionArrowFont"]?.let {
                                conversionBarInfo = conversionBarInfo.copy(
                                    rateArrowColor = it.toString()
                                )
                            }

                            (it["datalabels"] as? Map<String, Any>)?.let {
                                (it["innerLabel"] as? Map<String, Any>)?.let {
                                    it["fontColor"]?.let {
                                        conversionBarInfo = conversionBarInfo.copy(
                                            label2Color = it.toString()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun prepareDataLabelColor(plotOption:Map<String, Any?>){
        if (AppPreferencesHelper.useWebPalette) {
            // The first entry without a datalabels map returns from the whole method, so later
            // entries get no colour.
            for((key, value) in plotOption.entries) {
                (value as Map<String,Any?>).get("datalabels") as? Map<String,Any?> ?: return
                (value as Map<String,Any?>)["datalabels"]?.let { (it as Map<String, Any>)["fontColor"] }?.let {
                    // A direct datalabels fontColor wins. The innerLabel fontColor is used only
                    // when it is absent.
                    dataLabelsColors[key] = it.toString()
                } ?: run {
                    (value as Map<String,Any?>)["datalabels"]?.let { (it as Map<String, Any>)["innerLabel"] }?.let { (it as? Map<String, Any>)?.get("fontColor") }?.let {
                        dataLabelsColors[key] = it.toString()
                    }
                }
            }
        }
    }
}
