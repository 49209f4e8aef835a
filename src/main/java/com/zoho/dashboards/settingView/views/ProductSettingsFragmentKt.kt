/*
 * Shows a full-screen dimmed overlay with a card that asks for free-text feedback before a
 * web-view option is turned on. The given ZDFeedbackTypeState supplies the title and subtitle
 * string resources, and the text field gets focus when the popup first appears. Proceed stays
 * disabled until the text is non-blank. Submitting logs an event and sets a preference for the
 * pivot and table cases, sends a header plus the typed text through appticsImpl when it exists,
 * then calls onDismiss followed by onStateChange. Tapping outside the card or on Cancel calls only
 * onDismiss.
 */
@file:JvmName("ProductSettingsFragmentKt")

package com.zoho.dashboards.settingView.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Temp
import com.zoho.dashboards.ui.theme.BlurColor
import com.zoho.dashboards.ui.theme.PopUpErrorBackground
import com.zoho.dashboards.ui.theme.TextColor
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular

@Composable
fun ZDFeedbackPopup(
    state: ZDFeedbackTypeState,
    onStateChange: (ZDFeedbackTypeState) -> Unit = {},
    onDismiss: () -> Unit
) {
    // Used only to resolve the string resources for the title, subtitle and both buttons.
    val context = LocalContext.current
    // Remembered so the same requester survives recomposition; it only works once the text field
    // below attaches it with the focusRequester modifier.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so it runs once when the popup enters composition and moves focus to the text
    // field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Any tap that reaches this BlurColor background closes the popup without submitting anything.
    Surface(
        modifier = Modifier
            .clickable { onDismiss() }
            .fillMaxSize(),
        color = BlurColor
    ) {
        // Inset 22dp on each side, centred vertically and capped at 315dp tall.
        Card(
            modifier = Modifier
                .padding(horizontal = 22.dp)
                .wrapContentHeight(Alignment.CenterVertically)
                .wrapContentWidth()
                .heightIn(max = 315.dp)
                // Consumes taps on the card so they don't reach the dismissing background
                .clickable { },
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = PopUpErrorBackground)
        ) {
            Column {
                val title = context.getString(state.title)
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 20.dp, bottom = 9.dp),
                    style = TextStyle.getMedium(16.sp, TextColor)
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 10.dp))
                val subtitle = context.getString(state.subtitle)
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 14.dp, bottom = 6.dp),
                    style = TextStyle.getRegular(12.sp, TextColor)
                )

                // Starts empty, so Proceed starts disabled; the text survives recomposition but
                // resets each time the popup leaves and re-enters composition.
                val feedbackText = remember { mutableStateOf("") }

                // The background is drawn before the inner 5dp padding, so the text sits inset
                // from the rounded tinted fill; the height is fixed at 138dp however much is
                // typed.
                BasicTextField(
                    value = feedbackText.value,
                    onValueChange = {
                        feedbackText.value = it
                    },
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth()
                        .height(138.dp)
                        .background(TextColor.copy(alpha = 0.05f), RoundedCornerShape(10.dp))
                        .padding(5.dp)
                        .focusRequester(focusRequester),
                    textStyle = TextStyle.getRegular(12.sp, TextColor),
                    cursorBrush = SolidColor(TextColor)
                )

                // Captures state and feedbackText, and is reached only from the enabled Proceed
                // button.
                fun submitFeedback() {
                    // PivotAsWebView and TableAsWebView also record an event and switch on their
                    // preference, while DashboardAsWebView falls to else with neither; for
                    // example, TableAsWebView with "slow" sends "Feedback For Enabling Table as
                    // WebView\nslow".
                    val feedbackTitle = when (state) {
                        ZDFeedbackTypeState.PivotAsWebView -> {
                            ZDEvents.addEvent(
                                ZD_Temp.ZD_Report_Pivot_View_As_Web
                            )
                            AppPreferencesHelper.setIsPivotWebViewEnabled(true)
                            "Feedback For Enabling Pivot as WebView\n"
                        }

                        ZDFeedbackTypeState.TableAsWebView -> {
                            ZDEvents.addEvent(
                                ZD_Temp.ZD_Report_Table_View_As_Web
                            )
                            AppPreferencesHelper.setIsTableWebViewEnabled(true)
                            "Feedback For Enabling Table as WebView\n"
                        }

                        else -> {
                            "Feedback For Enabling Dashboard as WebView\n"
                        }
                    }
                    // Because of the safe call, a null appticsImpl means nothing is sent, yet the
                    // preference above has already been set and the popup still closes.
                    AppDelegate.zdFeatureImpl.appticsImpl?.submitFeedback(
                        feedbackTitle + feedbackText.value
                    )
                    // The caller is told to close before it learns which state was confirmed, and
                    // the Cancel and background paths never call onStateChange.
                    onDismiss()
                    onStateChange(state)
                }

                // Places Cancel, a 41dp gap and then Proceed against the card's end edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 38.dp, end = 31.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    val postTitle = context.getString(R.string.common_cancel)
                    Text(
                        text = postTitle,
                        modifier = Modifier.clickable { onDismiss() },
                        textAlign = TextAlign.Right,
                        style = TextStyle.getMedium(18.sp, TextColor)
                    )
                    Spacer(modifier = Modifier.width(41.dp))
                    val proceedTitle = context.getString(
                        R.string.zdb_product_settings_dashboards_web_view_feedback_proceed_button_title
                    )
                    // isNotBlank keeps whitespace-only input disabled at half opacity, so "  "
                    // cannot be submitted but " a" can.
                    Text(
                        text = proceedTitle,
                        modifier = Modifier
                            .alpha(if (feedbackText.value.isNotBlank()) 1.0f else 0.5f)
                            .clickable(enabled = feedbackText.value.isNotBlank()) { submitFeedback() },
                        textAlign = TextAlign.Right,
                        style = TextStyle.getMedium(18.sp, TextColor)
                    )
                }
            }
        }
    }
}
