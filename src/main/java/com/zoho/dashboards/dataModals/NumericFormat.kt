/*
 * Lists four numeric format choices with no behaviour attached.
 */
package com.zoho.dashboards.dataModals

enum class NumericFormat {
    IndividualValues,
    Ranges,
    Top_Bottom,
    Top_BottomPercent
}
