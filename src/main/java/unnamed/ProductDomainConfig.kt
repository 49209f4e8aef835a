package unnamed

/**
 * AppComponent's `domainConfig`: the product domain ([domain], the auth context's getProductDomain()) with the
 * launcher session it was built for ([session]). A plain holder of the two values; nothing reads it yet.
 */
class ProductDomainConfig(val domain: String, val session: DataScope)
