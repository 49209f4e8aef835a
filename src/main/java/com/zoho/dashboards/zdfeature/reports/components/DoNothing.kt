package com.zoho.dashboards.zdfeature.reports.components

/** An action that does nothing: the no-op the callers name where a callback is not needed. */
fun doNothing() {}
