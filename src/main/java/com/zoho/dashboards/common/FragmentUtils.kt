/*
 * Fragment transaction extensions that set slide animations and return the receiver, so calls can
 * be chained.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.R

import androidx.fragment.app.FragmentTransaction

fun FragmentTransaction.addSlideRightAnimation(): FragmentTransaction {
    val enter = R.anim.slide_in_right
    val exit = R.anim.slide_out_right
    // The same enter and exit pair is also used for pop transitions, so back-stack pops animate
    // the same way.
    setCustomAnimations(enter, exit, enter, exit)
    return this
}

fun FragmentTransaction.addSlideUpAnimation(): FragmentTransaction {
    val enter = R.anim.slide_in_bottom
    val exit = R.anim.slide_out_bottom
    setCustomAnimations(enter, exit, enter, exit)
    return this
}
