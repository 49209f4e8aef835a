/*
 * Draws one What's New card from the carousel entry at the given page index. The available height
 * from the enclosing box is split so that the upper coloured column gets three quarters and holds
 * the header and image. The lower box holds the body text in the space below it. The body's top
 * padding grows when the lower share plus the pager indicator is tall.
 */
package com.zoho.dashboards.launcher.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getLarge
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.launcher.view.components.LoginViewCarouselDate
import com.zoho.dashboards.ui.theme.getWhatsNewCardBackground
import com.zoho.dashboards.ui.theme.getWhatsNewTextColor

@Composable
internal fun WhatsNewCardPage(
    carouselList: List<LoginViewCarouselDate>,
    page: Int,
    contentBoxConstraints: BoxWithConstraintsScope,
    indicatorHeight: Dp
) {
    // The page must be a valid index into carouselList, otherwise indexing throws.
    val data = carouselList[page]
    // 25% of the available height
    val mediaImageSectionHeight = (contentBoxConstraints.maxHeight / 100) * 25
    // Gets the remaining three quarters, so with 400.dp this is 300.dp. Despite the name, it sizes
    // the column holding the header and image, not the body text.
    val bodyTextSectionHeight = contentBoxConstraints.maxHeight - mediaImageSectionHeight

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Column(
            modifier = Modifier
                .background(getWhatsNewCardBackground())
                .fillMaxWidth()
                .height(bodyTextSectionHeight)
                .padding(start = 10.dp, top = 24.dp, end = 10.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ZDText(
                text = stringResource(id = data.textHeader),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = TextStyle.getLarge(fontSize = 20.sp, color = Color.Black)
            )
            // The image keeps its intrinsic size because no size modifier is applied.
            Image(
                painter = painterResource(id = data.image), contentDescription = "Whats New Image",
                modifier = Modifier
            )
        }

        // Placed after the fixed-height column, this box takes the height left beneath it in the
        // card.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 10.dp,
                    top = if ((mediaImageSectionHeight + indicatorHeight) > 180.dp) 40.dp else 24.dp,
                    end = 10.dp
                ),
            contentAlignment = Alignment.TopCenter
        ) {
            ZDText(
                text = data.getText(LocalContext.current) ?: "",
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = TextStyle.getRegular(
                    fontSize = 14.sp,
                    color = getWhatsNewTextColor()
                )
            )
        }
    }
}
