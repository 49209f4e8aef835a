/*
 * Renders each notification in a list as a Compose card, choosing one of several layouts from the
 * item's category. Every card first derives styled header and body text through
 * rememberNotificationTextParts, which chains three remembered values: palette, loaded message and
 * text parts. It then hands a content lambda to NotificationCardContainer, which supplies the
 * rounded background, the bar shown while unvisited, and click handling. Inside, each layout
 * composes NotificationCardHeaderRow (an icon slot, or a check mark while selected, beside the
 * header text), then optional indented secondary rows for body text, users or buttons, then
 * NotificationCardFooter with the organisation name and a relative time. Each function takes the
 * composer and bit-packed change flags explicitly and opens and closes its own groups and layout
 * nodes, so every group, node and remembered slot must be opened and closed in the same order on
 * every path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.foundation.layout.RowMeasurePolicy
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import com.zoho.dashboards.zdcore.time.ZDRelativeTimeFormatter
import com.zoho.dashboards.zdfeature.notification.R
import com.zoho.zdcore.notification.CommentDetails as CommentNotificationMetadata
import com.zoho.zdcore.notification.MigrationMeta as StatusNotificationMetadata
import com.zoho.zdcore.notification.NotificationMeta
import com.zoho.zdcore.notification.ShareAccountMeta as ShareReminderMetadata
import unnamed.ZDNotificationDTO as NotificationItem
import unnamed.AuthDefaults
import unnamed.AvatarInitials
import unnamed.ButtonKind
import unnamed.CaptionTextStyle
import unnamed.DrawableIcon
import unnamed.HeaderTextStyle
import unnamed.HorizontalDivider
import unnamed.IconSize
import unnamed.Icons2
import unnamed.LightDivider
import unnamed.LocalZadColors
import unnamed.MessageTextStyle
import unnamed.ProfileAvatar
import unnamed.SizeCategory
import unnamed.TextComposables
import unnamed.TextViews
import unnamed.UiUtils
import unnamed.UrlAvatarVariant
import unnamed.UserAvatar
import unnamed.ZDIcon
import unnamed.ZdButton
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.Composer as h81
import androidx.compose.runtime.Composer as g63
import androidx.compose.ui.text.AnnotatedString as vq
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as ie1
import androidx.compose.foundation.layout.LayoutWeightElement
import com.zoho.zdcore.notification.NotificationType as NotificationCategory
import unnamed.NotificationMessage
import unnamed.MessageLoader as NotificationMessageProvider
import com.zoho.zdcore.notification.NotificationSubType
import unnamed.NotificationUser
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import unnamed.ChangedFlags
import unnamed.NodeFactories
import unnamed.NodeSetters
import unnamed.NodeUpdater
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import unnamed.BoxMeasurePolicies
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip

/**
 * NotificationCardContainer passes this one shape to both clip and background.
 */
val NotificationCardShape: RoundedCornerShape = RoundedCornerShape(26.dp)

/**
 * Width in dp of the bar drawUnvisitedIndicator paints along the card's start edge. It is kept as
 * a plain Float, wrapped in Dp and converted to pixels at draw time, so the bar scales with screen
 * density.
 */
private val UnvisitedIndicatorWidth: Float = 4.0f
/**
 * Side in dp of the square header slot that holds either the card icon or the selection check
 * mark. NotificationSelectionCheckMark uses the same size, so switching between the two does not
 * shift the header text.
 */
private val NotificationIconSlotSize: Float = 32.0f
/**
 * Side in dp of the organisation icon drawn at the start of the footer.
 */
private val NotificationFooterIconSize: Float = 32.0f
/**
 * Start padding in dp of secondary rows. The header row puts a 32 dp icon slot and an 8 dp gap
 * before its text column, so 32 + 8 = 40 lines secondary content up under the header text.
 */
private val NotificationSecondaryIndent: Float = 40.0f

/**
 * Picks the card layout from item.type. Categories not listed in the when reach the else
 * branch, which throws. Omitted parameters default to an empty modifier, not selected and null
 * handlers.
 */
