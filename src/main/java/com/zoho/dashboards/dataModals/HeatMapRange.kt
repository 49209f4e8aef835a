/*
 * Mutable from/to bounds; nothing checks their order.
 */
package com.zoho.dashboards.dataModals

data class HeatMapRange (var from: Double, var to: Double)
