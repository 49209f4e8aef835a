/*
 * Selects between the two heat map modes held by HeatMapProps.type.
 */
package com.zoho.dashboards.dataModals

enum class HeatMapType {
    Continuous,
    Discrete
}
