/*
 * Renders one login carousel slide as a horizontally centered column: a full-width illustration,
 * then a title and a description, both read from the slide's string resources.
 */
package com.zoho.dashboards.zdapp.launcher

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import unnamed.BodyTextStyle as DescriptionTextStyle
import unnamed.LocalAppColors
import unnamed.StyledText
import unnamed.TitleTextStyle

@Composable
internal fun ZDLoginCarouselSlide(
    data: LoginCarouselSlideData,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, then full width and 24dp side padding, so the image and
    // texts get the width minus 48dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Height follows from width at 1.4:1, e.g. 350dp wide gives 250dp tall; FillBounds
        // stretches the image to exactly that box, ignoring its own proportions, and the null
        // description leaves it out for accessibility services.
        Image(
            painter = painterResource(id = data.imageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.4f),
            contentScale = ContentScale.FillBounds
        )

        // 24dp gap between image and title, then 8dp before the description.
        Spacer(modifier = Modifier.height(24.dp))

        val title = stringResource(id = data.titleRes)
        // The title uses the primary text color and the description the secondary one, both
        // centered across the full width.
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            style = TitleTextStyle,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(8.dp))

        val description = stringResource(id = data.descriptionRes)
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = description,
            style = DescriptionTextStyle,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}
