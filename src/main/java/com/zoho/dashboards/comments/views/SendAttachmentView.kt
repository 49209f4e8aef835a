/*
 * Builds the Compose screen that previews attachments before they are sent with a comment: a top
 * bar with back and an optional delete button, a full preview of the selected attachment, and a
 * bottom area with image edit buttons and the composer. SendAttachmentView reads
 * SendAttachmentViewState, takes the current attachment and passes it to each Scaffold slot.
 * AttachmentsPreviewRow builds the thumbnail strip through buildPreviewList, renderPreviewItem and
 * renderAttachmentCard. Crop and markup share one activity-result launcher, and a returned URI is
 * written back through state.updateAttachmentState.
 */
package com.zoho.dashboards.comments.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.rememberAsyncImagePainter
import com.zoho.dashboards.R
import com.zoho.dashboards.comments.AttachmentFileState
import com.zoho.dashboards.comments.CommentUtils
import com.zoho.dashboards.comments.SendAttachmentViewState
import com.zoho.dashboards.comments.views.commentitem.UnsupportedFilePreview
import com.zoho.dashboards.comments.views.commentitem.PdfViewer
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.ui.theme.getAttachmentPreviewShadowColor
import com.zoho.dashboards.ui.theme.getCommentAttachmentErrorColor
import com.zoho.dashboards.ui.theme.getImageSelectColor
import com.zoho.vtouch.annotator.AnnotatorActivity
import com.zoho.dashboards.components.ZDAppBarButton
import com.zoho.dashboards.components.ZDAppBarButtonData
import unnamed.ZDTopBar

/**
 * Lays out a 32dp "add more" button followed by a horizontal strip of attachment thumbnails.
 * Tapping the button asks outActions to show the add-more options, and the strip takes the rest of
 * the width.
 */
@Composable
fun AttachmentsPreviewRow(
    selectedIndex: Int,
    attachments: List<AttachmentFileState>,
    onRemoveAttachment: (Int) -> Unit,
    outActions: ComposerOutActions
) {
    Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 5.dp, bottom = 5.dp)) {
        Image(
            painter = painterResource(R.drawable.map_plus_icon_black),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 5.dp)
                .shadow(4.dp, ambientColor = getAttachmentPreviewShadowColor(), spotColor = getAttachmentPreviewShadowColor())
                .height(32.dp)
                .width(32.dp)
                .background(Color.White.copy(alpha = 0.8f), RoundedCornerShape(5.dp))
                .clickable { showAddMoreOptionsAction(outActions) }
        )
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            buildPreviewList(attachments, selectedIndex, onRemoveAttachment)
        }
    }
}

/**
 * Stacks two right-aligned buttons in a column. The crop icon runs onBin and the markup icon runs
 * onEdit, so a caller wires each action to the icon it belongs to.
 */
@Composable
fun EditComponents(modifier: Modifier, onEdit:()->Unit, onBin: () -> Unit) {
    Column(modifier = modifier) {
        Image(
            painter = painterResource(R.drawable.crop_icon),
            contentDescription = "Crop Button",
            modifier = Modifier.align(Alignment.End).padding(end = 15.dp).clickable(onClick = onBin)
        )
        Image(
            painter = painterResource(R.drawable.mark_up),
            contentDescription = "Mark up",
            modifier = Modifier.align(Alignment.End).padding(top = 20.dp, end = 15.dp, bottom = 20.dp)
                .clickable(onClick = onEdit)
        )
    }
}

/**
 * Entry point of the preview screen. It returns early when the state no longer wants a preview,
 * and otherwise fills the Scaffold from a single read of state.currentAttachmentInfo, so all three
 * slots show the same attachment.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SendAttachmentView(
    state: SendAttachmentViewState,
    onBack: () -> Unit,
    outActions: ComposerOutActions
) {
    val context = LocalContext.current
    // onBack runs in an effect tied to this branch, so it fires once each time the flag turns
    // false. The early return keeps anything from being drawn without a preview to
    // show.
    if (!state.shouldShowAttachmentPreview) {
        LaunchedEffect(Unit) { onBack.invoke() }
        return
    }

    val selectedAttachment = state.currentAttachmentInfo
    // The bin icon variant follows the app's night mode so it stays visible against the top bar.
    val cloudImageId = if (AppProperties.isNightMode()) {
        R.drawable.bin_icon_white
    } else {
        R.drawable.bin_icon_black
    }

    Scaffold(
        topBar = { renderCloseButtonBar(cloudImageId, state, selectedAttachment, onBack) },
        bottomBar = { renderSendAttachmentBody(state, context, selectedAttachment, outActions) },
        content = { innerPadding -> renderAttachmentContent(selectedAttachment, innerPadding) }
    )
}

/**
 * Draws one 32dp thumbnail card and a 5dp gap after it. The card's click handler does nothing, so
 * taps on the card itself are consumed while the image inside handles its own clicks.
 */
