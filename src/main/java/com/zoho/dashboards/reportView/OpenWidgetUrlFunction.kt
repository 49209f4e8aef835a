/*
 * Wraps the activity's openWidgetUrl as a one-argument function, passing each string straight
 * through.
 */
package com.zoho.dashboards.reportView

class OpenWidgetUrlFunction(private val receiver: ReportViewActivity) : Function1<String,Unit> {
    override fun invoke(desc: String) {
        receiver.openWidgetUrl(desc)
    }
}
