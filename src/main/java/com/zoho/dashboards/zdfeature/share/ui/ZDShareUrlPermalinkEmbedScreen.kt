/*
 * Builds two tabs of the share screen that share two private pieces. CopyableText shows
 * state.generatedUrl in a box with a copy-to-clipboard button. SetPasswordRow is a tappable title
 * and note that calls onSetPasswordClick, so the caller decides what opens. Each tab stacks a
 * helper line, the copyable text and the password row, 12dp apart inside 16dp padding. The Embed
 * tab adds a sign-in note when state.accessMode is WithLogin.
 */
package com.zoho.dashboards.zdfeature.share.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.share.R
import unnamed.ConfigAction
import unnamed.ManageShareAccessMode
import unnamed.ShareScreenState

/**
 * The URL & permalink tab: the view's shareable link, which can be copied, and the entry to set
 * an access password and expiry.
 */
@Composable
fun ZDShareUrlLinkScreen(
    modifier: Modifier = Modifier,
    state: ShareScreenState,
    onAction: (ConfigAction) -> Unit,
    onSetPasswordClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.zd_share_url_helper_text),
            style = MaterialTheme.typography.bodySmall,
        )
        // Whatever generatedUrl holds is shown and copied exactly as it is. An empty string leaves
        // an empty box.
        CopyableText(text = state.generatedUrl)
        SetPasswordRow(onSetPasswordClick)
    }
}

/**
 * The Embed tab: the snippet to paste into a web page, which can be copied. A view shared with
 * login asks the reader to sign in, which a note says.
 */
@Composable
fun ZDShareEmbedScreen(
    modifier: Modifier = Modifier,
    state: ShareScreenState,
    onAction: (ConfigAction) -> Unit,
    onSetPasswordClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.zd_share_embed_copy_paste_helper),
            style = MaterialTheme.typography.bodySmall,
        )
        // This shows the same state.generatedUrl field as the link tab.
        CopyableText(text = state.generatedUrl)
        // Only the WithLogin access mode adds the sign-in note. Every other mode shows just the
        // snippet and the password row.
        if (state.accessMode == ManageShareAccessMode.WithLogin) {
            Text(
                text = stringResource(R.string.zd_share_embed_access_with_login_note),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        SetPasswordRow(onSetPasswordClick)
    }
}

/** [text] in a rounded box with a button that copies it to the clipboard. */
@Composable
private fun CopyableText(text: String) {
    // The clipboard manager is read from the composition, so copying needs no Context.
    val clipboard = LocalClipboardManager.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp))
            .padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the button does not take, so long text wraps
        // while the button stays at the right end.
        Text(text = text, modifier = Modifier.weight(1f).padding(vertical = 12.dp))
        // The click copies the text passed to this composition, wrapped as an AnnotatedString with
        // no styling.
        IconButton(onClick = { clipboard.setText(AnnotatedString(text)) }) {
            Icon(
                imageVector = Icons.Filled.ContentCopy,
                contentDescription = stringResource(R.string.zd_share_copy_snippet_cd),
            )
        }
    }
}

@Composable
private fun SetPasswordRow(onSetPasswordClick: () -> Unit) {
    // clickable comes before padding, so the 8dp above and below the two texts are also part of
    // the tap area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onSetPasswordClick)
            .padding(vertical = 8.dp),
    ) {
        Text(text = stringResource(R.string.zd_share_set_access_password))
        Text(
            text = stringResource(R.string.zd_share_set_access_password_note),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
