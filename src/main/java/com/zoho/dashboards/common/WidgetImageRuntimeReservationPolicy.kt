/*
 * Reserves image space only on the Widget setup path. A null layout result from the calculator
 * gives zero offsets.
 */
package com.zoho.dashboards.common

import unnamed.WidgetImageConfig

/**
 * Converts the layout calculation into widget-level reservation offsets
 * for the given chart setup path.
 */
internal object WidgetImageRuntimeReservationPolicy {
    fun offsetForSetup(
        chartType: WidgetImageChartType,
        setupPath: WidgetImageChartSetupPath,
        imageConfig: WidgetImageConfig?,
    ): WidgetImageReservedOffsetDp {
        val layoutCalculation = WidgetImageLayoutCalculator.reservedOffsetDp(chartType, imageConfig)
            ?: return WidgetImageReservedOffsetDp()
        return when (setupPath) {
            WidgetImageChartSetupPath.Widget -> layoutCalculation
            // The NonAxis path gets zero offsets even when the calculator returns a reservation.
            WidgetImageChartSetupPath.NonAxis -> WidgetImageReservedOffsetDp()
        }
    }
}
