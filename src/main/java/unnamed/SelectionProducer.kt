package unnamed

/** [FolderPickerActionHandler], under the name the create-under picker uses for its producer. */
typealias SelectionProducer = FolderPickerActionHandler
