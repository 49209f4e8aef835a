package com.zoho.dashboards.common

/** Keys the app builds its local (non-HTTP) resource ids from. */
object ZDConstants {
    /** Path head of a view's export option id (exportOption/<configId>). */
    const val exportOption = "exportOption"
}
