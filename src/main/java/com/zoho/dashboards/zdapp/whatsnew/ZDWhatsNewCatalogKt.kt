@file:JvmName("ZDWhatsNewCatalogKt")

package com.zoho.dashboards.zdapp.whatsnew

/**
 * True when this release version and [appVersion] share major and minor, and the installed patch
 * (missing counts as 0) is at least the release's.
 */
internal fun String.isEligibleAppVersion(appVersion: String): Boolean {
    val releaseVersion = split('.').map { it.toIntOrNull() ?: return false }
    val installedVersion = appVersion.split('.').map { it.toIntOrNull() ?: return false }

    val bothHaveFullSegments = releaseVersion.size >= 2 && installedVersion.size >= 2
    val sameMajorMinor = releaseVersion.take(2) == installedVersion.take(2)
    val installIsAtOrAboutRelease =
        installedVersion.getOrElse(2) { 0 } >= releaseVersion.getOrElse(2) { 0 }

    return bothHaveFullSegments && sameMajorMinor && installIsAtOrAboutRelease
}
