/*
 * Optional Detail entries by key; null when the source object was empty.
 */
package com.zoho.dashboards.dataModals.filters

data class ReportLevelDetails(val details: Map<String, Detail>?)
