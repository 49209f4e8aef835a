package com.zoho.dashboards.common

import com.zoho.dashboards.R

import unnamed.AnimatedFragmentTransaction

/**
 * Returns the same transaction so the call can be chained.
 */
fun AnimatedFragmentTransaction.addSlideRightAnimation(): AnimatedFragmentTransaction {
    val enter = R.anim.slide_in_right
    val exit = R.anim.slide_out_right
    enterAnim = enter
    exitAnim = exit
    // Pop reuses the forward pair, so going back replays the same slide.
    popEnterAnim = enter
    popExitAnim = exit
    return this
}

fun AnimatedFragmentTransaction.addSlideUpAnimation(): AnimatedFragmentTransaction {
    val enter = R.anim.slide_in_bottom
    val exit = R.anim.slide_out_bottom
    enterAnim = enter
    exitAnim = exit
    popEnterAnim = enter
    popExitAnim = exit
    return this
}
