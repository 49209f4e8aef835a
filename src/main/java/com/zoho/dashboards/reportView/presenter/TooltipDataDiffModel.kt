/*
 * Holds one tooltip snapshot, either a single label, value and colour or parallel lists with
 * disabled indices, so that two snapshots can be compared. checkArrayValues requires equal list
 * sizes and then equal elements position by position. isSame adds the disabled flag to that check,
 * while isSameContent compares only the content.
 */
package com.zoho.dashboards.reportView.presenter

import java.util.ArrayList

class TooltipDataDiffModel {
    var tooltipLabel:String=""
    var tooltipValue:String=""
    var tooltipColor : Int? = null
    var tooltipLabels:ArrayList<String> = arrayListOf()
    var tooltipValues:ArrayList<String> = arrayListOf()
    var tooltipColors:ArrayList<Int> = arrayListOf()
    var disabledIndices:ArrayList<Int> = arrayListOf()
    var isDisabled : Boolean = false

    // Compares each list of this model index by index with the other model's lists
    private fun checkArrayValues(otherModel:TooltipDataDiffModel):Boolean{
        // Sizes are compared first, so the loops below only look for an element that differs. With
        // equal sizes, getOrNull never runs past the end of the other list.
        var checkVal = tooltipLabels.size == otherModel.tooltipLabels.size && tooltipValues.size == otherModel.tooltipValues.size &&
                tooltipColors.size == otherModel.tooltipColors.size && disabledIndices.size == otherModel.disabledIndices.size
        var index = 0
        for(label in tooltipLabels){
            if(label != otherModel.tooltipLabels.getOrNull(index)) {
                checkVal = false
                break
            }
            index += 1
        }
        index = 0
        if(checkVal) {
            for (value in tooltipValues) {
                if (value != otherModel.tooltipValues.getOrNull(index)) {
                    checkVal = false
                    break
                }
                index += 1
            }
        }
        index = 0
        if(checkVal) {
            for (color in tooltipColors) {
                if (color != otherModel.tooltipColors.getOrNull(index)) {
                    checkVal = false
                    break
                }
                index += 1
            }
        }

        index = 0
        if(checkVal) {
            for (disabledIndice in disabledIndices) {
                if(otherModel.disabledIndices.getOrNull(index) != disabledIndice ){
                   // An early return gives the same result as setting checkVal to false.
                   return false
                }
                index += 1
            }
        }
        return checkVal
    }

    /**
     * Two snapshots with equal content that differ only in isDisabled are not the same here, but
     * isSameContent treats them as equal.
     */
    fun isSame(other : TooltipDataDiffModel): Boolean{
        return this.tooltipLabel == other.tooltipLabel && this.tooltipValue == other.tooltipValue && this.tooltipColor == other.tooltipColor && this.isDisabled == other.isDisabled && checkArrayValues(other)

    }

    /**
     * isDisabled is ignored, so this can be used to see whether only the enabled state changed.
     */
    fun isSameContent(other : TooltipDataDiffModel) : Boolean {
        return this.tooltipLabel == other.tooltipLabel && this.tooltipValue == other.tooltipValue && this.tooltipColor == other.tooltipColor && checkArrayValues(other)
    }

}
