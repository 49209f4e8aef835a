package unnamed

/** [ShareViewMeta], under the name the share producer provider uses. */
typealias ShareView = ShareViewMeta
