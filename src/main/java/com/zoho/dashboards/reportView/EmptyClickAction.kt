package com.zoho.dashboards.reportView

/**
 * No-op click handler placed on the full-screen loading container,
 * so taps on it are consumed while loading.
 */
val EmptyClickAction: () -> Unit = {}
