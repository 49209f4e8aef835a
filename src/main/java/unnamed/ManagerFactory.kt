package unnamed

/**
 * The gallery manager that DataManagerHolder builds its gallery producers from (imageDownloadHelper, the loader,
 * acquire/releaseManager): the registration's [GalleryCatalog].
 */
typealias ManagerFactory = GalleryCatalog
