package unnamed

/**
 * One user filter of a report as its capsule mapper reads it: the filter's [filterMeta] (its id and the label its
 * capsule shows) and its [content] (the known options and the value chosen).
 */
data class ValueStatusItem(val filterMeta: Meta, val content: Content) {
    data class Meta(val id: String, val icon: String)

    data class Content(val optionsState: FilterOptionsState, val selectedDv: FilterState2)
}
