/*
 * Shows the given tooltip data in a popup at a pixel offset, and nothing while that data is null.
 * The caller owns both the data and its visibility. The popup stays open as long as this is called
 * with a non-null value. onDismiss only reports that the user wants to close it, so the caller
 * must then pass null for the popup to go away.
 */
package unnamed


import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.dataModals.Formatters.ZDBDate
import com.zoho.dashboards.dataModals.Formatters.ZDBMonthFormat
import com.zoho.dashboards.dataModals.Formatters.ZDBWeekMode
import com.zoho.dashboards.dataModals.Formatters.ZDBWeekdays
import com.zoho.dashboards.components.listItem.ZDListItemTypes
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular
import android.content.res.Resources
import android.graphics.BlurMaskFilter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup

import com.zoho.zadashboards.R

import java.util.ArrayList

import kotlin.math.roundToInt

// Moved unchanged out of DashboardUtils2.kt: nothing calls NullableItemMenu (grep Kotlin and Java);
// its errors name classes with no source here.

@Composable
fun NullableItemMenu(
    successItemMOENU: TooltipData?,
    menuPosition: IntOffset,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // A null value composes nothing. Changing the argument from a value to null removes the popup
    // from composition and closes it, and changing it back opens it again at the current position.
    if (successItemMOENU != null) {
        // Compose's Popup draws in its own window above the screen. With its default properties, a
        // back press or a tap outside calls onDismissRequest, which is passed straight through as
        // onDismiss. menuPosition is measured in pixels from the top-start corner of the hosting
        // layout, so IntOffset(40, 120) places the popup 40 px across and 120 px down from that
        // corner.
        Popup(
            offset = menuPosition,
            onDismissRequest = onDismiss,
        ) {
            // The content is whatever the data's own RenderTooltip draws. The smart cast to
            // non-null holds inside this lambda because the parameter is read-only.
            successItemMOENU.RenderTooltip()
        }
    }
}
