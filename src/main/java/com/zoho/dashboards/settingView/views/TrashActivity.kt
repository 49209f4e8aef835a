package com.zoho.dashboards.settingView.views

import androidx.compose.runtime.Composable
import com.zoho.dashboards.settingView.trashViewComponents.ZDTrashCardLoadingItem
import com.zoho.dashboards.settingView.trashViewComponents.ZDTrashViewEmptyView
import unnamed.j53
import unnamed.n84
import unnamed.xp
import unnamed.ya4

@Composable
fun xp.renderEmptyView() {
    ZDTrashViewEmptyView()
}

@Composable
fun xp.renderTrashList() {
    j53.c {
        // Only loading placeholders are added in this block; no trash entries are rendered here.
        addLoadingItems()
    }
}

@Composable
fun n84.renderLoadingItem() {
    // Drawn once for each placeholder slot that addLoadingItems requests.
    ZDTrashCardLoadingItem()
}

// Two placeholder cards shown while the trash list loads.
fun ya4.addLoadingItems() {
    this.a(2) {
        renderLoadingItem()
    }
}
