/*
 * Callbacks a folder details screen uses to update its folder state, reporting any error type, and
 * to handle back.
 */
package com.zoho.dashboards.explorer.views

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

interface FolderDetailsAction {

    fun updateFolderState(errorCallback: (errorCode: ZDErrorType?) -> Unit)

    fun onBackPressed()
}
