/*
 * Renders a product settings screen in Jetpack Compose from a state object, and reports every user
 * intent through one onAction callback instead of changing state itself. ZDProductSettingsScreen
 * stacks a top bar over a scrollable column of setting cards. It also emits a reason dialog
 * whenever the state holds a pending table web-view toggle. The switch rows send the negated
 * current value, so a switch only changes once the caller supplies new state. The dialog keeps its
 * typed text in local remembered state and sends it, trimmed, with the confirm action.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.settings.R
import unnamed.DialogButtonStyle
import unnamed.DialogMessageStyle
import unnamed.DialogTitleStyle
import unnamed.InputFieldState
import unnamed.SectionLabelStyle
import unnamed.SettingsDialogButton
import unnamed.SettingsRowModel
import unnamed.SettingsTrailingContent
import unnamed.recomposeInlineInput
import unnamed.recomposeNavRow
import unnamed.recomposeSectionLabel
import unnamed.rememberInputFieldState
import unnamed.settingsRowColors
import unnamed.NoTrailingContent
import unnamed.SwitchTrailing

/**
 * showBack is passed straight through as backEnabled. The back click is wired to NavigateBack
 * whatever its value.
 */
@Composable
fun ZDProductSettingsScreen(
    state: ZDProductSettingsState,
    onAction: (ZDProductSettingsAction) -> Unit,
    showBack: Boolean = true,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(ZDSettingsColors.current.background)
                .testTag(PRODUCT_SETTINGS_SCREEN_TAG),
    ) {
        ZDSettingsDetailTopAppBar(
            title = stringResource(R.string.zd_product_settings_title),
            backEnabled = showBack,
            onBackClick = { onAction(ZDProductSettingsAction.NavigateBack) },
        )
        ProductSettingsContent(state, onAction)
    }
    // The dialog is emitted next to the Column rather than inside the scrolling content. It stays
    // for as long as the caller keeps pendingWebViewToggle non-null, so both confirm and cancel
    // depend on the caller clearing that field.
    if (state.pendingWebViewToggle != null) {
        WebViewReasonDialog(onAction)
    }
}

// Asks for a reason before the table is switched to web view; proceeding needs non-blank text.
@Composable
private fun WebViewReasonDialog(onAction: (ZDProductSettingsAction) -> Unit) {
    // The text state is remembered inside the dialog, so it exists only while the dialog is in
    // composition. Once pendingWebViewToggle becomes null and the dialog leaves, opening it again
    // starts from empty text.
    val textState = rememberInputFieldState()
    // This is recomputed on every recomposition from the current text. Input such as "   " counts
    // as blank, so whitespace-only input keeps Proceed disabled.
    val hasText = textState.text.isNotBlank()
    val placeholder = stringResource(R.string.zd_product_settings_webview_dialog_placeholder)
    // Dismissing the card sends the same CancelTableWebView as the Cancel button, so the caller
    // sees no difference between the two.
    ZDSettingsModalCard(
        onDismiss = { onAction(ZDProductSettingsAction.CancelTableWebView) },
        dialogBody = { buildReasonDialogContent(textState, placeholder) },
        buttons = { buildConfirmButtons(onAction, textState, hasText) },
    )
}

/**
 * Lays out a title, a message and a fixed 128 dp input. onValueChange writes straight into
 * textState, which feeds the hasText check in WebViewReasonDialog.
 */
@Composable
private fun buildReasonDialogContent(
    textState: InputFieldState,
    placeholder: String,
) {
    recomposeSectionLabel(
        text = stringResource(R.string.zd_product_settings_webview_dialog_title),
        modifier = Modifier.fillMaxWidth(),
        style = DialogTitleStyle,
        textAlign = TextAlign.Left,
    )
    recomposeSectionLabel(
        text = stringResource(R.string.zd_product_settings_webview_dialog_message),
        color = ZDSettingsColors.current.secondaryText,
        modifier = Modifier.fillMaxWidth(),
        style = DialogMessageStyle,
        textAlign = TextAlign.Left,
    )
    recomposeInlineInput(
        state = textState,
        onValueChange = { textState.text = it },
        modifier =
            Modifier
                .fillMaxWidth()
                .testTag(WEBVIEW_DIALOG_TAG)
                .height(128.dp),
        placeholder = placeholder,
    )
}

/**
 * enabled gates only the Proceed button, and Cancel can always be clicked.
 */
