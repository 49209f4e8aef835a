/*
 * Holds one threshold's label, value, color, dash style and optional stroke width.
 */
package com.zoho.dashboards.dataModals

import unnamed.DashStyle

class ThresholdData(val colorIndex: Int, var label: String, var value: Double, val colorString: String?, val style: DashStyle,  val strokeWidth: Int? = null)
