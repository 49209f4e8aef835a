package com.zoho.dashboards.zdfeature.filter.ui

/**
 * The surface hosting a user filter option editor; selects its row density.
 */
enum class ZDUserFilterDensity { Dashboards, Reports, ReportCard }
