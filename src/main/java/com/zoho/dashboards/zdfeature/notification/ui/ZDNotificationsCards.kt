package com.zoho.dashboards.zdfeature.notification.ui

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import com.zoho.dashboards.zdcore.time.ZDRelativeTimeFormatter
import com.zoho.dashboards.zdfeature.notification.R
import unnamed.CommentNotificationMetadata
import com.zoho.zdcore.notification.NotificationType as NotificationCategory
import unnamed.NotificationItem
import unnamed.NotificationMessage
import unnamed.MessageLoader as NotificationMessageProvider
import com.zoho.zdcore.notification.NotificationSubType
import unnamed.NotificationUser
import unnamed.ShareReminderMetadata
import unnamed.StatusNotificationMetadata
import unnamed.aj2
import unnamed.ba5
import unnamed.ch0
import unnamed.d10
import unnamed.db3
import unnamed.e20
import unnamed.e99
import unnamed.ec3
import unnamed.f99
import unnamed.fy8
import unnamed.fz0
import unnamed.g10
import unnamed.g53
import unnamed.g63
import unnamed.g73
import unnamed.g81
import unnamed.gl7
import unnamed.h
import unnamed.h79
import unnamed.h81
import unnamed.h99
import unnamed.hx9
import unnamed.hz9
import unnamed.i64
import unnamed.ie1
import unnamed.ig6
import unnamed.io4
import unnamed.iw4
import unnamed.ix9
import unnamed.j53
import unnamed.j79
import unnamed.jb3
import unnamed.jd2
import unnamed.je6
import unnamed.jg6
import unnamed.k01
import unnamed.k64
import unnamed.kr3
import unnamed.kx9
import unnamed.lw4
import unnamed.p89
import unnamed.pg6
import unnamed.q5a
import unnamed.s31
import unnamed.slb
import unnamed.sw3
import unnamed.tn3
import unnamed.u6a
import unnamed.ulb
import unnamed.un3
import unnamed.va2
import unnamed.vm1
import unnamed.vq
import unnamed.wx8
import unnamed.x6c
import unnamed.yw0
import unnamed.yz6
import unnamed.z5a
import unnamed.z64

/**
 * NotificationCardContainer passes this one shape to both hz9.f0 and un3.l.
 */
val NotificationCardShape: ig6 = jg6.b(26.0f)

private val UnvisitedIndicatorWidth: Float = 4.0f
/**
 * NotificationSelectionCheckMark is sized to this same value, so selecting a card swaps the icon
 * for the mark without moving the text.
 */
private val NotificationIconSlotSize: Float = 32.0f
private val NotificationFooterIconSize: Float = 32.0f
/**
 * 40 = the 32 icon slot + the 8 spacing of the header row, so indented rows line up under the
 * header text.
 */
private val NotificationSecondaryIndent: Float = 40.0f

/**
 * Picks the card layout from item.category. Categories not listed in the when reach the else
 * branch, which throws. Omitted parameters default to an empty modifier, not selected and null
 * handlers.
 */
