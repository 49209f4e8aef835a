/*
 * Shows a modal progress dialog with a message beside a spinner while open is true.
 * AnimatedVisibility decides whether a Compose Dialog is present, and the dialog holds a
 * fixed-size rounded box with the two items in a row. The caller owns the open flag and must set
 * it to false to remove the dialog, because back presses and outside taps are both ignored.
 */
package com.zoho.dashboards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.dashboards.home.views.loadingIndicatorColor
import com.zoho.dashboards.home.views.getSearchBackgroundColor
import com.zoho.dashboards.ui.theme.getTextColor

@Composable
internal fun ZDProgressDialog(
    open: Boolean,
    @androidx.annotation.StringRes textRes: Int = R.string.zd_in_progress_text
) {
    // Both transitions are None, so the dialog appears and disappears at once when open flips;
    // AnimatedVisibility only controls whether the Dialog is in composition.
    AnimatedVisibility(
        visible = open,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        // The empty dismiss handler, together with both dismiss flags set to false, means no user
        // gesture closes the dialog; only the caller passing open = false does.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            // The box stays at 200 by 130 dp whatever the string in textRes is, so a longer
            // message does not enlarge it.
            Box(
                modifier = Modifier
                    .size(200.dp, 130.dp)
                    .background(getSearchBackgroundColor(), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                // spacedBy with CenterHorizontally keeps 10 dp between the text and the spinner
                // and centers the pair when they are narrower than the box.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(textRes),
                        style = TextStyle.Default.copy(fontSize = 16.sp, color = getTextColor())
                    )

                    CircularProgressIndicator(
                        color = loadingIndicatorColor
                    )
                }
            }

        }
    }
}
