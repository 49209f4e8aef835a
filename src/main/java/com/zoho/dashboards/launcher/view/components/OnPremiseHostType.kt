package com.zoho.dashboards.launcher.view.components

import com.zoho.dashboards.components.selectionFilter.SelectionFilterType

enum class OnPremiseHostType {
    WebAddress, HostName;

    /**
     * Maps each host type to the selection filter option of the same name.
     */
    val selectionFilterType: SelectionFilterType
        get() = when (this) {
            WebAddress -> SelectionFilterType.WebAddress
            HostName -> SelectionFilterType.HostName
        }

}
