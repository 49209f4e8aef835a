/*
 * Caches one dashboard background image in the app cache directory and exposes it as an
 * ImageBitmap. The companion holds a single shared instance: initializeDashboardBgImage replaces
 * it when the image URL changes and starts downloadImage, and deInitializeDashboardBgImage deletes
 * the cached file and clears it. downloadImage reuses a cached file or fetches the bytes through
 * EncryptedApiClient, and saveHtmlFile writes them before setting file. getImageBitMap decodes
 * whatever file is set.
 */
package com.zoho.dashboards.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zoho.dashboards.app.ZDAppSetup
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import unnamed.ContentType
import unnamed.EncryptedApiClient
import unnamed.InsightsSuccess
import unnamed.ImageBackgroundData
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import unnamed.StateFactory2

class ZDDashboardBgImageUtils(
    val dashboardId: String,
    val viewBackground: ImageBackgroundData,
    val workspaceId: String,
    val orgId: Long?,
    val isFromGallery: Boolean
) {

    companion object {
        var shared: ZDDashboardBgImageUtils? by StateFactory2.mutableStateOf<ZDDashboardBgImageUtils?>(null)

        fun initializeDashboardBgImage(
            dashboardId: String,
            viewBackground: ImageBackgroundData,
            workspaceId: String,
            orgId: Long?,
            isFromGallery: Boolean,
            context: Context
        ) {
            // Only the image URL is compared, so a call with the same URL but a different
            // dashboard keeps the existing instance and its file.
            if (
                shared == null
                ||
                shared?.viewBackground?.imageUrl != viewBackground.imageUrl
            ) {
                shared = ZDDashboardBgImageUtils(
                    dashboardId = dashboardId,
                    viewBackground = viewBackground,
                    workspaceId = workspaceId,
                    orgId = orgId,
                    isFromGallery = isFromGallery
                )
                shared?.downloadImage(context)
            }
        }

        fun deInitializeDashboardBgImage() {
            // The cached file is deleted first, so the next download for this URL has to request
            // the image again.
            shared?.file?.delete()
            shared = null
        }
    }

    /**
     * Stays null until a cached file is found or a download is saved, so readers must handle a
     * missing image.
     */
    var file : File? by StateFactory2.mutableStateOf<File?>(null)

    private fun getFile(context: Context, fileId: String): File {
        val cacheDir = context.cacheDir
        return File(cacheDir, "$fileId${"_background_image.png"}")
    }

    /**
     * onComplete runs only after a full write; on IOException the partial file is deleted and file
     * stays null.
     */
    private fun saveHtmlFile(content: ByteArray, file: File, onComplete: (File) -> Unit) {
        try {
            FileOutputStream(file).use { fos ->
                fos.write(content)
            }
            onComplete(file)
        } catch (e: IOException) {
            file.delete()
            e.printStackTrace()
        }
    }

    fun downloadImage(context: Context) {
        // A second call on the same instance does nothing once a file is set.
        if (file != null) return
        // Kotlin's nullable hashCode gives 0 for a null URL, e.g. dashboard "42" with URL hash
        // 12345 gives "42_12345_background_image.png".
        val exstingfile = getFile(context, dashboardId + "_" + viewBackground.imageUrl.hashCode())
        // A cached file for this dashboardId and image URL is reused without any request.
        if (exstingfile.exists()) {
            file = exstingfile
            return
        }

        val service = ZDAppSetup.getKMPService()
        viewBackground.imageUrl?.let {
            // isFileId is true for http or https values, which are requested directly; any other
            // value is treated as a stored id.
            val isFileId = it.startsWith("https://") || it.startsWith("http://")

            val client = EncryptedApiClient(service, false)
            if (isFileId.not()) {
                // A stored file id is fetched through the service host
                var url: String = service.getHostName(false)
                // For workspace "7", dashboard "42" and id "abc", this yields
                // host/FETCHIMAGE?DBID=7&DASHBOARDID=42&DFSID=abc&IMAGETYPE=DASHBOARDBG.
                url = url + "/FETCHIMAGE?DBID=" + workspaceId + "&DASHBOARDID=" + dashboardId
                url += "&DFSID=" + it
                url += "&IMAGETYPE=DASHBOARDBG"
                // isFileId is false here, so the gallery flag passes through unchanged; results
                // that are not InsightsSuccess with bytes are ignored and file stays null.
                client.sendStringRequest(
                    urlEndpoint = url,
                    orgId = orgId,
                    contentType = ContentType.IMAGE,
                    isFromGallery = isFromGallery || isFileId,
                    queryParams = null
                ) { result ->
                    (result as? InsightsSuccess)?.bytes?.let { res ->
                        saveHtmlFile(res, exstingfile) {
                            file = it
                        }
                    }
                }
            } else {
                // isFileId is true here, so the gallery flag is always sent as true.
                client.sendStringRequest(
                    urlEndpoint = it,
                    orgId = orgId,
                    contentType = ContentType.IMAGE,
                    isFromGallery = isFromGallery || isFileId,
                    queryParams = null
                ) { result ->
                    (result as? InsightsSuccess)?.bytes?.let { res ->
                        saveHtmlFile(res, exstingfile) {
                            file = it
                        }
                    }
                }
            }

        }
    }

    /**
     * Decodes from disk on each call and returns null when no file is set or decoding fails.
     */
    fun getImageBitMap(): ImageBitmap? {
        var image: ImageBitmap? = null
        file?.let {
            val bitmap = BitmapFactory.decodeFile(it.absolutePath)
            bitmap?.let {
                image = it.asImageBitmap()
            }
        }
        return image
    }
}
