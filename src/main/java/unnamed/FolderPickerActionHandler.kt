package unnamed

/** The producer behind the folder picker (create-under and move-to screens), which takes the picker's actions. */
interface FolderPickerActionHandler
