/*
 * Renders the attachment part of a comment item with Jetpack Compose. PDFs get a compact row, and
 * every other file gets a 177dp image preview with progress overlays. CommentAttachmentView picks
 * the branch from attachmentState.isPdf and picks the corner shape from the comment's state.
 * PDFAttachmentItem places its children through a ConstraintSet whose references are matched by
 * layoutId strings. UploadOrDownloadView draws the overlay on the image preview. Progress and
 * storage flags are read from AttachmentState whenever these functions recompose, and the
 * preview's load callbacks write back into AttachmentState and call onDownloaded.
 */
package com.zoho.dashboards.comments.views.commentitem

import android.widget.ImageView

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.ui.theme.getCommentPdfSizeColor
import com.zoho.dashboards.ui.theme.getCommentReplyTextColor

import unnamed.TextStyles

/**
 * Shows one of three trailing states: a progress ring while downloading or uploading, a download
 * icon when the file is not in storage, or nothing. The download icon's click calls
 * onDownloadComplete directly, and userId is what the time row displays.
 */
@Composable
internal fun PDFAttachmentItem(
    modifier: Modifier = Modifier,
    state: AttachmentState,
    userId: String,
    shouldShowTime: Boolean,
    onDownloadComplete: () -> Unit
) {
    // Downloading takes precedence over uploading when the percent is chosen. For example,
    // isDownloading true with downloadPercent 40 yields 40 even if isUploading is also true.
    val shouldDownloadOrUpload = state.isDownloading || state.isUploading
    val downloadOrUploadPercent =
        if (state.isDownloading) {
            state.downloadPercent
        } else
            state.uploadedPercent

    // Each createRefFor string must equal a child's layoutId below; a child whose id has no
    // matching reference gets no constraints from this set.
    val constraints = ConstraintSet {
        val fileIcon = createRefFor("fileIcon")
        val fileInfo = createRefFor("fileInfo")
        val downloadIcon = createRefFor("downloadIcon")
        constrain(fileIcon) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
        // The download slot is only laid out when something is shown in it
        if (!state.isFileAvailableInStorage || shouldDownloadOrUpload) {
            constrain(downloadIcon) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }
        }
        // The fileInfo column stretches from the icon's end to either the parent's end or the
        // download slot's start. Its condition is the exact negation of the one above, so it only
        // links to downloadIcon when that reference has been constrained.
        constrain(fileInfo) {
            start.linkTo(fileIcon.end)
            width = Dimension.fillToConstraints
            top.linkTo(parent.top)
            if (state.isFileAvailableInStorage && !shouldDownloadOrUpload) {
                end.linkTo(parent.end)
            } else {
                end.linkTo(downloadIcon.start)
            }
        }
        // Pins the time row to the bottom-right under the file info; the time child is only
        // composed when shouldShowTime is true.
        constrain(createRefFor("time")) {
            top.linkTo(fileInfo.bottom)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }

    ConstraintLayout(
        constraintSet = constraints,
        modifier = modifier,
    ) {
        // The preview drawable is chosen by night mode at each composition, so a theme change
        // swaps the icon.
        Image(
            painter = painterResource(
                id = if (AppProperties.isNightMode()) R.drawable.doc_preview_b
                else R.drawable.doc_preview_w
            ),
            contentDescription = "Dashboard Icon",
            modifier = Modifier
                .layoutId("fileIcon")
                .padding(start = 7.dp, top = 7.dp)
                .size(32.dp),
        )

        Column(
            modifier = Modifier
                .layoutId("fileInfo")
                .wrapContentHeight()
                .padding(start = 7.dp, top = 7.dp, end = 10.dp)
        ) {
            Text(
                text = state.fileName,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = TextStyles.style(16.sp, Color.Unspecified)
            )
            // For fileName "report.pdf" and fileSize 120 this shows "120 KB | pdf". A name with no
            // dot makes substringAfterLast return the whole name, so the name appears again after
            // the bar.
            Text(
                text = "${state.fileSize} KB | ${state.fileName.substringAfterLast('.')}",
                style = TextStyles.style(10.sp, getCommentPdfSizeColor())
            )
        }

        when {
            // The when checks progress first, so a file that is both missing and downloading shows
            // the ring, not the download button.
            shouldDownloadOrUpload -> {
                CircularProgressIndicator(
                    progress = {
                        downloadOrUploadPercent.toFloat()
                    },
                    modifier = Modifier
                        .layoutId("downloadIcon")
                        .padding(end = 10.dp)
                        .padding(top = 7.dp)
                        .clip(RoundedCornerShape(26.dp))
                        .size(26.dp),
                    color = getCommentReplyTextColor(),
                    strokeWidth = 1.dp
                )

            }
            !state.isFileAvailableInStorage -> {
                Icon(
                    painter = painterResource(id = R.drawable.download_icon),
                    contentDescription = "File Download Button",
                    modifier = Modifier
                        .layoutId("downloadIcon")
                        .padding(end = 10.dp)
                        .padding(top = 7.dp)
                        .clickable(onClick = onDownloadComplete)
                )
            }
        }

        if (shouldShowTime) {
            // The time argument receives userId, and the row is marked in progress only while
            // uploading, not while downloading.
            CommentTimeInfoRow(
                modifier = Modifier
                    .layoutId("time")
                    .padding(top = 8.dp, bottom = 5.dp),
                time = userId,
                isInProgress = state.isUploading
            )
        }
    }
}

/**
 * Draws the centered overlay on the image preview. Only the static image branch is rotated and
 * clickable, so while a progress ring is shown there is nothing to tap. The downloadOrUploadView
 * reference is created in both branches but only used by the image.
 */
