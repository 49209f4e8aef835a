/*
 * Text decoration for a row: prefix, suffix, bold, italic and optional replacement text.
 */
package com.zoho.dashboards.dataModals

class TextFunctionRowProperty {
    var prefixText = ""
    var suffixText = ""
    var isBold = false
    var isItalic = false
    var textReplacement : String? = null
}
