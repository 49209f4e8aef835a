package unnamed

/** [ShareViewMeta], under the name the share view model uses. */
typealias ShareViewInfo = ShareViewMeta
