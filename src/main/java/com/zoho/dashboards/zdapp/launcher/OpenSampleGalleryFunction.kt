package com.zoho.dashboards.zdapp.launcher

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ZDLauncherActivity.openSampleGallery.
private class OpenSampleGalleryFunction(receiver: ZDLauncherActivity) :
    FunctionReferenceImpl(0, receiver, ZDLauncherActivity::class.java, "openSampleGallery", "openSampleGallery()V", 0),
    Function0<Unit> {
    /**
     * The receiver is always the activity given to the constructor, so this cast cannot fail.
     */
    override fun invoke() = (receiver as ZDLauncherActivity).openSampleGallery()
}
