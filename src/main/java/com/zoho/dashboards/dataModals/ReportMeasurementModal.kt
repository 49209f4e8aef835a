/*
 * Pairs the portrait and landscape sizes of one report card.
 */
package com.zoho.dashboards.dataModals

import java.io.Serializable

data class ReportMeasurementModal(
    var portrait: ReportMeasurementSize,
    var landscape: ReportMeasurementSize
) : Serializable
