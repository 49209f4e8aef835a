package com.zoho.dashboards.explorer.views

import unnamed.ServiceErrorCode

interface FolderDetailsAction {

    /**
     * The error code passed to errorCallback may be null.
     */
    fun updateFolderState(errorCallback: (errorCode: ServiceErrorCode?) -> Unit)

    fun onBackPressed()
}
