/*
 * Holds a text card's value, optional top and bottom captions, their visibility flags and an
 * arrow's direction.
 */
package com.zoho.dashboards.dataModals

class TextCardData {
    var textCardValue = ""
    var textCardBottomText = ""
    var textCardTopText = ""
    var isTextCardArrowEnabled = false
    var isTextCardBottomTextEnabled = false
    var isTextCardTopTextEnabled = false
    var isArrowDirectionPositive = false
}
