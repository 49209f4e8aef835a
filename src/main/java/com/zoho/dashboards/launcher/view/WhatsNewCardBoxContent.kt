/*
 * Lays out the "what's new" overlay inside a BoxWithConstraints, sizing a ConstraintLayout as a
 * percentage of the box's available space. A skip label and a rounded white carousel share this
 * space, and the label's measured height goes to the carousel's constraints so the two can fit
 * together. The caller owns the pager state and supplies the close callback, which is only reached
 * through the skip label.
 */
package com.zoho.dashboards.launcher.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.zoho.dashboards.R
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.launcher.view.components.LoginViewCarouselDate

/**
 * Both percentages scale the box's max size, so values above 100 make the layout larger than the
 * box.
 */
@Composable
internal fun BoxWithConstraintsScope.WhatsNewCardBoxContent(
    heightPercent: Int,
    widthPercent: Int,
    closeAction: () -> Unit,
    pagerState: PagerState,
    carouselList: List<LoginViewCarouselDate>,
) {
    // The size is divided before multiplying, for example 800.dp with heightPercent 60 gives 8.dp
    // per percent, times 60, which is 480.dp.
    val containerHeight = maxHeight / 100f * heightPercent
    val containerWidth = maxWidth / 100f * widthPercent

    ConstraintLayout(
        modifier = Modifier
            .width(containerWidth)
            .height(containerHeight)
    ) {
        // Both references are created together because the skip label's constraints are set
        // relative to the carousel.
        val (skipWidget, carouselWidget) = createRefs()
        val textMeasurer = rememberTextMeasurer()
        // Height of the skip label, used to size the carousel below it
        val skipTextHeight = toDp(textMeasurer.measure(
            text = stringResource(id = R.string.zd_whats_new_skip_text),
            style = TextStyle.getRegular(fontSize = 16.sp, fontColor = Color.White)
        ).size.height)

        // Tapping the label goes through skipClickAction, which wraps the caller's closeAction.
        ZDText(
            text = stringResource(
                id = R.string.zd_whats_new_skip_text
            ),
            modifier = Modifier
                .constrainAs(ref = skipWidget, constrainBlock = skipTextConstraints(carouselWidget))
                .zdClickable(clickAction = skipClickAction(closeAction = closeAction)),
            textStyle = TextStyle.getRegular(fontSize = 16.sp, fontColor = Color.White)
        )

        // The clip comes before the background, so the white fill gets the 15.dp rounded corners.
        ZDWhatsNewContainer(
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .background(Color.White)
                .fillMaxWidth()
                .constrainAs(ref = carouselWidget, constrainBlock = carouselConstraints(containerHeight, skipTextHeight)),
            pagerState = pagerState,
            carouselList = carouselList
        )
    }
}
