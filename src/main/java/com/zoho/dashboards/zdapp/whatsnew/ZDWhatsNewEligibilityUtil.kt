package com.zoho.dashboards.zdapp.whatsnew

import unnamed.Edition
import com.zoho.zdcommon.dataModal.TargetType

/**
 * Decides which What's New slides to show for a product variant and target type.
 * [ZDWhatsNewCatalog.forAudience] applies it.
 */
internal object ZDWhatsNewEligibilityUtil {
    /**
     * Returns the slide ids to show:
     * - ZAD variant or on-premise target: only `whats_new_1` and `whats_new_4`.
     * - Otherwise: all four.
     */
    fun eligibleSlideIds(
        variant: Edition,
        targetType: TargetType,
    ): List<String> =
        if (variant == Edition.ZAD || targetType == TargetType.OnPremise) {
            listOf("whats_new_1", "whats_new_4")
        } else {
            listOf("whats_new_1", "whats_new_2", "whats_new_3", "whats_new_4")
        }
}
