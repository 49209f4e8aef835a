/*
 * Draws one gallery sample as a tappable card, with a connector icon on a white tile beside the
 * sample's centred title. The whole row is the click target and is exposed to accessibility as a
 * button named by the title, with a test tag built from the sample id. Colours come from the
 * composition-local palette, so the card follows the current theme.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.ZDGallerySample
import unnamed.LocalZDColors as LocalDashboardsColors
import unnamed.ZDSurfaceElevation
import unnamed.elevatedSurface

@Composable
fun ZDGalleryProductCard(
    sample: ZDGallerySample,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalDashboardsColors.current
    // One 8dp rounded shape clips the card and is reused for the icon tile's elevated surface, so
    // the corners of both match.
    val shape = RoundedCornerShape(8.dp)

    // Clip comes before background and clickable, so the fill and the click area stay within the
    // rounded corners. Padding is applied last, so the 8dp inset sits inside the coloured,
    // tappable area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.cardBackground)
            .clickable(onClick = onClick)
            .semantics {
                role = Role.Button
                contentDescription = sample.title
            }
            .testTag(ZDGalleryTestTags.sampleCard(sample.id))
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Connector icon on a light tile
        Box(
            modifier = Modifier
                .size(56.dp)
                .elevatedSurface(ZDSurfaceElevation.Low, shape)
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // The description is null because the card's semantics already carry the title. The
            // drawable is picked from the sample.
            Image(
                painter = painterResource(ZDGalleryConnectorIcons.drawableRes(sample)),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
        }

        // The title is capped at two lines. fillMaxWidth takes only the width left after the 56dp
        // tile and the 8dp gap, so the text is centred within that remainder.
        Text(
            text = sample.title,
            modifier = Modifier.fillMaxWidth(),
            color = colors.textPrimary,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}
