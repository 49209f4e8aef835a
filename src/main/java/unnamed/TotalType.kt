package unnamed

import kotlinx.serialization.Serializable

/** Which totals a pivot show/hide section header stands over. */
@Serializable
enum class TotalType {
    SubTotal,
    GrandTotal,
}
