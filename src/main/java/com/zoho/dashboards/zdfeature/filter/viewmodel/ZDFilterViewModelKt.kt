package com.zoho.dashboards.zdfeature.filter.viewmodel

/** Repeated search changes are debounced before the action is dispatched to the filter implementation. */
internal const val SEARCH_DEBOUNCE_MILLIS = 300L
