/*
 * Assembles login landing content from the caller's slides, logo and index, adding fixed action
 * labels and two prompts.
 */
package com.zoho.dashboards.zdapp.launcher

import com.zoho.dashboards.zdapp.R

private const val DEFAULT_LOGIN_SLIDE_INDEX = 0

/**
 * Index 5 with 3 slides becomes 2, -1 becomes 0, and any index with no slides becomes 0, so
 * selectedSlide is null.
 */
internal fun buildZDLoginLandingContentData(
    slides: List<LoginCarouselSlideData>,
    logoRes: Int,
    selectedSlideIndex: Int = DEFAULT_LOGIN_SLIDE_INDEX
): ZDLoginLandingContentData {
    // Clamp the requested index into the slide range; fall back to the default when there are no slides.
    val safeIndex = selectedSlideIndex
        .takeIf { slides.isNotEmpty() }
        ?.coerceIn(slides.indices)
        ?: DEFAULT_LOGIN_SLIDE_INDEX

    // Prompt order is fixed: the sign-up prompt first, then the samples prompt.
    return ZDLoginLandingContentData(
        slides = slides,
        selectedSlideIndex = safeIndex,
        primaryAction = ZDLoginActionData(textRes = R.string.zd_login_sign_in),
        onPremiseAction = ZDLoginActionData(textRes = R.string.zd_login_on_premise),
        prompts = listOf(
            ZDLoginPromptData(
                prefixRes = R.string.zd_login_no_account,
                action = ZDLoginActionData(textRes = R.string.zd_login_sign_up)
            ),
            ZDLoginPromptData(
                prefixRes = R.string.zd_login_try_our,
                action = ZDLoginActionData(textRes = R.string.zd_login_samples)
            )
        ),
        logoRes = logoRes
    )
}