fun ZDNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onAction: (NotificationItem) -> Unit,
    modifier: Modifier?,
    selected: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int,
    defaults: Int
) {
    val impl = composer as g63
    // The restart group brackets this call so the runtime can re-run just this function later.
    // endRestartGroup at the end returns a scope only when state read here can invalidate it, and
    // updateScope tells that scope how to call the function again.
    impl.startRestartGroup(1014530804)
    // Each parameter owns three bits of dirty, starting at bit 1 for item. A value of 2 means
    // equal to last time, 4 means different and 6 means static. A slot the caller already filled
    // in changed is trusted; a zero slot is checked here with impl.changed, which compares by
    // equality against the value stored for this call.
    var dirty = if ((changed and 6) == 0) (if (impl.changed(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onAction)) 256 else 128)
    }
    // defaults has one bit per optional parameter, with bit 3 for modifier. An omitted argument is
    // marked static (0b011 in its slot, here 0xc00) because the default never changes. That code
    // also has the 'equal' bit set, so skipping stays possible.
    val modifierDefault = defaults and 8
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        // changedInstance compares by identity rather than equality, so a new but equal Modifier
        // chain still counts as different.
        dirty = dirty or (if (impl.changedInstance(modifier)) 2048 else 1024)
    }
    val selectedDefault = defaults and 0x10
    var isSelected = selected
    if (selectedDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(selected)) 16384 else 8192)
    }
    val onClickDefault = defaults and 0x20
    var clickHandler = onClick
    if (onClickDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changed(onClick)) 131072 else 65536)
    }
    val onLongClickDefault = defaults and 0x40
    var longClickHandler = onLongClick
    if (onLongClickDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changed(onLongClick)) 1048576 else 524288)
    }
    val onClickTargetDefault = defaults and 0x80
    if (onClickTargetDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.changed(onClickTarget)) 8388608 else 4194304)
    }
    var clickTargetHandler: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?
    val cardModifier: Modifier?
    if (impl.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
        // Defaults are resolved only on the executing path. On the skip path the incoming values
        // are kept, so the else branch below assigns them for the restart lambda.
        cardModifier = if (modifierDefault != 0) Modifier else modifier
        if (selectedDefault != 0) {
            isSelected = false
        }
        clickTargetHandler = null
        clickHandler = if (onClickDefault != 0) null else clickHandler
        if (onLongClickDefault != 0) {
            longClickHandler = null
        }
        if (onClickTargetDefault == 0) {
            clickTargetHandler = onClickTarget
        }
        // Each branch opens its own replace group under a distinct key. When an item's category
        // changes, the old card's slots are therefore discarded instead of being read by a
        // different layout.
        when (item.type) {
            NotificationCategory.Share,
            NotificationCategory.GroupShare,
            NotificationCategory.WorkspaceAdminAccess,
            NotificationCategory.OrgAdminAccess,
            NotificationCategory.RequestAccess,
            NotificationCategory.ManageUserActions -> {
                impl.startReplaceGroup(6548631)
                // The changed value passed on moves each slot from this function's parameter order
                // to the callee's. item, messageProvider and onAction keep bits 1-9. onClick (slot
                // 5) and onLongClick (slot 6) move down six bits to slots 3 and 4. selected moves
                // up three bits from slot 4 to 5, modifier moves up nine bits from slot 3 to 6,
                // and onClickTarget stays in slot 7.
                val shifted = dirty shr 6
                ShareNotificationCard(
                    item, messageProvider, onAction, clickHandler, longClickHandler, isSelected, cardModifier,
                    clickTargetHandler, impl,
                    (dirty and 0x3fe) or (shifted and 0x1c00) or (shifted and 0xe000) or ((dirty shl 3) and 0x70000) or
                        ((dirty shl 9) and 0x380000) or (dirty and 0x1c00000)
                )
                impl.endReplaceGroup()
            }
            NotificationCategory.Alert -> {
                impl.startReplaceGroup(6562526)
                // These cards take no onAction, so their parameter order differs. 0x7e keeps item
                // and messageProvider. onClick and onLongClick move down nine bits from slots 5
                // and 6 to slots 2 and 3, and selected stays in slot 4. modifier moves up six bits
                // from slot 3 to 5, and onClickTarget moves down three bits from slot 7 to 6.
                val shifted = dirty shr 9
                AlertNotificationCard(
                    item, messageProvider, clickHandler, longClickHandler, isSelected, cardModifier, clickTargetHandler,
                    impl,
                    (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (dirty and 0xe000) or
                        ((dirty shl 6) and 0x70000) or ((dirty shr 3) and 0x380000)
                )
                impl.endReplaceGroup()
            }
            NotificationCategory.Comments -> {
                impl.startReplaceGroup(6574809)
                // The comment card has the same parameter order as the share card, including
                // onAction, so the flags are remapped exactly as in the share branch.
                val shifted = dirty shr 6
                CommentNotificationCard(
                    item, messageProvider, onAction, clickHandler, longClickHandler, isSelected, cardModifier,
                    clickTargetHandler, impl,
                    (dirty and 0x3fe) or (shifted and 0x1c00) or (shifted and 0xe000) or ((dirty shl 3) and 0x70000) or
                        ((dirty shl 9) and 0x380000) or (dirty and 0x1c00000)
                )
                impl.endReplaceGroup()
            }
            NotificationCategory.Warning -> {
                impl.startReplaceGroup(6588832)
                val shifted = dirty shr 9
                WarningNotificationCard(
                    item, messageProvider, clickHandler, longClickHandler, isSelected, cardModifier, clickTargetHandler,
                    impl,
                    (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (dirty and 0xe000) or
                        ((dirty shl 6) and 0x70000) or ((dirty shr 3) and 0x380000)
                )
                impl.endReplaceGroup()
            }
            // AccountActions and GENERIC share one layout; AccountNotificationIcon and the
            // metadata decoding tell the two apart further down.
            NotificationCategory.AccountActions,
            NotificationCategory.GENERIC -> {
                impl.startReplaceGroup(6602208)
                val shifted = dirty shr 9
                AccountNotificationCard(
                    item, messageProvider, clickHandler, longClickHandler, isSelected, cardModifier, clickTargetHandler,
                    impl,
                    (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (dirty and 0xe000) or
                        ((dirty shl 6) and 0x70000) or ((dirty shr 3) and 0x380000)
                )
                impl.endReplaceGroup()
            }
            NotificationCategory.DataSync -> {
                impl.startReplaceGroup(6614497)
                val shifted = dirty shr 9
                DataSyncNotificationCard(
                    item, messageProvider, clickHandler, longClickHandler, isSelected, cardModifier, clickTargetHandler,
                    impl,
                    (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (dirty and 0xe000) or
                        ((dirty shl 6) and 0x70000) or ((dirty shr 3) and 0x380000)
                )
                impl.endReplaceGroup()
            }
            // These four categories have no layout of their own and use the generic card, whose
            // icon depends only on the sub-type.
            NotificationCategory.SCHEDULE_SUCCESS,
            NotificationCategory.Services,
            NotificationCategory.InProduct,
            NotificationCategory.None -> {
                impl.startReplaceGroup(6630016)
                val shifted = dirty shr 9
                GenericNotificationCard(
                    item, messageProvider, clickHandler, longClickHandler, isSelected, cardModifier, clickTargetHandler,
                    impl,
                    (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (dirty and 0xe000) or
                        ((dirty shl 6) and 0x70000) or ((dirty shr 3) and 0x380000)
                )
                impl.endReplaceGroup()
            }
            else -> {
                impl.startReplaceGroup(6543005)
                impl.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
        }
    } else {
        // Skipping leaves the previous output in place. The raw arguments are kept so the restart
        // lambda below still has values to pass.
        impl.skipToGroupEnd()
        cardModifier = modifier
        clickTargetHandler = onClickTarget
    }
    // The restart lambda calls the function again with the resolved values and the same defaults
    // bits. changed or 1 sets bit 0, which every skip test in this file includes in its mask, so
    // the body is forced to run when the scope is invalidated.
    impl.endRestartGroup()?.updateScope { c: h81, _: Int ->
        ZDNotificationCard(
            item, messageProvider, onAction, cardModifier, isSelected, clickHandler, longClickHandler,
            clickTargetHandler, c, ChangedFlags.updateChangedFlags(changed or 1), defaults
        )
    }
}

/**
 * Chooses the action row for an account notification from its sub-type; most sub-types get none.
 */
private fun AccountNotificationActions(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.startRestartGroup(2088003389)
    val dirty = if ((changed and 6) == 0) (if (impl.changed(item)) 4 else 2) or changed else changed
    // This is the one-parameter form of the skip test. (dirty and 3) equals 2 only when item is
    // reported equal and bit 0 is clear.
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        when (item.sourceActionType) {
            NotificationSubType.AA_ACCOUNTTAKEOVER -> {
                impl.startReplaceGroup(821538901)
                AccountTakeoverActions(impl, 0)
                impl.endReplaceGroup()
            }
            NotificationSubType.AA_JOINORG_INVITEUSER -> {
                impl.startReplaceGroup(821535631)
                // The invite row is passed true only when the invited user's status equals the
                // exact string "confirmed". OrgInviteActions emits nothing for false.
                OrgInviteActions(item.userInvitedStatusInOrg == "confirmed", impl, 0)
                impl.endReplaceGroup()
            }
            // Migration exports and every other sub-type emit an empty replace group, each under
            // its own key, so no action row appears.
            NotificationSubType.MIGRATION_EXPORT -> {
                impl.startReplaceGroup(821541281)
                impl.endReplaceGroup()
            }
            else -> {
                impl.startReplaceGroup(821543169)
                impl.endReplaceGroup()
            }
        }
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> AccountNotificationActions(item, c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

/**
 * Card for account-action and GENERIC notifications. Besides header and body, its content may list
 * reminder recipients and an invite or takeover action row.
 */
private fun AccountNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: Modifier?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(651157714)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(onLongClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(selected)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changedInstance(modifier)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changed(onClickTarget)) 1048576 else 524288)
    }
    // This is the seven-slot skip test. The target 599186 is the sum of the 'equal' codes
    // 2+16+128+1024+8192+65536+524288, with bit 0 clear.
    if (impl.shouldExecute((dirty and 0x92493) != 599186, dirty and 1)) {
        // Only the item and messageProvider flags (0x7e) are forwarded. Defaults bit 2 makes the
        // warning argument fall back to false, so the ordinary palette is used.
        val parts = rememberNotificationTextParts(item, messageProvider, false, impl, dirty and 0x7e, 4)
        val visited = item.isVisited
        // composableLambda keeps one lambda object per key in the slot table and refreshes its
        // captured values. The container therefore receives the same content instance across
        // recompositions, and the cards can mark it static.
        val content = composableLambda(impl, -257212293, true, { c: h81, ch: Int ->
            AccountNotificationCardContent(selected, parts, item, onClickTarget, c, ch)
        })
        // onClick (slot 2) and onLongClick (slot 3) move down three bits to the container's slots
        // 1 and 2. modifier moves down six bits from slot 5 to 3, and content is marked static
        // with 0x6000. visited is left zero, so the container compares it itself.
        val shifted = dirty shr 3
        NotificationCardContainer(
            visited, onClick, onLongClick, modifier, content as (Composer, Int) -> Unit, impl,
            (shifted and 0x380) or ((shifted and 0x70) or 0x6000) or ((dirty shr 6) and 0x1c00), 0
        )
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int ->
        AccountNotificationCard(
            item, messageProvider, onClick, onLongClick, selected, modifier, onClickTarget, c,
            ChangedFlags.updateChangedFlags(changed or 1)
        )
    }
}

/**
 * Column content of the account card, in order: header row, body row, reminder recipients, actions
 * and footer. It has no restart group of its own and is only composed inside the container's
 * column.
 */
private fun AccountNotificationCardContent(
    selected: Boolean,
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        // 390 is 6 + 384. It marks icon (slot 0) and content (slot 2) as static and leaves
        // selected (slot 1) zero, so the header row compares only selected.
        NotificationCardHeaderRow(
            (composableLambda(impl, 1449319234, true, { c: h81, ch: Int -> AccountNotificationCardIcon(item, c, ch) }) as (Composer, Int) -> Unit),
            selected,
            (composableLambda(impl, -1838578304, true, { c: h81, ch: Int ->
                AccountNotificationCardHeader(parts, item, onClickTarget, c, ch)
            }) as (Composer, Int) -> Unit),
            impl, 390, 0
        )
        NotificationBodyContent(parts, item, onClickTarget, impl, 0)
        // ShareReminderUsers and AccountNotificationActions each return without output for
        // sub-types they do not handle, so they can be called for every account card.
        ShareReminderUsers(item, impl, 0)
        AccountNotificationActions(item, impl, 0)
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Wrapper lambda body; AccountNotificationIcon does the sub-type checks.
 */
private fun AccountNotificationCardIcon(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        AccountNotificationIcon(item, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

private fun AccountNotificationCardHeader(
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Picks the account card's icon: the sender's avatar for sub-types listed in
 * showAvatarForAccountNotifications, otherwise a status icon.
 */
private fun AccountNotificationIcon(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.startRestartGroup(-2095312435)
    val dirty = if ((changed and 6) == 0) (if (impl.changed(item)) 4 else 2) or changed else changed
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // Decoded before any branch, so it runs on every execution, even when the avatar is shown.
        // For a GENERIC item it is the migration model. For other types it is null or a model that
        // fails the safe cast, which also gives null.
        val statusMetadata = item.metadata() as? StatusNotificationMetadata
        if (item.showAvatarForAccountNotifications) {
            impl.startReplaceGroup(1602138572)
            NotificationUserAvatar(item.fromUser, null, impl, 0, 2)
            impl.endReplaceGroup()
            // Every early return must first end the restart group and register the restart lambda.
            // Otherwise the composer's group stack would be left unbalanced for the caller.
            impl.endRestartGroup()?.updateScope { c: h81, _: Int -> AccountNotificationIcon(item, c, ChangedFlags.updateChangedFlags(changed or 1)) }
            return
        }
        impl.startReplaceGroup(1574190677)
        impl.endReplaceGroup()
        if (item.type == NotificationCategory.GENERIC) {
            impl.startReplaceGroup(1602300516)
            // A GENERIC item shows success only when its metadata STATUS is exactly "success".
            // Missing metadata gives null, which is not equal, so the warning variant of
            // StatusIcon is shown.
            StatusIcon(statusMetadata?.STATUS == "success", impl, 0)
            impl.endReplaceGroup()
            impl.endRestartGroup()?.updateScope { c: h81, _: Int -> AccountNotificationIcon(item, c, ChangedFlags.updateChangedFlags(changed or 1)) }
            return
        }
        impl.startReplaceGroup(1574190677)
        impl.endReplaceGroup()
        // Any remaining account action, outside the avatar list, gets the success icon. Passing 6
        // marks the constant argument static.
        StatusIcon(true, impl, 6)
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> AccountNotificationIcon(item, c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

/**
 * Shows the shared takeover action content in an indented secondary row.
 */
private fun AccountTakeoverActions(composer: h81, changed: Int) {
    val impl = composer as g63
    impl.startRestartGroup(-613523187)
    // With no parameters, the skip test depends only on changed. A zero value lets the body be
    // skipped, while the forced bit from the restart lambda makes it run.
    if (impl.shouldExecute(changed != 0, changed and 1)) {
        NotificationCardSecondaryRow(
            AccountTakeoverActionsContent,
            impl, 6
        )
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> AccountTakeoverActions(c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

/**
 * Medium alert drawable, passed Color.Unspecified as its tint. It is internal, so other code in
 * the module can call it as well as this file.
 */
internal fun AlertIcon(composer: h81, changed: Int) {
    val impl = composer as g63
    impl.startRestartGroup(729162601)
    if (impl.shouldExecute(changed != 0, changed and 1)) {
        compose(impl) { ZDIcon(icon = DrawableIcon(R.drawable.zd_notification_alert_card), size = IconSize.Medium, tint = Color.Unspecified) }
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> AlertIcon(c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

/**
 * Alert card. Header and body share the header column, and a non-blank viewTitle adds a line in
 * the link colour.
 */
private fun AlertNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: Modifier?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(-1970914621)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(onLongClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(selected)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changedInstance(modifier)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changed(onClickTarget)) 1048576 else 524288)
    }
    if (impl.shouldExecute((dirty and 0x92493) != 599186, dirty and 1)) {
        val parts = rememberNotificationTextParts(item, messageProvider, false, impl, dirty and 0x7e, 4)
        // This palette is read here and captured by the content lambda only for its link colour.
        // It is the unmodified palette, not the warning variant.
        val palette = composed(impl) { rememberNotificationTextPalette() }
        val visited = item.isVisited
        val content = composableLambda(impl, 1675063468, true, { c: h81, ch: Int ->
            AlertNotificationCardContent(selected, item, parts, onClickTarget, palette, c, ch)
        })
        val shifted = dirty shr 3
        NotificationCardContainer(
            visited, onClick, onLongClick, modifier, content as (Composer, Int) -> Unit, impl,
            (shifted and 0x380) or ((shifted and 0x70) or 0x6000) or ((dirty shr 6) and 0x1c00), 0
        )
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int ->
        AlertNotificationCard(
            item, messageProvider, onClick, onLongClick, selected, modifier, onClickTarget, c,
            ChangedFlags.updateChangedFlags(changed or 1)
        )
    }
}

/**
 * Column content of the alert card: header row, optional link line, footer.
 */
private fun AlertNotificationCardContent(
    selected: Boolean,
    item: NotificationItem,
    parts: NotificationTextParts,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    palette: NotificationTextPalette,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        // AlertIconContent is one shared lambda, so it is the same instance on every call, which
        // is why 390 can mark the icon slot static.
        NotificationCardHeaderRow(
            AlertIconContent,
            selected,
            (composableLambda(impl, 2013082353, true, { c: h81, ch: Int ->
                AlertNotificationCardHeader(parts, item, onClickTarget, c, ch)
            }) as (Composer, Int) -> Unit),
            impl, 390, 0
        )
        // isBlank treats a title of only spaces like an empty one. In both cases only an empty
        // replace group is emitted.
        if (!item.viewTitle.isBlank()) {
            impl.startReplaceGroup(-1408815403)
            NotificationCardSecondaryRow(
                (composableLambda(impl, -2107299755, true, { c: h81, ch: Int -> AlertNotificationCardLink(item, palette, c, ch) }) as (Composer, Int) -> Unit),
                impl, 6
            )
        } else {
            impl.startReplaceGroup(-1429394474)
        }
        // Closes whichever of the two replace groups the branch above opened.
        impl.endReplaceGroup()
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Unlike the other cards, the alert card puts its body text in the header column directly under
 * the header, not in an indented secondary row.
 */
private fun AlertNotificationCardHeader(
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
        // When body is null, NotificationHeaderContent has already shown the header in message
        // style, so nothing more is added.
        val body = parts.body
        if (body == null) {
            impl.startReplaceGroup(1108129576)
        } else {
            impl.startReplaceGroup(1108129577)
            // Defaults 8 selects the default modifier. changed 0 leaves every slot to be compared
            // inside the callee.
            NotificationMessageText(body, item, onClickTarget, null, impl, 0, 8)
        }
        impl.endReplaceGroup()
    } else {
        impl.skipToGroupEnd()
    }
}

private fun AlertNotificationCardLink(
    item: NotificationItem,
    palette: NotificationTextPalette,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        val link = item.viewTitle
        val linkColor = palette.link.color
        // viewTitle is shown as plain text in the palette's link colour. No click handler is
        // attached to it here.
        TextViews.text(null, link, MessageTextStyle, linkColor, null, 0, 0, 0, impl, 0, 497)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Comment card. For comment messages it adds the quoted comment text and a reply button that
 * reports the item through onAction.
 */
private fun CommentNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onAction: (NotificationItem) -> Unit,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: Modifier?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(-678069773)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onAction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(onLongClick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changed(selected)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changedInstance(modifier)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.changed(onClickTarget)) 8388608 else 4194304)
    }
    if (impl.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
        // The comment is decoded and passed through UiUtils.fromHtml on each execution of this
        // body; it is not remembered. Missing metadata, a different model or a null comment leaves
        // it null.
        val commentMetadata = item.metadata() as? CommentNotificationMetadata
        var comment: String? = null
        if (commentMetadata != null) {
            val rawComment = commentMetadata.comment
            if (rawComment != null) {
                comment = UiUtils.fromHtml(rawComment).toString()
            }
        }
        // The sub-type decides both extra rows in the content. Other comment sub-types show only
        // header, body and footer.
        val isCommentMessage = item.sourceActionType == NotificationSubType.COMMENT_MESSAGE
        val parts = rememberNotificationTextParts(item, messageProvider, false, impl, dirty and 0x7e, 4)
        val visited = item.isVisited
        val content = composableLambda(impl, 1962941020, true, { c: h81, ch: Int ->
            CommentNotificationCardContent(selected, parts, item, onClickTarget, isCommentMessage, comment, onAction, c, ch)
        })
        // onAction occupies slot 2 here, so onClick and onLongClick sit at slots 3 and 4 and move
        // down six bits to the container's slots 1 and 2. modifier moves down nine bits from slot
        // 6 to 3.
        val shifted = dirty shr 6
        NotificationCardContainer(
            visited, onClick, onLongClick, modifier, content as (Composer, Int) -> Unit, impl,
            (shifted and 0x380) or ((shifted and 0x70) or 0x6000) or ((dirty shr 9) and 0x1c00), 0
        )
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int ->
        CommentNotificationCard(
            item, messageProvider, onAction, onClick, onLongClick, selected, modifier, onClickTarget, c,
            ChangedFlags.updateChangedFlags(changed or 1)
        )
    }
}

/**
 * Column content of the comment card. Its order is header row, body, optional quoted comment,
 * optional reply button, footer.
 */
private fun CommentNotificationCardContent(
    selected: Boolean,
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    isCommentMessage: Boolean,
    comment: String?,
    onAction: (NotificationItem) -> Unit,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        NotificationCardHeaderRow(
            (composableLambda(impl, -1287247773, true, { c: h81, ch: Int -> CommentNotificationCardAvatar(item, c, ch) }) as (Composer, Int) -> Unit),
            selected,
            (composableLambda(impl, 233020705, true, { c: h81, ch: Int ->
                CommentNotificationCardHeader(parts, item, onClickTarget, c, ch)
            }) as (Composer, Int) -> Unit),
            impl, 390, 0
        )
        NotificationBodyContent(parts, item, onClickTarget, impl, 0)
        // The quoted-comment row needs a comment message whose text is non-null and not blank. The
        // reply row below needs only the comment sub-type, so a comment message with blank text
        // still gets a reply button.
        if (isCommentMessage && comment != null && !comment.isBlank()) {
            impl.startReplaceGroup(1996566169)
            NotificationCardSecondaryRow(
                (composableLambda(impl, 1177721989, true, { c: h81, ch: Int -> CommentNotificationCardComment(comment, c, ch) }) as (Composer, Int) -> Unit),
                impl, 6
            )
        } else {
            impl.startReplaceGroup(1974153510)
        }
        impl.endReplaceGroup()
        // Shown for every comment message regardless of the comment text.
        if (isCommentMessage) {
            impl.startReplaceGroup(1996866745)
            NotificationCardSecondaryRow(
                (composableLambda(impl, 120206396, true, { c: h81, ch: Int -> CommentNotificationCardReplyAction(item, onAction, c, ch) }) as (Composer, Int) -> Unit),
                impl, 6
            )
        } else {
            impl.startReplaceGroup(1974153510)
        }
        impl.endReplaceGroup()
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

private fun CommentNotificationCardAvatar(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    // Shows the sender from fromUser, which turns a non-positive id into null.
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        NotificationUserAvatar(item.fromUser, null, impl, 0, 2)
    } else {
        impl.skipToGroupEnd()
    }
}

private fun CommentNotificationCardHeader(
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

private fun CommentNotificationCardComment(comment: String, composer: h81, changed: Int) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        // Quoted comments use the theme's iconColor, the same secondary tone the footer text uses.
        val textColor = impl.consume(LocalZadColors).iconColor
        TextViews.text(null, comment, MessageTextStyle, textColor, null, 0, 0, 0, impl, 0, 497)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Reply button for a comment card; tapping it passes the item to onAction.
 */
private fun CommentNotificationCardReplyAction(
    item: NotificationItem,
    onAction: (NotificationItem) -> Unit,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        // The tag is built from the item id, so UI tests can find the reply button of one specific
        // notification.
        val tag = ZDNotificationsTestTags.itemReply(item.id)
        val boxModifier = Modifier.testTag(tag)
        // The block below emits a Box layout node directly. It materialises the modifier, starts a
        // reusable node, creates the node on first insertion or reuses the existing one, and sets
        // measure policy, composition locals, key hash and modifier before composing children. It
        // ends with endNode.
        val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
        val boxHash = impl.compoundKeyHash
        val boxLocals = impl.currentCompositionLocalMap
        val materializedBox = impl.materialize(boxModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(NodeFactories.layoutNode)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, boxPolicy, NodeSetters.SetMeasurePolicy)
        NodeUpdater.set(impl, boxLocals, NodeSetters.SetResolvedCompositionLocals)
        NodeUpdater.set(impl, boxHash, NodeSetters.SetCompositeKeyHash)
        NodeUpdater.set(impl, materializedBox, NodeSetters.SetModifier)
        val label = composed(impl) { stringResource(R.string.zd_notifications_action_reply) }
        // Kotlin's Boolean or does not short-circuit, so both comparisons always run and record
        // their values in the slot table. The click lambda is rebuilt only when onAction changes
        // identity or item changes by equality.
        val invalid = impl.changedInstance(onAction) or impl.changed(item)
        var onReply = impl.rememberedValue()
        // Composer.Empty marks a slot that has never been written, as on first composition, so a
        // handler is created even when nothing changed.
        if (invalid || onReply == Composer.Empty) {
            val replyHandler: () -> Unit = { onAction(item) }
            onReply = replyHandler
            impl.updateRememberedValue(onReply)
        }
        @Suppress("UNCHECKED_CAST")
        val replyClick = onReply as () -> Unit
        val buttonSize = SizeCategory.Small
        compose(impl) { ZdButton(text = label, onClick = replyClick, variant = ButtonKind.Primary, size = buttonSize) }
        // Closes the Box node opened above; the button is its only child.
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Data-sync card. Sync success and failure replace the header with a fixed title and move the
 * message into the body.
 */
private fun DataSyncNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: Modifier?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(-1681055234)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(onLongClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(selected)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changedInstance(modifier)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changed(onClickTarget)) 1048576 else 524288)
    }
    if (impl.shouldExecute((dirty and 0x92493) != 599186, dirty and 1)) {
        val parts = rememberNotificationTextParts(item, messageProvider, false, impl, dirty and 0x7e, 4)
        // titleRes is non-null only for SYNC_SUCCESS and SYNC_FAILURE. The content lambda uses it
        // to switch both the header and the body layout.
        val titleRes = dataSyncTitleRes(item.sourceActionType)
        val visited = item.isVisited
        val content = composableLambda(impl, 224245621, true, { c: h81, ch: Int ->
            DataSyncNotificationCardContent(selected, titleRes, parts, item, onClickTarget, c, ch)
        })
        val shifted = dirty shr 3
        NotificationCardContainer(
            visited, onClick, onLongClick, modifier, content as (Composer, Int) -> Unit, impl,
            (shifted and 0x380) or ((shifted and 0x70) or 0x6000) or ((dirty shr 6) and 0x1c00), 0
        )
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int ->
        DataSyncNotificationCard(
            item, messageProvider, onClick, onLongClick, selected, modifier, onClickTarget, c,
            ChangedFlags.updateChangedFlags(changed or 1)
        )
    }
}

/**
 * Column content of the data-sync card. The header and the body both branch on titleRes.
 */
private fun DataSyncNotificationCardContent(
    selected: Boolean,
    titleRes: Int?,
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        NotificationCardHeaderRow(
            (composableLambda(impl, 1587115406, true, { c: h81, ch: Int -> DataSyncNotificationCardIcon(item, c, ch) }) as (Composer, Int) -> Unit),
            selected,
            (composableLambda(impl, -1553460464, true, { c: h81, ch: Int ->
                DataSyncNotificationCardHeader(titleRes, item, onClickTarget, parts, c, ch)
            }) as (Composer, Int) -> Unit),
            impl, 390, 0
        )
        // With a title resource the header shows the fixed string, so the message is shown by
        // DataSyncTitledBody instead. Without one, the ordinary header and body functions apply.
        if (titleRes != null) {
            impl.startReplaceGroup(1827707871)
            DataSyncTitledBody(parts, item, onClickTarget, impl, 0)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(1827791354)
            NotificationBodyContent(parts, item, onClickTarget, impl, 0)
            impl.endReplaceGroup()
        }
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

private fun DataSyncNotificationCardIcon(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        DataSyncNotificationIcon(item, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

private fun DataSyncNotificationCardHeader(
    titleRes: Int?,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    parts: NotificationTextParts,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        // For example, a SYNC_FAILURE item shows its string resource as header text. The string is
        // still passed through rememberLinkedText like any other header, and the message moves to
        // the body.
        if (titleRes != null) {
            impl.startReplaceGroup(-868025532)
            NotificationHeaderText(vq(composed(impl) { stringResource(titleRes) }), item, onClickTarget, null, impl, 0, 8)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-867787979)
            NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
            impl.endReplaceGroup()
        }
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Status icon for data-sync cards, chosen only from the sub-type.
 */
private fun DataSyncNotificationIcon(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.startRestartGroup(2050292001)
    val dirty = if ((changed and 6) == 0) (if (impl.changed(item)) 4 else 2) or changed else changed
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // Only SYNC_SUCCESS and INITIALFETCH_SUCCESS get the success icon. Every other sub-type,
        // including SYNC_FAILURE, gets WarningIcon.
        if (item.sourceActionType != NotificationSubType.SYNC_SUCCESS && item.sourceActionType != NotificationSubType.INITIALFETCH_SUCCESS) {
            impl.startReplaceGroup(1519429508)
            WarningIcon(impl, 0)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(1519380373)
            StatusIcon(true, impl, 6)
            impl.endReplaceGroup()
        }
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> DataSyncNotificationIcon(item, c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

/**
 * Body row used when the header shows a title resource. It shows the message's body, or its header
 * when there is no body.
 */
private fun DataSyncTitledBody(
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(487188725)
    // parts is compared by identity. rememberNotificationTextParts returns the same instance until
    // its inputs change, so an unchanged item does not force this to run.
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(parts)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onClickTarget)) 256 else 128)
    }
    // This is the three-slot skip test. 146 = 2 + 16 + 128, all three parameters equal and bit 0
    // clear.
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // A message without a separate body has its header shown here instead, because the card's
        // header line is already taken by the title resource.
        val body = parts.body ?: parts.header
        // An empty result emits no row. The early return still closes the restart group first.
        if (body.text.length == 0) {
            impl.endRestartGroup()?.updateScope { c: h81, _: Int -> DataSyncTitledBody(parts, item, onClickTarget, c, ChangedFlags.updateChangedFlags(changed or 1)) }
            return
        }
        NotificationCardSecondaryRow(
            (composableLambda(impl, -2055992281, true, { c: h81, ch: Int -> DataSyncTitledBodyMessage(body, item, onClickTarget, c, ch) }) as (Composer, Int) -> Unit),
            impl, 6
        )
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> DataSyncTitledBody(parts, item, onClickTarget, c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

private fun DataSyncTitledBodyMessage(
    message: vq,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        NotificationMessageText(message, item, onClickTarget, null, impl, 0, 8)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Generic card for schedule, service, in-product and uncategorised notifications, with a success
 * or warning status icon.
 */
private fun GenericNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: Modifier?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(-1485817624)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(onLongClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(selected)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changedInstance(modifier)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changed(onClickTarget)) 1048576 else 524288)
    }
    if (impl.shouldExecute((dirty and 0x92493) != 599186, dirty and 1)) {
        val parts = rememberNotificationTextParts(item, messageProvider, false, impl, dirty and 0x7e, 4)
        val visited = item.isVisited
        val content = composableLambda(impl, 1900779665, true, { c: h81, ch: Int ->
            GenericNotificationCardContent(item, selected, parts, onClickTarget, c, ch)
        })
        val shifted = dirty shr 3
        NotificationCardContainer(
            visited, onClick, onLongClick, modifier, content as (Composer, Int) -> Unit, impl,
            (shifted and 0x380) or ((shifted and 0x70) or 0x6000) or ((dirty shr 6) and 0x1c00), 0
        )
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int ->
        GenericNotificationCard(
            item, messageProvider, onClick, onLongClick, selected, modifier, onClickTarget, c,
            ChangedFlags.updateChangedFlags(changed or 1)
        )
    }
}

private fun GenericNotificationCardContent(
    item: NotificationItem,
    selected: Boolean,
    parts: NotificationTextParts,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        // Only the two listed sub-types count as success. Every other sub-type in these categories
        // shows StatusIcon's warning variant in the error colour.
        val success = when (item.sourceActionType) {
            NotificationSubType.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_SUCCESS,
            NotificationSubType.ZRGENERICNOTIFICATION_TYPE_TEMPLATEIMPORT -> true
            else -> false
        }
        NotificationCardHeaderRow(
            (composableLambda(impl, -687656104, true, { c: h81, ch: Int -> GenericNotificationCardIcon(success, c, ch) }) as (Composer, Int) -> Unit),
            selected,
            (composableLambda(impl, 319413654, true, { c: h81, ch: Int ->
                GenericNotificationCardHeader(parts, item, onClickTarget, c, ch)
            }) as (Composer, Int) -> Unit),
            impl, 390, 0
        )
        NotificationBodyContent(parts, item, onClickTarget, impl, 0)
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

private fun GenericNotificationCardIcon(success: Boolean, composer: h81, changed: Int) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        StatusIcon(success, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

private fun GenericNotificationCardHeader(
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Shows parts.body in an indented secondary row, or nothing when the message has no body.
 */
private fun NotificationBodyContent(
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(2142173202)
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(parts)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onClickTarget)) 256 else 128)
    }
    // Three-slot skip test over parts, item and onClickTarget; 146 means all three are equal.
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val body = parts.body
        if (body == null) {
            impl.startReplaceGroup(-1436971838)
        } else {
            impl.startReplaceGroup(-1436971837)
            NotificationCardSecondaryRow(
                (composableLambda(impl, -1688080188, true, { c: h81, ch: Int -> NotificationBodyMessage(body, item, onClickTarget, c, ch) }) as (Composer, Int) -> Unit),
                impl, 6
            )
        }
        impl.endReplaceGroup()
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> NotificationBodyContent(parts, item, onClickTarget, c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

private fun NotificationBodyMessage(
    message: vq,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        NotificationMessageText(message, item, onClickTarget, null, impl, 0, 8)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Wraps card content in a full-width rounded box with the card background and a start-edge bar
 * while unvisited. When a handler is given, it adds click and long-click handling. The content is
 * composed inside a padded column.
 */
private fun NotificationCardContainer(
    visited: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    modifier: Modifier?,
    content: (h81, Int) -> Unit,
    composer: h81,
    changed: Int,
    defaults: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(-1123571366)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(visited)) 4 else 2) or changed else changed
    val onClickDefault = defaults and 2
    var clickHandler = onClick
    if (onClickDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(onClick)) 32 else 16)
    }
    val onLongClickDefault = defaults and 4
    var longClickHandler = onLongClick
    if (onLongClickDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onLongClick)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var cardModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedInstance(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(content)) 16384 else 8192)
    }
    // This is the five-slot skip test. 9362 = 2+16+128+1024+8192.
    if (impl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        // Defaults are only resolved when the body runs. Bit 1 stands for onClick, bit 2 for
        // onLongClick and bit 3 for modifier.
        if (onClickDefault != 0) {
            clickHandler = null
        }
        if (onLongClickDefault != 0) {
            longClickHandler = null
        }
        val empty = Modifier
        if (modifierDefault != 0) {
            cardModifier = empty
        }
        val colors = impl.consume(LocalZadColors)
        val shape = NotificationCardShape
        // The colour is kept as its packed Long so the remembered draw lambda can be keyed on a
        // plain value. drawUnvisitedIndicator turns it back into a Color with toULong.
        val indicatorColor = colors.textPrimary.value.toLong()
        // The caller's modifier comes first, then full width, then the clip to
        // NotificationCardShape. The background below uses the same shape.
        val clipped = (cardModifier ?: empty).fillMaxWidth(1.0f).clip(shape)
        val withBackground = clipped.background(colors.cardBackground, shape)
        // (dirty and 0xe) == 4 means visited was reported different. Either that or a colour
        // change rebuilds the draw lambda, which captures both values.
        val indicatorInvalid = ((dirty and 0xe) == 4) or impl.changed(indicatorColor)
        var drawIndicator = impl.rememberedValue()
        val emptyValue = Composer.Empty
        if (indicatorInvalid || drawIndicator == emptyValue) {
            val drawBlock: (ie1) -> Unit = { scope -> drawUnvisitedIndicator(visited, indicatorColor, scope) }
            drawIndicator = drawBlock
            impl.updateRememberedValue(drawIndicator)
        }
        // The test tag is added only while the card is unvisited, so tests can check the bar's
        // presence through it.
        @Suppress("UNCHECKED_CAST")
        val withIndicator = withBackground.drawWithContent(drawIndicator as (ie1) -> Unit)
            .then(if (!visited) empty.testTag("zd_notifications_unvisited_indicator") else empty)
        val clickModifier: Modifier
        // With neither handler the card gets no clickable modifier and so no click semantics. The
        // two branches use separate replace groups, so the remembered click lambda exists only
        // while a handler is present.
        if (clickHandler == null && longClickHandler == null) {
            impl.startReplaceGroup(-1633173384)
            impl.endReplaceGroup()
            clickModifier = empty
        } else {
            impl.startReplaceGroup(-1633301910)
            // The lambda is rebuilt only when onClick's slot reads exactly 32 (different). With
            // only a long-click handler, the remembered lambda invokes a null handler, so a tap
            // does nothing.
            val clickInvalid = (dirty and 0x70) == 32
            var click = impl.rememberedValue()
            if (clickInvalid || click == emptyValue) {
                val handler = clickHandler
                val clickBlock: () -> Unit = { handler?.invoke() }
                click = clickBlock
                impl.updateRememberedValue(click)
            }
            @Suppress("UNCHECKED_CAST")
            clickModifier = empty.combinedClickable(onLongClick = longClickHandler, onClick = click as () -> Unit)
            impl.endReplaceGroup()
        }
        val boxModifier = withIndicator.then(clickModifier)
        // The outer Box aligns children at the top start. The node emission below follows the same
        // sequence as every hand-built node in this file.
        val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
        val boxHash = impl.compoundKeyHash
        val boxLocals = impl.currentCompositionLocalMap
        val materializedBox = impl.materialize(boxModifier)
        impl.startReusableNode()
        val inserting = impl.inserting
        val createNode = NodeFactories.layoutNode
        if (inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeSetters.SetMeasurePolicy
        NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
        val setLocals = NodeSetters.SetResolvedCompositionLocals
        NodeUpdater.set(impl, boxLocals, setLocals)
        val setHash = NodeSetters.SetCompositeKeyHash
        NodeUpdater.set(impl, boxHash, setHash)
        val setModifier = NodeSetters.SetModifier
        NodeUpdater.set(impl, materializedBox, setModifier)
        // 16 dp of padding inside the card and 16 dp between the content's children: header row,
        // secondary rows and footer.
        val columnModifier = empty.fillMaxWidth(1.0f).padding(16.dp)
        val columnPolicy = ColumnMeasurePolicy(Arrangement.spacedBy(16.dp), Alignment.Start)
        val columnHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap
        val materializedColumn = impl.materialize(columnModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, columnLocals, setLocals)
        NodeUpdater.set(impl, columnHash, setHash)
        NodeUpdater.set(impl, materializedColumn, setModifier)
        // (dirty shr 12) and 0xe moves content's own slot (4, bits 13-15) to slot 0 of the lambda
        // call. The cards mark content static (0x6000), so the lambda receives 6.
        content.invoke(impl, (dirty shr 12) and 0xe)
        // The two endNode calls close the column and then the box, in the reverse order of
        // opening.
        impl.endNode()
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int ->
        NotificationCardContainer(
            visited, clickHandler, longClickHandler, cardModifier, content, c, ChangedFlags.updateChangedFlags(changed or 1), defaults
        )
    }
}

// Draws the card content, then a thin bar along the start edge while the notification is unvisited.
private fun drawUnvisitedIndicator(visited: Boolean, color: Long, scope: ie1) {
    // drawContent runs first, so the bar is painted over the content's start edge rather than
    // under it.
    scope.drawContent()
    if (!visited) {
        // The 4 dp width is converted with the scope's density, for example 8 px at density 2. The
        // rectangle spans the full card height from the left edge.
        val width = with(scope) { Dp(UnvisitedIndicatorWidth).toPx() }
        scope.drawRect(Color(color.toULong()), size = Size(width, scope.size.height))
    }
}

/**
 * Footer row. The organisation icon and name take the remaining width, followed by an 8 dp gap and
 * the relative time at the end.
 */
private fun NotificationCardFooter(text: String, time: Long, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.startRestartGroup(1537612475)
    // This is the two-slot form. text is compared by identity, and time by equality below.
    var dirty = if ((changed and 6) == 0) changed or (if (impl.changedInstance(text)) 4 else 2) else changed
    dirty = if ((changed and 0x30) == 0) dirty or (if (impl.changed(time)) 32 else 16) else dirty
    if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val colors = impl.consume(LocalZadColors)
        val context = impl.consume(LocalContext) as Context
        // The formatted time is recomputed only when time is reported different. A card that stays
        // composed with the same timestamp keeps the text from its last formatting, and a new
        // Context does not refresh it.
        val timeInvalid = (dirty and 0x70) == 32
        var formatted = impl.rememberedValue()
        if (timeInvalid || formatted == Composer.Empty) {
            formatted = ZDRelativeTimeFormatter.format(context, time)
            impl.updateRememberedValue(formatted)
        }
        val relativeTime = formatted as String
        val empty = Modifier
        val rowModifier = empty.fillMaxWidth(1.0f)
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = RowMeasurePolicy(Arrangement.Start, centerVertically)
        val rowHash = impl.compoundKeyHash
        val rowLocals = impl.currentCompositionLocalMap
        val materializedRow = impl.materialize(rowModifier)
        impl.startReusableNode()
        val inserting = impl.inserting
        val createNode = NodeFactories.layoutNode
        if (inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeSetters.SetMeasurePolicy
        NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
        val setLocals = NodeSetters.SetResolvedCompositionLocals
        NodeUpdater.set(impl, rowLocals, setLocals)
        val setHash = NodeSetters.SetCompositeKeyHash
        NodeUpdater.set(impl, rowHash, setHash)
        val setModifier = NodeSetters.SetModifier
        NodeUpdater.set(impl, materializedRow, setModifier)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // The inner row takes weight 1 with fill. The time text keeps its own width, and the
        // organisation part gets whatever is left.
        val orgWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        val orgRowPolicy = RowMeasurePolicy(Arrangement.spacedBy(4.dp), centerVertically)
        val orgRowHash = impl.compoundKeyHash
        val orgRowLocals = impl.currentCompositionLocalMap
        val materializedOrgRow = impl.materialize(orgWeight)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, orgRowPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, orgRowLocals, setLocals)
        NodeUpdater.set(impl, orgRowHash, setHash)
        NodeUpdater.set(impl, materializedOrgRow, setModifier)
        val orgIcon = composed(impl) { painterResource(com.zoho.zadashboards.R.drawable.zd_home_organization) }
        val iconTint = colors.iconColor
        Icons2.tintedIcon(orgIcon, null, empty.size(Dp(NotificationFooterIconSize)), iconTint, impl, 440, 0)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        val textWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        val textColor = colors.iconColor
        val smallStyle = CaptionTextStyle
        // The organisation name also takes weight 1 inside the inner row, so it fills the space
        // beside the icon. The changed value moves text's slot up three bits into the callee's
        // second argument.
        TextViews.text(textWeight, text, smallStyle, textColor, null, 2, 1, 0, impl, ((dirty shl 3) and 0x70) or 0x1b0000, 400)
        // Closes the inner organisation row before the spacer and time text are added to the outer
        // row.
        impl.endNode()
        compose(impl) { Spacer(empty.width(8.dp)) }
        TextViews.text(null, relativeTime, smallStyle, colors.iconColor, null, 0, 1, 0, impl, 1572864, 433)
        // Closes the outer footer row.
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> NotificationCardFooter(text, time, c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

/**
 * Header row: a fixed square slot for the icon or check mark, then a full-width column for the
 * header content.
 */
private fun NotificationCardHeaderRow(
    icon: (h81, Int) -> Unit,
    selected: Boolean,
    content: (h81, Int) -> Unit,
    composer: h81,
    changed: Int,
    defaults: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(1863038986)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(icon)) 4 else 2) or changed else changed
    val selectedDefault = defaults and 2
    var isSelected = selected
    if (selectedDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(selected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(content)) 256 else 128)
    }
    // This is the three-slot skip test. The cards mark icon and content static, so in practice
    // only selected or bit 0 decides.
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        if (selectedDefault != 0) {
            isSelected = false
        }
        val rowPolicy = RowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Top)
        val rowHash = impl.compoundKeyHash
        val rowLocals = impl.currentCompositionLocalMap
        val empty = Modifier
        val materializedRow = impl.materialize(empty)
        impl.startReusableNode()
        val inserting = impl.inserting
        val createNode = NodeFactories.layoutNode
        if (inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeSetters.SetMeasurePolicy
        NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
        val setLocals = NodeSetters.SetResolvedCompositionLocals
        NodeUpdater.set(impl, rowLocals, setLocals)
        val setHash = NodeSetters.SetCompositeKeyHash
        NodeUpdater.set(impl, rowHash, setHash)
        val setModifier = NodeSetters.SetModifier
        NodeUpdater.set(impl, materializedRow, setModifier)
        // A 32 dp box centres the icon or the check mark, so both occupy the same space.
        val slotModifier = empty.size(Dp(NotificationIconSlotSize))
        val slotPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Center, false)
        val slotHash = impl.compoundKeyHash
        val slotLocals = impl.currentCompositionLocalMap
        val materializedSlot = impl.materialize(slotModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, slotPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, slotLocals, setLocals)
        NodeUpdater.set(impl, slotHash, setHash)
        NodeUpdater.set(impl, materializedSlot, setModifier)
        // While selected, the check mark replaces the icon in the same slot, so the header text
        // does not move. Each branch has its own group, so switching discards the other branch's
        // state.
        if (isSelected) {
            impl.startReplaceGroup(839704206)
            NotificationSelectionCheckMark(null, impl, 0, 1)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(839772840)
            // icon is parameter 0, so its own slot is passed to it unchanged.
            icon(impl, dirty and 0xe)
            impl.endReplaceGroup()
        }
        // Closes the icon slot box; the content column below is its sibling inside the row.
        impl.endNode()
        val columnModifier = empty.fillMaxWidth(1.0f)
        val columnPolicy = ColumnMeasurePolicy(Arrangement.spacedBy(2.dp), Alignment.Start)
        val columnHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap
        val materializedColumn = impl.materialize(columnModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, columnLocals, setLocals)
        NodeUpdater.set(impl, columnHash, setHash)
        NodeUpdater.set(impl, materializedColumn, setModifier)
        // content's slot 2 (bits 7-9) moves down six bits to slot 0 of the lambda call.
        content.invoke(impl, (dirty shr 6) and 0xe)
        impl.endNode()
        // Closes the content column and then the row.
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int ->
        NotificationCardHeaderRow(icon, isSelected, content, c, ChangedFlags.updateChangedFlags(changed or 1), defaults)
    }
}

/**
 * Indented column for rows below the header, with 8 dp between its children.
 */
private fun NotificationCardSecondaryRow(content: (h81, Int) -> Unit, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.startRestartGroup(-932170086)
    val dirty = if ((changed and 6) == 0) (if (impl.changed(content)) 4 else 2) or changed else changed
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val columnModifier = Modifier.fillMaxWidth(1.0f).padding(start = Dp(NotificationSecondaryIndent))
        val columnPolicy = ColumnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start)
        val columnHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap
        val materializedColumn = impl.materialize(columnModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(NodeFactories.layoutNode)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, NodeSetters.SetMeasurePolicy)
        NodeUpdater.set(impl, columnLocals, NodeSetters.SetResolvedCompositionLocals)
        NodeUpdater.set(impl, columnHash, NodeSetters.SetCompositeKeyHash)
        NodeUpdater.set(impl, materializedColumn, NodeSetters.SetModifier)
        // The caller passes 6, so content is static and the lambda receives 6 as its own slot.
        content(impl, dirty and 0xe)
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> NotificationCardSecondaryRow(content, c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

/**
 * Chooses the text style for the header part of a message.
 */
private fun NotificationHeaderContent(
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(1397757767)
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(parts)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onClickTarget)) 256 else 128)
    }
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // A message with only a header shows it in message style, so a one-part notification reads
        // as body text. With a body present, the header gets header style and the card shows the
        // body separately.
        if (parts.body == null) {
            impl.startReplaceGroup(893932743)
            // dirty and 0x3f0 forwards the item and onClickTarget slots, which are slots 1 and 2
            // in the callee too. parts' slot is not forwarded because the callee receives
            // parts.header, a different value.
            NotificationMessageText(parts.header, item, onClickTarget, null, impl, dirty and 0x3f0, 8)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(894053736)
            NotificationHeaderText(parts.header, item, onClickTarget, null, impl, dirty and 0x3f0, 8)
            impl.endReplaceGroup()
        }
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> NotificationHeaderContent(parts, item, onClickTarget, c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

/**
 * Header-styled text whose link spans call onClickTarget with the item.
 */
private fun NotificationHeaderText(
    text: vq,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    modifier: Modifier?,
    composer: h81,
    changed: Int,
    defaults: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(-933709205)
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onClickTarget)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var textModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedInstance(modifier)) 2048 else 1024)
    }
    // This is the four-slot skip test. 1170 = 2+16+128+1024.
    if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        if (modifierDefault != 0) {
            textModifier = Modifier
        }
        // dirty and 0x3fe forwards the text, item and onClickTarget slots, which keep their
        // positions as rememberLinkedText's first three arguments.
        val linkedText = rememberLinkedText(text, item, onClickTarget, impl, dirty and 0x3fe)
        val style = HeaderTextStyle
        // The base colour is the theme's onBackground as a packed Long. modifier's slot moves down
        // six bits from slot 3 to slot 1, the label's modifier position.
        TextComposables.annotatedLabel(
            linkedText, textModifier ?: Modifier, impl.consume(LocalZadColors).onBackground.value.toLong(), 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style,
            impl, (dirty shr 6) and 0x70, 0, 262136
        )
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int ->
        NotificationHeaderText(text, item, onClickTarget, textModifier, c, ChangedFlags.updateChangedFlags(changed or 1), defaults)
    }
}

