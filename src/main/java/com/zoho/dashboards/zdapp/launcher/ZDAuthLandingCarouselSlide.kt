/*
 * Renders one page of the sign-in landing carousel: a square illustration above a fixed-height
 * text block, with image, title and description taken from resource IDs in LoginCarouselSlideData.
 * Fixed sizes and line counts give every slide the same footprint, so pages line up while swiping.
 */
package com.zoho.dashboards.zdapp.launcher

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import unnamed.ColorPalettes
import unnamed.BodyTextStyle as LandingSlideDescriptionStyle
import unnamed.TitleTextStyle as LandingSlideTitleStyle

private const val AUTH_CAROUSEL_IMAGE_MAX_SIZE = 600f
private const val AUTH_CAROUSEL_TEXT_FIELD_HEIGHT = 88f
private const val AUTH_CAROUSEL_TITLE_LINES = 2
private const val AUTH_CAROUSEL_DESCRIPTION_LINES = 3

@Composable
fun ZDAuthLandingCarouselSlide(data: LoginCarouselSlideData, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Width fills the padded column but is capped at 600dp, and aspectRatio(1f) sets height
        // equal to width; for example, a 360dp screen minus 48dp padding gives a 312dp square. The
        // null contentDescription leaves the image out of accessibility.
        Image(painterResource(data.imageRes), null, Modifier.fillMaxWidth().widthIn(max = AUTH_CAROUSEL_IMAGE_MAX_SIZE.dp).heightIn(max = AUTH_CAROUSEL_IMAGE_MAX_SIZE.dp).aspectRatio(1f), contentScale = ContentScale.Fit)
        // The text block has a fixed 88dp height, so slides with short or long copy keep the same
        // height.
        Column(Modifier.fillMaxWidth().height(AUTH_CAROUSEL_TEXT_FIELD_HEIGHT.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Equal minLines and maxLines make the title always take exactly two lines. A one-line
            // title is padded, and a longer one is cut with an ellipsis.
            Text(text = stringResource(data.titleRes), modifier = Modifier.fillMaxWidth(), style = LandingSlideTitleStyle, color = ColorPalettes.LOCAL_COLORS.current.textPrimary, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = AUTH_CAROUSEL_TITLE_LINES, minLines = AUTH_CAROUSEL_TITLE_LINES)
            Spacer(Modifier.height(8.dp))
            Text(text = stringResource(data.descriptionRes), modifier = Modifier.fillMaxWidth(), style = LandingSlideDescriptionStyle, color = ColorPalettes.LOCAL_COLORS.current.textSecondary, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = AUTH_CAROUSEL_DESCRIPTION_LINES, minLines = AUTH_CAROUSEL_DESCRIPTION_LINES)
        }
    }
}
