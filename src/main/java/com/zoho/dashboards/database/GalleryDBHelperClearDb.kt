/*
 * Clears stored workspaces on the IO dispatcher, logging rather than rethrowing any exception,
 * then calls the completion block.
 */
package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun GalleryDBHelper.clearDB(completionBlock : () -> Unit){
    withContext(Dispatchers.IO) {
        try{
            galleryDAO.clearWorkspaces()
        }catch (exception : Exception){
            val errorMessage = exception.localizedMessage ?: ""
            Timber.d("DB error")
            Timber.e(errorMessage)
        }

    }

    // Reached even when clearing failed.
    completionBlock()

}
