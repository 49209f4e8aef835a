/*
 * Renders one list row that shows a hint text from the login state below the host fields. The
 * class is itself a composable lambda over LazyItemScope, so it can be passed straight to a lazy
 * list as item content. Each time it composes, it reads the state's two hint flags and its hint
 * text resource.
 */
package com.zoho.dashboards.launcher.view.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.launcher.view.presenter.LoginViewState
import com.zoho.dashboards.ui.theme.signInViewHighlightedTextColor
import com.zoho.dashboards.ui.theme.singInUrlTextColor

// Hint line shown below the host fields while a hint or an error hint is active
class HintMessageItem(
    private val state: LoginViewState
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The row shows when either flag is set. When both are set, the error color below wins.
        val showHintMessageItem = state.showHintMessage || state.showErrorHintMessage
        // Both transitions are None, so the line appears and disappears without animation.
        AnimatedVisibility(
            visible = showHintMessageItem,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            // hintMessageText is a string resource id that is resolved here. The negative y offset
            // shifts the text 8 dp up.
            ZDText(
                stringResource(state.hintMessageText), modifier = Modifier.offset(
                    y = (-8).dp
                ), style = TextStyle.getRegular(
                    12.sp, if (state.showErrorHintMessage) {
                        // The error hint uses the highlighted color.
                        signInViewHighlightedTextColor
                    } else {
                        // A plain hint uses the url text color.
                        singInUrlTextColor
                    }
                )
            )
        }
    }

}
