package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import unnamed.IconSize
import unnamed.IconSpec
import unnamed.LOCAL_COLORS
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as NoOpModifier
import androidx.compose.foundation.layout.RowScope
import unnamed.ZDIcon
import unnamed.trailingContentRow

/**
 * Size of a single top-bar action slot.
 */
private val TopBarSlotSize = 32f.dp

/**
 * One shape instance is shared by every action icon, so all slots get the same corners.
 */
private val TopBarSlotShape: RoundedCornerShape = RoundedCornerShape(50)

/**
 * Groups [content] (one or more [ZDTopBarActionIcon]) in a single container by
 * delegating to the shared [trailingContentRow] row primitive.
 *
 * [backgroundColor] defaults to the palette's action group background from
 * [LOCAL_COLORS].
 */
@Composable
fun ZDTopBarActionGroup(
    modifier: Modifier = NoOpModifier,
    backgroundColor: Color = LOCAL_COLORS.current.actionGroupBackground,
    content: @Composable RowScope.() -> Unit,
) {
    // Nothing is added here: modifier, background and content pass straight through to the shared
    // row.
    trailingContentRow(
        modifier = modifier,
        containerColor = backgroundColor,
        content = content,
    )
}

/**
 * Icon action button sized for a top-bar slot: a [TopBarSlotSize] square with
 * a rounded shape and an icon instead of a text label.
 */
@Composable
fun ZDTopBarActionIcon(
    icon: IconSpec,
    tint: Color,
    testTag: String,
    contentDescription: String,
    modifier: Modifier = NoOpModifier,
    size: IconSize = IconSize.Large,
    onClick: () -> Unit,
) {
    // The slot size is chained onto the caller's modifier, so each icon fills a TopBarSlotSize
    // square.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(TopBarSlotSize).clip(TopBarSlotShape).testTag(testTag),
    ) {
        ZDIcon(icon = icon, contentDescription = contentDescription, size = size, tint = tint)
    }
}
