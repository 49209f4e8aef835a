package unnamed

/**
 * An organization of the signed-in user as the service's organization list holds it
 * (DataManagerHolder.getCurrentItems reads the app data manager's organizations): [Organization].
 */
typealias AccountEntry = Organization