fun ZDNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onAction: (NotificationItem) -> Unit,
    modifier: lw4?,
    selected: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int,
    defaults: Int
) {
    val impl = composer as g63
    impl.d0(1014530804)
    // Each parameter owns a three-bit slot in changed and dirty. The slots are: item 0xe,
    // messageProvider 0x70, onAction 0x380, modifier 0x1c00, selected 0xe000, onClick 0x70000,
    // onLongClick 0x380000 and onClickTarget 0x1c00000. A slot is filled here only when the caller
    // left it zero. It then gets the slot's upper or lower value (4 or 2 here) from the check on
    // that argument.
    var dirty = if ((changed and 6) == 0) (if (impl.i(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onAction)) 256 else 128)
    }
    // Bits in defaults mark parameters the caller omitted, one bit per parameter index. For
    // example, modifier is index 3, so its bit is 1 shl 3 = 8. An omitted parameter's slot is
    // forced to the fixed value 0xc00 instead of being checked.
    val modifierDefault = defaults and 8
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 2048 else 1024)
    }
    val selectedDefault = defaults and 0x10
    var isSelected = selected
    if (selectedDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.h(selected)) 16384 else 8192)
    }
    val onClickDefault = defaults and 0x20
    var clickHandler = onClick
    if (onClickDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.i(onClick)) 131072 else 65536)
    }
    val onLongClickDefault = defaults and 0x40
    var longClickHandler = onLongClick
    if (onLongClickDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.i(onLongClick)) 1048576 else 524288)
    }
    val onClickTargetDefault = defaults and 0x80
    if (onClickTargetDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.i(onClickTarget)) 8388608 else 4194304)
    }
    var clickTargetHandler: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?
    val cardModifier: lw4?
    if (impl.S(dirty and 1, (dirty and 0x492493) != 4793490)) {
        cardModifier = if (modifierDefault != 0) iw4.a else modifier
        if (selectedDefault != 0) {
            isSelected = false
        }
        // clickTargetHandler stays null when onClickTarget was omitted. Link clicks in the text
        // then get no handler.
        clickTargetHandler = null
        clickHandler = if (onClickDefault != 0) null else clickHandler
        if (onLongClickDefault != 0) {
            longClickHandler = null
        }
        if (onClickTargetDefault == 0) {
            clickTargetHandler = onClickTarget
        }
        when (item.category) {
            NotificationCategory.Share,
            NotificationCategory.GroupShare,
            NotificationCategory.WorkspaceAdminAccess,
            NotificationCategory.OrgAdminAccess,
            NotificationCategory.RequestAccess,
            NotificationCategory.ManageUserActions -> {
                impl.b0(6548631)
                // This remaps dirty into ShareNotificationCard's parameter order. Item,
                // messageProvider and onAction stay at 0x3fe. onClick moves 0x70000 to 0x1c00 (shr
                // 6) and onLongClick moves 0x380000 to 0xe000 (shr 6). selected moves 0xe000 to
                // 0x70000 (shl 3) and modifier moves 0x1c00 to 0x380000 (shl 9). onClickTarget
                // stays at 0x1c00000. Reordering the callee's parameters breaks this mapping.
                val shifted = dirty shr 6
                ShareNotificationCard(
                    item, messageProvider, onAction, clickHandler, longClickHandler, isSelected, cardModifier,
                    clickTargetHandler, impl,
                    (dirty and 0x3fe) or (shifted and 0x1c00) or (shifted and 0xe000) or ((dirty shl 3) and 0x70000) or
                        ((dirty shl 9) and 0x380000) or (dirty and 0x1c00000)
                )
                impl.r(false)
            }
            NotificationCategory.Alert -> {
                impl.b0(6562526)
                // This remaps into the seven-parameter order shared by Alert, Warning, Account,
                // DataSync and Generic cards. Item and messageProvider stay at 0x7e. onClick moves
                // 0x70000 to 0x380 (shr 9) and onLongClick moves 0x380000 to 0x1c00 (shr 9).
                // selected stays at 0xe000. modifier moves 0x1c00 to 0x70000 (shl 6) and
                // onClickTarget moves 0x1c00000 to 0x380000 (shr 3).
                val shifted = dirty shr 9
                AlertNotificationCard(
                    item, messageProvider, clickHandler, longClickHandler, isSelected, cardModifier, clickTargetHandler,
                    impl,
                    (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (dirty and 0xe000) or
                        ((dirty shl 6) and 0x70000) or ((dirty shr 3) and 0x380000)
                )
                impl.r(false)
            }
            NotificationCategory.Comments -> {
                impl.b0(6574809)
                val shifted = dirty shr 6
                CommentNotificationCard(
                    item, messageProvider, onAction, clickHandler, longClickHandler, isSelected, cardModifier,
                    clickTargetHandler, impl,
                    (dirty and 0x3fe) or (shifted and 0x1c00) or (shifted and 0xe000) or ((dirty shl 3) and 0x70000) or
                        ((dirty shl 9) and 0x380000) or (dirty and 0x1c00000)
                )
                impl.r(false)
            }
            NotificationCategory.Warning -> {
                impl.b0(6588832)
                val shifted = dirty shr 9
                WarningNotificationCard(
                    item, messageProvider, clickHandler, longClickHandler, isSelected, cardModifier, clickTargetHandler,
                    impl,
                    (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (dirty and 0xe000) or
                        ((dirty shl 6) and 0x70000) or ((dirty shr 3) and 0x380000)
                )
                impl.r(false)
            }
            NotificationCategory.AccountActions,
            NotificationCategory.GENERIC -> {
                impl.b0(6602208)
                val shifted = dirty shr 9
                AccountNotificationCard(
                    item, messageProvider, clickHandler, longClickHandler, isSelected, cardModifier, clickTargetHandler,
                    impl,
                    (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (dirty and 0xe000) or
                        ((dirty shl 6) and 0x70000) or ((dirty shr 3) and 0x380000)
                )
                impl.r(false)
            }
            NotificationCategory.DataSync -> {
                impl.b0(6614497)
                val shifted = dirty shr 9
                DataSyncNotificationCard(
                    item, messageProvider, clickHandler, longClickHandler, isSelected, cardModifier, clickTargetHandler,
                    impl,
                    (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (dirty and 0xe000) or
                        ((dirty shl 6) and 0x70000) or ((dirty shr 3) and 0x380000)
                )
                impl.r(false)
            }
            NotificationCategory.SCHEDULE_SUCCESS,
            NotificationCategory.Services,
            NotificationCategory.InProduct,
            NotificationCategory.None -> {
                impl.b0(6630016)
                val shifted = dirty shr 9
                GenericNotificationCard(
                    item, messageProvider, clickHandler, longClickHandler, isSelected, cardModifier, clickTargetHandler,
                    impl,
                    (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (dirty and 0xe000) or
                        ((dirty shl 6) and 0x70000) or ((dirty shr 3) and 0x380000)
                )
                impl.r(false)
            }
            else -> throw aj2.u(impl, 6543005, false)
        }
    } else {
        impl.V()
        cardModifier = modifier
        clickTargetHandler = onClickTarget
    }
    // Re-invokes with the resolved values and bit 0 of changed set. defaults is passed unchanged,
    // so omitted parameters resolve to the same defaults again.
    impl.u()?.d = { c: h81, _: Int ->
        ZDNotificationCard(
            item, messageProvider, onAction, cardModifier, isSelected, clickHandler, longClickHandler,
            clickTargetHandler, c, g73.L(changed or 1), defaults
        )
    }
}

/**
 * Only two subtypes get action rows. MIGRATION_EXPORT and all other subtypes render nothing here.
 */
private fun AccountNotificationActions(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.d0(2088003389)
    val dirty = if ((changed and 6) == 0) (if (impl.i(item)) 4 else 2) or changed else changed
    if (impl.S(dirty and 1, (dirty and 3) != 2)) {
        when (item.subType()) {
            NotificationSubType.AA_ACCOUNTTAKEOVER -> {
                impl.b0(821538901)
                AccountTakeoverActions(impl, 0)
                impl.r(false)
            }
            NotificationSubType.AA_JOINORG_INVITEUSER -> {
                impl.b0(821535631)
                // Only the exact status "confirmed" counts as joined. Any other value, including a
                // different case, shows no row.
                OrgInviteActions(item.actionStatus == "confirmed", impl, 0)
                impl.r(false)
            }
            NotificationSubType.MIGRATION_EXPORT -> {
                impl.b0(821541281)
                impl.r(false)
            }
            else -> {
                impl.b0(821543169)
                impl.r(false)
            }
        }
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> AccountNotificationActions(item, c, g73.L(changed or 1)) }
}

/**
 * Used for AccountActions and GENERIC categories.
 */
private fun AccountNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: lw4?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.d0(651157714)
    var dirty = if ((changed and 6) == 0) (if (impl.i(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.i(onLongClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.h(selected)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.i(onClickTarget)) 1048576 else 524288)
    }
    if (impl.S(dirty and 1, (dirty and 0x92493) != 599186)) {
        // Passing 4 as defaults means warning is treated as omitted, giving the normal palette.
        val parts = rememberNotificationTextParts(item, messageProvider, false, impl, dirty and 0x7e, 4)
        val visited = item.isVisited
        val content = x6c.G(-257212293, { c: h81, ch: Int ->
            AccountNotificationCardContent(selected, parts, item, onClickTarget, c, ch)
        }, impl)
        // This remaps into NotificationCardContainer's slots. onClick moves 0x380 to 0x70 and
        // onLongClick moves 0x1c00 to 0x380, both via shr 3. modifier moves 0x70000 to 0x1c00 via
        // shr 6. The content slot is fixed at 0x6000. The visited slot is left zero, so the
        // container checks visited itself.
        val shifted = dirty shr 3
        NotificationCardContainer(
            visited, onClick, onLongClick, modifier, content, impl,
            (shifted and 0x380) or ((shifted and 0x70) or 0x6000) or ((dirty shr 6) and 0x1c00), 0
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int ->
        AccountNotificationCard(
            item, messageProvider, onClick, onLongClick, selected, modifier, onClickTarget, c,
            g73.L(changed or 1)
        )
    }
}

/**
 * Fixed order: header row, body, reminder users, actions, footer. Rows with nothing to show are
 * skipped, so the footer always stays last.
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
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationCardHeaderRow(
            x6c.G(1449319234, { c: h81, ch: Int -> AccountNotificationCardIcon(item, c, ch) }, impl),
            selected,
            x6c.G(-1838578304, { c: h81, ch: Int ->
                AccountNotificationCardHeader(parts, item, onClickTarget, c, ch)
            }, impl),
            impl, 390, 0
        )
        NotificationBodyContent(parts, item, onClickTarget, impl, 0)
        ShareReminderUsers(item, impl, 0)
        AccountNotificationActions(item, impl, 0)
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.V()
    }
}

private fun AccountNotificationCardIcon(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        AccountNotificationIcon(item, impl, 0)
    } else {
        impl.V()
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
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
    } else {
        impl.V()
    }
}

/**
 * The icon is chosen in priority order. Subtypes in showAvatarForAccountNotifications show the
 * sender avatar. GENERIC shows a success or warning mark. Every other subtype shows the success
 * mark.
 */
private fun AccountNotificationIcon(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.d0(-2095312435)
    val dirty = if ((changed and 6) == 0) (if (impl.i(item)) 4 else 2) or changed else changed
    if (impl.S(dirty and 1, (dirty and 3) != 2)) {
        val statusMetadata = item.metadata() as? StatusNotificationMetadata
        if (item.showAvatarForAccountNotifications) {
            impl.b0(1602138572)
            NotificationUserAvatar(item.fromUser, null, impl, 0, 2)
            impl.r(false)
            // Each early return registers the re-invoke lambda itself, because the line at the end
            // of the function is skipped.
            impl.u()?.d = { c: h81, _: Int -> AccountNotificationIcon(item, c, g73.L(changed or 1)) }
            return
        }
        impl.b0(1574190677)
        impl.r(false)
        if (item.category == NotificationCategory.GENERIC) {
            impl.b0(1602300516)
            // Only the status text "success" gives the success icon. A missing
            // StatusNotificationMetadata or any other status gives the warning icon.
            StatusIcon(statusMetadata?.status() == "success", impl, 0)
            impl.r(false)
            impl.u()?.d = { c: h81, _: Int -> AccountNotificationIcon(item, c, g73.L(changed or 1)) }
            return
        }
        impl.b0(1574190677)
        impl.r(false)
        StatusIcon(true, impl, 6)
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> AccountNotificationIcon(item, c, g73.L(changed or 1)) }
}

private fun AccountTakeoverActions(composer: h81, changed: Int) {
    val impl = composer as g63
    impl.d0(-613523187)
    if (impl.S(changed and 1, changed != 0)) {
        NotificationCardSecondaryRow(
            `ComposableSingletons$ZDNotificationsCardsKt`.INSTANCE.`getLambda$2085792923$notification_release`(),
            impl, 6
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> AccountTakeoverActions(c, g73.L(changed or 1)) }
}

internal fun AlertIcon(composer: h81, changed: Int) {
    val impl = composer as g63
    impl.d0(729162601)
    if (impl.S(changed and 1, changed != 0)) {
        fy8.s(null, u6a(R.drawable.zd_notification_alert_card), null, z5a.Medium, fz0.k, impl, 28032, 1)
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> AlertIcon(c, g73.L(changed or 1)) }
}

/**
 * Alert cards show the body under the header inside the header column, not in the indented row.
 * The only indented row is the link.
 */
private fun AlertNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: lw4?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.d0(-1970914621)
    var dirty = if ((changed and 6) == 0) (if (impl.i(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.i(onLongClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.h(selected)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.i(onClickTarget)) 1048576 else 524288)
    }
    if (impl.S(dirty and 1, (dirty and 0x92493) != 599186)) {
        val parts = rememberNotificationTextParts(item, messageProvider, false, impl, dirty and 0x7e, 4)
        val palette = rememberNotificationTextPalette(impl, 0)
        val visited = item.isVisited
        val content = x6c.G(1675063468, { c: h81, ch: Int ->
            AlertNotificationCardContent(selected, item, parts, onClickTarget, palette, c, ch)
        }, impl)
        val shifted = dirty shr 3
        NotificationCardContainer(
            visited, onClick, onLongClick, modifier, content, impl,
            (shifted and 0x380) or ((shifted and 0x70) or 0x6000) or ((dirty shr 6) and 0x1c00), 0
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int ->
        AlertNotificationCard(
            item, messageProvider, onClick, onLongClick, selected, modifier, onClickTarget, c,
            g73.L(changed or 1)
        )
    }
}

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
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationCardHeaderRow(
            `ComposableSingletons$ZDNotificationsCardsKt`.INSTANCE.`getLambda$_92991181$notification_release`(),
            selected,
            x6c.G(2013082353, { c: h81, ch: Int ->
                AlertNotificationCardHeader(parts, item, onClickTarget, c, ch)
            }, impl),
            impl, 390, 0
        )
        // A blank alertLink hides the link row entirely.
        if (!item.alertLink.isBlank()) {
            impl.b0(-1408815403)
            NotificationCardSecondaryRow(
                x6c.G(-2107299755, { c: h81, ch: Int -> AlertNotificationCardLink(item, palette, c, ch) }, impl),
                impl, 6
            )
        } else {
            impl.b0(-1429394474)
        }
        impl.r(false)
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.V()
    }
}

private fun AlertNotificationCardHeader(
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
        // When body is null, NotificationHeaderContent has already shown the header in message
        // style, so nothing more is drawn.
        val body = parts.body
        if (body == null) {
            impl.b0(1108129576)
        } else {
            impl.b0(1108129577)
            NotificationMessageText(body, item, onClickTarget, null, impl, 0, 8)
        }
        impl.r(false)
    } else {
        impl.V()
    }
}

private fun AlertNotificationCardLink(
    item: NotificationItem,
    palette: NotificationTextPalette,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        val link = item.alertLink
        val linkColor = palette.link.a.b()
        p89.p(null, link, ix9.a, linkColor, null, 0, 0, 0, impl, 0, 497)
    } else {
        impl.V()
    }
}

/**
 * Comment cards add the comment text and a reply button. Both appear only for COMMENT_MESSAGE.
 */
private fun CommentNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onAction: (NotificationItem) -> Unit,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: lw4?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.d0(-678069773)
    var dirty = if ((changed and 6) == 0) (if (impl.i(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onAction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.i(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.i(onLongClick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.h(selected)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.i(onClickTarget)) 8388608 else 4194304)
    }
    if (impl.S(dirty and 1, (dirty and 0x492493) != 4793490)) {
        // If the metadata is not CommentNotificationMetadata, or has no comment, comment stays
        // null.
        val commentMetadata = item.metadata() as? CommentNotificationMetadata
        var comment: String? = null
        if (commentMetadata != null) {
            val rawComment = commentMetadata.comment
            if (rawComment != null) {
                comment = db3.d0(rawComment)
            }
        }
        val isCommentMessage = item.subType() == NotificationSubType.COMMENT_MESSAGE
        val parts = rememberNotificationTextParts(item, messageProvider, false, impl, dirty and 0x7e, 4)
        val visited = item.isVisited
        val content = x6c.G(1962941020, { c: h81, ch: Int ->
            CommentNotificationCardContent(selected, parts, item, onClickTarget, isCommentMessage, comment, onAction, c, ch)
        }, impl)
        // Comment cards carry onAction in the third slot, so every handler sits one slot higher
        // than on the Alert-style cards. onClick moves 0x1c00 to 0x70 and onLongClick moves 0xe000
        // to 0x380, both via shr 6. modifier moves 0x380000 to 0x1c00 via shr 9.
        val shifted = dirty shr 6
        NotificationCardContainer(
            visited, onClick, onLongClick, modifier, content, impl,
            (shifted and 0x380) or ((shifted and 0x70) or 0x6000) or ((dirty shr 9) and 0x1c00), 0
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int ->
        CommentNotificationCard(
            item, messageProvider, onAction, onClick, onLongClick, selected, modifier, onClickTarget, c,
            g73.L(changed or 1)
        )
    }
}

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
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationCardHeaderRow(
            x6c.G(-1287247773, { c: h81, ch: Int -> CommentNotificationCardAvatar(item, c, ch) }, impl),
            selected,
            x6c.G(233020705, { c: h81, ch: Int ->
                CommentNotificationCardHeader(parts, item, onClickTarget, c, ch)
            }, impl),
            impl, 390, 0
        )
        NotificationBodyContent(parts, item, onClickTarget, impl, 0)
        // The comment row needs a non-null, non-blank comment. The reply row below needs only
        // COMMENT_MESSAGE, so a message without text still offers Reply.
        if (isCommentMessage && comment != null && !comment.isBlank()) {
            impl.b0(1996566169)
            NotificationCardSecondaryRow(
                x6c.G(1177721989, { c: h81, ch: Int -> CommentNotificationCardComment(comment, c, ch) }, impl),
                impl, 6
            )
        } else {
            impl.b0(1974153510)
        }
        impl.r(false)
        if (isCommentMessage) {
            impl.b0(1996866745)
            NotificationCardSecondaryRow(
                x6c.G(120206396, { c: h81, ch: Int -> CommentNotificationCardReplyAction(item, onAction, c, ch) }, impl),
                impl, 6
            )
        } else {
            impl.b0(1974153510)
        }
        impl.r(false)
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.V()
    }
}

private fun CommentNotificationCardAvatar(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationUserAvatar(item.fromUser, null, impl, 0, 2)
    } else {
        impl.V()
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
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
    } else {
        impl.V()
    }
}

private fun CommentNotificationCardComment(comment: String, composer: h81, changed: Int) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        val textColor = (impl.k(ulb.c) as slb).j
        p89.p(null, comment, ix9.a, textColor, null, 0, 0, 0, impl, 0, 497)
    } else {
        impl.V()
    }
}

