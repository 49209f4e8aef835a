/*
 * Shows a shareable link as a titled header with copy and share icons, followed by the link text
 * and a divider. ZDLinkView builds the two click handlers, which either copy the link to the
 * clipboard or send it through the system share chooser. It passes them with its title to
 * ZDLinkHeader, which places the title and icons using a constraint set matched to layout ids. The
 * link text is drawn after useNonBreakingSpace swaps its spaces for non-breaking ones.
 */
@file:JvmName("ZDLinkKt")

package com.zoho.dashboards.shareview.views

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.zoho.dashboards.R
import com.zoho.dashboards.components.ZDPreviewHelper
import unnamed.LocalZDColors
import unnamed.ZDTextStyle
import unnamed.zdTextStyle

/**
 * The string passed as shareLink is displayed as the header's title text, and each callback runs
 * when its icon is tapped.
 */
@Composable
fun ZDLinkHeader(
    modifier: Modifier = Modifier,
    shareLink: String,
    onCopyLink: () -> Unit,
    onShareLink: () -> Unit
) {
    Row(
        modifier = modifier.wrapContentHeight(Alignment.CenterVertically)
    ) {
        // Title at the start, share button at the end, copy button just before the share button
        val constraints = ConstraintSet {
            // These id strings must match the layoutId modifiers on the children below, or that
            // child gets none of these constraints.
            val titleRef = createRefFor("title")
            val shareLinkRef = createRefFor("shareLink")
            val copyLinkRef = createRefFor("copyLink")
            constrain(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            }
            constrain(shareLinkRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
            constrain(copyLinkRef) {
                // Anchoring the copy icon's end to the share icon's start places it directly left
                // of the share icon. The title has no end constraint.
                end.linkTo(shareLinkRef.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        }
        ConstraintLayout(
            constraintSet = constraints,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = shareLink,
                modifier = Modifier.layoutId("title"),
                style = zdTextStyle(ZDTextStyle.Body).copy(fontSize = 14.sp, color = LocalZDColors.current.textSecondary)
            )
            // The copy icon keeps its drawable's own size, while the share icon below is fixed at
            // 32 dp.
            Icon(
                painter = painterResource(id = R.drawable.copy_link_w),
                contentDescription = "Copy Link Button",
                modifier = Modifier
                    .layoutId("copyLink")
                    .clickable { onCopyLink() }
            )
            Icon(
                painter = painterResource(id = R.drawable.share_icon_white),
                contentDescription = "Share Link Button",
                modifier = Modifier
                    .layoutId("shareLink")
                    .size(32.dp)
                    .clickable { onShareLink() }
            )
        }
    }
}

@Composable
fun ZDLinkView(
    modifier: Modifier = Modifier,
    title: String = LocalContext.current.getString(R.string.share_access_url_link),
    shareLink: String,
    onCopyLink: () -> Unit
) {
    // An empty link renders nothing at all: no header, link text or divider.
    if (shareLink.isEmpty()) return
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    Surface(
        modifier = modifier.wrapContentHeight()
    ) {
        Column {
            // Keyed on all three captured values so the lambda is rebuilt when any of them
            // changes, so a click never copies an old link or calls an old callback. The clipboard
            // is set before onCopyLink runs.
            val onCopyLinkClick = remember(clipboardManager, shareLink, onCopyLink) {
                {
                    val shareAnnotatedString = AnnotatedString(shareLink)
                    clipboardManager.setText(shareAnnotatedString)
                    onCopyLink()
                }
            }

            // Rebuilt when the link or context changes so the intent always carries the current
            // link as plain text.
            val onShareLinkClick = remember(shareLink, context) {
                {
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, shareLink)
                        type = "text/plain"
                    }
                    // With a null title the chooser shows no custom heading; the chooser is
                    // started from the composition's context.
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    context.startActivity(shareIntent)
                }
            }

            // The header gets the title as its shareLink argument, so it shows the label while the
            // actual link appears in the text below.
            ZDLinkHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 16.dp),
                shareLink = title,
                onCopyLink = onCopyLinkClick,
                onShareLink = onShareLinkClick
            )
            // Non-breaking spaces keep the link's words from being split across lines at its
            // spaces.
            Text(
                text = shareLink.useNonBreakingSpace(),
                style = zdTextStyle(ZDTextStyle.Body).copy(color = LocalZDColors.current.textPrimary),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 6.dp, bottom = 7.dp)
                    .fillMaxWidth()
            )
            HorizontalDivider()
        }
    }
}

fun String?.useNonBreakingSpace(): String {
    return (this ?: "").replace(' ', '\u00A0')
}

@DashboardPreviews
@Composable
private fun ZDLinkViewPreview() {
    // Previews the view with a sample link and a no-op copy callback; the title falls back to the
    // default string resource.
    ZDPreviewHelper {
        ZDLinkView(
            shareLink = "https://dashboards.example/open/preview",
            onCopyLink = {}
        )
    }
}
