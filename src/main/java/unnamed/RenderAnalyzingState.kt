@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.sp
import com.zoho.zadashboards.R
import androidx.compose.ui.Modifier

// Moved unchanged out of ComposeViewHelpers.kt (@JvmStatic dropped, a top-level function is static): its only caller is ComposableItemRenderer case 0, which only SwitchLambda case 22 builds, and no SwitchLambda of kind 22 is constructed.
/**
 * Draws a logo with a pulse overlay next to the analyzing label.
 */
@androidx.compose.runtime.Composable
fun renderAnalyzingState(modifier: Modifier2) {
    val colors = ColorPalettes.LOCAL_COLORS.current
    androidx.compose.foundation.layout.Row(modifier, Arrangement.Start, Alignment.CenterVertically) {
        // A 32 by 32 box with a corner radius of 16 is a circle.
        val circle = androidx.compose.foundation.shape.RoundedCornerShape(16.dp)
        androidx.compose.foundation.layout.Box(
            Modifier2.size(32.dp).clip(circle).background(colors.iconBackground, circle),
            contentAlignment = Alignment.Center,
        ) {
            androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(R.drawable.zd_ask_zia_logo), "Profile Image", Modifier2.size(20.dp))
            PulseOverlay.pulse(SizeModifiers.fillMaxSize, androidx.compose.runtime.currentComposer, 6)
        }
        androidx.compose.foundation.layout.Spacer(Modifier2.width(8.dp))
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(R.string.zd_ask_zia_analyzing),
            style = TextStyles.bodyStyle(16.sp, colors.textSecondary),
        )
    }
}
