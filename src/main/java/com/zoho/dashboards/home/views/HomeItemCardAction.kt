/*
 * Callbacks a home item card invokes for a tap, a more-menu tap with its on-screen offset, and
 * favourite toggling; gallery and refresh default to no-ops.
 */
package com.zoho.dashboards.home.views

import androidx.compose.ui.geometry.Offset
import com.zoho.dashboards.common.ListDataModal

interface HomeItemCardAction {
        fun onCardTap(listDataModal: ListDataModal)
        fun onMoreTapped(listDataModal: ListDataModal, viewOffset: Offset)
        fun favIconAction(listDataModal: ListDataModal)
        fun showGalleryView(){}
        fun onRefresh(errorCallBack:()->Unit){}

    }
