package com.zoho.dashboards.zdapp.launcher

/**
 * One slide of the login landing screen carousel: title, description and image resources.
 */
data class LoginCarouselSlideData(
    val titleRes: Int,
    val descriptionRes: Int,
    val imageRes: Int,
)
