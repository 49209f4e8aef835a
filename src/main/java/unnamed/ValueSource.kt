package unnamed

/** Coil's per-request options (size, scale, headers, cache policies ...) that the image engine passes along with a request ([MenuAction]). */
typealias ValueSource = coil.request.Options
