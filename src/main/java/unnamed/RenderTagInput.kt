package unnamed

// Moved unchanged out of ZadUiComponents.kt (uncalled-function ruling): its callers are FooterRowComposable (named by nothing) and renderTagField (RenderTagField.kt, uncalled).

import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.zdfeature.reports.utils.composeColor
import unnamed.TextAlignment4 as CellAlignment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.ui.draw.alpha
import androidx.compose.material3.Switch
import androidx.compose.material3.Surface
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.runtime.remember
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.DropdownMenuItem
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.intOrNull
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.text.style.TextOverflow

import com.zoho.zadashboards.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import unnamed.ComposeUtils.PlainText
import java.util.logging.Level
import java.util.logging.Logger

@Composable
internal fun renderTagInput(
    inputState: RecentSearches,
    placeholder: String,
    isEnabled: Boolean,
    currentTagCount: Int,
    maxTags: Int,
    tagUiConfig: TagColors,
) {
    val hasFocus = remember { mutableStateOf(false) }
    // Input is disabled once the tag count reaches maxTags. With the default of Int.MAX_VALUE, the
    // count never reaches the limit.
    val shouldResetField = isEnabled && inputState.lazyState.value.size < maxTags
    val value = inputState.queryText.value
    val fieldModifier = Modifier
        .testTag("zd_tag_field_input")
        .sizeIn(minWidth = TagFieldDefaults.inputMinWidth)
        .onFocusChanged(remember { { focusState -> hasFocus.value = focusState.isFocused } })
    val textStyle = LabelTextStyle.copy(color = tagUiConfig.inputTextColor)
    val cursorBrush = SolidColor(tagUiConfig.cursorColor)
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
    val onDone = remember(inputState) { { _: Any? -> commitTag(inputState) } }
    val keyboardActions = KeyboardActions(onDone = onDone)
    // Keyed on currentTagCount so the change handler sees the current count, not the one from the
    // first composition.
    val onValueChange = remember(inputState, currentTagCount) {
        { newValue: String -> updateTagText(inputState, newValue, currentTagCount) }
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        enabled = shouldResetField,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            SectionLabel(
                inputState.queryText.value,
                placeholder,
                hasFocus.value,
                inputState.lazyState.value.isNotEmpty(),
                tagUiConfig,
                innerTextField,
            )
        },
    )
}
