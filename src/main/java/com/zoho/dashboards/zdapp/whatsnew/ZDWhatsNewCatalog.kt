/*
 * Holds the What's New releases and picks which one to show. current builds one release carrying
 * the given version string and four slides. forAudience returns a new catalog whose slides are cut
 * down to the ids ZDWhatsNewEligibilityUtil allows, keeping every release even when it ends up
 * empty. configuredRelease and releaseFor then pick the first release that still has slides, and
 * releaseFor also requires isEligibleAppVersion to accept the app version.
 */
package com.zoho.dashboards.zdapp.whatsnew

import androidx.compose.ui.graphics.Color
import com.zoho.dashboards.zdapp.R
import unnamed.Edition
import com.zoho.zdcommon.dataModal.TargetType

/**
 * Catalog of What's New releases and their slides.
 */
internal class ZDWhatsNewCatalog(
    private val releases: List<ZDWhatsNewRelease>,
) {
    /**
     * Ignores versions entirely; returns null when no release has pages, for example after
     * forAudience removed them all.
     */
    fun configuredRelease(): ZDWhatsNewRelease? = releases.firstOrNull { it.pages.isNotEmpty() }

    /**
     * Drops the slides that [ZDWhatsNewEligibilityUtil] does not allow for the given variant and
     * target type.
     */
    fun forAudience(
        variant: Edition,
        targetType: TargetType,
    ): ZDWhatsNewCatalog {
        // A page stays only if its id is in this list, so a page left with the default empty id is
        // always dropped.
        val eligibleIds = ZDWhatsNewEligibilityUtil.eligibleSlideIds(variant, targetType)
        // The receiver is not modified; callers must use the returned catalog to see the filtered
        // slides.
        return ZDWhatsNewCatalog(
            releases =
                releases.map { release ->
                    release.copy(pages = release.pages.filter { it.id in eligibleIds })
                },
        )
    }

    /**
     * Example: a release versioned 5.2 and app version 5.2.3 match, since major and minor agree
     * and patch 3 is at least the missing 0; app version 5.3.0 does not match.
     */
    fun releaseFor(version: String): ZDWhatsNewRelease? =
        releases.firstOrNull {
            it.pages.isNotEmpty() && it.version.isEligibleAppVersion(version)
        }

    companion object {
        /**
         * Accent colour for What's New titles.
         */
        val whats_new_title_color: Color = Color(0xFF3A3A3C)

        /**
         * Because the release takes the app's own version, releaseFor with the same string
         * succeeds when it has at least two numeric dot segments, such as 5.2.1, but not 5 or
         * 5.2-beta.
         */
        fun current(version: String): ZDWhatsNewCatalog =
            ZDWhatsNewCatalog(
                releases =
                    listOf(
                        ZDWhatsNewRelease(
                            version = version,
                            pages =
                                listOf(
                                    ZDWhatsNewPage(
                                        titleRes = R.string.zd_whats_new_page_1_title,
                                        descriptionRes = R.string.zd_whats_new_page_1_description,
                                        phoneImageRes = R.drawable.zd_whats_new_img_1,
                                        tabletImageRes = R.drawable.zd_whats_new_img_1_tab,
                                        id = "whats_new_1",
                                    ),
                                    ZDWhatsNewPage(
                                        titleRes = R.string.zd_whats_new_page_2_title,
                                        descriptionRes = R.string.zd_whats_new_page_2_description,
                                        phoneImageRes = R.drawable.zd_whats_new_img_2,
                                        tabletImageRes = R.drawable.zd_whats_new_img_2_tab,
                                        id = "whats_new_2",
                                    ),
                                    ZDWhatsNewPage(
                                        titleRes = R.string.zd_whats_new_page_3_title,
                                        descriptionRes = R.string.zd_whats_new_page_3_description,
                                        phoneImageRes = R.drawable.zd_whats_new_img_3,
                                        tabletImageRes = R.drawable.zd_whats_new_img_3_tab,
                                        id = "whats_new_3",
                                    ),
                                    ZDWhatsNewPage(
                                        titleRes = R.string.zd_whats_new_page_4_title,
                                        descriptionRes = R.string.zd_whats_new_page_4_description,
                                        phoneImageRes = R.drawable.zd_whats_new_img_4,
                                        tabletImageRes = R.drawable.zd_whats_new_img_4_tab,
                                        id = "whats_new_4",
                                    ),
                                ),
                        ),
                    ),
            )
    }
}
