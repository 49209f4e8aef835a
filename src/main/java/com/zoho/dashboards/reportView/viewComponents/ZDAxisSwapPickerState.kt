/*
 * Holds the state of the axis picker: whether it is shown, the axis list and selected axis, the
 * scale options and selected scale, and the callbacks run on taps. Fields backed by mutableStateOf
 * are observed by Compose, so changing them recomposes any reader. isRotated, offset and the two
 * action lambdas are plain fields, so changing them triggers no recomposition.
 */
package com.zoho.dashboards.reportView.viewComponents

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import com.zoho.charts.plot.components.AxisBase
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType

class ZDAxisSwapPickerState {
    var showAxisPicker :Boolean by mutableStateOf(false)
    var isRotated :Boolean =false
    var axisItemsData :List<ZDAxisSwapData> by mutableStateOf(listOf())
    var currentSelectedAxisIndex :Int by mutableStateOf(0)
    var axisItemTapAction :(ZDAxisSwapData)->Unit = {}
    var axisScaleItem :List<SelectionFilterType> by mutableStateOf(listOf())
    /**
     * Holds a ScaleType rather than a number; currentSelectedFilter derives the matching filter
     * entry from it.
     */
    var currentSelectedScaleIndex :AxisBase.ScaleType by mutableStateOf(AxisBase.ScaleType.LINEAR)
    val currentSelectedFilter :SelectionFilterType
        get() {
            // Any scale type other than the three listed falls back to Linear, so the getter
            // always yields a filter.
            return   when(currentSelectedScaleIndex){
                        AxisBase.ScaleType.LINEAR -> SelectionFilterType.Linear
                        AxisBase.ScaleType.LOG -> SelectionFilterType.Log
                        AxisBase.ScaleType.SQUARE_ROOT -> SelectionFilterType.Sqrt
                        else ->  SelectionFilterType.Linear
                    }

        }

    var axisScaleItemAction :(SelectionFilterType)->Unit = {}
    /**
     * Not observable state, so a new offset only takes effect when something else recomposes.
     */
    var offset  = Offset.Zero

    fun hide(){
        showAxisPicker = false
    }

    fun show(){
        showAxisPicker = true
    }
}
