package unnamed

/** The state of a pivot model's rows while an expand or collapse is applied ([PivotTableModel.statusFlow]). */
enum class PivotStatus {
    InProgress,
    Completed,
}