private fun CommentNotificationCardReplyAction(
    item: NotificationItem,
    onAction: (NotificationItem) -> Unit,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        // The test tag includes item.id, so each card's reply button can be told apart.
        val tag = ZDNotificationsTestTags.itemReply(item.id)
        val boxModifier = e20.R(iw4.a, tag)
        val boxPolicy = ch0.d(jd2.m, false)
        val boxHash = impl.T.hashCode()
        val boxLocals = impl.m()
        val materializedBox = un3.G(impl, boxModifier)
        impl.f0()
        if (impl.S) {
            impl.l(i64.e0)
        } else {
            impl.o0()
        }
        ec3.W(impl, boxPolicy, vm1.w)
        ec3.W(impl, boxLocals, vm1.v)
        ec3.W(impl, boxHash, vm1.z)
        ec3.S(impl)
        ec3.W(impl, materializedBox, vm1.t)
        val label = jb3.R(impl, R.string.zd_notifications_action_reply)
        // The reply lambda captures onAction and item, so it is rebuilt when either check returns
        // true.
        val invalid = impl.g(onAction) or impl.i(item)
        var onReply = impl.P()
        if (invalid || onReply == g81.a) {
            val replyHandler: () -> Unit = { onAction(item) }
            onReply = replyHandler
            impl.l0(onReply)
        }
        @Suppress("UNCHECKED_CAST")
        val replyClick = onReply as () -> Unit
        val buttonSize = f99.Small
        e99.i(null, label, replyClick, null, h99.a, buttonSize, false, null, null, impl, 196608, 457)
        impl.r(true)
    } else {
        impl.V()
    }
}

/**
 * Uses dataSyncTitleRes for a fixed title. Subtypes without one fall back to the parsed header.
 */
private fun DataSyncNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: lw4?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.d0(-1681055234)
    var dirty = if ((changed and 6) == 0) (if (impl.i(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.i(onLongClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.h(selected)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.i(onClickTarget)) 1048576 else 524288)
    }
    if (impl.S(dirty and 1, (dirty and 0x92493) != 599186)) {
        val parts = rememberNotificationTextParts(item, messageProvider, false, impl, dirty and 0x7e, 4)
        val titleRes = dataSyncTitleRes(item.subType())
        val visited = item.isVisited
        val content = x6c.G(224245621, { c: h81, ch: Int ->
            DataSyncNotificationCardContent(selected, titleRes, parts, item, onClickTarget, c, ch)
        }, impl)
        val shifted = dirty shr 3
        NotificationCardContainer(
            visited, onClick, onLongClick, modifier, content, impl,
            (shifted and 0x380) or ((shifted and 0x70) or 0x6000) or ((dirty shr 6) and 0x1c00), 0
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int ->
        DataSyncNotificationCard(
            item, messageProvider, onClick, onLongClick, selected, modifier, onClickTarget, c,
            g73.L(changed or 1)
        )
    }
}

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
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationCardHeaderRow(
            x6c.G(1587115406, { c: h81, ch: Int -> DataSyncNotificationCardIcon(item, c, ch) }, impl),
            selected,
            x6c.G(-1553460464, { c: h81, ch: Int ->
                DataSyncNotificationCardHeader(titleRes, item, onClickTarget, parts, c, ch)
            }, impl),
            impl, 390, 0
        )
        // With a fixed title the header slot is taken, so DataSyncTitledBody shows the body, or
        // the header when there is no body.
        if (titleRes != null) {
            impl.b0(1827707871)
            DataSyncTitledBody(parts, item, onClickTarget, impl, 0)
            impl.r(false)
        } else {
            impl.b0(1827791354)
            NotificationBodyContent(parts, item, onClickTarget, impl, 0)
            impl.r(false)
        }
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.V()
    }
}

private fun DataSyncNotificationCardIcon(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        DataSyncNotificationIcon(item, impl, 0)
    } else {
        impl.V()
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
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        if (titleRes != null) {
            impl.b0(-868025532)
            NotificationHeaderText(vq(jb3.R(impl, titleRes)), item, onClickTarget, null, impl, 0, 8)
            impl.r(false)
        } else {
            impl.b0(-867787979)
            NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
            impl.r(false)
        }
    } else {
        impl.V()
    }
}

private fun DataSyncNotificationIcon(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.d0(2050292001)
    val dirty = if ((changed and 6) == 0) (if (impl.i(item)) 4 else 2) or changed else changed
    if (impl.S(dirty and 1, (dirty and 3) != 2)) {
        // Only SYNC_SUCCESS and INITIALFETCH_SUCCESS get the success icon. Every other data-sync
        // subtype, SYNC_FAILURE included, gets the warning icon.
        if (item.subType() != NotificationSubType.SYNC_SUCCESS && item.subType() != NotificationSubType.INITIALFETCH_SUCCESS) {
            impl.b0(1519429508)
            WarningIcon(impl, 0)
            impl.r(false)
        } else {
            impl.b0(1519380373)
            StatusIcon(true, impl, 6)
            impl.r(false)
        }
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> DataSyncNotificationIcon(item, c, g73.L(changed or 1)) }
}