@Composable
private fun renderPreviewItem(
    selectedIndex: Int,
    attachments: List<AttachmentFileState>,
    onRemoveAttachment: (Int) -> Unit,
    index: Int
) {
    // The selected thumbnail gets a highlighted, rounded border
    val itemModifier = if (selectedIndex == index) {
        // The border is applied before the clip, so the outline is drawn first and the card
        // content is then cut to the same 5dp corners.
        Modifier.border(2.dp, getImageSelectColor(), RoundedCornerShape(5.dp)).clip(RoundedCornerShape(5.dp))
    } else {
        Modifier
    }
    Card(
        modifier = itemModifier.height(32.dp).width(32.dp).clickable { noOpAction() },
        shape = RoundedCornerShape(5.dp)
    ) {
        renderAttachmentCard(attachments, index, onRemoveAttachment)
    }
    Spacer(modifier = Modifier.width(5.dp).background(Color.Transparent))
}

@Composable
private fun renderAttachmentCard(attachmentFileStates: List<AttachmentFileState>,index: Int, onRemoveAttachment: (Int) -> Unit) {
    // The index always comes from items(size) in buildPreviewList, so it stays inside the list's
    // bounds.
    val attachmentUri = attachmentFileStates[index]
    Surface {
        renderAttachmentThumbnailImage(attachmentUri, onRemoveAttachment, index)
    }
}

/**
 * Adds one lazy item per attachment, keyed only by position. After a removal, the remaining items
 * shift down one index and the selected index is compared against those new positions.
 */
private fun LazyListScope.buildPreviewList(
    attachmentFileStates: List<AttachmentFileState>,
    selectedIndex: Int,
    onRemoveAttachment: (Int) -> Unit
) {
    items(attachmentFileStates.size) { index ->
        renderPreviewItem(selectedIndex, attachmentFileStates, onRemoveAttachment, index)
    }
}

/**
 * Passes the tapped thumbnail's index straight to the caller's callback.
 */
private fun invokeRemoveCallback(onRemoveAttachment: (Int) -> Unit, index: Int) {
    onRemoveAttachment.invoke(index)
}

@Composable
private fun renderAttachmentContent(attachmentUri: AttachmentFileState?, innerPadding: PaddingValues) {
    Surface(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
        renderAttachmentPreviewOrError(attachmentUri)
    }
}

/**
 * Image attachments show a cropped async thumbnail loaded from their uri. Other files show a
 * document placeholder chosen by night mode. Tapping either one passes its index to
 * onRemoveAttachment.
 */
@Composable
private fun renderAttachmentThumbnailImage(
    attachmentUri: AttachmentFileState,
    onRemoveAttachment: (Int) -> Unit,
    index: Int
) {
    if(attachmentUri.isImage){
        Image(
            painter = rememberAsyncImagePainter(attachmentUri.uri),
            contentDescription = null,
            modifier = Modifier.clickable { invokeRemoveCallback(onRemoveAttachment, index) },
            contentScale = ContentScale.Crop
        )
    } else {
        Image(
            painter = painterResource(
                if (AppProperties.isNightMode()) R.drawable.doc_preview_b else R.drawable.doc_preview_w
            ),
            contentDescription = null,
            modifier = Modifier.clickable { invokeSelectCallback(onRemoveAttachment, index) }
        )
    }
    // Drawn after the thumbnail inside the same Surface, so the warning icon sits on top of the
    // image, inset by 8dp.
    if (attachmentUri.isSizeExceeded) {
        Image(
            painter = painterResource(R.drawable.attachment_error_icon),
            contentDescription = "Warning icon",
            modifier = Modifier.padding(8.dp)
        )
    }
}

/**
 * Does nothing for a null attachment. Otherwise it may draw a size-limit banner, then always draws
 * one preview. Order of checks: a corrupted file gets UnsupportedFilePreview even if it is a PDF,
 * then a PDF gets PdfViewer, and anything else is treated as an image.
 */
