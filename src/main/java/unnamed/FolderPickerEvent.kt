package unnamed

/** What the folder picker dialog asks of its producer. */
sealed interface FolderPickerEvent {
    /** Save into the chosen folder. */
    data object SaveAction : FolderPickerEvent

    /** Load (or reload, after a failure) the folder list. */
    data object DefaultAction : FolderPickerEvent

    /** The search text changed; an empty query shows every folder. */
    data class SearchQueryChanged(val query: String) : FolderPickerEvent

    /** A folder row was picked. */
    data class FolderSelected(val folderId: String) : FolderPickerEvent

    /** A folder row was expanded or collapsed. */
    data class ToggleFolderId(val folderId: String) : FolderPickerEvent
}
