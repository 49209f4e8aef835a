/*
 * Checks whether a value picked for one end of a from/to date range keeps it in order against the
 * other end. The editing field is matched against "to" and "from", and any other value, including
 * null, passes. In the month and day checks, a missing month or day on the other end widens the
 * allowed range.
 */
package com.zoho.dashboards.components

import unnamed.DateSelection2 as DateSelection

internal object TimeSlicerValidationHelper {
    const val DATE_RANGE_SEPARATOR = " to "
    /**
     * Reference value of the default entry, which the relative period options leave out.
     */
    val DEF_VAL_REFERENCE: String
        get() = "Def_Val"

    fun isYearCrossFieldValid(
        year: Int,
        editingField: String?,
        fromValue: DateSelection?,
        toValue: DateSelection?
    ): Boolean {
        // A "to" year may equal the from year, and finer fields decide the rest; with from at
        // 2023, picking 2022 fails.
        return if (editingField == "to") {
            fromValue == null || year >= fromValue.year
        } else {
            editingField != "from" || toValue == null || year <= toValue.year
        }
    }

    fun isMonthCrossFieldValid(
        selectedYear: Int,
        month: Int,
        editingField: String?,
        fromValue: DateSelection?,
        toValue: DateSelection?
    ): Boolean {
        return if (editingField == "to") {
            if (fromValue == null || selectedYear > fromValue.year) {
                true
            } else if (selectedYear < fromValue.year) {
                false
            } else {
                // In the same year, a from value without a month counts as month 1, so every month
                // passes.
                month >= (fromValue.month ?: 1)
            }
        } else if (editingField == "from" && toValue != null) {
            if (selectedYear > toValue.year) {
                false
            } else if (selectedYear < toValue.year) {
                true
            } else {
                // A to value without a month counts as December, which allows every month of that
                // year.
                month <= (toValue.month ?: 12)
            }
        } else {
            true
        }
    }

    fun isValuePeriodCrossFieldValid(
        selectedYear: Int,
        periodValue: Int,
        editingField: String?,
        fromValue: DateSelection?,
        toValue: DateSelection?
    ): Boolean {
        if (editingField == "to") {
            return if (fromValue == null || selectedYear > fromValue.year) {
                true
            } else if (selectedYear < fromValue.year) {
                false
            } else {
                // The period numbers only decide within the same year; a later year always passes.
                periodValue >= fromValue.period
            }
        }

        if (editingField == "from") {
            return if (toValue == null || selectedYear < toValue.year) {
                true
            } else if (selectedYear > toValue.year) {
                false
            } else {
                periodValue <= toValue.period
            }
        }

        return true
    }

    fun isDayCrossFieldValid(
        selectedYear: Int,
        selectedMonth: Int,
        day: Int,
        editingField: String?,
        fromValue: DateSelection?,
        toValue: DateSelection?
    ): Boolean {
        // Packs the date into one sortable number, so 2024, 3, 7 gives 20240307; the order holds
        // while month and day stay below 100.
        val selectedDateKey =
            selectedYear * 10_000 + selectedMonth * 100 + day

        if (editingField == "to") {
            if (fromValue == null) return true

            // Missing parts of the from date become 1, so the bound is the earliest day of the
            // known span.
            val fromDateKey =
                fromValue.year * 10_000 +
                        (fromValue.month ?: 1) * 100 +
                        (fromValue.day ?: 1)

            return selectedDateKey >= fromDateKey
        }

        if (editingField == "from") {
            if (toValue == null) return true

            // Missing parts become 12 and 31, the latest day of the known span; 31 is used even
            // for shorter months.
            val toDateKey =
                toValue.year * 10_000 +
                        (toValue.month ?: 12) * 100 +
                        (toValue.day ?: 31)

            return selectedDateKey <= toDateKey
        }

        return true
    }

    fun isSameDay(
        fromValue: DateSelection?,
        selectedYear: Int,
        selectedMonth: Int,
        selectedDay: Int
    ): Boolean {
        // A null month or day in fromValue never matches.
        return fromValue != null &&
                fromValue.year == selectedYear &&
                fromValue.month == selectedMonth &&
                fromValue.day == selectedDay
    }

    fun isInvalidFromTime(
        editingField: String?,
        sameDay: Boolean,
        selectedTime: String,
        toTime: String?
    ): Boolean {
        // Times are compared as strings, so the order holds only when both use the same
        // zero-padded format, such as "09:30" before "10:00".
        return editingField == "from" &&
                sameDay &&
                toTime != null &&
                selectedTime > toTime
    }

    fun isInvalidToTime(
        editingField: String?,
        sameDay: Boolean,
        selectedTime: String,
        fromTime: String?
    ): Boolean {
        return editingField == "to" &&
                sameDay &&
                fromTime != null &&
                selectedTime < fromTime
    }
}
