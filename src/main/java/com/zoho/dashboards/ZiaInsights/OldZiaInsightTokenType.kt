/*
 * Kinds of token in insight text: plain, positive or negative numbers, column names, key-value
 * text, date highlights, or none.
 */
package com.zoho.dashboards.ZiaInsights

enum class OldZiaInsightTokenType {
    number,
    positiveNumber,
    negativeNumber,
    columnName,
    keyValueText,
    dateHighlight,
    none
}
