package unnamed

/**
 * The default lets a payload without "data" decode to an empty ReportMeta.
 */
@Serializable
data class ReportMetaEnvelope(
    val data: ReportMeta = ReportMeta(),
)
