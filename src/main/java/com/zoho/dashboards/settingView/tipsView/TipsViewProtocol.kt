/*
 * Callbacks a scroll listener uses to report leaving or returning to the list top.
 */
package com.zoho.dashboards.settingView.tipsView

interface TipsViewProtocol {
    fun scrollStoped()
    fun onScroll()
}
