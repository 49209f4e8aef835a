/*
 * Pairs an integer key with a string value, typed as Link or Default.
 */
package com.zoho.dashboards.components.zdGlobalMore

data class InfoItem(
    val key: Int,
    val value: String,
    val type: InfoItemType = InfoItemType.Default
) {
    enum class InfoItemType {
        Link,
        Default
    }
}
