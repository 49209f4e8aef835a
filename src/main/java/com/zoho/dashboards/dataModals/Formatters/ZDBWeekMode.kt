/*
 * Week-numbering modes that ZDBDate reads for pivots, week 1 and year labels.
 */
package com.zoho.dashboards.dataModals.Formatters

enum class ZDBWeekMode {
    ISO8601,
    StartOnFirstDay
}
