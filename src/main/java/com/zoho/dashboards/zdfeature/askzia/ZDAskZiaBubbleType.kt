/*
 * Separates user bubbles from assistant bubbles; as a private enum it is visible only within this
 * file.
 */
package com.zoho.dashboards.zdfeature.askzia

private enum class ZDAskZiaBubbleType {
    User,
    Assistant
}
