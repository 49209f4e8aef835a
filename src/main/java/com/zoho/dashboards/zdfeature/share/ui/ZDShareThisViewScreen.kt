/*
 * Renders a screen for sharing views: a back button, a scrolling body with a recipient tag field,
 * a permissions row and optional invitation-mail fields, and a submit button below the scrolling
 * body. Apart from one remembered tag state, the composables keep no state of their own; they read
 * from ShareScreenState and report each change through onAction, so the caller decides the next
 * state. The view ids are sent once on first composition and again with the submit action.
 * Recipients flow both ways: state recipients are mirrored into tags, and reconcileRecipients
 * turns tag edits back into add and remove actions.
 */
package com.zoho.dashboards.zdfeature.share.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.share.R
import unnamed.BackIcon
import unnamed.ContactItem
import unnamed.ErrorText
import unnamed.ZdTextFieldState
import unnamed.ListItemRow
import unnamed.LocalPreviewFlag
import unnamed.LocalZDColors
import unnamed.MultiLineInputField
import unnamed.NavigationTrailing
import unnamed.RecentSearches
import unnamed.SearchScope
import unnamed.AddRecipientAction
import unnamed.ConfigAction as ShareAction
import unnamed.RemoveRecipientAction
import unnamed.SubmitAction
import unnamed.TagStateAction
import unnamed.ToggleSendCopyAction
import unnamed.ToggleSendInvitationAction
import unnamed.UpdateMailMessage
import unnamed.UpdateMailSubject
import unnamed.ViewIdsAction
import unnamed.NoRecipientError
import unnamed.ShareError
import unnamed.ShareScreenState
import unnamed.SingleLineInputField
import unnamed.renderSectionHeader
import unnamed.renderTagFieldRow
import unnamed.inputFieldColors
import unnamed.DrawableIcon
import unnamed.ZDButton
import androidx.compose.ui.platform.testTag
import unnamed.ToggleTrailing
import unnamed.ZDTag
import unnamed.ZDText
import unnamed.ZdButton

/** "Share this view" screen: back row, scrollable recipient, permission and invitation-mail
 *  sections, and the submit footer. */
@Composable
fun ZDShareThisViewScreen(
    modifier: Modifier = Modifier,
    state: ShareScreenState,
    onAction: (ShareAction) -> Unit,
    viewIds: List<Long>,
    onBack: () -> Unit,
    onPickUsers: () -> Unit,
    onApplyPermissions: () -> Unit,
) {
    // Keyed on Unit, this runs once per entry into composition, so a later change to viewIds is
    // not sent here; only SubmitAction carries the current list.
    LaunchedEffect(Unit) { onAction(ViewIdsAction(viewIds)) }
    Column(modifier.fillMaxWidth()) {
        ShareThisViewBackRow(onBack)
        // weight(1f) gives the scrolling body only the height left after the back row and footer,
        // so the footer stays visible below it instead of scrolling away.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            ShareRecipientsSection(state, onAction, onPickUsers)
            ShareApplyPermissionsRow(onApplyPermissions)
            ShareInvitationMailSection(state, onAction)
        }
        ShareThisViewFooter(state, onAction, viewIds)
    }
}

@Composable
private fun ShareThisViewBackRow(onBack: () -> Unit) {
    // The cast throws ClassCastException during composition if BackIcon is not a DrawableIcon.
    ZDButton(
        modifier = Modifier.padding(8.dp).testTag("zd_share_this_view_back"),
        onClick = onBack,
        iconRes = (BackIcon as DrawableIcon).resId,
        text = stringResource(R.string.zd_share_this_view_back_action),
    )
}

@Composable
private fun ShareRecipientsSection(
    state: ShareScreenState,
    onAction: (ShareAction) -> Unit,
    onPickUsers: () -> Unit,
) {
    // The tag state is rebuilt whenever state.recipients changes, so the field starts from the
    // current recipient list.
    val tagState = rememberSyncedRecipientsState(state, onAction)
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        renderTagFieldRow(
            inputState = tagState,
            label = stringResource(R.string.zd_share_recipients_caption),
        )
        // Renders nothing unless the error is NoRecipientError.
        ZDShareRecipientValidationError(error = state.recipientError)
        PickUsersGroupsLink(onPickUsers)
    }
}

