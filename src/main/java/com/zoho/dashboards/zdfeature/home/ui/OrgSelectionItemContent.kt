/*
 * Renders each index of an org picker as either the all-orgs row or one org's row, where a null
 * org id stands for all orgs.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import unnamed.OrgSelectionItem

fun orgSelectionItemContent(items: List<OrgSelectionItem>, selectedOrgId: Long?, onOrgSelected: (Long?) -> Unit, loggedInUserEmail: String): @Composable LazyItemScope.(Int) -> Unit = {
    when (val item = items[it]) {
        // This row is selected only when no org id is chosen, and clicking it reports null.
        OrgSelectionItem.All -> AllOrgRow(isSelected = selectedOrgId == null, onClick = { onOrgSelected(null) })
        is OrgSelectionItem.Specific -> OrgRow(
            org = item.org,
            isSelected = selectedOrgId != null && item.org.id == selectedOrgId,
            currentUser = loggedInUserEmail,
            onClick = { onOrgSelected(item.org.id) },
        )
    }
}
