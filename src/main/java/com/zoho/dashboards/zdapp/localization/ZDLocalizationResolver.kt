/*
 * Turns a LocalizationData value into a user-facing string by dispatching on the type of its key
 * to one resolver per message family, each of which maps a key to a string resource. Arguments are
 * converted to strings once in resolveLocalizedString and passed on as format arguments, while the
 * trash and notification-preference families take none. A key of a type that no resolver handles
 * is logged as a warning and yields null instead of a string.
 */
package com.zoho.dashboards.zdapp.localization

import android.content.Context
import com.zoho.dashboards.zdfeature.home.R
import unnamed.DefaultWorkspaceKey
import unnamed.DefaultWorkspaceRemoveFailed
import unnamed.DefaultWorkspaceRemoved
import unnamed.DefaultWorkspaceSet
import unnamed.DefaultWorkspaceSetFailed
import unnamed.FavouriteAddFailed
import unnamed.FavouriteAdded
import unnamed.FavouriteKey
import unnamed.FavouriteRemoveFailed
import unnamed.FavouriteRemoved
import unnamed.FolderCreated
import unnamed.FolderDefaultSet
import unnamed.FolderDeleted
import unnamed.FolderFailed
import unnamed.FolderKey
import unnamed.FolderMoved
import unnamed.FolderMovedAsParent
import unnamed.FolderRenamed
import unnamed.ItemDeleteFailed
import unnamed.ItemDeleted
import unnamed.ItemKey
import unnamed.ItemRenameFailed
import unnamed.ItemRenamed
import unnamed.LocalizationData
import unnamed.NotificationPrefKey
import unnamed.NotificationPrefUpdateFailed
import unnamed.NotificationPrefUpdated
import unnamed.TrashDeleteFailed
import unnamed.TrashDeleted
import unnamed.TrashKey
import unnamed.TrashRestoreFailed
import unnamed.TrashRestored
import unnamed.AppLogger as appLogger

private const val TAG = "ZDLocalizationResolver"

/**
 * Returns null only for a key outside the six handled families, and every handled key yields a
 * formatted resource string.
 */
fun resolveLocalizedString(context: Context, data: LocalizationData): String? {
    // Each argument becomes its toString() text, so the format strings receive only strings. A %s
    // placeholder works, while a numeric conversion such as %d would throw
    // IllegalFormatConversionException. For example, arguments [3, "Sales"] become ["3", "Sales"].
    val args = data.args.map { it.toString() }.toTypedArray()
    return when (val key = data.key) {
        is FavouriteKey -> resolveFavouriteMessage(context, key, args)
        is ItemKey -> resolveItemMessage(context, key, args)
        is DefaultWorkspaceKey -> resolveDefaultWorkspaceMessage(context, key, args)
        is FolderKey -> resolveFolderMessage(context, key, args)
        is TrashKey -> resolveTrashMessage(context, key)
        is NotificationPrefKey -> resolveNotificationPreferencesMessage(context, key)
        else -> {
            // Reached when the key's type matches none of the branches above, and the caller gets
            // null and must handle the absent message.
            val warning = "Unknown localization key: $key"
            val logger = appLogger
            logger.tag(TAG)
            logger.warn(warning)
            null
        }
    }
}

/**
 * Ignores data.args. Because this when is used as an expression with no else branch, the compiler
 * requires it to cover every TrashKey case.
 */
private fun resolveTrashMessage(context: Context, key: TrashKey): String = when (key) {
    TrashRestored -> context.getString(R.string.zd_trash_snackbar_restored)
    TrashRestoreFailed -> context.getString(R.string.zd_trash_snackbar_restore_failed)
    TrashDeleted -> context.getString(R.string.zd_trash_snackbar_deleted)
    TrashDeleteFailed -> context.getString(R.string.zd_trash_snackbar_delete_failed)
}

private fun resolveNotificationPreferencesMessage(
    context: Context,
    key: NotificationPrefKey
): String = when (key) {
    // These strings come from the settings feature's resource class rather than the home R
    // imported at the top, so they are named in full.
    NotificationPrefUpdated -> {
        context.getString(com.zoho.dashboards.zdfeature.settings.R.string.zd_notification_pref_updated)
    }
    NotificationPrefUpdateFailed -> {
        context.getString(com.zoho.dashboards.zdfeature.settings.R.string.zd_notification_pref_update_failed)
    }
}

private fun resolveFavouriteMessage(
    context: Context,
    key: FavouriteKey,
    args: Array<String>
): String = when (key) {
    // The spread passes every argument as a format argument. Formatter ignores extra arguments but
    // throws MissingFormatArgumentException if the resource expects more than were supplied.
    FavouriteAdded -> {
        context.getString(R.string.zd_home_snackbar_favourite_added_item, *args)
    }
    FavouriteRemoved -> {
        context.getString(R.string.zd_home_snackbar_favourite_removed_item, *args)
    }
    FavouriteAddFailed -> {
        context.getString(R.string.zd_home_snackbar_favourite_add_failed_item, *args)
    }
    FavouriteRemoveFailed -> {
        context.getString(R.string.zd_home_snackbar_favourite_remove_failed_item, *args)
    }
}

private fun resolveItemMessage(
    context: Context,
    key: ItemKey,
    args: Array<String>
): String = when (key) {
    ItemDeleted -> context.getString(R.string.zd_home_snackbar_item_deleted_item, *args)
    ItemDeleteFailed -> context.getString(R.string.zd_home_snackbar_item_delete_failed_item, *args)
    ItemRenamed -> context.getString(R.string.zd_home_snackbar_item_renamed_item, *args)
    ItemRenameFailed -> context.getString(R.string.zd_home_snackbar_item_rename_failed_item, *args)
}

private fun resolveDefaultWorkspaceMessage(
    context: Context,
    key: DefaultWorkspaceKey,
    args: Array<String>
): String = when (key) {
    DefaultWorkspaceSet -> {
        // Without a workspace name there is no default workspace to report
        if (args.firstOrNull().isNullOrEmpty()) {
            // Chosen for an empty argument list as well as an empty first argument, so args of []
            // or [""] both land here and any remaining arguments go unused.
            context.getString(R.string.zd_home_snackbar_no_default_workspace)
        } else {
            context.getString(R.string.zd_home_snackbar_default_set_item, *args)
        }
    }
    DefaultWorkspaceRemoved -> {
        context.getString(R.string.zd_home_snackbar_default_removed_item, *args)
    }
    DefaultWorkspaceSetFailed -> {
        context.getString(R.string.zd_home_snackbar_default_set_failed_item, *args)
    }
    DefaultWorkspaceRemoveFailed -> {
        context.getString(R.string.zd_home_snackbar_default_removed_failed_item, *args)
    }
}

private fun resolveFolderMessage(
    context: Context,
    key: FolderKey,
    args: Array<String>
): String = when (key) {
    // Every folder message, including the failure case, is formatted with the same argument array,
    // and which arguments each resource consumes is fixed by its format string.
    FolderCreated -> context.getString(R.string.zd_folder_snackbar_created, *args)
    FolderRenamed -> context.getString(R.string.zd_folder_snackbar_renamed, *args)
    FolderMoved -> context.getString(R.string.zd_folder_snackbar_moved, *args)
    FolderMovedAsParent -> context.getString(R.string.zd_folder_snackbar_moved_as_parent, *args)
    FolderDeleted -> context.getString(R.string.zd_folder_snackbar_deleted, *args)
    FolderFailed -> context.getString(R.string.zd_folder_snackbar_failed, *args)
    FolderDefaultSet -> context.getString(R.string.zd_folder_snackbar_default_set, *args)
}
