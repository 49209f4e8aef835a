/*
 * Two-outcome result of a scope enhancement, carrying no data.
 */
package com.zoho.dashboards.zdapp.launcher

sealed class ZDScopeEnhancementResult {
    data object Success : ZDScopeEnhancementResult()
    data object Failed : ZDScopeEnhancementResult()
}
