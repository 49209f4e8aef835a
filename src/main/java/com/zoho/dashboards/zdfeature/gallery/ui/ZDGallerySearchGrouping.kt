/*
 * Turns flat search hits into sections. Hits are grouped by sectionId, and sections keep their
 * given order and header. Sections with no hits are dropped, and so are hits that match no
 * section.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

import unnamed.GallerySearchSection
import unnamed.ZDGallerySample

internal fun groupGallerySearchHits(
    sections: List<GallerySearchSection>,
    hits: List<ZDGallerySample>,
): List<GallerySearchSection> {
    if (sections.isEmpty() || hits.isEmpty()) return emptyList()
    val hitsBySection = hits.groupBy(ZDGallerySample::sectionId)
    return sections.mapNotNull { section ->
        val matches = hitsBySection[section.header.id].orEmpty()
        if (matches.isEmpty()) null else GallerySearchSection(section.header, matches)
    }
}