/**
 * Same flow as NotificationHeaderText, but rendered with MessageTextStyle.
 */
private fun NotificationMessageText(
    text: vq,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    modifier: Modifier?,
    composer: h81,
    changed: Int,
    defaults: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(-2117349693)
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onClickTarget)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var textModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedInstance(modifier)) 2048 else 1024)
    }
    if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        if (modifierDefault != 0) {
            textModifier = Modifier
        }
        val linkedText = rememberLinkedText(text, item, onClickTarget, impl, dirty and 0x3fe)
        val style = MessageTextStyle
        TextComposables.annotatedLabel(
            linkedText, textModifier ?: Modifier, impl.consume(LocalZadColors).onBackground.value.toLong(), 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style,
            impl, (dirty shr 6) and 0x70, 0, 262136
        )
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int ->
        NotificationMessageText(text, item, onClickTarget, textModifier, c, ChangedFlags.updateChangedFlags(changed or 1), defaults)
    }
}

/**
 * Circular check mark shown in the header slot while a card is selected. It is public, so other
 * screens can show the same mark.
 */
fun NotificationSelectionCheckMark(modifier: Modifier?, composer: h81, changed: Int, defaults: Int) {
    val impl = composer as g63
    impl.startRestartGroup(-1600174971)
    val modifierDefault = defaults and 1
    // When modifier is omitted (defaults bit 0), its slot is forced to static (6) without
    // comparing.
    val dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (impl.changedInstance(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    var markModifier = modifier
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val empty = Modifier
        if (modifierDefault != 0) {
            markModifier = empty
        }
        val colors = impl.consume(LocalZadColors)
        // The box is 32 dp, clipped to CircleShape before being filled with textPrimary, so the
        // fill appears as a disc. The test tag lets UI tests find selected cards.
        val boxModifier = (markModifier ?: empty).size(Dp(NotificationIconSlotSize)).clip(CircleShape).background(colors.textPrimary, RectangleShape).testTag("zd_notifications_item_selection_checkmark")
        val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Center, false)
        val boxHash = impl.compoundKeyHash
        val boxLocals = impl.currentCompositionLocalMap
        val materializedBox = impl.materialize(boxModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(NodeFactories.layoutNode)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, boxPolicy, NodeSetters.SetMeasurePolicy)
        NodeUpdater.set(impl, boxLocals, NodeSetters.SetResolvedCompositionLocals)
        NodeUpdater.set(impl, boxHash, NodeSetters.SetCompositeKeyHash)
        NodeUpdater.set(impl, materializedBox, NodeSetters.SetModifier)
        val checkIcon = DrawableIcon(R.drawable.zd_notification_multi_selection)
        val iconSize = IconSize.Large
        val tint = colors.background
        // The check drawable is Large but padded 10 dp inside the 32 dp box. It is tinted with the
        // background colour to stand out on the disc.
        compose(impl) { ZDIcon(empty.padding(10.dp), checkIcon, null, iconSize, tint) }
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> NotificationSelectionCheckMark(markModifier, c, ChangedFlags.updateChangedFlags(changed or 1), defaults) }
}

