/*
 * Callbacks a trash screen implements to load trash data, switch loading off, drop items by id and
 * show an alert.
 */
package com.zoho.dashboards.settingView.views

import com.zoho.dashboards.dataModals.TrashDataModel

interface TrashViewProtocol {
    fun loadData(data: TrashDataModel)
    fun toggleOffLoading(isStarted: Boolean)
    fun loadDatawithout(ids: ArrayList<Long>)
    fun removeCar(ids: ArrayList<Long>,pos:Int)
    fun showAlert()
}