@Composable
private fun UploadOrDownloadView(
    modifier: Modifier,
    shouldShowProgress: Boolean,
    progressPercent: Float,
    imageRotation: Float,
    onAction: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier,
        content = {
            val downloadOrUploadView = createRef()
            if (shouldShowProgress) {
                val progressView = createRef()
                CircularProgressIndicator(
                    progress = {
                        progressPercent
                    },
                    modifier = Modifier
                        .clip(RoundedCornerShape(35.dp))
                        .constrainAs(progressView) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .size(35.dp),
                    color = getCommentReplyTextColor(),
                    strokeWidth = 2.dp,
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.comment_image_download),
                    contentDescription = "Upload/Download Icon",
                    modifier = Modifier
                        .size(35.dp)
                        .clip(RoundedCornerShape(35.dp))
                        .constrainAs(downloadOrUploadView) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .rotate(imageRotation)
                        .clickable(onClick = onAction),
                )
            }
        }
    )

}

/**
 * Shapes the attachment to sit inside a comment bubble and routes to the PDF row or the image
 * preview. Clicks on the preview go to onFileClicked, and completed downloads or file opens are
 * reported through onDownloaded.
 */
@Stable
@Composable
fun CommentAttachmentView(
        state: CommentListItemState,
        attachmentState: AttachmentState,
        userId: String,
        onFileClicked : () -> Unit,
        onDownloaded: () -> Unit,
    ) {

        // With comment text or in a thread, only the top corners are rounded so the attachment
        // joins the content drawn below it; a lone attachment is rounded on all four corners.
        val shape = if(state.hasComment || state.isThread) {
            RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
        } else
            RoundedCornerShape(10.dp)

        // The time is shown inside the attachment only when there is no comment text to carry it.
        val shouldShowTime = !state.hasComment

        // The context is read during composition because the image builder below needs it and
        // LocalContext cannot be read inside non-composable callbacks.
        val context = LocalContext.current

        Surface(
            color = Color.Transparent
        ){
            when {
                attachmentState.isPdf -> {
                    PDFAttachmentItem(
                        modifier = Modifier
                            .height(63.dp)
                            .fillMaxWidth(1f)
                            .clip(shape),
                        state = attachmentState,
                        userId = userId,
                        shouldShowTime = shouldShowTime,
                        onDownloadComplete = onDownloaded,
                    )
                }
                else -> {
                    // Despite its name, this value is a Modifier built from the shape, giving the
                    // preview full width, a fixed 177dp height and the chosen clip.
                    val constraints = shape.let {

                        Modifier
                            .fillMaxWidth(1f)
                            .height(177.dp)
                            .clip(it)
                    }

                    // The three children are all centered on the same area and drawn in order:
                    // preview, then the transfer overlay, then the stored-file layout on top.
                    ConstraintLayout(
                        modifier = constraints,
                        content = {
                            val (filePreview, downloadOrUploadView, attachmentCentralLayout) = createRefs()
                            Box(modifier = Modifier
                                .fillMaxSize()
                                .constrainAs(filePreview) {
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                }
                                .background(Color.White)
                                .clickable(indication = null,
                                    interactionSource = remember { MutableInteractionSource() },
                                    onClick = {
                                        onFileClicked.invoke()
                                    }
                                )
                            ) {
                                // The gateway supplies a builder for this attachment. The block
                                // configures its callbacks: load start and download success update
                                // attachmentState, and download success and file open both notify
                                // onDownloaded. Download and open failures are left empty.
                                val attachmentPreview =
                                    AppProperties.gateway.getImageViewBuilder(attachmentState, context)
                                attachmentPreview {
                                    this.setActionCallback(
                                        onLoadFailure = {
                                            this.placeholder = R.drawable.dashboard_icon
                                        },
                                        onLoadStart = {
                                            attachmentState.onDownloadStart()
                                        },
                                        onDownloadSuccess = {
                                            attachmentState.onDownloadSucess()
                                            onDownloaded.invoke()
                                        },
                                        onDownloadFailed = {
                                        },
                                        onFileOpen = {
                                            onDownloaded.invoke()
                                        },
                                        onFileOpenFailed = {
                                        })
                                    // Center crop fills the whole 177dp box and cuts off whatever
                                    // overflows, so images keep their aspect ratio.
                                    this.scaleType = ImageView.ScaleType.CENTER_CROP
                                    // The identifier is set to the attachment URL.
                                    this.identifier = attachmentState.url
                                }
                            }

                            if (attachmentState.isDownloading || attachmentState.isUploading)
                                UploadOrDownloadView(
                                    modifier = Modifier
                                        .constrainAs(downloadOrUploadView) {
                                            // The overlay appears only during a transfer.
                                            // Downloads show a progress ring, while uploads show
                                            // the same icon rotated 180 degrees with a no-op
                                            // action, so upload progress is not drawn here.
                                            start.linkTo(parent.start)
                                            end.linkTo(parent.end)
                                            top.linkTo(parent.top)
                                            bottom.linkTo(parent.bottom)
                                        },
                                    shouldShowProgress = attachmentState.isDownloading,
                                    progressPercent = if (attachmentState.isDownloading) attachmentState.downloadPercent.toFloat() else attachmentState.uploadedPercent.toFloat(),
                                    imageRotation = if (attachmentState.isDownloading) 0f else 180f,
                                    onAction = {
                                        //no-op
                                        }
                                    )
                            if (attachmentState.isFileAvailableInStorage) PreviewLayout(
                                modifier = Modifier
                                    .constrainAs(attachmentCentralLayout) {
                                        // When the file is in local storage, a centered
                                        // PreviewLayout with the file name and the video preview
                                        // drawable sits above the image.
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                    }
                                ,
                                description = attachmentState.fileName,
                                previewResourceId = R.drawable.video_preview
                            )
                        }
                    )
                }
            }
        }
    }
