package unnamed

/**
 * One section of the gallery catalogue as search shows it: the section's [header] and the [samples] listed under it
 * (a search keeps the samples whose sectionId is the header's id).
 */
data class GallerySearchSection(
    val header: Header,
    val samples: List<ZDGallerySample>,
) {
    /** The heading of a catalogue section, named by its [id]. */
    data class Header(val id: String)
}
