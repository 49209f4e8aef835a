/*
 * Runs a multi-step share flow inside one bottom sheet, picking the screen for the current
 * ZDShareStep from the view model and taking the sheet title from that same step. Screens get the
 * collected state and send user input to viewModel.handleAction, while this host turns their
 * callbacks into navigateTo and navigateBack calls. Several transitions send an action before
 * changing step, so the view model's state (selected tab, permissions target, new recipient) is
 * ready before the next screen reads it. Events from the view model are collected here but have no
 * effect yet.
 */
package com.zoho.dashboards.zdfeature.share.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zoho.dashboards.zdfeature.share.R
import com.zoho.dashboards.zdfeature.share.model.ZDShareStep
import com.zoho.dashboards.zdfeature.share.viewmodel.ZDShareViewModel
import unnamed.AddRecipientAction
import unnamed.ContactItem
import unnamed.BottomSheet
import unnamed.ClearPasswordAction
import unnamed.ClosePermissionsAction
import unnamed.OpenBulkPermissionsAction
import unnamed.OpenPermissionsForRoster
import unnamed.SubmitExpiryAction
import unnamed.SetFilterAction
import unnamed.ToggleRosterRowAction
import unnamed.ShareEvent
import unnamed.ShareTab

@Composable
fun ZDShareBottomSheetHost(
    viewModel: ZDShareViewModel,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // State and step are separate flows collected on their own: the step picks which screen is
    // shown, and every screen reads the same state.
    val state by viewModel.state.collectAsState()
    val step by viewModel.currentStep.collectAsState()

    // Keyed on the view model, so collection restarts only when a different view model instance is
    // passed in, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { e ->
            // No event needs handling in the host yet.
            when (e) {
                is ShareEvent.DismissRequested,
                is ShareEvent.WriteToClipboard,
                is ShareEvent.LaunchShareIntent,
                is ShareEvent.AddRecipientRejected -> Unit
            }
        }
    }

    // Dismissing the sheet calls the caller's onDismiss directly and does not go through the view
    // model.
    BottomSheet(
        onDismiss = onDismiss,
        title = title(step = step),
        modifier = modifier,
        null,
        null,
    ) {
        // Binding step to a local val lets the ContactsProvider branch smart-cast and read
        // currentStep.provider, which the delegated step property cannot do.
        when (val currentStep = step) {
            ZDShareStep.Menu -> {
                ZDShareMenuScreen(
                    state = state,
                    onRowClick = { row -> handleMenuRowClick(viewModel, row) }
                )
            }

            // Apply-permissions here sends OpenBulkPermissionsAction before navigating, so
            // ApplyPermissions opens in bulk mode, unlike EditSharedDetails, which opens it for a
            // single roster row.
            ZDShareStep.ShareThisView -> {
                ZDShareThisViewScreen(
                    state = state,
                    onAction = viewModel::handleAction,
                    viewIds = viewModel.viewIds,
                    onBack = { viewModel.navigateBack() },
                    onPickUsers = { viewModel.navigateTo(ZDShareStep.ContactsList) },
                    onApplyPermissions = {
                        viewModel.handleAction(OpenBulkPermissionsAction)
                        viewModel.navigateTo(ZDShareStep.ApplyPermissions)
                    },
                )
            }

            // A provider section pushes a ContactsProvider step that carries the provider, which
            // both the branch below and the title read.
            ZDShareStep.ContactsList -> {
                ZDShareContactsScreen(
                    state = state,
                    onAction = viewModel::handleAction,
                    onBack = { viewModel.navigateBack() },
                    onSectionProviderClick = { provider -> viewModel.navigateTo(ZDShareStep.ContactsProvider(provider)) },
                )
            }

            is ZDShareStep.ContactsProvider -> {
                // Picking a contact copies id, name and isGroup into a ContactItem recipient, then
                // pops twice, first ContactsProvider and then ContactsList, so the user lands back
                // on the screen that opened the contacts list, for example ShareThisView.
                ZDShareContactsProviderScreen(
                    state = state,
                    provider = currentStep.provider,
                    onBack = { viewModel.navigateBack() },
                    onContactPicked = { item ->
                        viewModel.handleAction(AddRecipientAction(ContactItem(id = item.id, name = item.name, isGroup = item.isGroup)))
                        viewModel.navigateBack()
                        viewModel.navigateBack()
                    },
                )
            }

            // Sending OpenPermissionsForRoster(info) before navigating ties ApplyPermissions to
            // that roster row, which its confirm path later commits.
            ZDShareStep.EditSharedDetails -> {
                ZDShareEditSharedDetailsScreen(
                    state = state,
                    onAction = viewModel::handleAction,
                    viewIds = viewModel.viewIds,
                    onBack = { viewModel.navigateBack() },
                    onOpenApplyPermissions = { info ->
                        viewModel.handleAction(OpenPermissionsForRoster(info))
                        viewModel.navigateTo(ZDShareStep.ApplyPermissions)
                    },
                )
            }

            ZDShareStep.ApplyPermissions -> {
                // Both exits pop one step. Back discards the pending permissions with
                // ClosePermissionsAction, and Apply commits them to the edited roster row with
                // ToggleRosterRowAction, each before leaving.
                ZDShareApplyPermissionsScreen(
                    state = state,
                    onAction = viewModel::handleAction,
                    onBack = {
                        viewModel.handleAction(ClosePermissionsAction)
                        viewModel.navigateBack()
                    },
                    onConfirm = {
                        viewModel.handleAction(ToggleRosterRowAction)
                        viewModel.navigateBack()
                    },
                )
            }

            // One step serves both Link and Embed, and the screen is chosen from
            // state.selectedTab, which handleMenuRowClick sets before navigating here. Both
            // screens open SetPasswordExpiry.
            ZDShareStep.UrlPermalinkEmbed -> {
                when (state.selectedTab) {
                    ShareTab.Link -> {
                        ZDShareUrlLinkScreen(
                            state = state,
                            onAction = viewModel::handleAction,
                            onSetPasswordClick = { viewModel.navigateTo(ZDShareStep.SetPasswordExpiry) },
                        )
                    }
                    ShareTab.Embed -> {
                        ZDShareEmbedScreen(
                            state = state,
                            onAction = viewModel::handleAction,
                            onSetPasswordClick = { viewModel.navigateTo(ZDShareStep.SetPasswordExpiry) },
                        )
                    }
                }
            }

            // Back sends ClearPasswordAction and confirm sends SubmitExpiryAction, each before
            // popping one step to return to the link or embed screen.
            ZDShareStep.SetPasswordExpiry -> {
                ZDShareSetPasswordExpiryScreen(
                    shareScreenState = state,
                    onChange = viewModel::handleAction,
                    onBack = {
                        viewModel.handleAction(ClearPasswordAction)
                        viewModel.navigateBack()
                    },
                    onConfirm = {
                        viewModel.handleAction(SubmitExpiryAction)
                        viewModel.navigateBack()
                    },
                )
            }
        }
    }
}