@Composable
private fun buildConfirmButtons(
    onAction: (ZDProductSettingsAction) -> Unit,
    textState: InputFieldState,
    enabled: Boolean,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        SettingsDialogButton(
            Modifier.weight(1f),
            stringResource(R.string.zd_product_settings_dialog_cancel),
            { onAction(ZDProductSettingsAction.CancelTableWebView) },
            style = DialogButtonStyle,
        )
        // The reason is read from textState when the button is clicked and then trimmed, so "
        // slow grid  " is sent as "slow grid". Proceed is enabled only for non-blank text, so the
        // trimmed reason it sends is never empty.
        SettingsDialogButton(
            Modifier.weight(1f),
            stringResource(R.string.zd_product_settings_dialog_proceed),
            { onAction(ZDProductSettingsAction.ConfirmTableWebView(textState.text.trim().toString())) },
            style = DialogButtonStyle,
            enabled = enabled,
        )
    }
}

@Composable
private fun ProductSettingsContent(
    state: ZDProductSettingsState,
    onAction: (ZDProductSettingsAction) -> Unit,
) {
    // Scrolling is applied before the padding, so the horizontal 16 dp inset scrolls with the
    // content. The Spacers at the top and bottom add to the 8 dp spacing between children.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Spacer(Modifier.height(16.dp))
        SectionLabel(stringResource(R.string.zd_product_settings_section_visual))
        ProductSettingsCard(modifier = Modifier.testTag(VISUAL_SETTINGS_CARD_TAG)) {
            // The click sends the inverse of the current value. For example, with pivotAsWebView
            // false it sends TogglePivotWebView(true), and the switch redraws only when the caller
            // updates state.
            ProductSettingsMenuRow(
                label = stringResource(R.string.zd_product_settings_pivot_web_view),
                trailing = SwitchTrailing(state.pivotAsWebView),
                tag = "zd_product_settings_row_pivot_web_view",
                showDividerBelow = true,
                onClick = { onAction(ZDProductSettingsAction.TogglePivotWebView(!state.pivotAsWebView)) },
            )
            // This row follows the same inverse pattern. The reason dialog appears only if the
            // resulting state has pendingWebViewToggle set.
            ProductSettingsMenuRow(
                label = stringResource(R.string.zd_product_settings_table_web_view),
                trailing = SwitchTrailing(state.tableAsWebView),
                tag = "zd_product_settings_row_table_web_view",
                onClick = { onAction(ZDProductSettingsAction.ToggleTableWebView(!state.tableAsWebView)) },
            )
        }
        // The grid card is composed only while showGridSettings is true. Its single row has no
        // trailing content and only sends OpenGridSettings.
        if (state.showGridSettings) {
            ProductSettingsCard(modifier = Modifier.testTag(GRID_SETTINGS_CARD_TAG)) {
                ProductSettingsMenuRow(
                    label = stringResource(R.string.zd_product_settings_grid_settings),
                    trailing = NoTrailingContent,
                    tag = "zd_product_settings_row_grid_settings",
                    onClick = { onAction(ZDProductSettingsAction.OpenGridSettings) },
                )
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun ProductSettingsCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    ZDSettingsSurfaceCard(modifier = modifier, content = content)
}

@Composable
private fun SectionLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    recomposeSectionLabel(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
        text = text,
        style = SectionLabelStyle,
        color = ZDSettingsColors.current.secondaryText,
    )
}

/**
 * tag is applied both to the outer modifier and as the row model's testTag. showDividerBelow
 * defaults to false, and only the pivot row sets it, which separates it from the table row in the
 * same card.
 */
@Composable
private fun ProductSettingsMenuRow(
    label: String,
    trailing: SettingsTrailingContent,
    tag: String,
    showDividerBelow: Boolean = false,
    onClick: () -> Unit,
) {
    recomposeNavRow(
        Modifier.fillMaxWidth().testTag(tag),
        SettingsRowModel(
            title = label,
            trailing = trailing,
            showDivider = showDividerBelow,
            testTag = tag,
            onClick = onClick,
        ),
        settingsRowColors(containerColor = ZDSettingsColors.current.surface),
    )
}

/**
 * These tags are attached to the root column, the two cards and the reason input so UI tests can
 * find them.
 */
private const val PRODUCT_SETTINGS_SCREEN_TAG = "zd_product_settings_screen"

private const val VISUAL_SETTINGS_CARD_TAG = "zd_product_settings_visual_card"

private const val GRID_SETTINGS_CARD_TAG = "zd_product_settings_grid_card"

private const val WEBVIEW_DIALOG_TAG = "zd_product_settings_webview_dialog"
