/*
 * Draws the feedback sheet for a poor Ask Zia answer and the thumbs-up/thumbs-down reaction
 * buttons. The sheet nests a header and a scrolling form, and the form holds a card of reason
 * chips and a comments field. None of these composables keeps its own form data: the reason, the
 * comments and both error flags come in through ZDAskZiaBadFeedbackFormState, and each user action
 * goes out through a callback. The caller must pass an updated state back, or the screen does not
 * change. The reaction buttons work the same way: selectedReaction decides which buttons appear
 * and how they look.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdapp.theme.ZDAppTheme as AppTheme
import unnamed.BodyTextStyle
import unnamed.ButtonSize
import unnamed.ButtonTextStyle
import unnamed.CaptionTextStyle
import unnamed.ChipLabelTextStyle
import unnamed.DefaultSheetStyle
import unnamed.LocalColorProvider
import unnamed.NavigationTopBar
import unnamed.SheetContainer
import unnamed.SubheadTextStyle
import unnamed.ThemedButton
import unnamed.ThemedText
import unnamed.TitleTextStyle
import unnamed.TopBarActionRow
import unnamed.ZDAskZiaResponseReaction
import unnamed.navigationTopBarColors

/**
 * Keeps no state of its own, so the caller must turn each onReasonSelected or onCommentsChanged
 * call into a new state. A dismiss request from the sheet goes to onBack, the same handler the
 * back arrow in the header uses, and only the header's action button reaches onClose.
 */
@Composable
fun ZDAskZiaFeedbackSurface(
    state: ZDAskZiaBadFeedbackFormState,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onReasonSelected: (ZDAskZiaFeedbackReason) -> Unit,
    onCommentsChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    SheetContainer(
        modifier = modifier.testTag("zd_ask_zia_feedback_sheet"),
        style = DefaultSheetStyle,
        header = {
            ZDAskZiaFeedbackHeader(
                onBack = onBack,
                onClose = onClose,
            )
        },
        showDragHandle = false,
        onDismissRequest = onBack,
    ) {
        // The weight gives the form the height left below the header, and the LazyColumn inside
        // fills that box with fillMaxSize.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            ZDAskZiaFeedbackForm(
                state = state,
                onReasonSelected = onReasonSelected,
                onCommentsChanged = onCommentsChanged,
            )
        }
    }
}

/**
 * Shows a back arrow wired to onBack and a single action button wired to onClose. That button's
 * visible text and its content description both come from the submit-action string. Zero window
 * insets add no system-bar padding inside the sheet.
 */
@Composable
private fun ZDAskZiaFeedbackHeader(
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    val colors = LocalColorProvider.current
    NavigationTopBar(
        modifier = Modifier.padding(vertical = 8.dp),
        title = stringResource(R.string.zd_closeaccount_feedback),
        titleStyle = TitleTextStyle,
        showBackButton = true,
        onBackClick = onBack,
        actions = {
            TopBarActionRow {
                ThemedButton(
                    modifier = Modifier.size(32.dp),
                    onClick = onClose,
                    style = ButtonTextStyle,
                    contentDescription = stringResource(R.string.zd_ask_zia_feedback_submit_action),
                    size = ButtonSize.Large,
                    color = colors.onSurface,
                    text = stringResource(R.string.zd_ask_zia_feedback_submit_action),
                )
            }
        },
        colors = navigationTopBarColors(
            contentColor = colors.onSurface,
            iconColor = colors.onSurface,
        ),
        windowInsets = WindowInsets(0),
    )
}

/**
 * Shows a chip as selected only when state.selectedReason equals that chip's reason, so no more
 * than one chip is selected, and a value that matches no listed reason leaves every chip
 * unselected. This composable never computes the error flags. It only shows the messages and the
 * red border that those flags ask for.
 */
