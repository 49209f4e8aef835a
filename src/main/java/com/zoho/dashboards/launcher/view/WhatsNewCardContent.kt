/*
 * Shows the What's New cards as a full-size horizontal pager driven by the caller's pagerState,
 * rendering one WhatsNewCardPage per page with this box's constraints so each page can size its
 * sections.
 */
package com.zoho.dashboards.launcher.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.zoho.dashboards.launcher.view.components.LoginViewCarouselDate

@Composable
internal fun BoxWithConstraintsScope.WhatsNewCardContent(
    pagerState : PagerState,
    carouselList : List<LoginViewCarouselDate>,
    indicatorHeight: Dp
){
    // The page count comes from pagerState, so it must not exceed carouselList's size, or the
    // page's list lookup throws.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
    ) { page ->
        WhatsNewCardPage(
            carouselList = carouselList,
            page = page,
            contentBoxConstraints = this@WhatsNewCardContent,
            indicatorHeight = indicatorHeight
        )
    }
}