/**
 * Sender or recipient avatar: a photo from a URL when possible, otherwise initials.
 */
private fun NotificationUserAvatar(user: NotificationUser, modifier: Modifier?, composer: h81, changed: Int, defaults: Int) {
    val impl = composer as g63
    impl.startRestartGroup(1352090546)
    var dirty = if ((changed and 6) == 0) changed or (if (impl.changed(user)) 4 else 2) else changed
    val modifierDefault = defaults and 2
    var avatarModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(modifier)) 32 else 16)
    }
    if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        if (modifierDefault != 0) {
            avatarModifier = Modifier
        }
        // The avatar source comes from a composition local. Initials are shown if there is no
        // source, if hasPhoto is false, or if the user id is null.
        val source = impl.consume(LocalZDNotificationAvatarSource) as ZDNotificationAvatarSource?
        val userId = user.id
        if (user.hasPhoto && userId != null && source != null) {
            impl.startReplaceGroup(1926431109)
            // The URL is recomputed only when userId or source changes identity, so urlFor is not
            // called on every recomposition.
            val urlInvalid = impl.changedInstance(userId) or impl.changedInstance(source)
            var url = impl.rememberedValue()
            if (urlInvalid || url == Composer.Empty) {
                url = source.urlFor.invoke(userId)
                impl.updateRememberedValue(url)
            }
            val photoUrl = url as String
            compose(impl) { UserAvatar(UrlAvatarVariant(photoUrl, source.headers), avatarModifier ?: Modifier) }
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(1926795886)
            val name = user.name
            // Only an empty name falls back to the email. For example, an empty name with email
            // "k.l" gives "K". A name of only spaces is not empty; it trims to nothing and yields
            // empty initials.
            val initials = initialsFrom(if (name.length == 0) user.email else name)
            val colors = impl.consume(LocalZadColors)
            compose(impl) {
                // The initials avatar is 40 dp, drawn on the background colour in caption style
                // with the secondary text colour.
                ProfileAvatar(AvatarInitials(initials), 40.dp, colors.background, CaptionTextStyle, colors.textSecondary, avatarModifier ?: Modifier)
            }
            impl.endReplaceGroup()
        }
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> NotificationUserAvatar(user, avatarModifier, c, ChangedFlags.updateChangedFlags(changed or 1), defaults) }
}

