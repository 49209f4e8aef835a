/*
 * Builds the presenter ViewModel for a view. It picks the presenter by the view protocol the view
 * implements, and gives it two launch flags read from the hosting Activity's intent.
 */
package com.zoho.dashboards.common

import android.app.Activity
import android.app.Application
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.dashboardView.view.DashboardViewProtocol
import com.zoho.dashboards.reportView.ReportViewProtocol
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.workspaceView.presenter.WorkspaceViewPresenter
import com.zoho.dashboards.workspaceView.presenter.WorkspaceViewProtocol
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyViewModelFactory(application: Application, view: ViewProtocol) : ViewModelProvider.Factory {
    private val mApplication = application
    private val mView = view
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both flags are read only when the view is an Activity. Any other view, or a missing
        // intent or extra, gives false.
        val isGallery=(mView as? Activity)?.intent?.getBooleanExtra("isGallery", false) ?: false
        val isFromDeeplink=(mView as? Activity)?.intent?.getBooleanExtra("isFromDeeplink", false) ?: false
        // Only dashboard, report and workspace views are supported, and anything else throws. The casts to T
        // are unchecked, so the caller must ask for the matching presenter class.
        return when (mView) {
            is DashboardViewProtocol -> {
                // Unlike the other two presenters, the dashboard presenter is not given the view.
                DashboardPresenter(mApplication, isGallery,isFromDeeplink) as T
            }
            is ReportViewProtocol -> {
                ReportPresenter(mApplication, mView ,isGallery ,isFromDeeplink) as T
            }
            is WorkspaceViewProtocol -> {
                WorkspaceViewPresenter(mApplication, mView, isGallery, isFromDeeplink) as T
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
