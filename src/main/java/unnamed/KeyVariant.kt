package unnamed

/** The HMAC key's output-prefix variant: the tree's [HashVariant] constants of kind 0 (VARIANT_TINK, VARIANT_CRUNCHY, VARIANT_NO_PREFIX). */
typealias KeyVariant = HashVariant
