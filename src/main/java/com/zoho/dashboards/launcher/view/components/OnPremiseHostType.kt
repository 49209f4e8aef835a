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

/**
 * The host type whose selection filter option this is (the reverse of [OnPremiseHostType.selectionFilterType]); null for
 * options that are no host type.
 */
fun SelectionFilterType.toOnPremiseHostType(): OnPremiseHostType? =
    OnPremiseHostType.entries.find { it.selectionFilterType == this }
