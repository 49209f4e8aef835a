/*
 * Holds what the login landing screen shows: slides, the chosen slide, actions, prompts and logo.
 */
package com.zoho.dashboards.zdapp.launcher

import androidx.annotation.DrawableRes

internal data class ZDLoginLandingContentData(
    val slides: List<LoginCarouselSlideData>,
    val selectedSlideIndex: Int,
    val primaryAction: ZDLoginActionData,
    val onPremiseAction: ZDLoginActionData,
    val prompts: List<ZDLoginPromptData>,
    @param:DrawableRes val logoRes: Int
) {
    /**
     * Null when the index falls outside the list, e.g. any index on an empty list.
     */
    val selectedSlide: LoginCarouselSlideData? = slides.getOrNull(selectedSlideIndex)

    val pageCount: Int = slides.size
}
