/*
 * Implements the service protocol with the given auth and error providers, and keeps one
 * FolderDataManager that is created on first request and reused afterwards.
 */
package com.zoho.zdcore

import com.zoho.zdcore.workspaceview.FolderDBAction
import com.zoho.zdcore.workspaceview.FolderDataManager
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta
import com.zoho.zdcore.zdcommon.ZDAuthProvider
import com.zoho.zdcore.zdcommon.ZDErrorHandler
import com.zoho.zdcore.zdcommon.ZDKMPServiceProtocol

open class ZDKMPService(override val authProvider: ZDAuthProvider, override val errorHandler: ZDErrorHandler) :
    ZDKMPServiceProtocol {
    private var _folderDataManager: FolderDataManager? = null
    fun getFolderDataManager(
        workspaceViewMeta: WorkspaceViewMeta,
        action: FolderDBAction?
    ): FolderDataManager {
        // Later calls retarget the existing manager with updateForWorkspace; their action argument
        // is ignored.
        return if (_folderDataManager != null) {
            _folderDataManager!!.updateForWorkspace(workspaceViewMeta)
            _folderDataManager!!
        } else {
            _folderDataManager = FolderDataManager(this, workspaceViewMeta, action)
            _folderDataManager!!
        }
    }
}
