package unnamed

/** Which filter values a dashboard applies: the dashboard-wide ones, or those of the selected tab. */
enum class FilterScopeMode {
    Global,
    SelectedTab,
}
