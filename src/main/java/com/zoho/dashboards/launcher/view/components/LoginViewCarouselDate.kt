/*
 * Defines the slides of the login carousel and of the what's-new carousel, each pairing a drawable
 * with a header string and an optional body string resource. The companion's getCarouselList picks
 * the slide list from whether the caller is the login view, the app's build type and the screen
 * size. getText turns a slide's body into text for a given Context. Every list is written out by
 * hand in a fixed order rather than taken from the entry order.
 */
package com.zoho.dashboards.launcher.view.components

import android.content.Context
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties

/**
 * Every field is a resource id, and text is nullable for a slide without a body. substituteAppName
 * marks a body string that takes the app name as its format argument.
 */
enum class LoginViewCarouselDate(val image : Int, val textHeader: Int, val text: Int?, val substituteAppName: Boolean = false) {

    /**
     * These are the login carousel slides, and analytics builds show only the first two.
     */
    CarouselImgOne(R.drawable.carousel_img_1, R.string.zd_carousel_text_header_one, R.string.zd_carousel_text_one),
    CarouselImgTwo(R.drawable.carousel_img_2, R.string.zd_carousel_text_header_two, R.string.zd_carousel_text_two),
    CarouselImgThree(R.drawable.carousel_img_3, R.string.zd_carousel_text_header_three, R.string.zd_carousel_text_three),
    CarouselImgFour(R.drawable.carousel_img_4, R.string.zd_carousel_text_header_four, R.string.zd_carousel_text_four),

    /**
     * These are the what's-new slides for phones.
     */
    WhatsNewImgOne(R.drawable.new_ui_mobile, R.string.zd_whats_new_header_text_one, R.string.zd_whats_new_text_one),
    WhatsNewImgTwo(R.drawable.retained_web_layout_for_larger_screens_mobile, R.string.zd_whats_new_header_text_two, R.string.zd_whats_new_text_two),
    WhatsNewImgThree(R.drawable.conditional_formatting_mobile, R.string.zd_whats_new_header_text_three, R.string.zd_whats_new_text_three),
    WhatsNewImgFour(R.drawable.global_user_filter_mobile, R.string.zd_whats_new_header_text_four, R.string.zd_whats_new_text_four),
    WhatsNewImgFive(R.drawable.native_butterfly_chart_mobile, R.string.zd_whats_new_header_text_five, R.string.zd_whats_new_text_five),
    WhatsNewImgSix(R.drawable.conversion_bar_mobile, R.string.zd_whats_new_header_text_six, R.string.zd_whats_new_text_six),
    WhatsNewImgSeven(R.drawable.split_screen_mobile, R.string.zd_whats_new_header_text_seven, R.string.zd_whats_new_text_seven),

    /**
     * The large-screen what's-new slides reuse the header and body strings of the matching phone
     * slide and differ at most in the drawable.
     */
    WhatsNewImgOneLargeScreen(R.drawable.new_ui_tab, R.string.zd_whats_new_header_text_one, R.string.zd_whats_new_text_one),
    WhatsNewImgTwoLargeScreen(R.drawable.retained_web_layout_for_larger_screens_tab, R.string.zd_whats_new_header_text_two, R.string.zd_whats_new_text_two),
    WhatsNewImgThreeLargeScreen(R.drawable.conditional_formatting_tab, R.string.zd_whats_new_header_text_three, R.string.zd_whats_new_text_three),
    WhatsNewImgFourLargeScreen(R.drawable.global_user_filter_mobile, R.string.zd_whats_new_header_text_four, R.string.zd_whats_new_text_four),
    WhatsNewImgFiveLargeScreen(R.drawable.native_butterfly_chart_mobile, R.string.zd_whats_new_header_text_five, R.string.zd_whats_new_text_five),
    WhatsNewImgSixLargeScreen(R.drawable.conversion_bar_mobile, R.string.zd_whats_new_header_text_six, R.string.zd_whats_new_text_six),
    WhatsNewImgSevenLargeScreen(R.drawable.split_screen_mobile, R.string.zd_whats_new_header_text_seven, R.string.zd_whats_new_text_seven);


    // Returns null when the entry has no text; inserts the app name when substituteAppName is set
    fun getText(context: Context): String? =
        text?.let { if (substituteAppName) context.getString(it, AppDelegate.appMeta.appName) else context.getString(it) }

    companion object {
        /**
         * Both flags have defaults, so a bare call returns the login slides. isLargeScreen is read
         * only when isLoginView is false, so getCarouselList(isLoginView = false, isLargeScreen =
         * true) yields the seven large-screen slides, while getCarouselList(isLargeScreen = true)
         * still yields login slides.
         */
        fun getCarouselList(isLoginView: Boolean = true, isLargeScreen: Boolean = false): List<LoginViewCarouselDate> {
            return if (isLoginView) {
                // Analytics dashboard builds get a two-slide login carousel, and other builds get
                // all four.
                if (AppProperties.buildType.isAnalyticsDashboard) {
                    listOf(CarouselImgOne, CarouselImgTwo)
                } else {
                    listOf(CarouselImgOne, CarouselImgTwo, CarouselImgThree, CarouselImgFour)
                }
            } else {
                if (isLargeScreen) {
                    listOf(
                        WhatsNewImgOneLargeScreen,
                        WhatsNewImgTwoLargeScreen,
                        WhatsNewImgThreeLargeScreen,
                        WhatsNewImgFourLargeScreen,
                        WhatsNewImgFiveLargeScreen,
                        WhatsNewImgSixLargeScreen,
                        WhatsNewImgSevenLargeScreen
                    )
                } else {
                    listOf(
                        WhatsNewImgOne,
                        WhatsNewImgTwo,
                        WhatsNewImgThree,
                        WhatsNewImgFour,
                        WhatsNewImgFive,
                        WhatsNewImgSix,
                        WhatsNewImgSeven
                    )
                }
            }
        }
    }
}
