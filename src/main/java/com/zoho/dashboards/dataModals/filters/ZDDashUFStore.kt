/*
 * Single shared FilterStore instance using the inherited reducer and helpers.
 */
package com.zoho.dashboards.dataModals.filters

object ZDDashUFStore : FilterStore()
