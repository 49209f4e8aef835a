package com.zoho.dashboards.zdapp.launcher

// Bound reference to ZDLauncherActivity.openSampleGallery.
private class OpenSampleGalleryFunction(private val receiver: ZDLauncherActivity) :
    () -> Unit {
    /**
     * The receiver is always the activity given to the constructor.
     */
    override fun invoke() = receiver.openSampleGallery()
}
