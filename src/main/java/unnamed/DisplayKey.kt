package unnamed

/**
 * Which detail an item-info row shows (title, description, workspace, organization, created and
 * modified on/by, shared by, URL); the info popover picks the row's label and value format by it.
 */
sealed interface DisplayKey
