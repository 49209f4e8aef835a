/*
 * Sets the JVM class name for this file's top-level functions. Draws one login prompt row: a
 * prefix label in the secondary color followed by a clickable action label, centered with 4dp
 * between them. Both strings are resolved once and used for the visible texts and the merged
 * accessibility description. Only the action label responds to taps, calling onActionClick.
 */
@file:JvmName("ZDLoginPromptRowKt")

package com.zoho.dashboards.zdapp.launcher

import kotlin.Unit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import unnamed.LocalAppColors
import unnamed.BodyTextStyle as PromptTextStyle
import unnamed.StyledText

@Composable
internal fun LoginPromptRow(
    data: ZDLoginPromptData,
    onActionClick: () -> Unit
) {
    val prefix = stringResource(id = data.prefixRes)
    val action = stringResource(id = data.action.textRes)

    // Row height is fixed at 24dp, and merging descendants makes accessibility services treat the
    // row as one node.
    Row(
        modifier = Modifier
            .height(24.dp)
            .semantics(mergeDescendants = true) {
                // Replaces the merged description with prefix and action joined by one space.
                contentDescription = "$prefix $action"
            },
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            StyledText(
                text = prefix,
                style = PromptTextStyle,
                color = LocalAppColors.current.textSecondary
            )

            StyledText(
                modifier = Modifier.clickable(
                    onClickLabel = action,
                    role = Role.Button,
                    onClick = onActionClick
                ),
                text = action,
                style = PromptTextStyle,
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    )
}
