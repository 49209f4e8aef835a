package unnamed

/**
 * Firebase's process-wide registry of library versions (one instance, created at most once under
 * its own lock: getInstance()), under the name the component factories use.
 */
typealias SharedRegistry = com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar
