/*
 * Exposes one mutable slot for whichever activity the app currently treats as the current one.
 */
package com.zoho.dashboards.app

import android.app.Activity

interface ActivityCallback {
    var currentActivity: Activity?
}
