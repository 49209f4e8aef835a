package unnamed

/** A gallery catalogue section (its heading and the samples under it), as the gallery grid lists it. */
typealias CatalogueSection = GallerySearchSection
