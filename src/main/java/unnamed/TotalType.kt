package unnamed

/** Which totals a pivot show/hide section header stands over. */
enum class TotalType {
    SubTotal,
    GrandTotal,
}
