/*
 * Lists the icon kinds a report item can use.
 */
package com.zoho.dashboards.zdfeature.home.ui

internal enum class ReportIconVariant { Pivot, Summary, Query, Tabular, Data, Report }
