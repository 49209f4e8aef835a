/*
 * Mutable per-cell settings for a table: size, colors, font, labels, alignment, view and border
 * kinds, and an optional icon. Every field has a default, so callers create an instance empty and
 * fill it in afterward.
 */
package com.zoho.dashboards.dataModals

import android.text.Spanned
import android.text.SpannedString

class CellProperty {
    var width = 0
    var height  = 0
    var backgroundColor : Int? = null
    var fontSize = 12
    var fontColor : Int? = null
    /**
     * Both start at -1 until a caller assigns them.
     */
    var internaltype : Int = -1
    var objectType : Int = -1
    var displayName = ""
    var actualName = ""
    var formatType = ""
    var fontFamily = "AvenirNext-Regular"//there is no font in the table
    var subSetIndeces : ArrayList<Int> = arrayListOf()
    var cellViewt = CellViewType.None
    var labelplace = LabelPosition.Center
    var alignment : Textalignment? = null
    var type = TableDataType.PLAIN
    var borderType : CellBorderType = CellBorderType.C
    var textStyle : Int = 0 // 1 - Bold // Italic -2 // 0 -Normal
    /**
     * Styled text starts empty and is kept apart from plain displayName.
     */
    var formattedDisplayName  = SpannedString("")
    var iconAlign : Textalignment? = null
    var iconChar : Spanned? = null
}
