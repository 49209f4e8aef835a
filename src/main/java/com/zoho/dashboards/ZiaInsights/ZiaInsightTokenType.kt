/*
 * Labels an insight token's kind, from signed numbers to dates.
 */
package com.zoho.dashboards.ZiaInsights

enum class ZiaInsightTokenType {
    number,
    positiveNumber,
    negativeNumber,
    columnName,
    keyValueText,
    dateHighlight,
    none,
}
