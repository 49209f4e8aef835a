package com.zoho.dashboards.components.zdGlobalMore

import com.zoho.dashboards.common.ListDataModal
import com.zoho.zdcore.trashView.datamodals.TrashItemsDataModel

interface ZDGlobalMoreViewActions {
    fun onClick(listDataModal: ListDataModal, option:ZDGlobalMoreViewOption)

    /**
     * Empty defaults let implementers override only onClick; sort and trash clicks are otherwise
     * ignored.
     */
    fun onSortClick(option: ZDGlobalMoreViewOption){

    }

    fun onTrashOptionClick(trashDataModel: TrashItemsDataModel){

    }
}
