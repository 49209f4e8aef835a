/*
 * Shows caller content in a Material 3 modal bottom sheet whose presence follows
 * ZDBottomSheetState. AnimatedVisibility adds the sheet to composition or removes it as
 * isBottomSheetVisible changes. A LaunchedEffect hides the SheetState when that flag turns false.
 * The sheet uses the dashboard theme, blurColor for both container and scrim, rounded top corners
 * and no drag handle.
 */
@file:JvmName("ZDBottomSheetKt")

package com.zoho.dashboards.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.common.ZDBottomSheetState
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.blurColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZDBottomSheet(
    state: ZDBottomSheetState,
    sheetState: SheetState = rememberModalBottomSheetState(),
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Animate the sheet away whenever the state reports it as no longer visible.
    LaunchedEffect(state.isBottomSheetVisible) {
        // The effect is keyed on the flag, so it reruns on each change but only acts when the
        // sheet should go away.
        if (state.isBottomSheetVisible.not()) {
            sheetState.hide()
        }
    }
    AnimatedVisibility(
        visible = state.isBottomSheetVisible,
        enter = fadeIn() + expandIn(),
        exit = slideOutVertically(targetOffsetY = remember { { offset: Int -> offset } })
    ) {
        DashboardsTheme {
            ModalBottomSheet(
                onDismissRequest = {
                    state.hide()
                },
                containerColor = blurColor,
                scrimColor = blurColor,
                dragHandle = {},
                modifier = modifier,
                sheetState = sheetState,
                shape = RoundedCornerShape(topStart = 7.dp, topEnd = 7.dp)
            ) {
                content()
            }
        }
    }

}