private fun DataSyncTitledBody(
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.d0(487188725)
    var dirty = if ((changed and 6) == 0) (if (impl.g(parts)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onClickTarget)) 256 else 128)
    }
    if (impl.S(dirty and 1, (dirty and 0x93) != 146)) {
        // A null body falls back to the header, so the message text is not lost when the title
        // replaces the header.
        val body = parts.body ?: parts.header
        // When body.m has length zero, no row is drawn. The re-invoke lambda is still registered
        // before returning.
        if (body.m.length == 0) {
            impl.u()?.d = { c: h81, _: Int -> DataSyncTitledBody(parts, item, onClickTarget, c, g73.L(changed or 1)) }
            return
        }
        NotificationCardSecondaryRow(
            x6c.G(-2055992281, { c: h81, ch: Int -> DataSyncTitledBodyMessage(body, item, onClickTarget, c, ch) }, impl),
            impl, 6
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> DataSyncTitledBody(parts, item, onClickTarget, c, g73.L(changed or 1)) }
}

private fun DataSyncTitledBodyMessage(
    message: vq,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationMessageText(message, item, onClickTarget, null, impl, 0, 8)
    } else {
        impl.V()
    }
}

private fun GenericNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: lw4?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.d0(-1485817624)
    var dirty = if ((changed and 6) == 0) (if (impl.i(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.i(onLongClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.h(selected)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.i(onClickTarget)) 1048576 else 524288)
    }
    if (impl.S(dirty and 1, (dirty and 0x92493) != 599186)) {
        val parts = rememberNotificationTextParts(item, messageProvider, false, impl, dirty and 0x7e, 4)
        val visited = item.isVisited
        val content = x6c.G(1900779665, { c: h81, ch: Int ->
            GenericNotificationCardContent(item, selected, parts, onClickTarget, c, ch)
        }, impl)
        val shifted = dirty shr 3
        NotificationCardContainer(
            visited, onClick, onLongClick, modifier, content, impl,
            (shifted and 0x380) or ((shifted and 0x70) or 0x6000) or ((dirty shr 6) and 0x1c00), 0
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int ->
        GenericNotificationCard(
            item, messageProvider, onClick, onLongClick, selected, modifier, onClickTarget, c,
            g73.L(changed or 1)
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
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        // Only these two subtypes show the success icon. All others pass false and get the warning
        // drawable.
        val success = when (item.subType()) {
            NotificationSubType.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_SUCCESS,
            NotificationSubType.ZRGENERICNOTIFICATION_TYPE_TEMPLATEIMPORT -> true
            else -> false
        }
        NotificationCardHeaderRow(
            x6c.G(-687656104, { c: h81, ch: Int -> GenericNotificationCardIcon(success, c, ch) }, impl),
            selected,
            x6c.G(319413654, { c: h81, ch: Int ->
                GenericNotificationCardHeader(parts, item, onClickTarget, c, ch)
            }, impl),
            impl, 390, 0
        )
        NotificationBodyContent(parts, item, onClickTarget, impl, 0)
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.V()
    }
}

private fun GenericNotificationCardIcon(success: Boolean, composer: h81, changed: Int) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        StatusIcon(success, impl, 0)
    } else {
        impl.V()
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
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
    } else {
        impl.V()
    }
}

private fun MigrationExportActions(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.d0(1513680147)
    val dirty = if ((changed and 6) == 0) (if (impl.i(item)) 4 else 2) or changed else changed
    if (impl.S(dirty and 1, (dirty and 3) != 2)) {
        val statusMetadata = item.metadata() as? StatusNotificationMetadata
        val url = statusMetadata?.url
        if (url == null || url.isBlank() || statusMetadata?.status() == "failure") {
            impl.u()?.d = { c: h81, _: Int -> MigrationExportActions(item, c, g73.L(changed or 1)) }
            return
        }
        NotificationCardSecondaryRow(
            `ComposableSingletons$ZDNotificationsCardsKt`.INSTANCE.`getLambda$_469799099$notification_release`(),
            impl, 6
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> MigrationExportActions(item, c, g73.L(changed or 1)) }
}

private fun NotificationBodyContent(
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.d0(2142173202)
    var dirty = if ((changed and 6) == 0) (if (impl.g(parts)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onClickTarget)) 256 else 128)
    }
    if (impl.S(dirty and 1, (dirty and 0x93) != 146)) {
        // No indented row is created when there is no body, so cards without a body have no blank
        // gap.
        val body = parts.body
        if (body == null) {
            impl.b0(-1436971838)
        } else {
            impl.b0(-1436971837)
            NotificationCardSecondaryRow(
                x6c.G(-1688080188, { c: h81, ch: Int -> NotificationBodyMessage(body, item, onClickTarget, c, ch) }, impl),
                impl, 6
            )
        }
        impl.r(false)
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> NotificationBodyContent(parts, item, onClickTarget, c, g73.L(changed or 1)) }
}

private fun NotificationBodyMessage(
    message: vq,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationMessageText(message, item, onClickTarget, null, impl, 0, 8)
    } else {
        impl.V()
    }
}

/**
 * The shared card frame: full width, NotificationCardShape, a start-edge bar while unvisited, and
 * click handling only when a handler is given.
 */
private fun NotificationCardContainer(
    visited: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    modifier: lw4?,
    content: (h81, Int) -> Unit,
    composer: h81,
    changed: Int,
    defaults: Int
) {
    val impl = composer as g63
    impl.d0(-1123571366)
    // Slots: visited 0xe, onClick 0x70, onLongClick 0x380, modifier 0x1c00, content 0xe000.
    var dirty = if ((changed and 6) == 0) (if (impl.h(visited)) 4 else 2) or changed else changed
    val onClickDefault = defaults and 2
    var clickHandler = onClick
    if (onClickDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(onClick)) 32 else 16)
    }
    val onLongClickDefault = defaults and 4
    var longClickHandler = onLongClick
    if (onLongClickDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onLongClick)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var cardModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.i(content)) 16384 else 8192)
    }
    // The second argument is false only when all five slots hold their lower value and bit 0 is
    // clear (0x2492 = 9362).
    if (impl.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (onClickDefault != 0) {
            clickHandler = null
        }
        if (onLongClickDefault != 0) {
            longClickHandler = null
        }
        val empty = iw4.a
        if (modifierDefault != 0) {
            cardModifier = empty
        }
        val colors = impl.k(ulb.c) as slb
        val shape = NotificationCardShape
        val indicatorColor = colors.a
        val clipped = hz9.f0(yz6.d(cardModifier, 1.0f), shape)
        val withBackground = un3.l(clipped, colors.h, shape)
        // The draw block captures visited and indicatorColor. It must be rebuilt when the visited
        // slot reads 4 or the color check returns true. Otherwise the bar would show the old
        // state.
        val indicatorInvalid = ((dirty and 0xe) == 4) or impl.f(indicatorColor)
        var drawIndicator = impl.P()
        val emptyValue = g81.a
        if (indicatorInvalid || drawIndicator == emptyValue) {
            val drawBlock: (ie1) -> Unit = { scope -> drawUnvisitedIndicator(visited, indicatorColor, scope) }
            drawIndicator = drawBlock
            impl.l0(drawIndicator)
        }
        // The unvisited test tag is added only while visited is false, so tests can find the bar
        // by that tag.
        @Suppress("UNCHECKED_CAST")
        val withIndicator = io4.v(withBackground, drawIndicator as (ie1) -> Unit)
            .h(if (!visited) e20.R(empty, "zd_notifications_unvisited_indicator") else empty)
        val clickModifier: lw4
        // With neither handler set, the card gets no click modifier at all.
        if (clickHandler == null && longClickHandler == null) {
            impl.b0(-1633173384)
            impl.r(false)
            clickModifier = empty
        } else {
            impl.b0(-1633301910)
            // Only a reading of 32 in the onClick slot rebuilds the stored tap lambda. onLongClick
            // is passed through without being stored.
            val clickInvalid = (dirty and 0x70) == 32
            var click = impl.P()
            if (clickInvalid || click == emptyValue) {
                val handler = clickHandler
                // The lambda tolerates a null clickHandler. A card with only onLongClick still
                // gets a tap handler, and that handler does nothing.
                val clickBlock: () -> Unit = { handler?.invoke() }
                click = clickBlock
                impl.l0(click)
            }
            @Suppress("UNCHECKED_CAST")
            clickModifier = yw0.e(empty, longClickHandler, click as () -> Unit)
            impl.r(false)
        }
        val boxModifier = withIndicator.h(clickModifier)
        val boxPolicy = ch0.d(jd2.m, false)
        val boxHash = impl.T.hashCode()
        val boxLocals = impl.m()
        val materializedBox = un3.G(impl, boxModifier)
        impl.f0()
        val inserting = impl.S
        val createNode = i64.e0
        if (inserting) {
            impl.l(createNode)
        } else {
            impl.o0()
        }
        val setMeasurePolicy = vm1.w
        ec3.W(impl, boxPolicy, setMeasurePolicy)
        val setLocals = vm1.v
        ec3.W(impl, boxLocals, setLocals)
        val setHash = vm1.z
        ec3.W(impl, boxHash, setHash)
        ec3.S(impl)
        val setModifier = vm1.t
        ec3.W(impl, materializedBox, setModifier)
        val columnModifier = ba5.U(yz6.d(empty, 1.0f), 16.0f)
        val columnPolicy = k01.a(d10(16.0f, true, h(11)), jd2.y, impl, 0)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.m()
        val materializedColumn = un3.G(impl, columnModifier)
        impl.f0()
        if (impl.S) {
            impl.l(createNode)
        } else {
            impl.o0()
        }
        ec3.W(impl, columnPolicy, setMeasurePolicy)
        ec3.W(impl, columnLocals, setLocals)
        s31.y(columnHash, impl, setHash, impl)
        ec3.W(impl, materializedColumn, setModifier)
        // The content slot 0xe000 shifted by 12 becomes 0xe, the first slot of content's own
        // changed value.
        content.invoke(impl, (dirty shr 12) and 0xe)
        impl.r(true)
        impl.r(true)
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int ->
        NotificationCardContainer(
            visited, clickHandler, longClickHandler, cardModifier, content, c, g73.L(changed or 1), defaults
        )
    }
}

