/*
 * Data class wrapping an InfoItem list; equality compares the lists element by element.
 */
package unnamed

import com.zoho.dashboards.components.zdGlobalMore.InfoItem

data class ZDInfoDataModal( val data: List<InfoItem>)
