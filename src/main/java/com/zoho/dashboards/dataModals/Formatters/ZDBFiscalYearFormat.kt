/*
 * Chooses whether fiscal-year labels show the start year, the end year or both.
 */
package com.zoho.dashboards.dataModals.Formatters

enum class ZDBFiscalYearFormat {
    StartYear, // 2019/2020 => "FY2019"
    EndYear, // 2019/2020 => "FY2020"
    Range // 2019/2020 => "FY2019-2020"
}
