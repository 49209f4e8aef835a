/*
 * Builds the comment composer in Compose: an optional mention suggestion list, a bordered text
 * field with add-views and add-attachment icons, an attachment preview row, and a bar of style
 * toggles with a send button. The draft text, style flags and mention mode all live in the
 * TextStyleState passed down, and the field writes each edit back into it. User intents leave only
 * through ComposerOutActions, and the icon callbacks receive an offset captured at layout time.
 * The attachment selection flag picks the field styling through TextFieldProperties and decides
 * which send button is shown.
 */
package com.zoho.dashboards.comments.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zoho.dashboards.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.comments.SendAttachmentViewState
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.toInt
import com.zoho.dashboards.components.getOffsetAndSize
import com.zoho.dashboards.components.keyboardAsState
import com.zoho.dashboards.shareview.views.sharescreen.ContactSuggestionList
import com.zoho.dashboards.ui.theme.commentChatBoxBorderStrokeColor
import com.zoho.dashboards.ui.theme.commentChatBoxColor
import com.zoho.dashboards.ui.theme.getCommentDisabledBackgroundColor
import com.zoho.dashboards.ui.theme.getCommentSendButtonColor
import com.zoho.dashboards.ui.theme.commentStyleBoxColor
import com.zoho.dashboards.ui.theme.commentStyleBoxSelectedColor
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.dashboards.ui.theme.textHintColor
import unnamed.QueryLauncher as MentionSearchHandler
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getBold
import com.zoho.dashboards.components.styling.getItalic
import com.zoho.dashboards.components.styling.getRegular

/**
 * Draws the send_icon drawable; as a RowScope extension it can only be called inside a Row.
 */
@Composable
private fun RowScope.drawSendIcon() {
    Image(
        painter = painterResource(id = R.drawable.send_icon),
        contentDescription = "Send Icon"
    )
}

/**
 * Row of four style toggles plus a send button, shown only while the keyboard is open or the draft
 * has text; isEnabled governs only the send button.
 */
@Composable
fun ComposerFormattingOptions(
    textStyleState: TextStyleState,
    isEnabled: Boolean,
    actions: ComposerOutActions
) {
    val context = LocalContext.current
    // Observed as state, so opening or closing the keyboard recomposes this and toggles the row's
    // visibility.
    val isKeyboardOpen by keyboardAsState()
    // Example: with the keyboard closed and an empty draft the row is hidden, so this send button
    // is gone; typing one character shows it again even with the keyboard closed.
    AnimatedVisibility(visible = isKeyboardOpen || textStyleState.commentText.text.isNotEmpty()) {
        // Each toggle is a 32dp square with padding placed before clickable, so the gap is not
        // tappable. Its highlight reads the matching isXSelected flag, and a click only reports
        // the style through onStyleFormatClicked.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(commentStyleBoxColor),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Bold
            Text(
                text = context.getString(R.string.zd_comment_text_style_bold),
                modifier = Modifier
                    .padding(start = 14.dp)
                    .size(32.dp)
                    .clickable { textStyleState.onStyleFormatClicked.invoke(ZDComposerTextStyle.Bold) }
                    .background(
                        if (textStyleState.isBoldSelected) commentStyleBoxSelectedColor else Color.Unspecified,
                        RoundedCornerShape(4.dp)
                    )
                    .wrapContentSize(Alignment.Center),
                style = TextStyle.getBold(16.sp, Color.Unspecified)
            )
            // Italic
            Text(
                text = context.getString(R.string.zd_comment_text_style_italic),
                modifier = Modifier
                    .padding(start = 5.dp)
                    .size(32.dp)
                    .clickable { textStyleState.onStyleFormatClicked.invoke(ZDComposerTextStyle.Italic) }
                    .background(
                        if (textStyleState.isItalicSelected) commentStyleBoxSelectedColor else Color.Unspecified,
                        RoundedCornerShape(4.dp)
                    )
                    .wrapContentSize(Alignment.Center),
                style = TextStyle.getItalic(16.sp, Color.Unspecified)
            )
            // Underline
            Text(
                text = context.getString(R.string.zd_comment_text_style_underline),
                modifier = Modifier
                    .padding(start = 5.dp)
                    .size(32.dp)
                    .clickable { textStyleState.onStyleFormatClicked.invoke(ZDComposerTextStyle.UnderLine) }
                    .background(
                        if (textStyleState.isUnderlineSelected) commentStyleBoxSelectedColor else Color.Unspecified,
                        RoundedCornerShape(4.dp)
                    )
                    .wrapContentSize(Alignment.Center),
                textDecoration = TextDecoration.Underline,
                style = TextStyle.getRegular(16.sp, Color.Unspecified)
            )
            // Strikethrough
            Text(
                text = context.getString(R.string.zd_comment_text_style_strikethrough),
                modifier = Modifier
                    .padding(start = 5.dp)
                    .size(32.dp)
                    .clickable { textStyleState.onStyleFormatClicked.invoke(ZDComposerTextStyle.StrikeThrough) }
                    .background(
                        if (textStyleState.isStrikeThroughSelected) commentStyleBoxSelectedColor else Color.Unspecified,
                        RoundedCornerShape(4.dp)
                    )
                    .wrapContentSize(Alignment.Center),
                textDecoration = TextDecoration.LineThrough,
                style = TextStyle.getRegular(16.sp, Color.Unspecified)
            )

            // Takes all leftover width so the send button sits at the right edge.
            Spacer(modifier = Modifier.weight(1f))

            // Send Icon
            SendIcon(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .size(61.dp, 32.dp),
                isEnabled = isEnabled,
                actions = actions,
                textStyleState = textStyleState
            )
        }
    }
}

