package unnamed

/** The gallery screen's state ([ZDGalleryScreenState]) under the name the gallery view model and previews use. */
typealias GalleryScreenState = ZDGalleryScreenState
