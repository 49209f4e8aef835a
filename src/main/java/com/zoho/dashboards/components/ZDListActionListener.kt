/*
 * Both callbacks have empty default bodies, so an implementer overrides only the events it
 * handles.
 */
package com.zoho.dashboards.components

interface ZDListActionListener {
    fun onListItemSelection(item: ZDListItemModal) {}
    fun onListSwitchItemToggle(item: ZDListItemModal, isSwitchON: Boolean) {}
}
