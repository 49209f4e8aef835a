package unnamed

/** The web layout's image-format settings ([ZDImageFormats]) under the name the layout config serializer uses. */
typealias ImageFormats = ZDImageFormats
