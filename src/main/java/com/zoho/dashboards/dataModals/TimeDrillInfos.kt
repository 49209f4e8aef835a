/*
 * Holds two mutable string lists, relDrill and absDrill, each starting empty.
 */
package com.zoho.dashboards.dataModals

class TimeDrillInfos {
    var relDrill = ArrayList<String>()
    var absDrill = ArrayList<String>()
}
