/*
 * Two overlay panels, a scroll toggle bar and a selection list, are shown and hidden through
 * animated transition states. SettingsPanel holds one MutableTransitionState per panel, both
 * starting hidden, and reruns updatePanels whenever the selection state or the table's scroll
 * state changes, handing it both states. ToggleBar and SelectionPanel then animate from those same
 * state objects, so they must be the remembered instances and not fresh ones. SelectionPanel wraps
 * the SelectionList in an AnimatedVisibility that is drawn above its siblings.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor as RgbaColor
import android.graphics.BitmapFactory
import coil.compose.AsyncImage
import android.util.Base64
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.zoho.zadashboards.R
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import android.graphics.Color as AndroidColor
import androidx.compose.ui.window.Popup
// The theme state these views read is FR's report theme colours (ZDThemeColors: accent, isDark, dividerColor).
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors

// Moved unchanged out of PivotComponentsKt.kt: nothing in the tree calls SettingsPanel;
// SelectionPanel is called only by it. Their missing names have no source.

@Composable
fun SelectionPanel(
    holder: MutableTransitionState<Boolean>,
    listener: ComposeStateHolder
){
    // The scope is remembered, so the SelectionList gets the same scope across recompositions, and
    // that scope is cancelled when this composable leaves the tree.
    val scope = rememberCoroutineScope()
        // Visibility follows the holder's target state, so whoever flips that target starts the
        // enter or exit animation. zIndex(1f) draws the list over siblings at the default zIndex
        // of 0, and wrapContentSize(BottomEnd) pins it to the bottom-end corner of the space it is
        // given.
        AnimatedVisibility(
            visibleState = holder,
            modifier = Modifier
                .zIndex(1f)
                .wrapContentSize(Alignment.BottomEnd),
            content = { SelectionList(listener, scope) }
        )
}

/**
 * Composes the scroll toggle bar and the selection panel side by side and keeps their visibility
 * in step with the selection and scroll states.
 */
@Composable
fun SettingsPanel(
    listener: ComposeStateHolder,
    helper: TableScrollState,
    onHorizontalScrollEventListener: ScrollSelectionListener,
){
    // This one scope is passed to both updatePanels calls.
    val scope = rememberCoroutineScope()
    // Both states are remembered so that their targets, once set, survive recomposition; starting
    // at false keeps both panels hidden until a state change says otherwise.
    val showToggleBar = remember { MutableTransitionState(false) }
    val settingsPanel = remember { MutableTransitionState(false) }

    // Keyed on the selection state's current value: each change cancels the running block and
    // starts a new one.
    LaunchedEffect(
        listener.selectionState.current()
    ) {
        // Here the selection panel's state comes before the toggle bar's, which is the reverse of
        // the scroll-driven call below.
        updatePanels(
            scope,
            listener,
            settingsPanel,
            showToggleBar
        )
    }

    // Keyed on the scroll state's current value, so scrolling reruns this block independently of
    // the selection effect.
    LaunchedEffect(
        helper.scrollState.current()
    ) {
        // The scroll helper is passed in the listener's place, and the toggle bar's state now
        // comes first.
        updatePanels(
            scope,
            helper,
            showToggleBar,
            settingsPanel
        )
    }

    // The scroll-direction flags are read on every recomposition, so the bar's controls follow the
    // table's current scroll limits.
    ToggleBar(
        showToggleBar,
        canScrollBackward = helper.canScrollBackward(),
        canScrollForward = helper.canScrollForward(),
        onHorizontalScrollEventListener = onHorizontalScrollEventListener
    )

    // This is given settingsPanel, the same state the two effects hand to updatePanels.
    SelectionPanel(settingsPanel, listener)

}

