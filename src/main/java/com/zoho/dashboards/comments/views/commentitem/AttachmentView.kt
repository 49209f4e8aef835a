/*
 * Renders one attachment's preview inside a Surface by taking the first matching case in a fixed
 * order: a progress ring while uploading or downloading, nothing when the file isn't stored
 * locally, a not-available message for a corrupted file, then an image or PDF preview picked by
 * the MIME type guessed from the file's extension. Each early case ends the Surface content with
 * return@Surface, so later checks never run. A file whose MIME type is neither an image type nor
 * one ending in pdf draws nothing.
 */
package com.zoho.dashboards.comments.views.commentitem

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.ui.theme.getCommentImageBeforeDownloadColor
import com.zoho.dashboards.ui.theme.getCommentReplyTextColor
import coil.compose.rememberAsyncImagePainter
import androidx.compose.foundation.layout.ColumnScope

@Composable
fun AttachmentViewer(modifier: Modifier, state: AttachmentState) {
    Surface(modifier = modifier) {
        val isLoading = state.isUploading || state.isDownloading
        if (isLoading) {
            // Upload wins over download when both flags are set. The chosen percent goes to the
            // indicator as is, and the indicator reads its progress as a fraction from 0 to 1.
            val loadingProgress =
                (if (state.isUploading) state.uploadedPercent else state.downloadPercent).toFloat()
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // A 35 dp corner radius on a 35 dp square gives the ring a round light-gray
                // backdrop.
                CircularProgressIndicator(
                    progress = { loadingProgress },
                    modifier = Modifier
                        .clip(RoundedCornerShape(35.dp))
                        .background(Color.LightGray)
                        .width(35.dp)
                        .height(35.dp),
                    color = getCommentReplyTextColor(),
                    strokeWidth = 2.dp
                )
            }
            return@Surface
        }

        // Past this point the code assumes state.file is non-null, and the assertions below throw
        // if it is not.
        if (!state.isFileAvailableInStorage)
            return@Surface

        if (state.isFileCorrupted) {
            UnsupportedFilePreview()
            return@Surface
        }

        // For an unknown extension getMimeTypeFromExtension returns null, and orEmpty turns that
        // into an empty string that matches neither branch. A file named chart.png has extension
        // png and type image/png, so it takes the image branch.
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(state.file!!.extension).orEmpty()
        when {
            mimeType.startsWith(prefix = "image") -> {
                if (state.isFileAvailableInStorage) {
                    // Coil loads the File asynchronously, and with no size modifier the image
                    // takes its intrinsic size.
                    Image(
                        painter = rememberAsyncImagePainter(state.file),
                        contentDescription = state.file?.name.toString(),
                        modifier = Modifier
                    )
                } else {
                    Card(
                        modifier = modifier,
                        colors = CardDefaults.cardColors(containerColor = getCommentImageBeforeDownloadColor())
                    ) {}
                }
            }

            // PDF files have the MIME type "application/pdf"
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(state.file!!.extension).orEmpty()
                .endsWith("pdf") -> {
                // This local modifier shadows the parameter, so the PDF always fills the Surface
                // with 10 dp padding, whatever the caller passed.
                val modifier = Modifier.fillMaxSize().padding(10.dp)
                // PdfViewer receives the local file as a file-scheme Uri.
                PdfViewer(modifier, Uri.fromFile(state.file!!))

            }
        }
    }
}

// Empty content slot
internal val attachmentContent: @Composable ColumnScope.() -> Unit = {}
