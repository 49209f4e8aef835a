package unnamed

/** [AssociatedUrl] (a widget image given by a URL) under the name the widget image layout uses. */
typealias AssociatedImageSource = AssociatedUrl
