package unnamed

/** The rename outcome among the shared-view events ([ItemRenamedEvent]), under the name the workspace event collector uses. */
typealias ItemChangeEvent = ItemRenamedEvent
