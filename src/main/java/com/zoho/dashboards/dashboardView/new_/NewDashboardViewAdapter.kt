package com.zoho.dashboards.dashboardView.new_

/**
 * Each id must stay distinct per layout. The values 9 and 14 through 18 are not assigned here.
 */
private const val ERROR_VIEW_TYPE = 0
private const val LOADING_VIEW_TYPE = 1
private const val REPORT_LOADING_TYPE = 2
private const val SPECIAL_WIDGET_VIEW_TYPE = 3
private const val TEXT_WIDGET_VIEW_TYPE = 4
private const val CHART_WIDGET_VIEW_TYPE = 5
private const val AXIS_CHART_VIEW_TYPE = 6
private const val NON_AXIS_CHART_VIEW_TYPE = 7
private const val MAP_CHART_VIEW_TYPE = 8
private const val WEB_VIEW_CHART_VIEW_TYPE = 10
private const val SPACER_CARD = 11
private const val DELETED_CARD = 12
private const val SPECIAL_WIDGET_FIXED_HEIGHT = 13
private const val NEW_TABLE_VIEW_TYPE = 19
