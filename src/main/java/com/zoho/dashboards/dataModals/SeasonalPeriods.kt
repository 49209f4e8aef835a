/*
 * Names six seasonal period units, from Quater down to Hour.
 */
package com.zoho.dashboards.dataModals

enum class SeasonalPeriods {
    Quater,
    Month,
    Weeks,
    WeekDay,
    DayOfMonth,
    Hour,
}
