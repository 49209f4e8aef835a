package unnamed

/** Glide's pooled SHA-256 digest (ComponentHost2.create, the digest pool's factory): the tree's [DigestContainer]. */
typealias DigestHolder = DigestContainer