/**
 * Row of leading content, a text field that grows up to 128dp, and trailing content; the field
 * shows TextStyleState.formattedMessage and forwards mention search text to
 * actions.onSearchTextChange.
 */
@Composable
fun ComposerTextField(
    modifier: Modifier,
    textStyleState: TextStyleState,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    actions: ComposerOutActions
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Adapts the nullable search text to the non-null action signature, so a null query reaches
    // onSearchTextChange as an empty string.
    val onSearchTextChange: (String?) -> Unit = { searchText ->
        actions.onSearchTextChange(searchText.orEmpty(), textStyleState)
    }
    // Built from the composition's coroutine scope and the callback above, and handed to
    // setMentionMode on every edit.
    val mentionSearchHandler = MentionSearchHandler(coroutineScope, onSearchTextChange)

    // Bottom alignment keeps the icons level with the last line as the field grows; the field
    // itself overrides this with CenterVertically.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom
    ) {
        leadingContent()
        // Edits flow one way: onValueChange passes the new value to setMentionMode and then to
        // updateAnnotatedString, and the field reads commentText back, so text changes only if
        // TextStyleState stores it. The VisualTransformation ignores its input and always returns
        // formattedMessage, so the styling on screen comes entirely from the state.
        BasicTextField(
            value = textStyleState.commentText,
            onValueChange = { newTextFieldValue ->
                textStyleState.setMentionMode(newTextFieldValue, mentionSearchHandler)
                textStyleState.updateAnnotatedString(newTextFieldValue)
            },
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 5.dp)
                .heightIn(max = 128.dp)
                .weight(1f)
                .onFocusChanged { textStyleState.isFocused = it.isFocused }
                .align(Alignment.CenterVertically),
            textStyle = TextStyle.getRegular(14.sp, textColor),
            visualTransformation = VisualTransformation { textStyleState.formattedMessage },
            onTextLayout = {},
            cursorBrush = SolidColor(textColor),
            decorationBox = { innerTextField ->
                // Placeholder shown while nothing has been typed
                if (textStyleState.commentText.text.isEmpty()) {
                    // The hint shows only while the draft is empty, and it is drawn before
                    // innerTextField, so the cursor sits over it.
                    Text(
                        text = context.getString(R.string.zd_comment_type_your_comment),
                        color = textHintColor,
                        style = TextStyle.getRegular(14.sp, Color.Unspecified)
                    )
                }
                innerTextField()
            }
        )
        trailingContent()
    }
}

/**
 * Composer View contains the following
 * * Attachments pick and preview
 * * Mention list and interactions
 * * TextField for entering the text
 * * TextStyle buttons for selecting different styles of text in the input
 */
