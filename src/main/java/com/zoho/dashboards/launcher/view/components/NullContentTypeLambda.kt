package com.zoho.dashboards.launcher.view.components

// Default content type for list items: always null
object NullContentTypeLambda: Function1<HostTypeViewData,Nothing?> {
    /**
     * Returning null for every item gives all items the same content type.
     */
    override fun invoke(p1: HostTypeViewData): Nothing? {
        return null
    }
}
