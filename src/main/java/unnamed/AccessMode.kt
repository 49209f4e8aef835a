package unnamed

/** How a published link opens: [ManageShareAccessMode] under the name the share screens use. */
typealias AccessMode = ManageShareAccessMode
