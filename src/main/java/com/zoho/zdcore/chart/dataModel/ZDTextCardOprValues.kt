/*
 * Carries three operator value strings for a text card, each with a default.
 */
package com.zoho.zdcore.chart.dataModel

data class ZDTextCardOprValues(
    val opr1Value: String = "",
    val opr2Value: String = "",
    val opr3Value: String = ""
)
