/*
 * Two layout modes, Stacked and Split, for the report shell.
 */
package com.zoho.dashboards.zdfeature.reports.ui

enum class ZDReportShellMode { Stacked, Split }