@Composable
private fun PickUsersGroupsLink(onPickUsers: () -> Unit) {
    ZDText(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(role = Role.Button, onClick = onPickUsers)
            .padding(vertical = 8.dp),
        text = stringResource(R.string.zd_share_pick_users_groups),
        color = LocalZDColors.current.accent,
        textAlign = TextAlign.End,
    )
}

@Composable
private fun ShareApplyPermissionsRow(onApplyPermissions: () -> Unit) {
    ListItemRow(
        title = stringResource(R.string.zd_share_apply_permissions_title),
        trailing = NavigationTrailing,
        onClick = onApplyPermissions,
    )
}

@Composable
private fun ShareInvitationMailSection(
    state: ShareScreenState,
    onAction: (ShareAction) -> Unit,
) {
    Column(Modifier.padding(top = 16.dp)) {
        renderSectionHeader(stringResource(R.string.zd_share_invitation_mail_section))
        ListItemRow(
            title = stringResource(R.string.zd_share_send_invitation_mail),
            trailing = ToggleTrailing(state.sendInvitationMail),
            onClick = { onAction(ToggleSendInvitationAction(!state.sendInvitationMail)) },
        )
        // The mail fields leave the tree while sending is off, but subject and message stay in the
        // state.
        if (state.sendInvitationMail) {
            ZDShareInvitationMailFields(state = state, onAction = onAction)
        }
    }
}

@Composable
private fun ShareThisViewFooter(
    state: ShareScreenState,
    onAction: (ShareAction) -> Unit,
    viewIds: List<Long>,
) {
    // Typed text alone enables submit before it becomes a tag; whitespace does not. Example: no
    // recipients and input "  " gives disabled; input "a" gives enabled; isLoading true always
    // disables.
    val enabled = !state.isLoading &&
        (state.recipients.isNotEmpty() || state.recipientsInput.isNotBlank())
    Box(Modifier.fillMaxWidth().padding(16.dp)) {
        ZdButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.zd_share_submit_button),
            enabled = enabled,
            onClick = { onAction(SubmitAction(viewIds)) },
        )
    }
}

/**
 * Mirrors the state's recipients into a tag state, reconciles tag changes back through
 * [onAction], forwards the typed query text, and adds the typed input as a tag while the
 * no-recipient error is shown.
 */
@Composable
private fun rememberSyncedRecipientsState(
    state: ShareScreenState,
    onAction: (ShareAction) -> Unit,
): RecentSearches {
    // Keyed on the recipients list, so a changed list replaces the RecentSearches instance, along
    // with its query text.
    val tagState = remember(state.recipients) {
        RecentSearches().also { tags ->
            state.recipients.forEach { tags.addSearch(it.toZDTag()) }
        }
    }
    // toList() gives a content-compared snapshot as the key, so the effect reruns whenever the tag
    // entries change. On the first run the tags were just built from recipients with the same text
    // formula, so every recipient finds a matching tag and no removal is sent for it.
    LaunchedEffect(tagState, tagState.entries.toList()) {
        reconcileRecipients(tagState.entries, state.recipients, onAction)
    }
    LaunchedEffect(tagState, tagState.queryText.value) {
        // Runs on the first composition too, so the initial query text is also forwarded.
        onAction(TagStateAction(tagState.queryText.value))
    }
    // Reruns when the error or the typed input changes; each rerun that meets the condition adds
    // the current input as another tag to this tag state.
    LaunchedEffect(tagState, state.recipientError, state.recipientsInput) {
        if (state.recipientError == NoRecipientError &&
            state.recipientsInput.isNotBlank()
        ) {
            tagState.addSearch(ZDTag(state.recipientsInput))
        }
    }
    return tagState
}

fun ContactItem.toZDTag(): ZDTag {
    // The name, or the id when the name is blank. Example: name "" and id "42" give "42".
    // reconcileRecipients matches with this same formula, so the two must change together.
    val text = "${name.ifBlank { id }}"
    // The second argument is always true, and the scope follows isGroup.
    return ZDTag(text, true, if (isGroup) SearchScope.Group else SearchScope.Email)
}

