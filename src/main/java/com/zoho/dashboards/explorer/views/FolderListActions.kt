package com.zoho.dashboards.explorer.views

import com.zoho.dashboards.components.ZDListActionListener
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

interface FolderListActions : ZDListActionListener {
    fun onBackPressed()

    /**
     * The default body does nothing and never invokes onComplete.
     */
    fun moveToFolder(onComplete: (status: Boolean, errorType: ZDErrorType) -> Unit) {}
}
