/*
 * Process-wide singleton FilterStore holding report filter data, looked up by configId.
 */
package com.zoho.dashboards.dataModals.filters

import androidx.annotation.Keep

@Keep
object ZDReportUFStore : FilterStore()