// Draws the card content, then a thin bar along the start edge while the notification is unvisited.
private fun drawUnvisitedIndicator(visited: Boolean, color: Long, scope: ie1) {
    val drawScope = scope as k64
    drawScope.a()
    if (!visited) {
        val width = drawScope.i0(UnvisitedIndicatorWidth)
        // The size is packed into one Long as two raw float bit patterns, width in the upper 32
        // bits and height in the lower 32. For example, a width of 4.0f puts 0x40800000 in the
        // upper half. The height is read back from the lower half of drawScope.l.h().
        val height = java.lang.Float.intBitsToFloat((drawScope.l.h() and 0xffffffffL).toInt())
        va2.T(
            scope, color, 0L,
            (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL),
            0.0f, null, null, 122
        )
    }
}

/**
 * A footer row: the organization icon and name take the remaining width, then the relative time
 * after an 8 gap.
 */
private fun NotificationCardFooter(text: String, time: Long, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.d0(1537612475)
    var dirty = if ((changed and 6) == 0) changed or (if (impl.g(text)) 4 else 2) else changed
    dirty = if ((changed and 0x30) == 0) dirty or (if (impl.f(time)) 32 else 16) else dirty
    if (impl.S(dirty and 1, (dirty and 0x13) != 18)) {
        val colors = impl.k(ulb.c) as slb
        val context = impl.k(LocalContext) as Context
        // Only a reading of 32 in the time slot recomputes the string. The same time keeps the
        // stored text, and a change of context alone does not refresh it.
        val timeInvalid = (dirty and 0x70) == 32
        var formatted = impl.P()
        if (timeInvalid || formatted == g81.a) {
            formatted = ZDRelativeTimeFormatter.format(context, time)
            impl.l0(formatted)
        }
        val relativeTime = formatted as String
        val empty = iw4.a
        val rowModifier = yz6.d(empty, 1.0f)
        val centerVertically = jd2.w
        val rowPolicy = pg6.a(g10.a, centerVertically, impl, 48)
        val rowHash = impl.T.hashCode()
        val rowLocals = impl.m()
        val materializedRow = un3.G(impl, rowModifier)
        impl.f0()
        val inserting = impl.S
        val createNode = i64.e0
        if (inserting) {
            impl.l(createNode)
        } else {
            impl.o0()
        }
        val setMeasurePolicy = vm1.w
        ec3.W(impl, rowPolicy, setMeasurePolicy)
        val setLocals = vm1.v
        ec3.W(impl, rowLocals, setLocals)
        val setHash = vm1.z
        ec3.W(impl, rowHash, setHash)
        ec3.S(impl)
        val setModifier = vm1.t
        ec3.W(impl, materializedRow, setModifier)
        if (!(1.0f > 0.0)) {
            kr3.a("invalid weight; must be greater than zero")
        }
        val orgWeight = z64(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        val orgRowPolicy = pg6.a(d10(4.0f, true, h(11)), centerVertically, impl, 48)
        val orgRowHash = impl.T.hashCode()
        val orgRowLocals = impl.m()
        val materializedOrgRow = un3.G(impl, orgWeight)
        impl.f0()
        if (impl.S) {
            impl.l(createNode)
        } else {
            impl.o0()
        }
        ec3.W(impl, orgRowPolicy, setMeasurePolicy)
        ec3.W(impl, orgRowLocals, setLocals)
        s31.y(orgRowHash, impl, setHash, impl)
        ec3.W(impl, materializedOrgRow, setModifier)
        val orgIcon = g53.B(com.zoho.zadashboards.R.drawable.zd_home_organization, impl, 0)
        val iconTint = colors.j
        tn3.b(orgIcon, null, yz6.l(empty, NotificationFooterIconSize), iconTint, impl, 440, 0)
        if (!(1.0f > 0.0)) {
            kr3.a("invalid weight; must be greater than zero")
        }
        val textWeight = z64(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        val textColor = colors.j
        val smallStyle = kx9.a
        p89.p(textWeight, text, smallStyle, textColor, null, 2, 1, 0, impl, ((dirty shl 3) and 0x70) or 0x1b0000, 400)
        impl.r(true)
        j53.e(impl, yz6.p(empty, 8.0f))
        p89.p(null, relativeTime, smallStyle, colors.j, null, 0, 1, 0, impl, 1572864, 433)
        impl.r(true)
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> NotificationCardFooter(text, time, c, g73.L(changed or 1)) }
}

/**
 * Fixed 32 icon slot followed by the content column. When selected, the checkmark replaces the
 * icon in that slot.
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
    impl.d0(1863038986)
    var dirty = if ((changed and 6) == 0) (if (impl.i(icon)) 4 else 2) or changed else changed
    val selectedDefault = defaults and 2
    var isSelected = selected
    if (selectedDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(selected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(content)) 256 else 128)
    }
    if (impl.S(dirty and 1, (dirty and 0x93) != 146)) {
        if (selectedDefault != 0) {
            isSelected = false
        }
        val rowPolicy = pg6.a(d10(8.0f, true, h(11)), jd2.v, impl, 0)
        val rowHash = impl.T.hashCode()
        val rowLocals = impl.m()
        val empty = iw4.a
        val materializedRow = un3.G(impl, empty)
        impl.f0()
        val inserting = impl.S
        val createNode = i64.e0
        if (inserting) {
            impl.l(createNode)
        } else {
            impl.o0()
        }
        val setMeasurePolicy = vm1.w
        ec3.W(impl, rowPolicy, setMeasurePolicy)
        val setLocals = vm1.v
        ec3.W(impl, rowLocals, setLocals)
        val setHash = vm1.z
        ec3.W(impl, rowHash, setHash)
        ec3.S(impl)
        val setModifier = vm1.t
        ec3.W(impl, materializedRow, setModifier)
        val slotModifier = yz6.l(empty, NotificationIconSlotSize)
        val slotPolicy = ch0.d(jd2.q, false)
        val slotHash = impl.T.hashCode()
        val slotLocals = impl.m()
        val materializedSlot = un3.G(impl, slotModifier)
        impl.f0()
        if (impl.S) {
            impl.l(createNode)
        } else {
            impl.o0()
        }
        ec3.W(impl, slotPolicy, setMeasurePolicy)
        ec3.W(impl, slotLocals, setLocals)
        s31.y(slotHash, impl, setHash, impl)
        ec3.W(impl, materializedSlot, setModifier)
        // The icon lambda is not invoked while selected. Anything it shows is hidden during
        // selection.
        if (isSelected) {
            impl.b0(839704206)
            NotificationSelectionCheckMark(null, impl, 0, 1)
            impl.r(false)
        } else {
            impl.b0(839772840)
            sw3.w(dirty and 0xe, icon, impl, false)
        }
        impl.r(true)
        val columnModifier = yz6.d(empty, 1.0f)
        val columnPolicy = k01.a(d10(2.0f, true, h(11)), jd2.y, impl, 0)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.m()
        val materializedColumn = un3.G(impl, columnModifier)
        impl.f0()
        if (impl.S) {
            impl.l(createNode)
        } else {
            impl.o0()
        }
        ec3.W(impl, columnPolicy, setMeasurePolicy)
        ec3.W(impl, columnLocals, setLocals)
        s31.y(columnHash, impl, setHash, impl)
        ec3.W(impl, materializedColumn, setModifier)
        // The content slot 0x380 shifted by 6 becomes 0xe for the content lambda. The icon keeps
        // its own slot via dirty and 0xe.
        content.invoke(impl, (dirty shr 6) and 0xe)
        impl.r(true)
        impl.r(true)
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int ->
        NotificationCardHeaderRow(icon, isSelected, content, c, g73.L(changed or 1), defaults)
    }
}

private fun NotificationCardSecondaryRow(content: (h81, Int) -> Unit, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.d0(-932170086)
    val dirty = if ((changed and 6) == 0) (if (impl.i(content)) 4 else 2) or changed else changed
    if (impl.S(dirty and 1, (dirty and 3) != 2)) {
        // The start padding of NotificationSecondaryIndent lines this row up with the header text.
        val columnModifier = ba5.Y(yz6.d(iw4.a, 1.0f), NotificationSecondaryIndent, 0.0f, 0.0f, 0.0f, 14)
        val columnPolicy = k01.a(d10(8.0f, true, h(11)), jd2.y, impl, 0)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.m()
        val materializedColumn = un3.G(impl, columnModifier)
        impl.f0()
        if (impl.S) {
            impl.l(i64.e0)
        } else {
            impl.o0()
        }
        ec3.W(impl, columnPolicy, vm1.w)
        ec3.W(impl, columnLocals, vm1.v)
        ec3.W(impl, columnHash, vm1.z)
        ec3.S(impl)
        ec3.W(impl, materializedColumn, vm1.t)
        // Callers pass 6, which fills the content slot with the fixed value 3.
        sw3.w(dirty and 0xe, content, impl, true)
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> NotificationCardSecondaryRow(content, c, g73.L(changed or 1)) }
}

private fun NotificationHeaderContent(
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.d0(1397757767)
    var dirty = if ((changed and 6) == 0) (if (impl.g(parts)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onClickTarget)) 256 else 128)
    }
    if (impl.S(dirty and 1, (dirty and 0x93) != 146)) {
        // Without a body, the header is the only text, so it is shown with the message style. With
        // a body, it gets the header style.
        if (parts.body == null) {
            impl.b0(893932743)
            NotificationMessageText(parts.header, item, onClickTarget, null, impl, dirty and 0x3f0, 8)
            impl.r(false)
        } else {
            impl.b0(894053736)
            NotificationHeaderText(parts.header, item, onClickTarget, null, impl, dirty and 0x3f0, 8)
            impl.r(false)
        }
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> NotificationHeaderContent(parts, item, onClickTarget, c, g73.L(changed or 1)) }
}

private fun NotificationHeaderText(
    text: vq,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    modifier: lw4?,
    composer: h81,
    changed: Int,
    defaults: Int
) {
    val impl = composer as g63
    impl.d0(-933709205)
    var dirty = if ((changed and 6) == 0) (if (impl.g(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onClickTarget)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var textModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 2048 else 1024)
    }
    if (impl.S(dirty and 1, (dirty and 0x493) != 1170)) {
        if (modifierDefault != 0) {
            textModifier = iw4.a
        }
        // dirty and 0x3fe forwards the text, item and onClickTarget slots unchanged.
        val linkedText = rememberLinkedText(text, item, onClickTarget, impl, dirty and 0x3fe)
        val style = p89.K(hx9.a, impl)
        gl7.c(
            linkedText, textModifier, (impl.k(ulb.c) as slb).i, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style,
            impl, (dirty shr 6) and 0x70, 0, 262136
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int ->
        NotificationHeaderText(text, item, onClickTarget, textModifier, c, g73.L(changed or 1), defaults)
    }
}

private fun NotificationMessageText(
    text: vq,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    modifier: lw4?,
    composer: h81,
    changed: Int,
    defaults: Int
) {
    val impl = composer as g63
    impl.d0(-2117349693)
    var dirty = if ((changed and 6) == 0) (if (impl.g(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onClickTarget)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var textModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 2048 else 1024)
    }
    if (impl.S(dirty and 1, (dirty and 0x493) != 1170)) {
        if (modifierDefault != 0) {
            textModifier = iw4.a
        }
        val linkedText = rememberLinkedText(text, item, onClickTarget, impl, dirty and 0x3fe)
        val style = p89.K(ix9.a, impl)
        gl7.c(
            linkedText, textModifier, (impl.k(ulb.c) as slb).i, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style,
            impl, (dirty shr 6) and 0x70, 0, 262136
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int ->
        NotificationMessageText(text, item, onClickTarget, textModifier, c, g73.L(changed or 1), defaults)
    }
}

fun NotificationSelectionCheckMark(modifier: lw4?, composer: h81, changed: Int, defaults: Int) {
    val impl = composer as g63
    impl.d0(-1600174971)
    val modifierDefault = defaults and 1
    // With modifier omitted (defaults bit 1), the slot is forced to 6 and not checked.
    val dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (impl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    var markModifier = modifier
    if (impl.S(dirty and 1, (dirty and 3) != 2)) {
        val empty = iw4.a
        if (modifierDefault != 0) {
            markModifier = empty
        }
        val colors = impl.k(ulb.c) as slb
        // Sized to NotificationIconSlotSize so it exactly covers the icon it replaces.
        val boxModifier = e20.R(
            un3.l(hz9.f0(yz6.l(markModifier, NotificationIconSlotSize), jg6.a), colors.a, ba5.j),
            "zd_notifications_item_selection_checkmark"
        )
        val boxPolicy = ch0.d(jd2.q, false)
        val boxHash = impl.T.hashCode()
        val boxLocals = impl.m()
        val materializedBox = un3.G(impl, boxModifier)
        impl.f0()
        if (impl.S) {
            impl.l(i64.e0)
        } else {
            impl.o0()
        }
        ec3.W(impl, boxPolicy, vm1.w)
        ec3.W(impl, boxLocals, vm1.v)
        ec3.W(impl, boxHash, vm1.z)
        ec3.S(impl)
        ec3.W(impl, materializedBox, vm1.t)
        val checkIcon = u6a(R.drawable.zd_notification_multi_selection)
        val iconSize = z5a.Large
        val tint = colors.b
        fy8.s(ba5.U(empty, 10.0f), checkIcon, null, iconSize, tint, impl, 3456, 0)
        impl.r(true)
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> NotificationSelectionCheckMark(markModifier, c, g73.L(changed or 1), defaults) }
}

/**
 * Shows a photo only when every input for it is present. Otherwise it shows initials.
 */
private fun NotificationUserAvatar(user: NotificationUser, modifier: lw4?, composer: h81, changed: Int, defaults: Int) {
    val impl = composer as g63
    impl.d0(1352090546)
    var dirty = if ((changed and 6) == 0) changed or (if (impl.i(user)) 4 else 2) else changed
    val modifierDefault = defaults and 2
    var avatarModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 32 else 16)
    }
    if (impl.S(dirty and 1, (dirty and 0x13) != 18)) {
        if (modifierDefault != 0) {
            avatarModifier = iw4.a
        }
        val source = impl.k(LocalZDNotificationAvatarSource) as ZDNotificationAvatarSource?
        val userId = user.id
        // A photo needs hasPhoto, a non-null id and a ZDNotificationAvatarSource. fromUser maps
        // ids of zero or below to null, so those users always get initials.
        if (user.hasPhoto && userId != null && source != null) {
            impl.b0(1926431109)
            // The URL is stored and asked for again only when the check on userId or source
            // returns true.
            val urlInvalid = impl.g(userId) or impl.g(source)
            var url = impl.P()
            if (urlInvalid || url == g81.a) {
                url = source.urlFor.invoke(userId)
                impl.l0(url)
            }
            val photoUrl = url as String
            je6.X(
                avatarModifier, h79(4, photoUrl, source.headers), 0.0f, true, 0L, null, 0, 0L, impl,
                ((dirty shr 3) and 0xe) or 0xc00, 244
            )
            impl.r(false)
        } else {
            impl.b0(1926795886)
            val name = user.name
            // An empty name falls back to email. A name that is only spaces is not empty, so it is
            // kept, and initialsFrom turns it into "".
            val initials = initialsFrom(if (name.length == 0) user.email else name)
            je6.X(
                avatarModifier, j79(initials), 0.0f, true, (impl.k(ulb.c) as slb).l, null, 0, 0L, impl,
                ((dirty shr 3) and 0xe) or 0xc00, 228
            )
            impl.r(false)
        }
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> NotificationUserAvatar(user, avatarModifier, c, g73.L(changed or 1), defaults) }
}

