/*
 * Maps string keys to their ReportLevelDetails groups.
 */
package com.zoho.dashboards.dataModals.filters

data class VMFReportLevelMap(val vmfReportLevelMap: Map<String, ReportLevelDetails>)