fun reconcileRecipients(
    zdTags: List<ZDTag>,
    recipients: List<ContactItem>,
    onAction: (ShareAction) -> Unit,
) {
    // Unselected tags are ignored for both removals and additions.
    val selectedTexts = zdTags.filter { it.selected }.map { it.text }
    // Removals: recipients that no longer match any selected tag.
    recipients.forEach { r ->
        val key = "${r.name.ifBlank { r.id }}"
        if (key !in selectedTexts) {
            // Removal is by id, while matching is by display text. Example: two recipients both
            // named "Ann" with ids 1 and 2 both stay while a selected "Ann" tag exists, and both
            // are removed once it is gone.
            onAction(RemoveRecipientAction(r.id))
        }
    }
    // Additions: selected tags without a matching recipient.
    selectedTexts.forEach { text ->
        val exists = recipients.any { "${it.name.ifBlank { it.id }}" == text }
        if (!exists) {
            onAction(
                AddRecipientAction(
                    ContactItem(
                        id = text,
                        name = text,
                        isGroup = false,
                    ),
                ),
            )
        }
    }
}

@Composable
fun ZDShareInvitationMailFields(
    modifier: Modifier = Modifier,
    state: ShareScreenState,
    onAction: (ShareAction) -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        SingleLineInputField(
            state = ZdTextFieldState(state.mailSubject),
            onValueChange = { onAction(UpdateMailSubject(it)) },
            title = stringResource(R.string.zd_share_mail_subject_label),
        )
        MultiLineInputField(
            state = ZdTextFieldState(state.mailMessage),
            onValueChange = { onAction(UpdateMailMessage(it)) },
            title = stringResource(R.string.zd_share_mail_message_label),
        )
        ListItemRow(
            title = stringResource(R.string.zd_share_send_copy_to_me),
            trailing = ToggleTrailing(state.sendCopyToMe),
            onClick = { onAction(ToggleSendCopyAction(!state.sendCopyToMe)) },
        )
    }
}

@Composable
fun ZDShareRecipientValidationError(
    modifier: Modifier = Modifier,
    error: ShareError?,
) {
    // Other ShareError values and null render nothing here.
    if (error == NoRecipientError) {
        Box(modifier.padding(top = 4.dp)) {
            ErrorText(
                text = stringResource(R.string.zd_share_recipient_validation_error),
                colors = inputFieldColors(),
            )
        }
    }
}

/**
 * Previews the screen with a default ShareScreenState and no-op callbacks in light and dark
 * themes.
 */
@PreviewLightDark
@Composable
private fun ZDShareThisViewScreenDefaultPreview() {
    // Every preview provides LocalPreviewFlag as false around the screen.
    CompositionLocalProvider(LocalPreviewFlag provides false) {
        ZDShareThisViewScreen(
            state = ShareScreenState(),
            onAction = {},
            viewIds = emptyList(),
            onBack = {},
            onPickUsers = {},
            onApplyPermissions = {},
        )
    }
}

/**
 * Same preview with sendInvitationMail on, so the subject, message and copy-to-me fields appear.
 */
@PreviewLightDark
@Composable
private fun ZDShareThisViewScreenInvitationMailPreview() {
    CompositionLocalProvider(LocalPreviewFlag provides false) {
        ZDShareThisViewScreen(
            state = ShareScreenState(sendInvitationMail = true),
            onAction = {},
            viewIds = emptyList(),
            onBack = {},
            onPickUsers = {},
            onApplyPermissions = {},
        )
    }
}

/**
 * Same preview with NoRecipientError set, so the validation message shows under the recipient
 * field.
 */
@PreviewLightDark
@Composable
private fun ZDShareThisViewScreenValidationErrorPreview() {
    CompositionLocalProvider(LocalPreviewFlag provides false) {
        ZDShareThisViewScreen(
            state = ShareScreenState(recipientError = NoRecipientError),
            onAction = {},
            viewIds = emptyList(),
            onBack = {},
            onPickUsers = {},
            onApplyPermissions = {},
        )
    }
}