@Composable
internal fun ZDAskZiaFeedbackForm(
    state: ZDAskZiaBadFeedbackFormState,
    onReasonSelected: (ZDAskZiaFeedbackReason) -> Unit,
    onCommentsChanged: (String) -> Unit,
) {
    val colors = LocalColorProvider.current
    // The chips appear in this order. A new ZDAskZiaFeedbackReason constant appears only after it
    // is added here, and label must also cover it.
    val reasons = listOf(
        ZDAskZiaFeedbackReason.WRONG_RESPONSE,
        ZDAskZiaFeedbackReason.INCORRECT_VISUALIZATION,
        ZDAskZiaFeedbackReason.MISSING_INFO,
        ZDAskZiaFeedbackReason.OTHERS,
    )

    // The list has two items, the apology card and the reasons-and-comments card, with 24dp
    // between them and extra bottom padding after the last card.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 24.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(space = 24.dp),
    ) {
        // A caption card on the surface colour that apologises for the response.
        item {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = colors.surface,
                        shape = RoundedCornerShape(size = ZDAskZiaFeedbackDefaults.cardCornerRadius),
                    )
                    .padding(16.dp),
            ) {
                ThemedText(
                    text = stringResource(R.string.zd_askzia_goodresponsebadresponse_sorrymyresponse),
                    style = CaptionTextStyle,
                    color = colors.onSurface,
                )
            }
        }

        // Reasons, the reason error, a divider and the comments all share one rounded card on
        // surfaceContainer.
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = colors.surfaceContainer,
                        shape = RoundedCornerShape(size = ZDAskZiaFeedbackDefaults.cardCornerRadius),
                    ),
            ) {
                // selectableGroup, together with each chip's RadioButton role, presents the chips
                // to accessibility services as one single-choice group. FlowRow wraps the chips
                // onto new lines when they don't fit across.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectableGroup()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(space = 8.dp),
                ) {
                    for (reason in reasons) {
                        ZDAskZiaFeedbackReasonChip(
                            label = label(reason),
                            isSelected = state.selectedReason == reason,
                            onClick = {
                                onReasonSelected(reason)
                            },
                        )
                    }
                }

                // The message sits inside the card under the chips, so the card grows when the
                // flag turns on.
                if (state.showReasonError) {
                    ThemedText(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(R.string.zd_askzia_goodresponsebadresponse_pleaseselecta),
                        style = CaptionTextStyle,
                        color = colors.error,
                    )
                }

                // Divider between the reasons and the comments section
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(1.dp)
                        .background(color = colors.divider),
                )

                // The label, the field and its error message stack here with 16dp padding on all
                // sides.
                Column(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .padding(horizontal = 8.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        ThemedText(
                            text = stringResource(R.string.zd_askzia_goodresponsebadresponse_tellusmore),
                            style = SubheadTextStyle,
                            color = colors.secondaryText,
                        )
                    }

                    // showCommentsError drives both the field's red border and the message below
                    // it, so the two always appear together.
                    ZDAskZiaFeedbackCommentsField(
                        value = state.comments,
                        isError = state.showCommentsError,
                        onValueChange = onCommentsChanged,
                    )

                    if (state.showCommentsError) {
                        ThemedText(
                            text = stringResource(R.string.zd_askzia_goodresponsebadresponse_commentscannotexceed),
                            style = CaptionTextStyle,
                            color = colors.error,
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun label(reason: ZDAskZiaFeedbackReason): String = when (reason) {
    ZDAskZiaFeedbackReason.WRONG_RESPONSE ->
        stringResource(R.string.zd_common_wrongresponse)
    ZDAskZiaFeedbackReason.INCORRECT_VISUALIZATION ->
        stringResource(R.string.zd_askzia_goodresponsebadresponse_incorrectvisualization)
    ZDAskZiaFeedbackReason.MISSING_INFO ->
        stringResource(R.string.zd_askzia_goodresponsebadresponse_missinginfo)
    ZDAskZiaFeedbackReason.OTHERS ->
        stringResource(R.string.zd_common_others)
}

/**
 * The field is controlled: it shows only value, and each edit goes to onValueChange. Nothing here
 * caps the length, so the "cannot exceed" message depends on the caller setting isError.
 */
@Composable
private fun ZDAskZiaFeedbackCommentsField(
    value: String,
    isError: Boolean,
    onValueChange: (String) -> Unit,
) {
    val colors = LocalColorProvider.current
    // With no error, the 1dp border is drawn in the surface colour, the same as the background, so
    // it blends in and only the error state shows an outline.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = ZDAskZiaFeedbackDefaults.commentsMinHeight)
            .background(
                color = colors.surface,
                shape = RoundedCornerShape(size = ZDAskZiaFeedbackDefaults.commentsCornerRadius),
            )
            .border(
                width = 1.dp,
                color = if (isError) colors.error else colors.surface,
                shape = RoundedCornerShape(size = ZDAskZiaFeedbackDefaults.commentsCornerRadius),
            )
            .padding(8.dp)
            .testTag("zd_ask_zia_feedback_comments_field"),
        textStyle = TextStyle(color = colors.onSurface),
        cursorBrush = SolidColor(value = colors.onSurface),
        decorationBox = { innerTextField ->
            if (value.isEmpty()) {
                // The hint shows only while value is empty and goes away with the first typed
                // character. innerTextField is still called in every case, so the field stays
                // editable.
                ThemedText(
                    text = stringResource(R.string.zd_askzia_goodresponsebadresponse_enteryourfeedback),
                    style = BodyTextStyle,
                    color = colors.onSurfaceVariant,
                )
            }
            innerTextField()
        },
    )
}

/**
 * Clicking a chip that is already selected calls onClick again with the same reason, so the caller
 * decides whether that keeps or clears the choice. indication = null turns off the press feedback,
 * so the background colour is the only visual sign of selection.
 */
@Composable
private fun ZDAskZiaFeedbackReasonChip(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalColorProvider.current
    // For example, isSelected true gives selectedContainer, and false gives the same
    // surfaceContainer as the card, so an unselected chip shows only its outline.
    val backgroundColor = if (isSelected) colors.selectedContainer else colors.surfaceContainer
    Box(
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(size = ZDAskZiaFeedbackDefaults.cardCornerRadius),
            )
            .border(
                width = 1.dp,
                color = colors.outline,
                shape = RoundedCornerShape(size = ZDAskZiaFeedbackDefaults.cardCornerRadius),
            )
            .selectable(
                selected = isSelected,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.RadioButton,
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .semantics {
                selected = isSelected
            },
    ) {
        ThemedText(
            text = label,
            style = ChipLabelTextStyle,
            color = colors.onSurface,
        )
    }
}

/**
 * For BadResponse only the thumbs-down button is drawn, and for GoodResponse only the thumbs-up
 * button, tinted and boxed. Any other value draws both buttons in onSurface with no box. Clicking
 * the one button left calls onReactionClick again with the same reaction.
 */
@Composable
fun ZDAskZiaFeedbackButtons(
    selectedReaction: ZDAskZiaResponseReaction,
    onReactionClick: (ZDAskZiaResponseReaction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalColorProvider.current
    val goodResponseLabel = stringResource(R.string.zd_ask_zia_followups_good_response)
    val badResponseLabel = stringResource(R.string.zd_ask_zia_followups_bad_response)
    val goodResponseColor = colors.positive
    val badResponseColor = colors.negative
    val defaultColor = colors.onSurface
    // The key is the theme colour, so the 16%-alpha copy is recomputed only when that colour
    // changes. An alpha of 0.16f keeps the hue but makes the fill mostly see-through behind the
    // icon.
    val goodResponseBackground = remember(goodResponseColor) { goodResponseColor.copy(alpha = 0.16f) }
    val badResponseBackground = remember(badResponseColor) { badResponseColor.copy(alpha = 0.16f) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
    ) {
        // Once a reaction is chosen, only the button for that reaction stays visible
        if (selectedReaction != ZDAskZiaResponseReaction.BadResponse) {
            ZDAskZiaFeedbackIconButton(
                iconRes = R.drawable.zd_ask_zia_thumbs_up,
                contentDescription = goodResponseLabel,
                tint = if (selectedReaction == ZDAskZiaResponseReaction.GoodResponse) {
                    goodResponseColor
                } else {
                    defaultColor
                },
                isSelected = selectedReaction == ZDAskZiaResponseReaction.GoodResponse,
                borderColor = colors.positive,
                backgroundColor = goodResponseBackground,
                onClick = {
                    onReactionClick(ZDAskZiaResponseReaction.GoodResponse)
                },
            )
        }

        // The thumbs-down button is hidden only when GoodResponse is selected, mirroring the check
        // on the thumbs-up button above.
        if (selectedReaction != ZDAskZiaResponseReaction.GoodResponse) {
            ZDAskZiaFeedbackIconButton(
                iconRes = R.drawable.zd_ask_zia_thumbs_down,
                contentDescription = badResponseLabel,
                tint = if (selectedReaction == ZDAskZiaResponseReaction.BadResponse) {
                    badResponseColor
                } else {
                    defaultColor
                },
                isSelected = selectedReaction == ZDAskZiaResponseReaction.BadResponse,
                borderColor = colors.negative,
                backgroundColor = badResponseBackground,
                onClick = {
                    onReactionClick(ZDAskZiaResponseReaction.BadResponse)
                },
            )
        }
    }
}

/**
 * The outer box sets the touch area at thumbTouchTargetSize and takes the click and the semantics.
 * The inner box draws at visualButtonSize, so the tappable area can be larger than what is drawn.
 * The Image has a null content description so that accessibility services read the label only
 * once, from the outer box.
 */
@Composable
private fun ZDAskZiaFeedbackIconButton(
    iconRes: Int,
    contentDescription: String,
    tint: Color,
    isSelected: Boolean,
    borderColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(ZDAskZiaFeedbackDefaults.thumbTouchTargetSize)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Button,
                onClick = onClick,
            )
            .semantics {
                this.contentDescription = contentDescription
                selected = isSelected
            },
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(ZDAskZiaFeedbackDefaults.visualButtonSize)
                .then(
                    if (isSelected) {
                        Modifier
                            .border(
                                width = 1.dp,
                                color = borderColor,
                                shape = RoundedCornerShape(size = 8.dp),
                            )
                            .background(
                                color = backgroundColor,
                                shape = RoundedCornerShape(size = 8.dp),
                            )
                    } else {
                        Modifier
                    },
                ),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(tint),
            )
        }
    }
}

/**
 * The comments are prefilled so the preview shows typed text instead of the hint, and every other
 * state field takes its default.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun ZDAskZiaFeedbackSurfacePreview() {
    AppTheme {
        ZDAskZiaFeedbackSurface(
            state = ZDAskZiaBadFeedbackFormState(comments = "Preview comments"),
            onBack = {},
            onClose = {},
            onReasonSelected = {},
            onCommentsChanged = {},
        )
    }
}

/**
 * With GoodResponse selected, this preview shows only the thumbs-up button, in its selected style.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun ZDAskZiaFeedbackButtonsPreview() {
    AppTheme {
        ZDAskZiaFeedbackButtons(
            selectedReaction = ZDAskZiaResponseReaction.GoodResponse,
            onReactionClick = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
