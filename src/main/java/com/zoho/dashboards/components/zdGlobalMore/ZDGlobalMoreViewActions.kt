package com.zoho.dashboards.components.zdGlobalMore

import android.content.Context
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.zdcore.trashView.datamodals.TrashItemsDataModel

interface ZDGlobalMoreViewActions {
    /**
     * Runs the options every screen shares (delete, favourite, default, info; see
     * [ZDGlobalMoreViewOption.isHandledCommonly]) and returns true for them; other options return
     * false, so the implementer handles them.
     */
    fun onClick(listDataModal: ListDataModal, option:ZDGlobalMoreViewOption, context: Context?): Boolean {
        if (!option.isHandledCommonly() || context == null) return false
        // Info is shown by the more view itself.
        if (option != ZDGlobalMoreViewOption.InfoSection) {
            MoreOptionUtils.performActionFor(option, listDataModal, context) {
                actionCompleteCallback(option, listDataModal.type)
            }
        }
        return true
    }

    /**
     * Called once a shared option done through [onClick] succeeded (an item deleted, a favourite or
     * default changed), so the screen can follow it, e.g. close after its own item was deleted.
     */
    fun actionCompleteCallback(option: ZDGlobalMoreViewOption, listDataType: ListDataType) {

    }

    /**
     * Empty defaults let implementers override only onClick; sort and trash clicks are otherwise
     * ignored.
     */
    fun onSortClick(option: ZDGlobalMoreViewOption){

    }

    fun onTrashOptionClick(trashDataModel: TrashItemsDataModel){

    }
}
