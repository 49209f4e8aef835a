package com.zoho.dashboards.dataModals

/**
 * Data format of a cell. CellProperty starts with PLAIN, not AUTO.
 */
enum class TableDataType {
    // Defined only for Table for data format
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
