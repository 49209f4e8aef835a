@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package unnamed

/**
 * Coil's image loader implementation (coil.RealImageLoader, internal to Coil's Kotlin API, public in its bytecode),
 * under the name the image-loader copies here use; Java callers name coil.RealImageLoader itself.
 */
typealias RealImageLoader = coil.RealImageLoader