@Composable
private fun renderAttachmentPreviewOrError(attachmentUri: AttachmentFileState?) {
    attachmentUri?.let {
        if (it.isSizeExceeded) {
            // wrapContentHeight(Top) lets the row ignore the full-size minimum and sit at the top
            // at 32dp tall. zIndex 1f keeps this banner above the preview drawn below in the same
            // Surface.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentHeight(Alignment.Top)
                    .height(32.dp)
                    .zIndex(1f)
                    .background(getCommentAttachmentErrorColor()),
                horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.info_icon),
                    contentDescription = "warning icon",
                    modifier = Modifier.padding(start = 10.dp)
                )
                Text(
                    text = LocalContext.current.getString(R.string.zd_comment_attachment_limit_error),
                    style = TextStyle.Default.copy(fontSize = 12.sp, color = Color.White)
                )
            }
        }
    }
    attachmentUri?.let {
        if (it.zdFileAttachment.isCorrupted) {
            UnsupportedFilePreview()
        } else if (it.isPDF) {
            // The PDF viewer reads zdFileAttachment.uri, while the image branch reads the
            // attachment's own uri.
            PdfViewer(Modifier.fillMaxSize(), it.zdFileAttachment.uri)
        } else {
            Image(
                painter = rememberAsyncImagePainter(it.uri),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Shows the file title only for PDFs; for images or no selection, orEmpty gives an empty title.
 * The delete button appears only when state.shouldShowDeleteButton is true, and tapping it deletes
 * the selected attachment through the state.
 */
@Composable
internal fun renderCloseButtonBar(
    cloudImageId: Int,
    state: SendAttachmentViewState,
    selectedAttachment: AttachmentFileState?,
    onBack: () -> Unit
) {
    val fileTitle = selectedAttachment?.takeIf { it.isPDF }?.title.orEmpty()
    val deleteButton = ZDAppBarButtonData(type = ZDAppBarButtonData.Type.Image, icon = cloudImageId, tag = "deleteButton", onClick = { onDeleteAttachmentClick(state) })
    ZDTopBar(
        title = fileTitle,
        onNavigationClick = { onBack() },
        actions = { if (state.shouldShowDeleteButton) ZDAppBarButton(data = deleteButton) }
    )
}

/**
 * Registers the launcher on every composition so crop and markup results return here, even for an
 * activity started before a recomposition.
 */
@Composable
private fun renderSendAttachmentBody(state: SendAttachmentViewState, context: Context, selectedAttachment: AttachmentFileState?, outActions: ComposerOutActions) {
    Column {
        // Receives the edited image from the crop or annotator screen
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAttachmentEditResult(state, context, selectedAttachment, result)
        }
        // Edit buttons appear only for images whose file is not corrupted. A null attachment or a
        // null zdFileAttachment fails the == true / == false checks and hides them.
        if (state.currentAttachmentInfo?.isImage == true &&
            state.currentAttachmentInfo?.zdFileAttachment?.isCorrupted == false
        ) {
            EditComponents(
                Modifier.fillMaxWidth(),
                onEdit = { launchAnnotator(context, selectedAttachment, launcher) },
                onBin = { launchImageCrop(context, selectedAttachment, launcher) }
            )
        }
        // The fourth argument is the negation of state.isSizeExceeded, so it becomes false once
        // any attachment is over the limit. Text style falls back to a default TextStyleState when
        // nothing is selected.
        ComposerView(
            Modifier,
            outActions,
            false,
            !state.isSizeExceeded,
            selectedAttachment?.textStyleState ?: TextStyleState(),
            state
        )
    }
}

/**
 * Only a RESULT_OK result that carries a data URI changes anything. A cancelled edit, or a result
 * with no URI, leaves the attachment as it was.
 */
private fun onAttachmentEditResult(
    state: SendAttachmentViewState,
    context: Context,
    selectedAttachment: AttachmentFileState?,
    result: ActivityResult
) {
    if (result.resultCode == Activity.RESULT_OK) {
        val uri: Uri? = result.data?.data

        uri?.let { savedUri ->
            state.updateAttachmentState(context, selectedAttachment, savedUri)
        }
    }
}

/**
 * Passes the file name and content URI as string extras. With no selection, both extras are null.
 */
private fun launchImageCrop(context: Context, selectedAttachment: AttachmentFileState?, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    val intent = Intent(context, ImageCropActivity::class.java)
    intent.putExtra("FileName", selectedAttachment?.zdFileAttachment?.fileName)
    intent.putExtra("ContentUri", selectedAttachment?.zdFileAttachment?.uri?.toString())
    launcher.launch(intent)
}

/**
 * The annotator gets one top-level flag plus a Bundle under "extrasKey" with theme, colors, close
 * icon, cache path and file details. Key names must match what AnnotatorActivity reads, so they
 * are kept exactly as written, spelling included.
 */
private fun launchAnnotator(context: Context, selectedAttachment: AttachmentFileState?, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    val intent = Intent(context, AnnotatorActivity::class.java)
    val bundle = Bundle()
    intent.putExtra("isNeedAttachFileIcons", false)
    bundle.putInt("themeResource", CommentUtils.getAnnotatorActivityTheme())
    bundle.putInt("anccentColorResource", AppProperties.textColor)
    bundle.putInt("statusColorResource", android.graphics.Color.BLACK)
    bundle.putInt("cancelIcon", if (AppProperties.isNightMode()) R.drawable.close_white else R.drawable.close_black)
    bundle.putString("tempPath", context.cacheDir.absolutePath)
    bundle.putString("fileName", selectedAttachment?.zdFileAttachment?.fileName)
    bundle.putString("fileUri", selectedAttachment?.zdFileAttachment?.uri?.toString())
    // The provider authority is built from the application id; for example, "com.example.app"
    // gives "com.example.app.provider".
    bundle.putString("fileProviderAuthority", "${AppDelegate.buildConfig.applicationId}.provider")
    intent.putExtra("extrasKey", bundle)
    launcher.launch(intent)
}

private fun showAddMoreOptionsAction(outActions: ComposerOutActions) {
    outActions.showAddMoreOptions()
}

/**
 * Gives the thumbnail card a click handler that does nothing.
 */
private fun noOpAction() {}

/**
 * Deletion is left entirely to the state, which decides which attachment is selected and what
 * happens next.
 */
private fun onDeleteAttachmentClick(state: SendAttachmentViewState) {
    state.deleteSelectedAttachment()
}

private fun invokeSelectCallback(selectAttachment: (Int) -> Unit, it: Int) {
    selectAttachment(it)
}
