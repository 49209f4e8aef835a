/*
 * Holds the no-break space U+00A0 and a regular space as character constants.
 */
package com.zoho.dashboards.shareview.views

object Constants {
    const val NON_BREAKABLE_SPACE_UNICODE = '\u00A0'
    const val REGULAR_SPACE_CHARACTER = ' '
}
