/*
 * Drives one PDF export of a dashboard or report. It builds the export URL and request body from
 * the view metadata and filters, posts them through the encrypted API client, and receives the
 * bytes into a PDF in the app cache directory. Completion arrives in onDownloadComplete, which
 * clears the loading flag and records the error. On success it also publishes the file Uri and
 * passes the file to the view interface, either for saving to Downloads or for sharing. Loading
 * and Uri are held in Compose state, so readers recompose when they change.
 */
package com.zoho.dashboards.export

import android.net.Uri
import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.SimpleCustomSnackbar
import java.io.File
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.json.JSONObject
import unnamed.DownloadListener
import unnamed.EncryptedApiClient
import unnamed.ExportViewMeta
import unnamed.HttpMethod
import unnamed.JsonElementUtils
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.libs.ZDDownloadFile
import unnamed.Failure
import com.zoho.zdcore.zdcommon.libs.toJsonElement

internal class ExportPresenter(
    val zdExportViewMeta: ExportViewMeta,
    val exportViewInterface: ExportViewInterface,
    private val downloadToDownloads: Boolean = false
) : ViewModel(), DownloadListener {

    private val loadingState = mutableStateOf(true)
    private val uriState = mutableStateOf<Uri?>(null)
    var error: ZDErrorType = ZDErrorType.None
    var initialLoadStarted = false
    /**
     * The cache file name comes from the sanitized view name, so exports of views with the same
     * name reuse the same file.
     */
    val file: File = File(AppDelegate.instance?.cacheDir, "${getValidName(zdExportViewMeta.viewName)}.pdf")

    var isLoading: Boolean
        get() = loadingState.value
        set(value) {
            loadingState.value = value
        }

    var uri: Uri?
        get() = uriState.value
        set(value) {
            uriState.value = value
        }

    /**
     * This is also true for the record-limit error, so it and showPdfLimitExceededDialog can both
     * be true at once.
     */
    val shouldShowError: Boolean
        get() = !isLoading && error != ZDErrorType.None

    val showPdfLimitExceededDialog: Boolean
        get() = !isLoading && error == ZDErrorType.ExportPdfRecordLimitExceeded

    /**
     * A null filterJson sets applyDefaultUF to true and starts from an empty filter map. A map
     * that is passed in is changed in place when drill_info is added.
     */
    fun exportView(filterJson: MutableMap<String, Any>?) {
        val kmpService = ZDAppSetup.getKMPService()
        val encryptedApiClient = EncryptedApiClient(kmpService, false)
        if (!file.exists()) {
            file.createNewFile()
        }
        val zdDownloadFile = ZDDownloadFile(file, this)
        val drillInfo =
            DashboardUtils.toMap(JSONObject(zdExportViewMeta.drillInfo))
        val configId = zdExportViewMeta.configId
        val reportId = zdExportViewMeta.reportId
        val hostname = kmpService.getHostName(false)
        // Dashboards use the dashboard export path. A report whose dashboardId is "0" uses the
        // workspace-scoped path, and any other report uses the dashboard-scoped report path.
        val exportApi =
            hostname + if (zdExportViewMeta.isDashboard) "/dashboards/${zdExportViewMeta.dashboardId}/export" else if (zdExportViewMeta.dashboardId == "0") "/workspace/${zdExportViewMeta.workspaceId}/reports/$reportId/export" else "/dashboards/${zdExportViewMeta.dashboardId}/reports/$reportId/export"
        val exportConfig = buildJsonObject {
            put("responseFormat", "PDF")
            put("applyDefaultUF", filterJson == null)
        }
        var urlString = "$exportApi?CONFIG=$exportConfig"
        // DASHCONFIGID is added only for reports whose configId is not "0".
        if(!zdExportViewMeta.isDashboard && configId != "0") urlString+= "&DASHCONFIGID=$configId"
        val filters = filterJson ?: mutableMapOf()

        if (drillInfo?.isNotEmpty() == true) {
            val drillInfoMutableMap = drillInfo.toMutableMap()
            (drillInfoMutableMap["path"] as? String)?.let { path ->
                drillInfoMutableMap["path"] = path.replace("\\", "", false)
            }
            filters["drill_info"] = drillInfoMutableMap
        }
        val filterJsonObject = JsonElementUtils.toJsonObject(filters.toJsonElement())
        // When viewConfig is present it is sent as the body in place of the filters, so filterJson
        // and drill info are not sent.
        val configJsonString =
            zdExportViewMeta.viewConfig ?: filterJsonObject.toString()
        encryptedApiClient.sendBytesRequest(
            url = urlString,
            orgId = zdExportViewMeta.orgId,
            httpMethod = HttpMethod.POST,
            xp = zdDownloadFile,
            byteArray = configJsonString.encodeToByteArray(),
            // The client hands back a Failure, or a success once the file is written.
            function = { result -> onDownloadComplete(zdDownloadFile, (result as? Failure)?.errorType ?: ZDErrorType.None) }
        )

    }

    /**
     * For example, "Sales/Q1: East" becomes "Sales_Q1_ East". Empty input, "." and ".." all become
     * "invalid".
     */
    private fun getValidName(name: String): String {
        if (TextUtils.isEmpty(name) || name == "." || name == "..") return "invalid"
        // Replace control characters and characters that are not allowed in file names
        val builder = StringBuilder(name.length)
        for (char in name) {
            when (char) {
                in '\u0000'..'\u001f', '"', '*', '/', ':', '<', '\\', '|', '\u007f', '>', '?' -> builder.append('_')
                else -> builder.append(char)
            }
        }
        return builder.toString()
    }

    override fun onDownloadComplete(
        zdDownloadFile: ZDDownloadFile,
        error: ZDErrorType
    ) {
        val uri = Uri.fromFile(zdDownloadFile.file)
        isLoading = false
        this@ExportPresenter.error = error
        if (error == ZDErrorType.None) {
            this@ExportPresenter.uri = uri
            if (downloadToDownloads) {
                exportViewInterface.saveToDownloads(file)
            } else {
                exportViewInterface.openShareOption(file)
            }
        }

        // The record-limit error is left to the dialog. Every other result, None included, goes to
        // getErrorMessage, and a snackbar appears only if that returns a message.
        if (error != ZDErrorType.ExportPdfRecordLimitExceeded) {
            val msg = DashboardUtils.getErrorMessage(error)
            msg?.let { SimpleCustomSnackbar.make(it, false)?.show() }
        }
    }

    override fun onDownloadProgress(downloadedBytes: Long) {}
}
