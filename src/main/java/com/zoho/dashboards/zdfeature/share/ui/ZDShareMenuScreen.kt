package com.zoho.dashboards.zdfeature.share.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.share.R
import unnamed.ListItemRow
import unnamed.ListItemRowStyle
import unnamed.LocalIsDarkTheme
import unnamed.ShareScreenState

/**
 * **Share** entry screen showing three cards: **Share this view**, **Edit shared details**,
 * and **URL & permalink** together with **Embed**.
 *
 * ## Parameters
 * - **[modifier]** — Applied to the root [Column].
 * - **[state]** — [ShareScreenState]; not read by the menu content.
 * - **[onRowClick]** — Invoked with the [ZDShareMenuRow] of the row the user taps.
 */
@Composable
fun ZDShareMenuScreen(
    modifier: Modifier = Modifier,
    state: ShareScreenState,
    onRowClick: (ZDShareMenuRow) -> Unit
) {
    // Cards sit 16dp apart and 16dp from the edges; state is not read here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        ShareMenuCard {
            ShareMenuRow(
                labelRes = R.string.zd_share_menu_row_share_this_view,
                onClick = { onRowClick(ZDShareMenuRow.ShareThisView) }
            )
        }

        ShareMenuCard {
            ShareMenuRow(
                labelRes = R.string.zd_share_menu_row_edit_shared_details,
                onClick = { onRowClick(ZDShareMenuRow.EditSharedDetails) }
            )
        }

        // URL & permalink and Embed share this card with no gap between them, since the card
        // stacks its children from the top without spacing.
        ShareMenuCard {
            ShareMenuRow(
                labelRes = R.string.zd_share_menu_row_url_permalink,
                isPrimary = true,
                onClick = { onRowClick(ZDShareMenuRow.UrlPermalink) }
            )

            ShareMenuRow(
                labelRes = R.string.zd_share_menu_row_embed,
                onClick = { onRowClick(ZDShareMenuRow.Embed) }
            )
        }
    }
}

@Composable
private fun ShareMenuCard(
    content: @Composable ColumnScope.() -> Unit
) {
    // Clipping to a 32dp rounded shape clips every row inside, so rows grouped in one card share
    // one outline and their backgrounds stop at its corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(32.dp)),
        verticalArrangement = Arrangement.Top
    ) {
        content()
    }
}

@Composable
private fun ShareMenuRow(
    labelRes: Int,
    isPrimary: Boolean = false,
    onClick: () -> Unit
) {
    // isPrimary is passed as selected, so URL & permalink is the only row drawn in the selected
    // state.
    ListItemRow(
        title = stringResource(labelRes),
        style = ListItemRowStyle.Default,
        onClick = onClick,
        selected = isPrimary
    )
}


// ═══════════════════════════════════════════════════════════════════════════════
// Previews
// ═══════════════════════════════════════════════════════════════════════════════

@Preview
@Composable
private fun ZDShareMenuScreenPreviewLight() {
    // The light and dark previews differ in LocalIsDarkTheme and in the preview function they
    // render.
    CompositionLocalProvider(LocalIsDarkTheme provides false) {
        previewMenuScreenDefault()
    }
}

@Preview
@Composable
private fun ZDShareMenuScreenPreviewDark() {
    CompositionLocalProvider(LocalIsDarkTheme provides true) {
        previewMenuScreenPresetB()
    }
}

/** The menu over an empty share state, as the screen's preview singletons draw it. */
@Composable
private fun previewMenuScreenDefault() {
    ZDShareMenuScreen(state = ShareScreenState(), onRowClick = {})
}

/** The second preview of the singletons: the same empty state and callback as the default one. */
@Composable
private fun previewMenuScreenPresetB() {
    ZDShareMenuScreen(state = ShareScreenState(), onRowClick = {})
}