/**
 * Shows a disabled 'joined' button once the invited user's status is confirmed; shows nothing
 * before that.
 */
private fun OrgInviteActions(joined: Boolean, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.startRestartGroup(-976154714)
    val dirty = if ((changed and 6) == 0) (if (impl.changed(joined)) 4 else 2) or changed else changed
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // Not joined means no row at all. The restart group is still closed before returning.
        if (!joined) {
            impl.endRestartGroup()?.updateScope { c: h81, _: Int -> OrgInviteActions(joined, c, ChangedFlags.updateChangedFlags(changed or 1)) }
            return
        }
        NotificationCardSecondaryRow(
            (composableLambda(impl, 1098266072, true, { c: h81, ch: Int -> OrgInviteActionsContent(joined, c, ch) }) as (Composer, Int) -> Unit),
            impl, 6
        )
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> OrgInviteActions(joined, c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

private fun OrgInviteActionsContent(joined: Boolean, composer: h81, changed: Int) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        if (joined) {
            impl.startReplaceGroup(-616275533)
            val label = composed(impl) { stringResource(R.string.zd_notifications_action_joined) }
            var onJoined = impl.rememberedValue()
            // The no-op click captures nothing, so it is remembered once with no keys; the button
            // is disabled in any case.
            if (onJoined == Composer.Empty) {
                val noOp: () -> Unit = {}
                onJoined = noOp
                impl.updateRememberedValue(onJoined)
            }
            @Suppress("UNCHECKED_CAST")
            val joinedClick = onJoined as () -> Unit
            val buttonSize = SizeCategory.Small
            compose(impl) { ZdButton(text = label, onClick = joinedClick, variant = ButtonKind.Primary, size = buttonSize, enabled = false) }
        } else {
            // Empty group for the false case, which OrgInviteActions does not pass in practice.
            impl.startReplaceGroup(-645275382)
        }
        impl.endReplaceGroup()
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Share-related card. It covers shares, admin access, access requests and user actions, with a
 * share button for access requests.
 */
private fun ShareNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onAction: (NotificationItem) -> Unit,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: Modifier?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(-1002857485)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onAction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(onLongClick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changed(selected)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changedInstance(modifier)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.changed(onClickTarget)) 8388608 else 4194304)
    }
    if (impl.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
        val parts = rememberNotificationTextParts(item, messageProvider, false, impl, dirty and 0x7e, 4)
        // An already shared item is not clickable unless the list is in selection mode.
        val clickHandler = if (!selected && item.isViewShared) null else onClick
        // clickHandler is computed here, so the container's onClick slot is left zero and compared
        // inside. onLongClick moves from slot 4 to 2 and modifier from slot 6 to 3, and content is
        // static.
        NotificationCardContainer(
            item.isVisited, clickHandler, onLongClick, modifier,
            (composableLambda(impl, -915193188, true, { c: h81, ch: Int ->
                ShareNotificationCardContent(selected, parts, item, onClickTarget, onAction, c, ch)
            }) as (Composer, Int) -> Unit),
            impl,
            ((dirty shr 6) and 0x380) or 0x6000 or ((dirty shr 9) and 0x1c00), 0
        )
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int ->
        ShareNotificationCard(
            item, messageProvider, onAction, onClick, onLongClick, selected, modifier, onClickTarget, c,
            ChangedFlags.updateChangedFlags(changed or 1)
        )
    }
}

