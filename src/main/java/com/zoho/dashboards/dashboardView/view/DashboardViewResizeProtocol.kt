/*
 * Declares callbacks for resizing and moving a dashboard edit view. Height and width changes carry
 * a float value and a ReSizerPosition, and separate hooks refresh the edit view, dashboard view
 * and layout properties.
 */
package com.zoho.dashboards.dashboardView.view

import android.view.ViewGroup.MarginLayoutParams as ChildLayoutParams

interface DashboardViewResizeProtocol{

    fun heightResize(value: Float, reSizerPosition: ReSizerPosition)

    fun widthResize(value: Float, reSizerPosition: ReSizerPosition)

    fun moveResizeView(y: Int)

    fun updateEditViewProperties(editViewParams: ChildLayoutParams?)

    fun updateDashboardViewProperties()

    fun updateDashboardLayoutProperties(isWidthUpdate: Boolean, isHeightUpdate: Boolean)

}
