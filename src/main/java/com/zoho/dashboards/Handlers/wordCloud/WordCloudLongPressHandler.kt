/*
 * Selects a word-cloud entry when a long press lands on a word shape. On the gesture's BEGIN
 * state, the handler records whether a data set is already selected, and that mode governs every
 * later event of the same press. In that mode, only unselected words from the already selected
 * data set are added. Otherwise, any word that is not yet selected becomes the selection and its
 * data set becomes the selected one. Each change is followed by plotAffected and invalidate so the
 * chart redraws.
 */
package com.zoho.dashboards.Handlers.wordCloud

import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.TextShape
import com.zoho.dashboards.Handlers.combinationChart.EntryDetails

class WordCloudLongPressHandler : ChartEventHandler {

    /**
     * Kept between calls, so the value chosen at BEGIN still applies to the move events of the
     * same long press.
     */
    var dataSelectionMode: Boolean = false

    override fun execute(
        me: MotionEvent,
        shape: IShape?,
        chart: ZChart,
        recognizer: EventRecognizer?,
    ) {
        shape?.let { s ->
            val wordShape = s as TextShape
            val entryDetail = EntryDetails().apply {
                entry = wordShape.data as Entry
            }

            entryDetail.entry?.let { entryData ->
                val dataSet = chart.data.getDataSetForEntry(entryData)

                if(recognizer?.state == GestureState.BEGIN) {
                    // True when a data set was already selected at the moment the press began.
                    dataSelectionMode = !(chart.lastSelectedDataSet == null)
                }

                if (dataSelectionMode) {
                    //Long press on an unselected word of the selected data set selects that word
                    if (chart.lastSelectedEntries?.contains(entryData) == false) {
                        // Words from any other data set are ignored while in this mode.
                        if (dataSet == chart.lastSelectedDataSet) {
                            chart.lastSelectedDataSet = dataSet
                            chart.selectEntry(listOf(entryData))
                            chart.plotAffected()
                            chart.invalidate()
                        }
                    }
                } else {
                    // With a non-null list, the comparison with false is true only when the word
                    // is already selected, so a repeated press on it changes nothing.
                    if (chart.lastSelectedEntries != null && chart.lastSelectedEntries?.contains(entryData) != false) {
                        return
                    }
                    // The data set is recorded before the entry, so both describe the same word.
                    chart.lastSelectedDataSet = dataSet
                    chart.selectEntry(listOf(entryData))
                    chart.plotAffected()
                    chart.invalidate()
                }
            }
        }
    }
}
