package unnamed

/**
 * The options an image request is mapped, keyed and fetched with (its context, size, cache policies ...): the coil copies in
 * this package (ValueMapper, ResourceMapper, HttpFetcherFactory, FileKeyer) take coil's own [coil.request.Options].
 */
typealias ImageKeyContext = coil.request.Options