private fun ShareNotificationCardContent(
    selected: Boolean,
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    onAction: (NotificationItem) -> Unit,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        NotificationCardHeaderRow(
            (composableLambda(impl, -199023005, true, { c: h81, ch: Int -> ShareNotificationCardAvatar(item, c, ch) }) as (Composer, Int) -> Unit),
            selected,
            (composableLambda(impl, 611496609, true, { c: h81, ch: Int ->
                ShareNotificationCardHeader(parts, item, onClickTarget, c, ch)
            }) as (Composer, Int) -> Unit),
            impl, 390, 0
        )
        NotificationBodyContent(parts, item, onClickTarget, impl, 0)
        // Only RequestAccess notifications get the share button row. The other share categories
        // show header, body and footer only.
        if (item.type == NotificationCategory.RequestAccess) {
            impl.startReplaceGroup(-67469945)
            NotificationCardSecondaryRow(
                (composableLambda(impl, -1568523515, true, { c: h81, ch: Int -> ShareNotificationCardShareAction(item, onAction, c, ch) }) as (Composer, Int) -> Unit),
                impl, 6
            )
        } else {
            impl.startReplaceGroup(-86230618)
        }
        impl.endReplaceGroup()
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

private fun ShareNotificationCardAvatar(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        NotificationUserAvatar(item.fromUser, null, impl, 0, 2)
    } else {
        impl.skipToGroupEnd()
    }
}

