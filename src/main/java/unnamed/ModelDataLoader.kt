package unnamed

/** The model-loader registry's loader type (Glide's ModelLoader as the tree's ResourceDecoder states it; LoaderEntry's factory builds it). */
typealias ModelDataLoader = ResourceDecoder
