/*
 * Callbacks through which a finished PDF is checked, shared or saved.
 */
package com.zoho.dashboards.export

import android.net.Uri
import java.io.File

interface ExportViewInterface {
    fun isValidPdf(uri: Uri): Boolean
    fun openShareOption(file: File)
    fun saveToDownloads(file: File)
}
