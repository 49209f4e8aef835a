/*
 * Holds the Compose-observable state of one comment attachment and drives its upload and download.
 * loadStateFrom clears everything, then fills the fields from a comment item. A pending or failed
 * upload points at a cache file and the local uri. A sent comment looks for a copy in app files or
 * the public Downloads folder. The class is its own upload and download listener, so progress and
 * completion callbacks update the percent, failure and availability flags. initiateDownload hands
 * the download to the AttachmentActions set on the instance, and isFileCorrupted test-decodes the
 * copy that url points at.
 */
package com.zoho.dashboards.comments.views.commentitem

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.core.net.toUri
import java.io.File
import com.zoho.zdcore.comment.datamodals.CommentAttachmentInfo as ConfigPayload
import com.zoho.zdcore.zdcommon.libs.ZDUploadProgressListener as UploadListener
import com.zoho.zdcommon.utils.FileUtil
import unnamed.LogHolder
import com.zoho.zdcore.comment.datamodals.CommentItemInfo.SendState as CommentStatus
import unnamed.NumberParser
import com.zoho.zdcore.zdcommon.libs.ZDFileAttachment
import com.zoho.zdcore.zdcommon.libs.ZDDownloadFile as ResponseHandler
import com.zoho.zdcore.zdcommon.libs.ZDDownloadProgressListener as DownloadListener
import unnamed.StringUtils
import unnamed.StringUtils2
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

