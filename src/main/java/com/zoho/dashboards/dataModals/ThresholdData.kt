package com.zoho.dashboards.dataModals

import unnamed.BorderStyle

/**
 * strokeWidth defaults to null. Only label and value can change after construction.
 */
class ThresholdData(val colorIndex: Int, var label: String, var value: Double, val colorString: String?, val style: BorderStyle,  val strokeWidth: Int? = null)
