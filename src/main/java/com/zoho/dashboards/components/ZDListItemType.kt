/*
 * String constants naming the row kinds. ZDListItemModal.type defaults to Normal.
 */
package com.zoho.dashboards.components

class ZDListItemType {
    companion object {
        const val Custom = "Custom"
        const val Normal = "Normal"
        const val Settings = "Settings"
        const val Switch = "Switch"
    }
}
