package unnamed

/** An image request (Coil's [coil.request.ImageRequest]) under the name the image loader's callers use. */
typealias MenuAction = coil.request.ImageRequest
