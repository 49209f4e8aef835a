package unnamed

/**
 * The item-meta family's class annotation (a no-argument @SerialInfo the generated serializers push onto their
 * descriptors, instantiated through its `Impl`): kotlinx-serialization's JsonIgnoreUnknownKeys.
 */
typealias ReportAnnotation = kotlinx.serialization.json.JsonIgnoreUnknownKeys
