/*
 * Serializable holder for an optional trend line confidence level, null by default.
 */
package com.zoho.dashboards.dataModals

import java.io.Serializable

class ZDTrendLineInfo(
    val confidenceLevel: Int? = null
) : Serializable {

}
