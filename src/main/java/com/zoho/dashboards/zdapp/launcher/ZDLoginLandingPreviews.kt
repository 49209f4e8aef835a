/*
 * Design-time Compose previews of the login landing screen. One renders ZDLoginLandingScreen with
 * the preview slides inside the app theme and no-op callbacks; the other delegates to
 * ZDLoginLandingScreenPreview with darkTheme false.
 */
package com.zoho.dashboards.zdapp.launcher

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zoho.dashboards.zdapp.R
import com.zoho.dashboards.zdapp.theme.ZDAppTheme as AppTheme

/** Full landing screen with the preview slides, inside the app theme. */
@Composable
@Preview(name = "Online - Carousel only", showBackground = true, widthDp = 300, heightDp = 200)
internal fun loginLandingCarouselPreview() {
    AppTheme {
        // Starts on the first of previewSlides and puts the on-premise entry in the header.
        ZDLoginLandingScreen(
            carouselSlides = previewSlides,
            initialSlideIndex = 0,
            logoRes = R.drawable.zd_carousel_img_1,
            onSignInClick = {},
            onFirstPromptClick = {},
            onUseOnPremiseClick = {},
            showUseOnPremiseInHeader = true,
            onSecondPromptClick = {},
        )
    }
}

/** Full screen offline. */
@Composable
@Preview(name = "Offline", showBackground = true, widthDp = 300, heightDp = 480)
private fun loginLandingScreenPreview() {
    ZDLoginLandingScreenPreview(darkTheme = false)
}
