/*
 * Holds the display name of an axis together with that axis's index.
 */
package com.zoho.dashboards.reportView.viewComponents

data class ZDAxisSwapData (val name :String,val axisIndex :Int)
