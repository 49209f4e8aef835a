package com.zoho.dashboards.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zoho.dashboards.common.ZDBottomSheetState
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.blurColor
import unnamed.AnimationSpecs
import unnamed.ByteStrings
import unnamed.CornerShapeFactory
import unnamed.EffectHelper
import unnamed.EnterTransitionData
import unnamed.LayoutModifier
import unnamed.ModalSheets
import unnamed.ResizableState

@Composable
fun ZDBottomSheet(
    state: ZDBottomSheetState,
    sheetState: ResizableState = ModalSheets.rememberSheetState(),
    modifier: LayoutModifier,
    content: @Composable () -> Unit
) {
    // Animate the sheet away whenever the state reports it as no longer visible.
    EffectHelper.launchEffect(state.isBottomSheetVisible()) {
        // The effect runs on every visibility change, including becoming visible, so only the hide
        // transition is animated here.
        if (state.isBottomSheetVisible().not()) {
            sheetState.animateHide()
        }
    }
    ByteStrings.showAnimated(
        visible = state.isBottomSheetVisible(),
        enter = EnterTransitionData.DEFAULT,
        exit = AnimationSpecs.defaultFadeFloatTransition(remember { { offset: Int -> offset } })
    ) {
        DashboardsTheme {
            ModalSheets.show(
                onDismissRequest = {
                    state.hide()
                },
                containerColor = blurColor,
                scrimColor = blurColor,
                dragHandle = {},
                modifier = modifier,
                sheetState = sheetState,
                shape = CornerShapeFactory.roundedCorners(7f, 7f)
            ) {
                content()
            }
        }
    }

}
