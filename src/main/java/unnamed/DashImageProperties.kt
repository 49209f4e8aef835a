package unnamed

/** The natural size of an image item ([ImageProperties]), under the name the web layout item uses. */
typealias DashImageProperties = ImageProperties
