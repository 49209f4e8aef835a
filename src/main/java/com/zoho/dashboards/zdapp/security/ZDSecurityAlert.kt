package com.zoho.dashboards.zdapp.security

import com.zoho.dashboards.zdresources.R
import unnamed.Alignments
import unnamed.Arrangements
import unnamed.BaseModifier
import unnamed.BodyTextStyle
import unnamed.BoxPolicies
import unnamed.ButtonComposables
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.ChangedFlags
import unnamed.ClipModifiers
import unnamed.ColorValues
import unnamed.ColumnPolicies
import unnamed.IconComposables
import unnamed.KeyHashHelpers
import unnamed.ModifierUtils
import unnamed.NodeSetters
import unnamed.NodeUpdater
import unnamed.PainterResources
import unnamed.RoundedShapes
import unnamed.SharedHelpers
import unnamed.SizeModifiers
import unnamed.Spacers
import unnamed.StringResources
import unnamed.TextAlignValue
import unnamed.TextComposables
import unnamed.ThemeLocals
import unnamed.TitleTextStyle
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.Composer as UiComposerImpl
import unnamed.UiNodeFactories

/**
 * Dimmed full-screen overlay with a centred rounded card showing a caution icon, a title,
 * the alert body, a restore hint and a close button that invokes [onClose].
 */
fun ZDSecurityAlert(onClose: () -> Unit, composer: UiComposer, changed: Int) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(1412367039)
    // Each parameter takes three flag bits. When the caller left onClose's bits unset, compare it
    // with the last value: 4 marks it changed and 2 marks it unchanged.
    val dirty = if ((changed and 6) == 0) {
        changed or (if (g.changedInstance(onClose)) 4 else 2)
    } else {
        changed
    }
    // Skips the body only when onClose is marked unchanged (low bits equal 2) and skipping is
    // allowed.
    if (g.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        // Backdrop: fills the screen with a translucent color and centres its content.
        val fillMaxSize = SizeModifiers.fillMaxSizeElement
        val dimColor = ColorValues.withAlpha(0.4f, ColorValues.black)
        val shape = SharedHelpers.rectangleShape
        val backdrop = ModifierUtils.background(fillMaxSize, dimColor, shape)
        // The backdrop box centres the card inside the full-screen area.
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
        val boxKeyHash = g.compoundKeyHash.hashCode()
        val boxLocals = g.currentLocalMap()
        val boxModifier = ModifierUtils.materialize(g, backdrop)
        // On first composition a node is created; on later passes the existing node is reused and
        // only its properties are updated.
        g.startReusableNode()
        val nodeConstructor = UiNodeFactories.nodeConstructor
        if (g.inserting) {
            g.createNode(nodeConstructor)
        } else {
            g.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(g, boxPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdater.set(g, boxLocals, setLocalMap)
        val setKeyHash = NodeSetters.setKeyHash
        NodeUpdater.set(g, boxKeyHash, setKeyHash)
        NodeUpdater.commitKeyHash(g)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(g, boxModifier, setModifier)

        // Card: fixed width, rounded corners, themed background and inner padding.
        val base = BaseModifier.instance
        // The width is fixed before clipping, so the 40-unit rounded corners apply to the 312-wide
        // card.
        val clipped = ClipModifiers.clip(SizeModifiers.width(base, 312.0f), RoundedShapes.rounded(40.0f))
        val colors = ThemeLocals.colors
        val card = SharedHelpers.padding(
            ModifierUtils.background(clipped, g.consume(colors).cardBackground, shape),
            24.0f,
        )
        val centerHorizontally = Alignments.centerHorizontally
        // Column children are stacked from the top and centred horizontally.
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, centerHorizontally, g, 48)
        val columnKeyHash = g.compoundKeyHash.hashCode()
        val columnLocals = g.currentLocalMap()
        val columnModifier = ModifierUtils.materialize(g, card)
        g.startReusableNode()
        if (g.inserting) {
            g.createNode(nodeConstructor)
        } else {
            g.useNode()
        }
        NodeUpdater.set(g, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(g, columnLocals, setLocalMap)
        // The box's key hash was set through NodeUpdater.set plus commitKeyHash; this helper
        // covers both steps for the column.
        KeyHashHelpers.setCompositeKeyHash(columnKeyHash, g, setKeyHash, g)
        NodeUpdater.set(g, columnModifier, setModifier)

        IconComposables.icon(
            PainterResources.painterResource(R.drawable.zd_ic_caution, g, 0),
            StringResources.stringResource(g, com.zoho.dashboards.zdapp.R.string.zd_security_alert_icon_desc),
            SizeModifiers.size(base, 80.0f),
            ColorValues.unspecified,
            g,
            3464,
            0,
        )
        Spacers.spacer(g, SizeModifiers.height(base, 8.0f))

        val title = StringResources.stringResource(g, com.zoho.dashboards.zdapp.R.string.zd_security_alert_title)
        val titleColor = g.consume(colors).textPrimary
        val titleModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
        val titleAlign = TextAlignValue(5)
        TextComposables.text(titleModifier, title, TitleTextStyle.instance, titleColor, titleAlign, 0, 0, 0, g, 6, 480)
        Spacers.spacer(g, SizeModifiers.height(base, 8.0f))

        val body = StringResources.stringResource(g, com.zoho.dashboards.zdapp.R.string.zd_security_alert_body)
        val bodyColor = g.consume(colors).textPrimary
        val bodyModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
        val bodyAlign = TextAlignValue(5)
        val bodyStyle = BodyTextStyle.instance
        TextComposables.text(bodyModifier, body, bodyStyle, bodyColor, bodyAlign, 0, 0, 0, g, 6, 480)
        Spacers.spacer(g, SizeModifiers.height(base, 8.0f))

        val restore = StringResources.stringResource(g, com.zoho.dashboards.zdapp.R.string.zd_security_alert_restore)
        val restoreColor = g.consume(colors).textPrimary
        TextComposables.text(
            SizeModifiers.fillMaxWidth(base, 1.0f),
            restore,
            bodyStyle,
            restoreColor,
            TextAlignValue(5),
            0,
            0,
            0,
            g,
            6,
            480,
        )
        Spacers.spacer(g, SizeModifiers.height(base, 16.0f))

        val close = StringResources.stringResource(g, com.zoho.dashboards.zdapp.R.string.zd_security_alert_close)
        val buttonSize = ButtonSize.Large
        ButtonComposables.button(
            SizeModifiers.fillMaxWidth(base, 1.0f),
            close,
            onClose,
            null,
            ButtonStyle.instance,
            buttonSize,
            false,
            null,
            null,
            g,
            ((dirty shl 6) and 0x380) or 0x30006,
            456,
        )
        // Closes the column node and then the box node, in the reverse order of opening.
        g.end(true)
        g.end(true)
    } else {
        // Nothing changed, so the previous output is kept.
        g.skipToGroupEnd()
    }
    val scope = g.endRestartGroup()
    if (scope != null) {
        // Recomposition calls the function again with the same onClose; OR-ing in 1 forces the
        // body to run.
        scope.updateBlock = { c: UiComposer, _: Int ->
            ZDSecurityAlert(onClose, c, ChangedFlags.updateChangedFlags(changed or 1))
        }
    }
}