private fun OrgInviteActions(joined: Boolean, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.d0(-976154714)
    val dirty = if ((changed and 6) == 0) (if (impl.h(joined)) 4 else 2) or changed else changed
    if (impl.S(dirty and 1, (dirty and 3) != 2)) {
        // Nothing is shown until joined is true. The re-invoke lambda is registered before the
        // early return.
        if (!joined) {
            impl.u()?.d = { c: h81, _: Int -> OrgInviteActions(joined, c, g73.L(changed or 1)) }
            return
        }
        NotificationCardSecondaryRow(
            x6c.G(1098266072, { c: h81, ch: Int -> OrgInviteActionsContent(joined, c, ch) }, impl),
            impl, 6
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> OrgInviteActions(joined, c, g73.L(changed or 1)) }
}

private fun OrgInviteActionsContent(joined: Boolean, composer: h81, changed: Int) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        if (joined) {
            impl.b0(-616275533)
            val label = jb3.R(impl, R.string.zd_notifications_action_joined)
            // The Joined button's click does nothing. It is stored once with no keys, since it
            // captures nothing.
            var onJoined = impl.P()
            if (onJoined == g81.a) {
                val noOp: () -> Unit = {}
                onJoined = noOp
                impl.l0(onJoined)
            }
            @Suppress("UNCHECKED_CAST")
            val joinedClick = onJoined as () -> Unit
            val buttonSize = f99.Small
            e99.i(null, label, joinedClick, null, h99.a, buttonSize, false, null, null, impl, 1769856, 393)
        } else {
            impl.b0(-645275382)
        }
        impl.r(false)
    } else {
        impl.V()
    }
}