private fun ShareNotificationCardHeader(
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Share button for access requests; tapping it passes the item to onAction.
 */
private fun ShareNotificationCardShareAction(
    item: NotificationItem,
    onAction: (NotificationItem) -> Unit,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        val label: String
        // The label switches to the shared text once item.isViewShared is true.
        if (item.isViewShared) {
            impl.startReplaceGroup(1360233622)
            label = composed(impl) { stringResource(R.string.zd_notifications_action_shared) }
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(1360341719)
            label = composed(impl) { stringResource(R.string.zd_notifications_action_share) }
            impl.endReplaceGroup()
        }
        // The click lambda is rebuilt only when onAction changes identity or item changes by
        // equality. Both checks always run because or does not short-circuit.
        val invalid = impl.changedInstance(onAction) or impl.changed(item)
        var onShare = impl.rememberedValue()
        if (invalid || onShare == Composer.Empty) {
            val shareHandler: () -> Unit = { onAction(item) }
            onShare = shareHandler
            impl.updateRememberedValue(onShare)
        }
        @Suppress("UNCHECKED_CAST")
        val shareClick = onShare as () -> Unit
        val buttonSize = SizeCategory.Small
        // Once shared, the button is disabled, so onAction cannot be sent again from this card.
        val enabled = !item.isViewShared
        compose(impl) { ZdButton(text = label, onClick = shareClick, variant = ButtonKind.Primary, size = buttonSize, enabled = enabled) }
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * One recipient row in a share reminder: avatar, then name and email, with an optional divider
 * below.
 */
private fun ShareReminderUserRow(user: NotificationUser, index: Int, showDivider: Boolean, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.startRestartGroup(2023670001)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(user)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(index)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(showDivider)) 256 else 128)
    }
    // Three-slot skip test over user, index and showDivider.
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val colors = impl.consume(LocalZadColors)
        val empty = Modifier
        val rowModifier = empty.fillMaxWidth(1.0f)
        val email = user.email
        val name = user.name
        // The tag uses the email, or the list index when the email is blank, so each row can still
        // be told apart.
        val taggedRow = rowModifier.testTag(ZDNotificationsTestTags.shareReminderUserRow(if (email.isBlank()) index.toString() else email))
        val rowPolicy = RowMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.Top)
        val rowHash = impl.compoundKeyHash
        val rowLocals = impl.currentCompositionLocalMap
        val materializedRow = impl.materialize(taggedRow)
        impl.startReusableNode()
        val inserting = impl.inserting
        val createNode = NodeFactories.layoutNode
        if (inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeSetters.SetMeasurePolicy
        NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
        val setLocals = NodeSetters.SetResolvedCompositionLocals
        NodeUpdater.set(impl, rowLocals, setLocals)
        val setHash = NodeSetters.SetCompositeKeyHash
        NodeUpdater.set(impl, rowHash, setHash)
        val setModifier = NodeSetters.SetModifier
        NodeUpdater.set(impl, materializedRow, setModifier)
        // The avatar gets user's own slot (dirty and 0xe) and an explicit modifier, so defaults is
        // 0. The 10 dp vertical padding centres it against the 52 dp text block.
        NotificationUserAvatar(user, empty.padding(vertical = 10.dp), impl, dirty and 0xe, 0)
        // The text column and divider take the row's remaining width after the avatar.
        val weight = LayoutWeightElement(1.0f, true)
        val start = Alignment.Start
        val outerColumnPolicy = ColumnMeasurePolicy(Arrangement.Top, start)
        val outerColumnHash = impl.compoundKeyHash
        val outerColumnLocals = impl.currentCompositionLocalMap
        val materializedOuterColumn = impl.materialize(weight)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, outerColumnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, outerColumnLocals, setLocals)
        NodeUpdater.set(impl, outerColumnHash, setHash)
        NodeUpdater.set(impl, materializedOuterColumn, setModifier)
        // A minimum of 52 dp with 8 dp vertical padding keeps one-line and two-line entries the
        // same height where possible. The texts are centred vertically.
        val textColumnModifier = empty.fillMaxWidth(1.0f).heightIn(min = 52.dp).padding(vertical = 8.dp)
        val textColumnPolicy = ColumnMeasurePolicy(Arrangement.Center, start)
        val textColumnHash = impl.compoundKeyHash
        val textColumnLocals = impl.currentCompositionLocalMap
        val materializedTextColumn = impl.materialize(textColumnModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, textColumnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, textColumnLocals, setLocals)
        NodeUpdater.set(impl, textColumnHash, setHash)
        NodeUpdater.set(impl, materializedTextColumn, setModifier)
        // With a blank name the email becomes the title, and the subtitle below is skipped so it
        // is not shown twice.
        val title = if (name.isBlank()) user.email else name
        val titleColor = colors.onBackground
        TextViews.text(null, title, MessageTextStyle, titleColor, null, 0, 0, 0, impl, 0, 497)
        if (!name.isBlank()) {
            impl.startReplaceGroup(1049785184)
            val subtitle = user.email
            val subtitleColor = colors.iconColor
            TextViews.text(null, subtitle, CaptionTextStyle, subtitleColor, null, 0, 0, 0, impl, 0, 497)
        } else {
            impl.startReplaceGroup(1016393441)
        }
        impl.endReplaceGroup()
        impl.endNode()
        // The divider sits inside the weighted column, so it starts after the avatar rather than
        // at the row's edge.
        if (showDivider) {
            impl.startReplaceGroup(-9320138)
            compose(impl) { HorizontalDivider(color = LightDivider) }
        } else {
            impl.startReplaceGroup(-42884489)
        }
        impl.endReplaceGroup()
        // Closes the weighted column and then the row.
        impl.endNode()
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> ShareReminderUserRow(user, index, showDivider, c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

/**
 * Lists the users named in a share-reminder account notification; emits nothing for any other
 * sub-type.
 */
private fun ShareReminderUsers(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.startRestartGroup(-717217617)
    val dirty = if ((changed and 6) == 0) (if (impl.changed(item)) 4 else 2) or changed else changed
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        if (item.sourceActionType != NotificationSubType.AA_REMINDER_SHARE_FOR_USER) {
            impl.endRestartGroup()?.updateScope { c: h81, _: Int -> ShareReminderUsers(item, c, ChangedFlags.updateChangedFlags(changed or 1)) }
            return
        }
        val reminderMetadata = item.metadata() as? ShareReminderMetadata
        // Non-positive zuId values become null, so those users get initials instead of a photo
        // URL.
        val users: List<NotificationUser> = reminderMetadata?.users
            ?.map { NotificationUser(it.emailId, it.displayName, it.zuId?.takeIf { id -> id > 0L }, it.hasContactImage) }
            ?: emptyList()
        // Metadata that is missing, has no users, or has an empty list emits nothing. The restart
        // group is still closed first.
        if (users.isEmpty()) {
            impl.endRestartGroup()?.updateScope { c: h81, _: Int -> ShareReminderUsers(item, c, ChangedFlags.updateChangedFlags(changed or 1)) }
            return
        }
        val columnModifier = Modifier.padding(vertical = 8.dp)
        val columnPolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
        val columnHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap
        val materializedColumn = impl.materialize(columnModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(NodeFactories.layoutNode)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, NodeSetters.SetMeasurePolicy)
        NodeUpdater.set(impl, columnLocals, NodeSetters.SetResolvedCompositionLocals)
        NodeUpdater.set(impl, columnHash, NodeSetters.SetCompositeKeyHash)
        NodeUpdater.set(impl, materializedColumn, NodeSetters.SetModifier)
        // Rows are composed in list order without keys inside one replace group, so their state is
        // matched by position, not by user.
        impl.startReplaceGroup(282262472)
        // showDivider is true for all but the last row. With three users, rows 0 and 1 get
        // dividers and row 2 does not.
        users.forEachIndexed { index, user ->
            ShareReminderUserRow(user, index, index < users.size - 1, impl, 0)
        }
        impl.endReplaceGroup()
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> ShareReminderUsers(item, c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

/**
 * Large status icon: the success drawable in the role colour, or the warning drawable in the error
 * colour.
 */
private fun StatusIcon(success: Boolean, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.startRestartGroup(395004417)
    val dirty = if ((changed and 6) == 0) (if (impl.changed(success)) 4 else 2) or changed else changed
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val colors = impl.consume(LocalZadColors)
        compose(impl) {
            ZDIcon(
                icon = DrawableIcon(if (success) R.drawable.zd_notification_success else R.drawable.zd_notifications_warning_card),
                size = IconSize.Large, tint = if (success) colors.role else colors.error,
            )
        }
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> StatusIcon(success, c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

/**
 * Warning drawable at Large size, passed Color.Unspecified as its tint. It is internal, so other
 * code in the module can call it as well as this file.
 */
internal fun WarningIcon(composer: h81, changed: Int) {
    val impl = composer as g63
    impl.startRestartGroup(722186665)
    if (impl.shouldExecute(changed != 0, changed and 1)) {
        compose(impl) { ZDIcon(icon = DrawableIcon(R.drawable.zd_notifications_warning_card), size = IconSize.Large, tint = Color.Unspecified) }
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> WarningIcon(c, ChangedFlags.updateChangedFlags(changed or 1)) }
}

/**
 * Warning card. It has the same structure as the generic card, but uses the warning palette and a
 * fixed warning icon.
 */
private fun WarningNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: Modifier?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.startRestartGroup(-292292349)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(onLongClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(selected)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changedInstance(modifier)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changed(onClickTarget)) 1048576 else 524288)
    }
    if (impl.shouldExecute((dirty and 0x92493) != 599186, dirty and 1)) {
        // Here warning is true and its slot is marked static (0x180) with defaults 0. The palette
        // becomes its warning variant, and that flag never triggers a rebuild of the cached
        // palette.
        val parts = rememberNotificationTextParts(
            item, messageProvider, true, impl,
            (dirty and 0x70) or ((dirty and 0xe) or 0x180), 0
        )
        val visited = item.isVisited
        val content = composableLambda(impl, -1200662356, true, { c: h81, ch: Int ->
            WarningNotificationCardContent(selected, parts, item, onClickTarget, c, ch)
        })
        // The same container remapping as the other seven-parameter cards: onClick and onLongClick
        // move down three bits, and modifier moves down six.
        val shifted = dirty shr 3
        NotificationCardContainer(
            visited, onClick, onLongClick, modifier, content as (Composer, Int) -> Unit, impl,
            (shifted and 0x380) or ((shifted and 0x70) or 0x6000) or ((dirty shr 6) and 0x1c00), 0
        )
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int ->
        WarningNotificationCard(
            item, messageProvider, onClick, onLongClick, selected, modifier, onClickTarget, c,
            ChangedFlags.updateChangedFlags(changed or 1)
        )
    }
}

/**
 * Column content of the warning card: header row, body row, footer.
 */
private fun WarningNotificationCardContent(
    selected: Boolean,
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        // WarningIconContent is one shared lambda, so the icon slot can be marked static in 390.
        NotificationCardHeaderRow(
            WarningIconContent,
            selected,
            (composableLambda(impl, 1512938929, true, { c: h81, ch: Int ->
                WarningNotificationCardHeader(parts, item, onClickTarget, c, ch)
            }) as (Composer, Int) -> Unit),
            impl, 390, 0
        )
        NotificationBodyContent(parts, item, onClickTarget, impl, 0)
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

private fun WarningNotificationCardHeader(
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Maps the two sync sub-types that have a fixed header title. Every other sub-type returns null
 * and keeps the message's own header.
 */
private fun dataSyncTitleRes(subType: NotificationSubType): Int? {
    return when (subType) {
        NotificationSubType.SYNC_SUCCESS -> R.string.zd_notifications_datasync_resumed_title
        NotificationSubType.SYNC_FAILURE -> R.string.zd_notifications_datasync_subject
        else -> null
    }
}

/**
 * Builds the sender as a NotificationUser from the item's sender fields.
 */
private val NotificationItem.fromUser: NotificationUser
    get() {
        val userId = fromZuId
        // A fromZuId of zero or below becomes null. NotificationUserAvatar then shows initials
        // instead of requesting a photo.
        val validUserId: Long? = if (userId <= 0L) null else userId
        return NotificationUser(fromEmail, fromDisplayName, validUserId, hasContactImage)
    }

/**
 * Sub-types whose account card shows the sender's avatar instead of a status icon.
 */
private val NotificationItem.showAvatarForAccountNotifications: Boolean
    get() = when (sourceActionType) {
        NotificationSubType.AA_ACCOUNTTAKEOVER,
        NotificationSubType.AA_JOINORG_INVITEUSER,
        NotificationSubType.AA_CREATED_DATABASE,
        NotificationSubType.AA_REMOVED_DATABASE,
        NotificationSubType.AA_ADDED_USER,
        NotificationSubType.AA_REMOVED_USER,
        NotificationSubType.AA_REMINDER_SHARE_FOR_USER -> true
        else -> false
    }

// Up to two upper-case initials: first letters of the first and last words.
private fun initialsFrom(name: String): String {
    // Trimming first keeps leading spaces from producing an empty first piece. For example, "
    // alpha beta gamma " splits into three words and gives "AG".
    val trimmed = name.trim()
    // Splitting an empty string yields one empty piece; the filter drops it, which leads to the
    // zero-word case.
    val words = Regex("\\s+").split(trimmed).filter { it.length > 0 }
    return when (words.size) {
        0 -> ""
        1 -> words[0].first().uppercaseChar().toString()
        else -> "" + words.first().first().uppercaseChar() + words.last().first().uppercaseChar()
    }
}

/**
 * Returns text with its link spans wired to onClickTarget for this item, rebuilt only when an
 * input changes.
 */
private fun rememberLinkedText(
    text: vq,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
): vq {
    val link = composed(composer) { rememberNotificationTextPalette() }.link
    // The slot check works case by case. Slot 0 = 0 (uncertain) gives 0 xor 6 = 6 > 4, so text is
    // compared. 2 (same) gives 4, and 6 (static) gives 0, so neither is compared or invalid. 4
    // (different) fails the first test, but (4 and 6) == 4, so the text is invalid.
    val textInvalid = (((changed and 0xe) xor 6) > 4 && (composer as g63).changed(text)) || (changed and 6) == 4
    val impl = composer as g63
    // item and link are always compared by identity. onClickTarget uses the same slot rule as
    // text: 0x180 (static) or 128 (same) skips the compare, and 256 (different) forces a rebuild.
    val invalid = textInvalid or impl.changedInstance(item) or
        ((((changed and 0x380) xor 0x180) > 256 && impl.changedInstance(onClickTarget)) || (changed and 0x180) == 256) or
        impl.changedInstance(link)
    var linkedText = impl.rememberedValue()
    if (invalid || linkedText == Composer.Empty) {
        // With no onClickTarget, a null handler is passed on. Otherwise each link target is
        // reported together with the item.
        val onLinkClick: ((ZDNotificationClickTarget) -> Unit)? = if (onClickTarget != null) {
            { target -> onClickTarget(target, item) }
        } else {
            null
        }
        linkedText = text.withNotificationClickLinks(link, onLinkClick)
        impl.updateRememberedValue(linkedText)
    }
    return linkedText as vq
}

/**
 * Loads the item's message and turns it into header and body parts, caching each step so unchanged
 * inputs reuse earlier results.
 */
private fun rememberNotificationTextParts(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    warning: Boolean,
    composer: h81,
    changed: Int,
    defaults: Int
): NotificationTextParts {
    var forWarning = warning
    // Defaults bit 2 stands for the warning parameter. Callers that omit it always get the
    // ordinary palette.
    if ((defaults and 4) != 0) {
        forWarning = false
    }
    var palette = composed(composer) { rememberNotificationTextPalette() }
    val impl = composer as g63
    // The same slot rule as rememberLinkedText. The warning card passes 0x180 (static), so (0x180
    // xor 0x180) = 0 and the flag never invalidates. The other cards leave the slot zero, so
    // forWarning is compared.
    val paletteInvalid = impl.changedInstance(palette) or
        ((((changed and 0x380) xor 0x180) > 256 && impl.changed(forWarning)) || (changed and 0x180) == 256)
    // Three remembered values follow in a fixed order: palette, message and parts. Each is read
    // from the next slot, so reordering them or making one conditional would give a cache another
    // cache's value.
    var cachedPalette = impl.rememberedValue()
    val empty = Composer.Empty
    if (paletteInvalid || cachedPalette == empty) {
        if (forWarning) {
            // The warning variant is derived from the shared palette and cached, so forWarningCard
            // runs only when the palette or the flag changes.
            palette = palette.forWarningCard()
        }
        impl.updateRememberedValue(palette)
        cachedPalette = palette
    }
    val textPalette = cachedPalette as NotificationTextPalette
    // getMessage runs only when messageProvider or item changes identity. A new item instance that
    // is equal to the old one still reloads the message.
    val messageInvalid = impl.changedInstance(messageProvider) or impl.changedInstance(item)
    var cachedMessage = impl.rememberedValue()
    if (messageInvalid || cachedMessage == empty) {
        cachedMessage = messageProvider.getMessage(item)
        impl.updateRememberedValue(cachedMessage)
    }
    val message = cachedMessage as NotificationMessage
    // Parts are keyed by identity on the cached message and palette. They are rebuilt exactly when
    // either earlier cache was refreshed.
    val partsInvalid = impl.changedInstance(message) or impl.changedInstance(textPalette)
    var cachedParts = impl.rememberedValue()
    if (partsInvalid || cachedParts == empty) {
        cachedParts = message.toNotificationTextParts(textPalette)
        impl.updateRememberedValue(cachedParts)
    }
    return cachedParts as NotificationTextParts
}

/**
 * The compiled singleton lambdas of the header-icon and action slots, whose bodies stand in
 * ComposableSingletonsZDNotificationsCardsKt.kt.
 */
@Suppress("UNCHECKED_CAST")
private val AlertIconContent = @Composable { alertIconPreview() } as (Composer, Int) -> Unit
@Suppress("UNCHECKED_CAST")
private val WarningIconContent = @Composable { warningIconPreview() } as (Composer, Int) -> Unit
@Suppress("UNCHECKED_CAST")
private val AccountTakeoverActionsContent = @Composable { actionButtonsPreview() } as (Composer, Int) -> Unit

/** Composes [content] at the caller's place in [composer]'s composition, as the compiled calls above do. */
@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

/** The value [content] gives, read at the caller's place in [composer]'s composition. */
@Suppress("UNCHECKED_CAST")
private fun <T> composed(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 0)

/**
 * The notification's metadata (its zellejson object) in the model its type has, as zdcore's
 * NotificationModal reads it; null when it has none the cards read.
 */
private fun NotificationItem.metadata(): NotificationMeta? {
    // An item with no metadata JSON returns null without decoding.
    val json = notificationMetadata ?: return null
    // Any exception from decodeFromJsonElement is not caught here, so it reaches the card being
    // composed.
    return when (type) {
        NotificationCategory.Comments -> AuthDefaults.json.decodeFromJsonElement(CommentNotificationMetadata.serializer(), json)
        NotificationCategory.GENERIC -> AuthDefaults.json.decodeFromJsonElement(StatusNotificationMetadata.serializer(), json)
        // Within AccountActions, only share reminders carry metadata the cards read. Other account
        // sub-types return null.
        NotificationCategory.AccountActions -> if (sourceActionType == NotificationSubType.AA_REMINDER_SHARE_FOR_USER) {
            AuthDefaults.json.decodeFromJsonElement(ShareReminderMetadata.serializer(), json)
        } else {
            null
        }
        else -> null
    }
}
