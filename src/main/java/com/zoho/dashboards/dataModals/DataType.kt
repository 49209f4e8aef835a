/*
 * Categories of column data: ordinal, numeric, time, or None.
 */
package com.zoho.dashboards.dataModals

enum class DataType {
    Ordinal, Numeric, Time, None
}
