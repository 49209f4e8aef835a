/*
 * Shows a swipeable login carousel of image-and-text cards with a page indicator underneath.
 * ZDCarouselView builds a pager state from the list size and passes that one state to both the
 * pager and the indicator, so swiping the pager moves the indicator. Each page is drawn by
 * ZDCarouselCard from one LoginViewCarouselDate, and the indicator draws one indicatorItem slot
 * per page.
 */
package com.zoho.dashboards.launcher.view.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.ui.theme.signInViewCarouselSupTitleColor
import com.zoho.dashboards.ui.theme.textColor

@Composable
fun ZDCarouselView(modifier: Modifier = Modifier, carouselList: List<LoginViewCarouselDate>) {
    // The page count is given as a lambda because the pager state reads the count by calling it,
    // and keying remember on carouselList makes a new list produce a new lambda.
    val pageCount = remember(carouselList) {
        { carouselList.size }
    }

    val state = rememberPagerState(pageCount = pageCount)

    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val (carousel, indicator) = createRefs()

        // Pages are composed from indexes 0 until carouselList.size, so carouselList[pos] stays in
        // range; an empty list shows no pages and no indicator slots.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .constrainAs(carousel) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .heightIn(max = 335.dp)
        ) { pos ->
            ZDCarouselCard(carouselDate = carouselList[pos])
        }

        ZDCarouselIndicator(
            modifier = Modifier.constrainAs(indicator) {
                top.linkTo(carousel.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            pagerState = state
        )
    }
}

@Composable
fun ZDCarouselIndicator(modifier: Modifier, pagerState: PagerState) {
    Box(modifier = modifier) {
        // Slides the highlight bar to the current page's slot
        val offsetX by animateDpAsState(targetValue = (10 * pagerState.currentPage).dp)

        // The moving bar is declared before the LazyRow, so the Box draws the translucent track
        // slots on top of it.
        Box(
            modifier = Modifier
                .offset(offsetX)
                .width(10.dp)
                .height(3.dp)
                .background(Color(0xFF7F7F7F), shape = RoundedCornerShape(2.dp))
        ) { }

        LazyRow(horizontalArrangement = Arrangement.Center) {
            // One track slot is emitted per page, so the track is 10dp times pageCount wide and
            // matches the bar's offset steps.
            items(pagerState.pageCount) { indicatorItem(state = pagerState) }
        }
    }
}

@Composable
fun ZDCarouselCard(carouselDate: LoginViewCarouselDate) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // image, textHeader and text are resource ids that are resolved here, so each one must
        // name an existing drawable or string.
        Image(
            painter = painterResource(id = carouselDate.image),
            contentDescription = "carouselImage"
        )
        Spacer(modifier = Modifier.height(18.dp))
        ZDText(
            text = stringResource(id = carouselDate.textHeader),
            modifier = Modifier.padding(horizontal = 17.dp),
            style = TextStyle.getMedium(18.sp, textColor),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(6.dp))
        // The subtitle is optional; when text is null only the header and the 6dp spacer remain
        // under the image.
        carouselDate.text?.let {
            ZDText(
                text = stringResource(id = it),
                modifier = Modifier.padding(horizontal = 17.dp),
                style = TextStyle.getRegular(13.sp, signInViewCarouselSupTitleColor),
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        }
    }
}

/**
 * One page's slot of the carousel indicator: a 10dp track segment, drawn over the bar that
 * [ZDCarouselIndicator] slides from slot to slot.
 */
@Composable
fun indicatorItem(state: PagerState) {
    // The slot has the same 10dp by 3dp size and corner radius as the sliding bar, so the bar
    // covers exactly one slot.
    Box(
        modifier = Modifier
            .width(10.dp)
            .height(3.dp)
            .background(Color(0x337F7F7F), shape = RoundedCornerShape(2.dp))
    )
}
