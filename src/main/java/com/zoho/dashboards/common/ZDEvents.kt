package com.zoho.dashboards.common

object ZDEvents {

    fun addEvent(event: ZDEventsMeta) {
        try {
            AppDelegate.zdFeatureImpl.appticsImpl?.trackCustomEvent(
                event.getGroupName(),
                event.getEventName()
            )

        } catch (_: UninitializedPropertyAccessException) {
            // Feature implementation not initialised yet; the event is dropped
        }

    }
}
