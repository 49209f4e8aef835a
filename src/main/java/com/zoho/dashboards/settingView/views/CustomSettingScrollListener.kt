/*
 * Relays view-tree scroll changes to an optional tips delegate, calling scrollStoped when the
 * scroll view is at the top (scrollY 0) and onScroll at any other offset.
 */
package com.zoho.dashboards.settingView.views

import android.view.ViewTreeObserver
import android.widget.ScrollView
import com.zoho.dashboards.settingView.tipsView.TipsViewProtocol

class CustomSettingScrollListener(
    private val delegate: TipsViewProtocol?,
    private val scrollView: ScrollView
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        if(scrollView.scrollY == 0) {
            delegate?.scrollStoped()
        } else {
            delegate?.onScroll()
        }
    }
}
