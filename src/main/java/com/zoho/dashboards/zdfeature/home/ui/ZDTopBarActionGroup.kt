package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.ButtonSize
import unnamed.ClickableText
import unnamed.CornerShape
import unnamed.CornerShapeFactory
import unnamed.IconResource
import unnamed.LOCAL_COLORS
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier.Companion as NoOpModifier
import androidx.compose.foundation.layout.RowScope
import unnamed.slotSize
import unnamed.trailingContentRow

/**
 * Size of a single top-bar action slot.
 */
private val TopBarSlotSize = 32f.dp

/**
 * One shape instance is shared by every action icon, so all slots get the same corners.
 */
private val TopBarSlotShape: CornerShape = CornerShapeFactory.rounded(50)

/**
 * Groups [content] (one or more [ZDTopBarActionIcon]) in a single container by
 * delegating to the shared [trailingContentRow] row primitive.
 *
 * [backgroundColor] defaults to the palette's action group background from
 * [LOCAL_COLORS].
 */
@Composable
fun ZDTopBarActionGroup(
    modifier: Modifier2 = NoOpModifier,
    backgroundColor: Color = LOCAL_COLORS.current.actionGroupBackground,
    content: @Composable RowScope.() -> Unit,
) {
    // Nothing is added here: modifier, background and content pass straight through to the shared
    // row.
    trailingContentRow(
        modifier = modifier,
        backgroundColor = backgroundColor,
        content = content,
    )
}

/**
 * Icon action button sized for a top-bar slot: a [TopBarSlotSize] square with
 * a rounded shape and an icon instead of a text label.
 */
@Composable
fun ZDTopBarActionIcon(
    iconResource: IconResource,
    background: Color,
    testTag: String,
    contentDescription: String,
    modifier: Modifier2 = NoOpModifier,
    size: ButtonSize = ButtonSize.Large,
    onClick: () -> Unit,
) {
    // The slot size is chained onto the caller's modifier, so each icon fills a TopBarSlotSize
    // square.
    ClickableText(
        modifier = modifier.slotSize(TopBarSlotSize),
        onClick = onClick,
        iconResource = iconResource,
        contentDescription = contentDescription,
        size = size,
        background = background,
        cornerShape = TopBarSlotShape,
        testTag = testTag,
    )
}
