/*
 * Builds a share form in Compose: an access-level row, a notify switch, and, only while notify is
 * on, subject and message fields plus a send-copy switch. Every value is hoisted. The form draws
 * what the caller passes and reports each toggle or edit through callbacks, so nothing on screen
 * changes until the caller feeds back new values. SubjectAndMessage drops any edit that would pass
 * the length caps declared below. Both switch listeners clear focus, which takes focus out of
 * whichever text field held it.
 */
package com.zoho.dashboards.shareview.views.sharescreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.shareview.views.DisplayPermission
import com.zoho.dashboards.ui.theme.subjectMessageBackgroundColor
import com.zoho.dashboards.ui.theme.subjectMessageBorderColor
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.dashboards.ui.theme.textFieldBackgroundColor
import com.zoho.dashboards.components.ZDList
import com.zoho.dashboards.components.ZDListActionListener
import com.zoho.dashboards.components.ZDListItemModal
import com.zoho.dashboards.components.ZDListItemType
import unnamed.TextStyles as Typography
import unnamed.ZDTextStyle
import unnamed.zdTextStyle
import androidx.compose.ui.graphics.Color
/**
 * An edit that would make the subject longer than this is rejected whole, not truncated. For
 * example, pasting 10 characters into a 495-character subject gives 505, so the field stays at
 * 495.
 */
const val SUBJECT_MAX_LENGTH = 500

/**
 * The same rule applies to the message body. It checks the whole new value, so a 5000-character
 * message accepts no insertions but still accepts deletions.
 */
const val MESSAGE_MAX_LENGTH = 5000

/**
 * Stateless form. canNotify, sendCopyToUser, subjectText and messageText come from the caller and
 * change only when the caller applies the values reported through the matching callbacks.
 */
@Composable
fun NewShareForm(
    modifier: Modifier = Modifier,
    targetNames: List<String>,
    canNotify: Boolean,
    onNotifyToggle: (Boolean) -> Unit,
    sendCopyToUser: Boolean,
    onCopyToggle: (Boolean) -> Unit,
    subjectText: String,
    messageText: String,
    onNotifyClick: () -> Unit,
    onSubjectChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onAccessLevelClick: () -> Unit
) {
    // Read here because the switch listeners below are plain objects, not composables, and cannot
    // read CompositionLocals themselves.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 14.dp)
    ) {
        AccessLevel(
            accessWidgetLabels = targetNames,
            onAccessLevelClick = { onAccessLevelClick() }
        )

        // One-item list holding the notify switch. Its state mirrors canNotify, so a toggle shows
        // only after the caller passes the new value back.
        ZDList(
            items = listOf(
                ZDListItemModal(
                    title = LocalContext.current.getString(R.string.share_view_notify),
                    type = ZDListItemType.Switch,
                    isDisabled = false,
                    isSwitchOn = canNotify
                )
            ),
            listener = object : ZDListActionListener {
                // Taps on the row body are ignored; only the switch toggle is acted on.
                override fun onListItemSelection(item: ZDListItemModal) {}
                override fun onListSwitchItemToggle(item: ZDListItemModal, isSwitchON: Boolean) {
                    onNotifyToggle(isSwitchON)
                    // If the subject or message field was focused, clearing focus here also
                    // triggers that field's onFocusChanged, so onNotifyClick runs as well.
                    focusManager.clearFocus()
                }
            }
        )

        // With no transitions, the fields appear and vanish instantly when canNotify flips. While
        // hidden they are not composed, but their text is kept by the caller.
        AnimatedVisibility(
            visible = canNotify,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            SubjectAndMessage(
                subject = subjectText,
                message = messageText,
                onNotifyClick = onNotifyClick,
                onSubjectChange = onSubjectChange,
                onMessageChange = onMessageChange
            )
        }

        // Reads sendCopyToUser on every recomposition, whether or not the list below is visible.
        val sendCopyItems = listOf(
            ZDListItemModal(
                title = LocalContext.current.getString(R.string.share_view_send_copy_to_me),
                type = ZDListItemType.Switch,
                isDisabled = false,
                isSwitchOn = sendCopyToUser
            )
        )
        // The send-copy option is only offered while notification is enabled.
        AnimatedVisibility(
            visible = canNotify,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            ZDList(
                items = sendCopyItems,
                listener = object : ZDListActionListener {
                    override fun onListItemSelection(item: ZDListItemModal) {}
                    override fun onListSwitchItemToggle(item: ZDListItemModal, isSwitchON: Boolean) {
                        onCopyToggle(isSwitchON)
                        focusManager.clearFocus()
                    }
                }
            )
        }
    }
}

/**
 * A 50dp tappable row showing a label, the DisplayPermission output for the given names and a
 * disclosure icon, followed by an inset divider. A tap anywhere in the row calls
 * onAccessLevelClick.
 */
