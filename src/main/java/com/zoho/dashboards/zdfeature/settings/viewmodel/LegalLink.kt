/*
 * Enumerates the two legal links, Terms and Privacy.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

enum class LegalLink {
    Terms,
    Privacy,
}
