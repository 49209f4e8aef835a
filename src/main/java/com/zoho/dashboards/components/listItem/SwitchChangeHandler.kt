/*
 * Turns a switch toggle into a list-item callback: record the new state, then notify.
 */
package com.zoho.dashboards.components.listItem

internal class SwitchChangeHandler<T>(
    private val data: ZDListItemData<T>, private val onClick: (ZDListItemData<T>) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        data.isSelected.value = isChecked
        onClick(data)
    }
}