class AttachmentState(
    val context: Context,
    var actions: AttachmentActions? = null
) : UploadListener, DownloadListener {
    /**
     * A fraction from 0 to 1, not a percent, as onDownloadProgress computes it; uploadedPercent
     * follows the same scale.
     */
    var downloadPercent by mutableStateOf(0.0)
    var file by mutableStateOf<File?>(null)
    var fileName by mutableStateOf("")
    var fileSize by mutableStateOf("")
    /**
     * Replaced by loadStateFrom with the cache file for pending uploads or the Downloads file for
     * sent comments; downloads are written here.
     */
    var actualTarget by mutableStateOf(File(context.cacheDir, fileName))
    var fileUri by mutableStateOf<Uri?>(null)
    var isActionFailed by mutableStateOf(false)
    var isDownloading by mutableStateOf(false)
    var isFileAvailableInStorage by mutableStateOf(false)
    /**
     * A plain property rather than Compose state, so changing it alone does not trigger
     * recomposition.
     */
    var isOwnComment = false
    var isUploading by mutableStateOf(false)
    /**
     * True only when no local copy was found and the comment is not waiting on an upload.
     */
    val shouldFileBeDownloaded: Boolean
        get() = !isFileAvailableInStorage && !shouldFileBeUploaded
    val shouldFileBeUploaded: Boolean
        get() = sendState == CommentStatus.InProgress || sendState == CommentStatus.Failed
    var uploadedPercent by mutableStateOf(0.0)
    /**
     * Taken from the comment's fromZuId, or 0 when that is null, and passed with each download
     * request.
     */
    private var uploadByZuid by mutableStateOf(0L)
    var isPdf: Boolean = false
    var isThreadMode = false

    private var commentAttachmentInfo: ConfigPayload? = null
    var sendState = CommentStatus.None
    private var zdFileAttachment: ZDFileAttachment? = null

    /**
     * Returns without doing anything if a download is running or there is no callback or
     * attachment info. The flag is set before the call, so a second tap during the request is
     * ignored.
     */
    fun initiateDownload() {
        if (isDownloading || actions == null || commentAttachmentInfo == null) return
        isDownloading = true
        commentAttachmentInfo?.let {
            actions?.downloadFile(
                attachmentInfo = it,
                zdDownloadFile = ResponseHandler(actualTarget, this),
                uploadByZuid = uploadByZuid
            )
        }
    }

    /** The image view of the attachment started downloading it. */
    fun onDownloadStart() {
        isDownloading = true
    }

    /** The image view's download finished; the flag is cleared, as onDownloadComplete does. */
    fun onDownloadSucess() {
        isDownloading = false
    }

    /**
     * Where the image view shows the attachment from: the local copy when known, otherwise the
     * upload uri, as isFileCorrupted checks. Empty when neither is known.
     */
    val url: String
        get() = (if (isFileAvailableInStorage) file?.toUri() else fileUri)?.toString() ?: ""

    /**
     * fileName, fileSize, actualTarget, uploadByZuid, zdFileAttachment and isThreadMode are not
     * cleared here. They keep their previous values until a non-null item overwrites them.
     */
    private fun resetStates() {
        isOwnComment = false
        isDownloading = false
        isUploading = false
        uploadedPercent = 0.0
        downloadPercent = 0.0
        isPdf = false
        isActionFailed = false
        file = null
        fileUri = null
        isFileAvailableInStorage = false
        sendState = CommentStatus.None
        commentAttachmentInfo = null
    }

    fun loadStateFrom(commentListItemState: CommentListItemState?) {
        resetStates()
        if (commentListItemState == null) return

        commentAttachmentInfo = commentListItemState.comment.attachmentInfo
        zdFileAttachment = commentListItemState.zdFileAttachment
        // Registers this state on the attachment, so uploadProgress and uploadComplete for that
        // file update it.
        zdFileAttachment?.zdUploadProgressListener = this
        uploadByZuid = commentListItemState.comment.fromZuId?.toLong() ?: 0
        sendState = commentListItemState.sendState
        isOwnComment = commentListItemState.isOwnComment
        isThreadMode = commentListItemState.isThread

        when (sendState) {
            // Pending upload: the name, size and uri come from the local attachment, and
            // isFileAvailableInStorage reports whether a same-named file is already in cacheDir.
            CommentStatus.Failed, CommentStatus.InProgress -> {
                fileName = zdFileAttachment?.fileName ?: ""
                fileSize = zdFileAttachment?.size?.toString() ?: ""
                val file = File(context.cacheDir, fileName)
                fileUri = zdFileAttachment?.uri
                isFileAvailableInStorage = file.exists()

                isUploading = true
                // Only a Failed send marks the action as failed; InProgress leaves the flag
                // cleared.
                isActionFailed = commentListItemState.sendState == CommentStatus.Failed
                isPdf = StringUtils.contains(zdFileAttachment?.mimeType ?: "", "pdf", false)
                actualTarget = file
                this.file = actualTarget
            }

            // Sent comment: the name and size come from the server attachment info, and the app
            // files copy is preferred over the Downloads one.
            CommentStatus.Success, CommentStatus.None -> {
                fileName = commentAttachmentInfo?.attachmentFileName ?: ""
                fileSize = commentAttachmentInfo?.attachmentFileSize ?: ""

                val cacheFile = fileInside(context.filesDir, fileName)
                val downloadFile = fileInside(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    fileName
                )

                isFileAvailableInStorage = downloadFile.exists() || cacheFile.exists()

                isPdf = StringUtils2.endsWith(fileName, "pdf", false)
                if (isFileAvailableInStorage) {
                    file = if (cacheFile.exists()) cacheFile else downloadFile
                }
                // A later download targets the public Downloads folder, even when a copy in app
                // files is already being shown.
                actualTarget = downloadFile
            }
        }
    }

    /**
     * Keeps only the last path segment, so "a/b/report.pdf" becomes dir/report.pdf. A name of "."
     * or ".." resolves to dir itself.
     */
    private fun fileInside(dir: File, name: String): File {
        val baseName = File(name).name
        return if (baseName == "." || baseName == "..") dir else File(dir, baseName)
    }

    override fun onDownloadComplete(
        zdDownloadFile: ResponseHandler,
        error: ZDErrorType
    ) {
        // Any error other than None counts as a failure. On failure, file and availability keep
        // their earlier values.
        isActionFailed = error != ZDErrorType.None
        isDownloading = false
        if (isActionFailed.not()) {
            file = zdDownloadFile.file
            isFileAvailableInStorage = true
        }
    }

    override fun onDownloadProgress(downloadedBytes: Long) {
        // fileSize holds the size in kilobytes
        val size = NumberParser.parseDoubleOrNull(fileSize)?.takeIf { it > 0 } ?: return
        // Example: a fileSize of "2" means 2048 bytes, so 1024 downloaded bytes give 0.5. A
        // missing, unparsable or non-positive size skips the update.
        downloadPercent = downloadedBytes.div((size?.times(1024) ?: 0).toDouble())
    }

    override fun uploadComplete(
        zdFileAttachment: ZDFileAttachment,
        attachmentInfo: Any?,
        error: ZDErrorType
    ) {
        val dataUri = zdFileAttachment.uri
        val fileName = zdFileAttachment.fileName
        // Set to 1.0 whether the upload succeeded or not.
        uploadedPercent = 1.0

        isActionFailed = error != ZDErrorType.None
        try {
            // A successful upload is copied to app storage and isUploading stays true. A failed
            // one is copied to the cache and isUploading is cleared so it can be retried.
            if (isActionFailed.not()) {
                file = FileUtil.saveToAppStorage(context, fileName, dataUri)
            } else {
                isUploading = false
                file = FileUtil.saveToCache(context, fileName, dataUri)
            }
            isFileAvailableInStorage = true
        } catch (exception: Exception) {
            val logger = LogHolder.logger
            logger.tag("Attachment State")
            logger.log("Save Failed")
        }
    }

    override fun uploadProgress(uploadedBytes: Long, contentSize: Long) {
        // Callbacks may arrive off the main thread, so the Compose state writes are posted to the
        // main looper. Example: 512 of 2048 bytes gives 0.25. A contentSize of 0 yields Infinity,
        // or NaN when uploadedBytes is also 0.
        Handler(Looper.getMainLooper()).post {
            isUploading = true
            uploadedPercent = uploadedBytes.times(1.0).div(contentSize)
        }
    }

    /**
     * Checks the same source as url: the local file when available, otherwise the upload uri. A
     * null uri counts as not corrupted, and any exception while decoding counts as corrupted.
     */
    val isFileCorrupted: Boolean
        get() {
            fun corrupted(uri: Uri?): Boolean {
                return if (uri != null) {
                    val isValid: Boolean = if (isPdf) {
                        var isValid: Boolean
                        try {
                            val parcelFileDescriptor =
                                context.contentResolver.openFileDescriptor(uri, "r")
                            // use closes the descriptor, and the finally block closes the renderer
                            // even if opening page 0 throws. A null descriptor skips rendering and
                            // the file counts as valid.
                            parcelFileDescriptor.use { pfd ->
                                val pdfRenderer =
                                    pfd?.let { PdfRenderer(it) }
                                try {
                                    val page = pdfRenderer?.openPage(0)
                                    page?.close()
                                } finally {
                                    pdfRenderer?.close()
                                }
                            }
                            isValid = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            isValid = false
                        }
                        isValid
                    } else {
                        try {
                            // On Android P and below the MediaStore bitmap loader is used; later
                            // versions decode through ImageDecoder. The decoded bitmap is
                            // discarded, since only success matters.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                MediaStore.Images.Media.getBitmap(
                                    context.contentResolver,
                                    uri
                                )
                            } else {
                                val source: ImageDecoder.Source = ImageDecoder.createSource(
                                    context.contentResolver,
                                    uri
                                )
                                ImageDecoder.decodeBitmap(source)
                            }
                            true
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            false
                        }
                    }
                    !isValid
                } else false
            }
            return if (isFileAvailableInStorage) {
                corrupted(file?.toUri())
            } else corrupted(fileUri)
        }
}
