/*
 * Shows the three confirmation dialogs of the trash screen. Each one wraps AlertDialogWithTitle
 * with its own test tag, the shared title resource, a description string plus a composable
 * description, and yes/no buttons wired to the caller's callbacks. The dialogs hold no state. The
 * caller decides when each dialog is shown and reacts through onConfirm and onDismiss.
 */
package com.zoho.dashboards.zdfeature.home.trash.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.zoho.dashboards.zdfeature.home.R
import unnamed.AlertDialogButton
import unnamed.AlertDialogWithTitle

/**
 * Asks before a trashed item is deleted. The negative button and the dialog's own onDismiss both
 * go to the caller's onDismiss, so dismissing the dialog in any way counts as "no".
 */
@Composable
fun ZDTrashDeleteConfirmDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlertDialogWithTitle(
        modifier = modifier.testTag(ZDTrashTestTags.DELETE_CONFIRM_DIALOG),
        title = stringResource(R.string.zd_trash_delete_confirm_title),
        description = stringResource(R.string.zd_trash_delete_confirm_message),
        descriptionCompose = { renderDeleteItemAlert() },
        positveButton = AlertDialogButton(
            text = stringResource(R.string.zd_trash_delete_confirm_yes),
            onClick = onConfirm
        ),
        negativeButton = AlertDialogButton(
            text = stringResource(R.string.zd_trash_delete_confirm_no),
            onClick = onDismiss
        ),
        onDismiss = onDismiss
    )
}

/**
 * Uses the same title as the delete dialog but the dependent-restore note and yes/no labels.
 * onDismiss on the dialog itself is an empty lambda, so the caller's onDismiss runs only from the
 * negative button.
 */
@Composable
fun ZDTrashDependentDataPresentDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlertDialogWithTitle(
        modifier = modifier.testTag(ZDTrashTestTags.DEPENDENT_RESTORE_DIALOG),
        title = stringResource(R.string.zd_trash_delete_confirm_title),
        description = stringResource(R.string.zd_trash_dependent_restore_note),
        descriptionCompose = { renderDeleteItemAlertSecond() },
        positveButton = AlertDialogButton(
            text = stringResource(R.string.zd_trash_dependent_restore_yes),
            onClick = onConfirm
        ),
        negativeButton = AlertDialogButton(
            text = stringResource(R.string.zd_trash_dependent_restore_no),
            onClick = onDismiss
        ),
        onDismiss = {}
    )
}

/**
 * Shares the restore yes/no labels with the dependent-restore dialog. It also gives the dialog an
 * empty onDismiss, so only the two buttons report a choice.
 */
@Composable
fun ZDTrashDependentDeleteDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlertDialogWithTitle(
        modifier = modifier.testTag(ZDTrashTestTags.DEPENDENT_DELETE_DIALOG),
        title = stringResource(R.string.zd_trash_delete_confirm_title),
        description = stringResource(R.string.zd_trash_dependent_delete_message),
        descriptionCompose = { renderDeleteItemAlertFirst() },
        positveButton = AlertDialogButton(
            text = stringResource(R.string.zd_trash_dependent_restore_yes),
            onClick = onConfirm
        ),
        negativeButton = AlertDialogButton(
            text = stringResource(R.string.zd_trash_dependent_restore_no),
            onClick = onDismiss
        ),
        onDismiss = {}
    )
}
