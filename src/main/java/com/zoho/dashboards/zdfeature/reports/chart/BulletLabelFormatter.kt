/*
 * Builds the label of a bullet or dial widget. A full dial shows its dial label as plain text.
 * Other types show the bullet value text, passed through the shared value format when one is set.
 */
package com.zoho.dashboards.zdfeature.reports.chart

import android.text.Html

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.formatter.ValueFormatter

import kotlin.jvm.internal.Ref

import unnamed.ChartType2
import unnamed.PreparedWidgetInput
import unnamed.ValueFormat
import unnamed.WidgetItem
import unnamed.formatStringWithOptions

internal class BulletLabelFormatter(
    private val widgetInput: PreparedWidgetInput,
    private val widgetItem: WidgetItem,
    private val formatter: Ref.ObjectRef<ValueFormat?>
) : ValueFormatter() {

    override fun getFormattedValue(entry: Entry?, value: Any?): String {
        // HTML tags in the dial label are stripped, and the entry and value arguments are not
        // used.
        if (widgetInput.visualType == ChartType2.FullDial) {
            return Html.fromHtml(
                ZDChartMapper.getFullDialDataSetLabel(widgetInput, widgetItem),
                Html.FROM_HTML_MODE_COMPACT
            ).toString()
        }

        val rawValue: String = widgetInput.bulletData?.value.orEmpty()
        // The Ref is read on every call, so a format stored into it later still applies. Without a
        // format the raw text is returned, which is empty when there is no value.
        val valueFormat = formatter.element ?: return rawValue
        return formatStringWithOptions(rawValue, valueFormat, false, false, false)
    }
}
