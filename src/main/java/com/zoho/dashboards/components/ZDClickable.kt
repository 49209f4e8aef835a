package com.zoho.dashboards.components

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * A click without the ripple (no indication unless one is given), as the app's rows and buttons
 * draw their own pressed state.
 */
fun Modifier.zdClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit = {}
): Modifier = clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)
