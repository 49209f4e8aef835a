/*
 * Carries an integer fill color, which stays null when none is given.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

class ZMapShape(val fillColor: Int? = null)
