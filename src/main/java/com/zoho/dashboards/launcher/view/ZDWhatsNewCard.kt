/*
 * Draws the what's-new overlay from the non-login carousel pages chosen for the device's screen
 * class. A single pager state is shared by the page content and the indicator, so both follow the
 * same page.
 */
package com.zoho.dashboards.launcher.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.launcher.view.components.LoginViewCarouselDate
import com.zoho.dashboards.launcher.view.components.ZDCarouselIndicator

/**
 * The what's-new card: a skip label above a white card paging through this release's pages
 * (the large-screen pages on non-compact devices) with the carousel's page indicator. Skip calls
 * [closeAction].
 */
@Composable
fun ZDWhatsNewCard(closeAction: () -> Unit) {
    val isLargeScreen = !AppProperties.isCompactDevice()
    // The list is rebuilt only when the screen class changes, not on every recomposition.
    val carouselList = remember(isLargeScreen) {
        LoginViewCarouselDate.getCarouselList(isLoginView = false, isLargeScreen = isLargeScreen)
    }
    // The page count is read from the list size, so the pager has exactly one page per carousel
    // entry.
    val pagerState = rememberPagerState { carouselList.size }
    // This height is handed to WhatsNewCardContent; the indicator itself is not given it.
    val indicatorHeight = 24.dp
    BoxWithConstraints(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The column takes 90% of the width and 80% of the height, centred. On a 400 by 800 dp box
        // that gives 360 by 640 dp.
        Column(
            modifier = Modifier
                .width(maxWidth / 100f * 90)
                .height(maxHeight / 100f * 80),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.End
        ) {
            // End alignment puts the skip label at the right edge above the card.
            ZDText(
                text = stringResource(id = R.string.zd_whats_new_skip_text),
                modifier = Modifier.zdClickable(onClick = closeAction),
                style = TextStyle.getRegular(16.sp, Color.White)
            )
            BoxWithConstraints(
                modifier = Modifier
                    .clip(RoundedCornerShape(15.dp))
                    .background(Color.White)
                    .fillMaxSize()
            ) {
                // The content is drawn before the indicator, so the indicator sits on top at the
                // bottom centre, 8dp above the card's edge.
                WhatsNewCardContent(pagerState, carouselList, indicatorHeight)
                ZDCarouselIndicator(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 8.dp),
                    pagerState = pagerState
                )
            }
        }
    }
}
