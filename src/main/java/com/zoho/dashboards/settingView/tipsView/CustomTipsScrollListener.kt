/*
 * Tells an optional delegate whether a vertical list has scrolled away from its top or is resting
 * at it.
 */
package com.zoho.dashboards.settingView.tipsView

import androidx.recyclerview.widget.RecyclerView

class CustomTipsScrollListener(private val delegate: TipsViewProtocol?) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
         // At the top with more content below, scrollStoped fires. If the whole list fits, neither
         // callback fires.
         if (recyclerView.canScrollVertically(-1)) {
            this.delegate?.onScroll()
        }else if(recyclerView.canScrollVertically(1)){
             this.delegate?.scrollStoped()
         }

    }


}
