package com.zoho.zdcore.dashboards.modals

import com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte
import kotlinx.serialization.Serializable

@Serializable
data class ZDWebConfig(
    var layout: Map<String, ZDDashWebLayoutItemInfo>? = null,
    val themes: ZDWebThemeModal? = null,
    val palette: ZDWebColorPalatte? = null,
    val imageFormats: ZDImageFormats? = null
) {
    // Drops user filter and spacer cards and moves the cards below them up by their height.
    fun processLayout() {
        // The list is taken before any removal, so each card's current y and height are looked up
        // before it shifts the others.
        getRemoveAbleCardTypesList().forEach { possibleRemoveCard ->
            val possibleRemoveCardId = possibleRemoveCard.first
            val currentPreviousLayoutItem = layout?.get(possibleRemoveCardId) ?: possibleRemoveCard.second
            layout?.let {
                val mutableLayout = it.toMutableMap()
                mutableLayout.remove(possibleRemoveCardId)
                mutableLayout.forEach { layout ->
                    val layoutInfo = layout.value
                    var y = layoutInfo.y
                    // Only cards strictly below move; e.g. a spacer at y 4 with height 2 moves a
                    // card at y 6 to 4.
                    if (y > currentPreviousLayoutItem.y) {
                        y -= currentPreviousLayoutItem.height
                    }
                    mutableLayout[layout.key] = layoutInfo.copy(y = y)
                }
                layout = mutableLayout
            }
        }
    }

    /**
     * sortedBy is stable, so sorting by x and then by y orders by y, with ties kept in x order.
     */
    fun getLayoutList(): List<ZDDashWebLayoutItemInfo> =
        (layout?.values ?: listOf()).sortedBy { it.x }.sortedBy { it.y }

    private fun getRemoveAbleCardTypesList(): List<Pair<String, ZDDashWebLayoutItemInfo>> {
        val filteredList = arrayListOf<Pair<String, ZDDashWebLayoutItemInfo>>()
        layout?.forEach { entry ->
            val layoutType = entry.value.type

            if (layoutType == "USERFILTERS" || layoutType == "SPACER") {
                filteredList.add(entry.key to entry.value)
            }
        }
        return filteredList
    }

}
