/*
 * Holds one table cell's data and display settings as an immutable value. Every property is
 * optional and defaults to null, except type, which defaults to Type.NONE, so callers set only the
 * properties they have, by name.
 */
package com.zoho.zdcore.zdtable.modal

/**
 * Because this is a data class, equality compares every constructor property, so two cells that
 * differ only in a colour string are not equal; use copy() to change one field.
 */
data class ZDTableCell(
    val rowObj: Any? = null,
    val colObj: Any? = null,
    val value: String? = null,
    val displayValue: String? = null,
    val mainClass: String? = null,
    val groupStatus: Boolean? = null,
    val isHtml: Boolean? = null,
    val groupCount: Int? = null,
    val hiddenDispValue: String? = null,
    val bgCol: String? = null,
    val fontCol: String? = null,
    val groupLevel: Int? = null,
    val parentRowIndex: Int? = null,
    val expandOrCollapse: Boolean? = null,
    val paddingLevel: Int? = null,
    val assocUrl: String? = null,
    val assocImg: String? = null,
    val advBgColor: String? = null,
    val advFColor: String? = null,
    val alt: String? = null,
    val image: Boolean? = null,
    val background: Boolean? = null,
    val toggleStatus: Int? = null,
    val pdfUrl: String? = null,
    val linkUrl: String? = null,
    val linkText: String? = null,
    val type: Type = Type.NONE
) {

    /**
     * Gives the kind of content a cell holds; a cell built without a type gets NONE.
     */
    enum class Type {
        AUTO,
        PLAIN,
        DATE,
        CURRENCY,
        POSITIVE_NUMBER,
        DECIMAL_NUMBER,
        BOOLEAN,
        PERCENT,
        NUMBER,
        MULTI_LINE,
        EMAIL,
        URL,
        GEO,
        NONE
    }
}
