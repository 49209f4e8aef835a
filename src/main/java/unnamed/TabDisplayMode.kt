package unnamed

/** What the tabs of a navigation tab row show: only their icons or only their labels. */
enum class TabDisplayMode {
    IconOnly,
    LabelOnly,
}
