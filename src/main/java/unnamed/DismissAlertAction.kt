package unnamed

/**
 * Dismiss the alert or snackbar a screen shows: the trash page clears its snackbar, the default
 * workspace settings clear their alert.
 */
data object DismissAlertAction : TrashAction(), ZDDefaultWorkspaceScreenEvent
