package unnamed

/** The gallery catalogue's two sources: the server's catalogue ([fetcher]) and the gallery database ([loader]). */
class GallerySources(val fetcher: GalleryCatalogueFetcher, val loader: GalleryLoader)
