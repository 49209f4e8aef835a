package unnamed

/** [ShareResourceType], under the name the share permission screens use. */
typealias ShareEntityType = ShareResourceType