private fun ShareNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onAction: (NotificationItem) -> Unit,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: lw4?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.d0(-1002857485)
    var dirty = if ((changed and 6) == 0) (if (impl.i(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onAction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.i(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.i(onLongClick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.h(selected)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.i(onClickTarget)) 8388608 else 4194304)
    }
    if (impl.S(dirty and 1, (dirty and 0x492493) != 4793490)) {
        val parts = rememberNotificationTextParts(item, messageProvider, false, impl, dirty and 0x7e, 4)
        // An already shared item is not clickable unless the list is in selection mode.
        val clickHandler = if (!selected && item.isShared) null else onClick
        // The onClick slot is not forwarded because clickHandler may be null instead of onClick.
        // The container therefore checks it itself. onLongClick moves 0xe000 to 0x380 (shr 6) and
        // modifier moves 0x380000 to 0x1c00 (shr 9).
        NotificationCardContainer(
            item.isVisited, clickHandler, onLongClick, modifier,
            x6c.G(-915193188, { c: h81, ch: Int ->
                ShareNotificationCardContent(selected, parts, item, onClickTarget, onAction, c, ch)
            }, impl),
            impl,
            ((dirty shr 6) and 0x380) or 0x6000 or ((dirty shr 9) and 0x1c00), 0
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int ->
        ShareNotificationCard(
            item, messageProvider, onAction, onClick, onLongClick, selected, modifier, onClickTarget, c,
            g73.L(changed or 1)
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
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationCardHeaderRow(
            x6c.G(-199023005, { c: h81, ch: Int -> ShareNotificationCardAvatar(item, c, ch) }, impl),
            selected,
            x6c.G(611496609, { c: h81, ch: Int ->
                ShareNotificationCardHeader(parts, item, onClickTarget, c, ch)
            }, impl),
            impl, 390, 0
        )
        NotificationBodyContent(parts, item, onClickTarget, impl, 0)
        // Only RequestAccess cards get the Share button.
        if (item.category == NotificationCategory.RequestAccess) {
            impl.b0(-67469945)
            NotificationCardSecondaryRow(
                x6c.G(-1568523515, { c: h81, ch: Int -> ShareNotificationCardShareAction(item, onAction, c, ch) }, impl),
                impl, 6
            )
        } else {
            impl.b0(-86230618)
        }
        impl.r(false)
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.V()
    }
}

private fun ShareNotificationCardAvatar(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationUserAvatar(item.fromUser, null, impl, 0, 2)
    } else {
        impl.V()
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
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
    } else {
        impl.V()
    }
}

private fun ShareNotificationCardShareAction(
    item: NotificationItem,
    onAction: (NotificationItem) -> Unit,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        val label: String
        // The label switches to the shared text once item.isShared is true.
        if (item.isShared) {
            impl.b0(1360233622)
            label = jb3.R(impl, R.string.zd_notifications_action_shared)
            impl.r(false)
        } else {
            impl.b0(1360341719)
            label = jb3.R(impl, R.string.zd_notifications_action_share)
            impl.r(false)
        }
        // The share lambda captures onAction and item, so it is rebuilt when either check returns
        // true.
        val invalid = impl.g(onAction) or impl.i(item)
        var onShare = impl.P()
        if (invalid || onShare == g81.a) {
            val shareHandler: () -> Unit = { onAction(item) }
            onShare = shareHandler
            impl.l0(onShare)
        }
        @Suppress("UNCHECKED_CAST")
        val shareClick = onShare as () -> Unit
        val buttonSize = f99.Small
        // An already shared item shows a disabled button, so onAction cannot fire twice for it.
        val enabled = !item.isShared
        e99.i(null, label, shareClick, null, h99.a, buttonSize, enabled, null, null, impl, 196608, 393)
    } else {
        impl.V()
    }
}

private fun ShareReminderUserRow(user: NotificationUser, index: Int, showDivider: Boolean, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.d0(2023670001)
    var dirty = if ((changed and 6) == 0) (if (impl.i(user)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.e(index)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.h(showDivider)) 256 else 128)
    }
    if (impl.S(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = impl.k(ulb.c) as slb
        val empty = iw4.a
        val rowModifier = yz6.d(empty, 1.0f)
        val email = user.email
        val name = user.name
        val taggedRow = e20.R(
            rowModifier,
            ZDNotificationsTestTags.shareReminderUserRow(if (email.isBlank()) index.toString() else email)
        )
        val rowPolicy = pg6.a(d10(4.0f, true, h(11)), jd2.v, impl, 0)
        val rowHash = impl.T.hashCode()
        val rowLocals = impl.m()
        val materializedRow = un3.G(impl, taggedRow)
        impl.f0()
        val inserting = impl.S
        val createNode = i64.e0
        if (inserting) {
            impl.l(createNode)
        } else {
            impl.o0()
        }
        val setMeasurePolicy = vm1.w
        ec3.W(impl, rowPolicy, setMeasurePolicy)
        val setLocals = vm1.v
        ec3.W(impl, rowLocals, setLocals)
        val setHash = vm1.z
        ec3.W(impl, rowHash, setHash)
        ec3.S(impl)
        val setModifier = vm1.t
        ec3.W(impl, materializedRow, setModifier)
        // dirty and 0xe forwards the user slot. defaults is 0 because a modifier is given.
        NotificationUserAvatar(user, ba5.W(empty, 0.0f, 10.0f, 1), impl, dirty and 0xe, 0)
        val weight = z64(1.0f, true)
        val start = jd2.y
        val outerColumnPolicy = k01.a(g10.c, start, impl, 0)
        val outerColumnHash = impl.T.hashCode()
        val outerColumnLocals = impl.m()
        val materializedOuterColumn = un3.G(impl, weight)
        impl.f0()
        if (impl.S) {
            impl.l(createNode)
        } else {
            impl.o0()
        }
        ec3.W(impl, outerColumnPolicy, setMeasurePolicy)
        ec3.W(impl, outerColumnLocals, setLocals)
        s31.y(outerColumnHash, impl, setHash, impl)
        ec3.W(impl, materializedOuterColumn, setModifier)
        val textColumnModifier = ba5.W(yz6.g(yz6.d(empty, 1.0f), 52.0f, 0.0f, 2), 0.0f, 8.0f, 1)
        val textColumnPolicy = k01.a(g10.e, start, impl, 6)
        val textColumnHash = impl.T.hashCode()
        val textColumnLocals = impl.m()
        val materializedTextColumn = un3.G(impl, textColumnModifier)
        impl.f0()
        if (impl.S) {
            impl.l(createNode)
        } else {
            impl.o0()
        }
        ec3.W(impl, textColumnPolicy, setMeasurePolicy)
        ec3.W(impl, textColumnLocals, setLocals)
        s31.y(textColumnHash, impl, setHash, impl)
        ec3.W(impl, materializedTextColumn, setModifier)
        // The title is the name, or the email when the name is blank. The email appears again as a
        // subtitle only when a name exists, so it never shows twice.
        val title = if (name.isBlank()) user.email else name
        val titleColor = colors.i
        p89.p(null, title, ix9.a, titleColor, null, 0, 0, 0, impl, 0, 497)
        if (!name.isBlank()) {
            impl.b0(1049785184)
            val subtitle = user.email
            val subtitleColor = colors.j
            p89.p(null, subtitle, kx9.a, subtitleColor, null, 0, 0, 0, impl, 0, 497)
        } else {
            impl.b0(1016393441)
        }
        impl.r(false)
        impl.r(true)
        // showDivider is false only for the last row.
        if (showDivider) {
            impl.b0(-9320138)
            wx8.n(null, q5a.a, null, null, impl, 0, 13)
        } else {
            impl.b0(-42884489)
        }
        impl.r(false)
        impl.r(true)
        impl.r(true)
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> ShareReminderUserRow(user, index, showDivider, c, g73.L(changed or 1)) }
}

/**
 * Lists the users of a share reminder, for AA_REMINDER_SHARE_FOR_USER only.
 */
private fun ShareReminderUsers(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.d0(-717217617)
    val dirty = if ((changed and 6) == 0) (if (impl.i(item)) 4 else 2) or changed else changed
    if (impl.S(dirty and 1, (dirty and 3) != 2)) {
        if (item.subType() != NotificationSubType.AA_REMINDER_SHARE_FOR_USER) {
            impl.u()?.d = { c: h81, _: Int -> ShareReminderUsers(item, c, g73.L(changed or 1)) }
            return
        }
        val reminderMetadata = item.metadata() as? ShareReminderMetadata
        // Missing or other metadata is treated as no users. No users means no column at all.
        val users: List<NotificationUser> = reminderMetadata?.users ?: emptyList()
        if (users.isEmpty()) {
            impl.u()?.d = { c: h81, _: Int -> ShareReminderUsers(item, c, g73.L(changed or 1)) }
            return
        }
        val columnModifier = ba5.W(iw4.a, 0.0f, 8.0f, 1)
        val columnPolicy = k01.a(g10.c, jd2.y, impl, 0)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.m()
        val materializedColumn = un3.G(impl, columnModifier)
        impl.f0()
        if (impl.S) {
            impl.l(i64.e0)
        } else {
            impl.o0()
        }
        ec3.W(impl, columnPolicy, vm1.w)
        ec3.W(impl, columnLocals, vm1.v)
        ec3.W(impl, columnHash, vm1.z)
        ec3.S(impl)
        ec3.W(impl, materializedColumn, vm1.t)
        impl.b0(282262472)
        // Dividers go between rows only. For example, 3 users put dividers after index 0 and 1.
        users.forEachIndexed { index, user ->
            ShareReminderUserRow(user, index, index < users.size - 1, impl, 0)
        }
        impl.r(false)
        impl.r(true)
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> ShareReminderUsers(item, c, g73.L(changed or 1)) }
}

/**
 * true gives the success drawable with colors.G. false gives the warning drawable with colors.E.
 */
private fun StatusIcon(success: Boolean, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.d0(395004417)
    val dirty = if ((changed and 6) == 0) (if (impl.h(success)) 4 else 2) or changed else changed
    if (impl.S(dirty and 1, (dirty and 3) != 2)) {
        val colors = impl.k(ulb.c) as slb
        fy8.s(
            null,
            u6a(if (success) R.drawable.zd_notification_success else R.drawable.zd_notifications_warning_card),
            null, z5a.Large, if (success) colors.G else colors.E, impl, 3456, 1
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> StatusIcon(success, c, g73.L(changed or 1)) }
}

internal fun WarningIcon(composer: h81, changed: Int) {
    val impl = composer as g63
    impl.d0(722186665)
    if (impl.S(changed and 1, changed != 0)) {
        fy8.s(null, u6a(R.drawable.zd_notifications_warning_card), null, z5a.Large, fz0.k, impl, 28032, 1)
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int -> WarningIcon(c, g73.L(changed or 1)) }
}

private fun WarningNotificationCard(
    item: NotificationItem,
    messageProvider: NotificationMessageProvider,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    modifier: lw4?,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    impl.d0(-292292349)
    var dirty = if ((changed and 6) == 0) (if (impl.i(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(messageProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.i(onLongClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.h(selected)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.i(onClickTarget)) 1048576 else 524288)
    }
    if (impl.S(dirty and 1, (dirty and 0x92493) != 599186)) {
        // The warning slot is set to 0x180, so rememberNotificationTextParts treats the constant
        // true as unchanging. Only the item and messageProvider slots come from dirty.
        val parts = rememberNotificationTextParts(
            item, messageProvider, true, impl,
            (dirty and 0x70) or ((dirty and 0xe) or 0x180), 0
        )
        val visited = item.isVisited
        val content = x6c.G(-1200662356, { c: h81, ch: Int ->
            WarningNotificationCardContent(selected, parts, item, onClickTarget, c, ch)
        }, impl)
        val shifted = dirty shr 3
        NotificationCardContainer(
            visited, onClick, onLongClick, modifier, content, impl,
            (shifted and 0x380) or ((shifted and 0x70) or 0x6000) or ((dirty shr 6) and 0x1c00), 0
        )
    } else {
        impl.V()
    }
    impl.u()?.d = { c: h81, _: Int ->
        WarningNotificationCard(
            item, messageProvider, onClick, onLongClick, selected, modifier, onClickTarget, c,
            g73.L(changed or 1)
        )
    }
}

private fun WarningNotificationCardContent(
    selected: Boolean,
    parts: NotificationTextParts,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
) {
    val impl = composer as g63
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationCardHeaderRow(
            `ComposableSingletons$ZDNotificationsCardsKt`.INSTANCE.`getLambda$505869171$notification_release`(),
            selected,
            x6c.G(1512938929, { c: h81, ch: Int ->
                WarningNotificationCardHeader(parts, item, onClickTarget, c, ch)
            }, impl),
            impl, 390, 0
        )
        NotificationBodyContent(parts, item, onClickTarget, impl, 0)
        NotificationCardFooter(item.orgName, item.time, impl, 0)
    } else {
        impl.V()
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
    if (impl.S(changed and 1, (changed and 3) != 2)) {
        NotificationHeaderContent(parts, item, onClickTarget, impl, 0)
    } else {
        impl.V()
    }
}

/**
 * Only these two subtypes have a fixed title. null tells the caller to use the parsed header.
 */
private fun dataSyncTitleRes(subType: NotificationSubType): Int? {
    return when (subType) {
        NotificationSubType.SYNC_SUCCESS -> R.string.zd_notifications_datasync_resumed_title
        NotificationSubType.SYNC_FAILURE -> R.string.zd_notifications_datasync_subject
        else -> null
    }
}

private val NotificationItem.fromUser: NotificationUser
    get() {
        val userId = fromUserId
        // An id of zero or below becomes null, so no photo URL is ever built for it.
        val validUserId: Long? = if (userId <= 0L) null else userId
        return NotificationUser(fromUserEmail, fromUserName, validUserId, fromUserHasPhoto)
    }

/**
 * These subtypes show the sender's avatar instead of a status icon.
 */
private val NotificationItem.showAvatarForAccountNotifications: Boolean
    get() = when (subType()) {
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
    val trimmed = name.trim()
    // Runs of whitespace count as one break. For example, "  alpha beta  gamma " gives "AG",
    // "alpha" gives "A", and "" or "   " gives "".
    val words = Regex("\\s+").split(trimmed).filter { it.length > 0 }
    return when (words.size) {
        0 -> ""
        1 -> words[0].first().uppercaseChar().toString()
        else -> "" + words.first().first().uppercaseChar() + words.last().first().uppercaseChar()
    }
}

private fun rememberLinkedText(
    text: vq,
    item: NotificationItem,
    onClickTarget: ((ZDNotificationClickTarget, NotificationItem) -> Unit)?,
    composer: h81,
    changed: Int
): vq {
    val link = rememberNotificationTextPalette(composer, 0).link
    // The text slot decides without a call when it reads 4, which counts as changed. A slot of 2
    // gives 2 xor 6 = 4, which is not above 4, so the text counts as unchanged and g is not
    // called. Only a zero slot gives 6 > 4 and leaves the decision to g(text). A slot of 6 gives 0
    // and is never rechecked.
    val textInvalid = (((changed and 0xe) xor 6) > 4 && (composer as g63).g(text)) || (changed and 6) == 4
    val impl = composer as g63
    // onClickTarget follows the same rule one slot higher. 0x100 counts as changed. 0x80 gives
    // 0x80 xor 0x180 = 256, which is not above 256, so it counts as unchanged. Zero gives 384 and
    // defers to g. item and link are always passed through g whatever their slots hold.
    val invalid = textInvalid or impl.g(item) or
        ((((changed and 0x380) xor 0x180) > 256 && impl.g(onClickTarget)) || (changed and 0x180) == 256) or
        impl.g(link)
    var linkedText = impl.P()
    if (invalid || linkedText == g81.a) {
        // With no onClickTarget, link clicks get no handler. When one is given, the item is bound
        // into each click.
        val onLinkClick: ((ZDNotificationClickTarget) -> Unit)? = if (onClickTarget != null) {
            { target -> onClickTarget(target, item) }
        } else {
            null
        }
        linkedText = text.withNotificationClickLinks(link, onLinkClick)
        impl.l0(linkedText)
    }
    return linkedText as vq
}

/**
 * This builds the text parts in three stored steps: palette, then message, then parts. Each step
 * is redone only when its own inputs change or nothing is stored yet.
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
    // Bit 4 of defaults means warning was omitted, and it then counts as false. Every card except
    // the Warning card passes 4.
    if ((defaults and 4) != 0) {
        forWarning = false
    }
    var palette = rememberNotificationTextPalette(composer, 0)
    val impl = composer as g63
    // The Warning card passes its warning slot as 0x180. That gives 0x180 xor 0x180 = 0, so
    // forWarning never marks the palette stale there. The other cards pass zero, so h(forWarning)
    // is consulted.
    val paletteInvalid = impl.g(palette) or
        ((((changed and 0x380) xor 0x180) > 256 && impl.h(forWarning)) || (changed and 0x180) == 256)
    var cachedPalette = impl.P()
    val empty = g81.a
    if (paletteInvalid || cachedPalette == empty) {
        // The adapted palette is what gets stored. Later reads reuse it without calling
        // forWarningCard again until the palette or flag changes.
        if (forWarning) {
            palette = palette.forWarningCard()
        }
        impl.l0(palette)
        cachedPalette = palette
    }
    val textPalette = cachedPalette as NotificationTextPalette
    // The message is fetched from messageProvider again only when the check on messageProvider or
    // item returns true, or when nothing is stored yet.
    val messageInvalid = impl.g(messageProvider) or impl.g(item)
    var cachedMessage = impl.P()
    if (messageInvalid || cachedMessage == empty) {
        cachedMessage = messageProvider.getMessage(item)
        impl.l0(cachedMessage)
    }
    val message = cachedMessage as NotificationMessage
    // The parts are rebuilt from the stored message and palette. Any earlier step that produced a
    // new message or palette also rebuilds the parts.
    val partsInvalid = impl.g(message) or impl.g(textPalette)
    var cachedParts = impl.P()
    if (partsInvalid || cachedParts == empty) {
        cachedParts = message.toNotificationTextParts(textPalette)
        impl.l0(cachedParts)
    }
    return cachedParts as NotificationTextParts
}