/**
 * Maps each menu row to a step. The UrlPermalink and Embed rows both go to UrlPermalinkEmbed, and
 * each first sends SetFilterAction so selectedTab is set before that screen's branch is chosen.
 */
private fun handleMenuRowClick(viewModel: ZDShareViewModel, row: ZDShareMenuRow) {
    when (row) {
        ZDShareMenuRow.ShareThisView -> viewModel.navigateTo(ZDShareStep.ShareThisView)
        ZDShareMenuRow.EditSharedDetails -> viewModel.navigateTo(ZDShareStep.EditSharedDetails)
        ZDShareMenuRow.UrlPermalink -> {
            viewModel.handleAction(SetFilterAction(ShareTab.Link))
            viewModel.navigateTo(ZDShareStep.UrlPermalinkEmbed)
        }
        ZDShareMenuRow.Embed -> {
            viewModel.handleAction(SetFilterAction(ShareTab.Embed))
            viewModel.navigateTo(ZDShareStep.UrlPermalinkEmbed)
        }
    }
}

/** TITLE */
@Composable
private fun title(step: ZDShareStep): String =
    when (step) {
        // Each step maps to one string resource, except ContactsProvider, which uses its
        // provider's labelRes, and UrlPermalinkEmbed, which gets an empty title. The function is
        // composable because stringResource reads resources from the composition.
        ZDShareStep.Menu -> stringResource(R.string.zd_share_menu_title)
        ZDShareStep.ShareThisView -> stringResource(R.string.zd_share_this_view_title)
        ZDShareStep.ContactsList -> stringResource(R.string.zd_share_contacts_title)
        is ZDShareStep.ContactsProvider -> stringResource(step.provider.labelRes())
        ZDShareStep.EditSharedDetails -> stringResource(R.string.zd_share_edit_shared_details_title)
        ZDShareStep.ApplyPermissions -> stringResource(R.string.zd_share_apply_permissions_title)
        ZDShareStep.UrlPermalinkEmbed -> ""
        ZDShareStep.SetPasswordExpiry -> stringResource(R.string.zd_share_set_password_expiry_title)
    }