@Composable
fun AccessLevel(
    accessWidgetLabels: List<String>,
    onAccessLevelClick: () -> Unit
) {
    // The detail column spans from 20dp after the start to 5dp before the icon
    // (fillToConstraints), so long labels stop at the icon. The icon sits 16dp from the end and is
    // centred vertically by links to both top and bottom.
    val constraints = ConstraintSet {
        val iconSection = createRefFor("iconSection")
        val accessDetail = createRefFor("accessDetail")
        constrain(accessDetail) {
            start.linkTo(parent.start, 20.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(iconSection.start, 5.dp)
            width = Dimension.fillToConstraints
        }
        constrain(iconSection) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, 16.dp)
        }
    }
    ConstraintLayout(
        constraintSet = constraints,
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth()
            .clickable { onAccessLevelClick() }
    ) {
        // The layoutId strings must match the createRefFor names above, or these children get no
        // constraints.
        Column(
            modifier = Modifier
                .layoutId("accessDetail")
                .fillMaxWidth()
        ) {
            Text(
                text = LocalContext.current.getString(R.string.share_view_access_level),
                style = Typography.textStyle(14.sp, Color.Unspecified)
            )

            Row(
                modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.Start)
            ) {
                // Receives the form's targetNames list unchanged.
                DisplayPermission(accessWidgetLabels)
            }
        }
        // The drawable is chosen by AppProperties.isNightMode() each time this composes.
        Icon(
            painter = painterResource(
                id = if (AppProperties.isNightMode()) R.drawable.disclosure_indicators
                else R.drawable.disclosure_indicators_black
            ),
            contentDescription = "Select Option",
            modifier = Modifier.layoutId("iconSection")
        )
    }
    // Placed outside the ConstraintLayout, so the divider sits below the 50dp row rather than
    // inside it.
    HorizontalDivider(
        modifier = Modifier.padding(start = 20.dp),
        color = textFieldBackgroundColor
    )
}

/**
 * Two bordered inputs: a single-line subject no taller than 36dp and a multi-line message in a
 * fixed 188dp box. Each edit must pass its length check before reaching the caller.
 */
@Composable
fun SubjectAndMessage(
    subject: String,
    message: String,
    onNotifyClick: () -> Unit,
    onSubjectChange: (String) -> Unit,
    onMessageChange: (String) -> Unit
) {
    Column {
        Text(
            text = LocalContext.current.getString(R.string.share_view_subject),
            modifier = Modifier.padding(start = 20.dp, top = 26.dp, end = 20.dp, bottom = 10.dp),
            style = zdTextStyle(ZDTextStyle.Caption)
        )
        // IntrinsicSize.Min sizes the box to its content, and heightIn then caps that at 36dp.
        Surface(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .heightIn(max = 36.dp),
            color = subjectMessageBackgroundColor,
            border = BorderStroke(1.dp, subjectMessageBorderColor)
        ) {
            // Shows the caller's subject, so a rejected edit leaves the text unchanged and extra
            // characters simply do not appear. Its onFocusChanged fires on any focus change,
            // gaining or losing, so onNotifyClick can run several times per edit session.
            BasicTextField(
                value = subject,
                onValueChange = { value ->
                    if (value.length <= SUBJECT_MAX_LENGTH) {
                        onSubjectChange(value)
                    }
                },
                modifier = Modifier
                    .padding(start = 20.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .weight(1f, fill = false)
                    .onFocusChanged { onNotifyClick() }
                    .testTag("subjectTextField"),
                textStyle = Typography.textStyle(14.sp, textColor),
                singleLine = true,
                cursorBrush = SolidColor(textColor)
            )
        }

        // A small gap between the subject box and the message caption.
        Spacer(Modifier.height(5.dp))

        Text(
            text = LocalContext.current.getString(R.string.share_view_message),
            modifier = Modifier.padding(start = 20.dp, top = 26.dp, end = 20.dp, bottom = 10.dp),
            style = zdTextStyle(ZDTextStyle.Caption)
        )
        // Fixed height, so text longer than the box scrolls inside the field instead of growing
        // the form.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(188.dp),
            color = subjectMessageBackgroundColor,
            border = BorderStroke(1.dp, subjectMessageBorderColor)
        ) {
            // The same filter and focus callback as the subject, using MESSAGE_MAX_LENGTH. Since
            // singleLine is false, newlines are allowed and each one counts toward the limit.
            BasicTextField(
                value = message,
                onValueChange = { value ->
                    if (value.length <= MESSAGE_MAX_LENGTH) {
                        onMessageChange(value)
                    }
                },
                modifier = Modifier
                    .padding(start = 20.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                    .onFocusChanged { onNotifyClick() }
                    .testTag("messageTextField"),
                textStyle = Typography.textStyle(14.sp, textColor),
                singleLine = false,
                cursorBrush = SolidColor(textColor)
            )
        }
    }
}