@Composable
fun ComposerView(
    modifier: Modifier,
    actions: ComposerOutActions,
    isEnabled: Boolean,
    isRegularMode: Boolean = true,
    textStyleState: TextStyleState,
    sendAttachmentViewState: SendAttachmentViewState = SendAttachmentViewState()
) {
    // True while attachments are being picked; it changes the outer padding, the field style, both
    // icons and whether the preview row appears.
    val selectionActive = sendAttachmentViewState.isSelectionActive
    Column(
        modifier = modifier
            .imePadding()
            .padding(vertical = if (selectionActive) 10.dp else 0.dp)
    ) {
        // Suggestions appear above the field, and picking a contact hands it to setAtMention.
        if (textStyleState.isUserMentionMode) {
            ContactSuggestionList(
                list = textStyleState.selectedContacts,
                onSelection = { textStyleState.setAtMention(it) }
            )
        }

        // Example: with selection active the field gets the shaded colour, 9dp vertical padding, a
        // 36dp minimum height and 18dp corners; otherwise it is transparent with 0dp, 44dp and
        // 22dp. The first background covers the padded area, while the border and the rounded
        // chat-box fill sit inside that padding.
        val properties = TextFieldProperties(selectionActive)
        ComposerTextField(
            modifier = Modifier
                .fillMaxWidth()
                .background(properties.backgroundColor)
                .padding(horizontal = 10.dp, vertical = properties.verticalPadding)
                .heightIn(min = properties.minimumHeight)
                .border(1.dp, commentChatBoxBorderStrokeColor, RoundedCornerShape(22.dp))
                .background(commentChatBoxColor, RoundedCornerShape(properties.cornerRadius)),
            textStyleState = textStyleState,
            leadingContent = {
                if (!selectionActive && isEnabled) {
                    // Position of the icon, moved up by 10dp
                    var addViewsOffset = Offset.Zero
                    // Shown only when not picking attachments and the composer is enabled. The
                    // offset is kept in a plain local rather than Compose state, so writing it
                    // causes no recomposition. The click reads whatever getOffsetAndSize last
                    // stored, with y reduced by 10.dp.toInt(), or Offset.Zero if nothing was
                    // stored yet.
                    Image(
                        painter = painterResource(
                            if (AppProperties.isNightMode()) R.drawable.add_report_black
                            else R.drawable.add_report_white
                        ),
                        contentDescription = "Add Attachment",
                        modifier = Modifier
                            .clickable { actions.onAddViewsClick(addViewsOffset) }
                            .padding(start = 5.dp, bottom = 6.dp)
                            .getOffsetAndSize { offset, _ ->
                                addViewsOffset = offset.copy(y = offset.y - 10.dp.toInt())
                            }
                    )
                }
            },
            trailingContent = {
                if (selectionActive) {
                    // While picking attachments, this button shows only with the keyboard closed
                    // and an empty draft, which is exactly when the formatting row is hidden, so
                    // only one send button is ever visible. It is enabled by isRegularMode.
                    if (!keyboardAsState().value && textStyleState.commentText.text.isEmpty()) {
                        SendIcon(
                            modifier = Modifier
                                .padding(2.dp)
                                .size(47.dp, 32.dp),
                            isEnabled = isRegularMode,
                            actions = actions,
                            textStyleState = textStyleState
                        )
                    }
                } else if (isEnabled) {
                    // Position of the icon, moved up by 10dp
                    var addAttachmentOffset = Offset.Zero
                    // Attachment icon for when no attachments are being picked. Here
                    // getOffsetAndSize comes before clickable and padding, and the click passes
                    // the captured offset with the default32Size default.
                    Image(
                        painter = painterResource(
                            if (AppProperties.isNightMode()) R.drawable.add_attachment_black
                            else R.drawable.add_attachment_white
                        ),
                        contentDescription = "Add Report Icon",
                        modifier = Modifier
                            .wrapContentWidth(Alignment.End)
                            .getOffsetAndSize { offset, _ ->
                                addAttachmentOffset = offset.copy(y = offset.y - 10.dp.toInt())
                            }
                            .clickable { actions.onAddAttachmentClick(addAttachmentOffset) }
                            .padding(end = 5.dp, bottom = 6.dp)
                    )
                }
            },
            actions = actions
        )

        // The 5dp gap under the field appears only outside selection mode; in selection mode the
        // Column's 10dp vertical padding spaces it instead.
        if (!selectionActive) {
            Spacer(modifier = Modifier.height(5.dp))
        }

        // The preview row needs both selection mode and shouldAllowAddMoreAttachments; choosing a
        // thumbnail writes selectedAttachment back into the state object.
        if (selectionActive && sendAttachmentViewState.shouldAllowAddMoreAttachments) {
            AttachmentsPreviewRow(
                sendAttachmentViewState.selectedAttachment,
                sendAttachmentViewState.pickedAttachments,
                { sendAttachmentViewState.selectedAttachment = it },
                actions
            )
        }
        // Receives isRegularMode rather than isEnabled, so this send button follows the same flag
        // as the inline one.
        ComposerFormattingOptions(textStyleState, isRegularMode, actions)
    }
}

/**
 * Send button used both in the formatting row and inline in selection mode; a click calls
 * sendMessage with no shared view info and then clearAttachment, in that order.
 */
@Composable
fun SendIcon(
    modifier: Modifier,
    isEnabled: Boolean = true,
    actions: ComposerOutActions,
    textStyleState: TextStyleState
) {
    Button(
        onClick = {
            actions.sendMessage()
            actions.clearAttachment()
        },
        modifier = modifier,
        enabled = isEnabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = getCommentSendButtonColor(),
            disabledContainerColor = getCommentDisabledBackgroundColor()
        ),
        contentPadding = PaddingValues(start = 5.dp)
    ) {
        // The auto-mirrored icon flips in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Send,
            contentDescription = null
        )
    }
}
