/*
 * The drill outcome for the view. DrillEventsHandler always sets resetChart to the opposite of
 * status.
 */
package com.zoho.dashboards.reportView.presenter

class DrillStatus(val status: Boolean, val resetChart: Boolean)
