package unnamed

/** The share sheet's URL and publish settings ([ShareUrlPublishConfig]), under the name the share presenter uses. */
typealias ShareResponse = ShareUrlPublishConfig
