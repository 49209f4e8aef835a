/*
 * Compose views for the on-premise sign-in setup, all driven by a LoginViewState that owns every
 * value and callback. ZDOnPremiseView shows the app icon above a host-type selector.
 * ZDOnPremiseUrlInputField lists one text field per entry in state.selectedHostTypeViewData,
 * followed by a hint or error line. Each field reads its text from the state and reports typing
 * and clearing through state.onHostTextValueChange, so what is shown changes only when the state
 * does. ZDOnPremiseDecorationBox overlays either the hint or a clear icon on each field's inner
 * text.
 */
package com.zoho.dashboards.launcher.view.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.layoutId
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterView
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterStyle
import com.zoho.dashboards.launcher.view.presenter.LoginViewState
import com.zoho.dashboards.ui.theme.SignInViewHighlightedTextColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import com.zoho.dashboards.R
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.ui.theme.signInUrlInputBackgroundColor
import com.zoho.dashboards.ui.theme.signInUrlInputFieldBorderColor
import com.zoho.dashboards.ui.theme.signInViewHighlightedTextColor
import com.zoho.dashboards.ui.theme.singInUrlTextColor
import com.zoho.dashboards.ui.theme.textColor

@Composable
fun ZDOnPremiseView(modifier: Modifier = Modifier, state: LoginViewState){
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Color.Unspecified leaves the icon in its own colours for Analytics Plus builds. Every
        // other build tints it with the highlight colour.
        Icon(painter = painterResource(AppDelegate.appMeta.appIcon), contentDescription = "AppLogo", tint = if (AppProperties.buildType.isAnalyticsPlus()) Color.Unspecified else SignInViewHighlightedTextColor)
        Spacer(modifier = Modifier.height(48.dp))
        // Only the selector follows the icon here. This function does not place the URL fields.
        ZDOnPremisesHostConfigureView(state = state)
    }
}

@Composable
fun ZDOnPremisesHostConfigureView(modifier: Modifier = Modifier,state: LoginViewState) {
    Column(modifier = modifier,horizontalAlignment = Alignment.CenterHorizontally) {
        // The highlighted item comes from state.selectedHostType, and taps go to
        // state.onPremisesHostConfigureChange. The selection therefore follows the state, not
        // local memory.
        ZDSelectionFilterView(
            items = state.onPremiseHostTypesList,
            selectedType = state.selectedHostType.selectionFilterType,
            style = ZDSelectionFilterStyle(
                containerHeight = 44.dp,
                containerWidth = 310.dp,
                itemArrangementSpace = Dp.Unspecified,
                _itemArrangement = Arrangement.SpaceEvenly,
                itemsWidth = 310.dp / 2,
                indicatorHorizontalPaddingValue = 0.dp,
                contentFontSize = 14.sp,
            ),
            onSelect = state.onPremisesHostConfigureChange,
        )
        Spacer(modifier = Modifier
            .height(24.dp)
            .fillMaxWidth()
        )
    }
}

@Composable
fun ZDOnPremiseUrlInputField(modifier: Modifier = Modifier,state: LoginViewState){
    Box(modifier = modifier.width(310.dp), contentAlignment = Alignment.TopStart) {
        // The height is fixed at 130 dp, and content beyond it scrolls. For example, two fields
        // take 44 + 16 + 44 = 104 dp, leaving 26 dp for the next 16 dp gap and the hint line.
        // Three fields need 44 * 3 + 16 * 2 = 164 dp, so they already scroll.
        LazyColumn(modifier = Modifier.height(130.dp),verticalArrangement = Arrangement.spacedBy(16.dp)) {
            val currentHostTypeViewData = state.selectedHostTypeViewData
            // One HostTypeItem is added per entry, in list order.
            items(currentHostTypeViewData){ hostTypeViewData ->
                HostTypeItem(hostTypeViewData, state)
            }
            // The hint line is always the last item, after every field.
            item {
                UrlInputItem(state)
            }
        }
    }
}

@Composable
fun ZDOnPremiseDecorationBox(isTextFiledEmpty: Boolean = true,hitText:String,onEmptyActionCallback: ()-> Unit){
    // The ids given to createRefFor must match the layoutId strings below, or the constraints will
    // not reach the children. The hint is pinned to the start. The clear icon is pinned to the end
    // with a negative margin, which moves it toward the field's end padding.
    val constraintSet = ConstraintSet {
        val emptyIconDrawable = createRefFor("EmptyIcon")
        val hintTextRef = createRefFor("HintText")
        constrain(emptyIconDrawable) {
            end.linkTo(parent.end, margin = -18.dp)
        }
        constrain(hintTextRef) {
            start.linkTo(parent.start)
        }
    }
    // The hint is shown while the field is empty, the clear icon otherwise
    val constraintLayoutContent = @Composable {
        // With EnterTransition.None and ExitTransition.None, both AnimatedVisibility blocks switch
        // instantly. Exactly one is visible for a given isTextFiledEmpty.
        AnimatedVisibility(
            visible = isTextFiledEmpty,
            modifier = Modifier.layoutId("HintText"),
            enter = EnterTransition.None,
            exit = ExitTransition.None,
            content = { HintTextContent(hitText) }
        )
        AnimatedVisibility(
            visible = !isTextFiledEmpty,
            modifier = Modifier
                .layoutId("EmptyIcon")
                .offset(x = 10.dp),
            enter = EnterTransition.None,
            exit = ExitTransition.None,
            content = {
                EmptyIconContent(onEmptyActionCallback)
            }
        )
    }
    // fillMaxSize fills the surrounding Box in the text field's decoration, so the end constraint
    // refers to that Box's edge.
    ConstraintLayout(
        constraintSet,
        content = constraintLayoutContent,
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * One host field (web address, host name or port): the value [state] keeps for that type, a
 * numeric keyboard for the port, and the field's hint while it is empty, a clear icon otherwise.
 */
@Composable
fun HostTypeItem(hostTypeData: HostTypeViewData, state: LoginViewState) {
    // The when is an expression, so it must cover every HostTypeViewData case. A new case will not
    // compile until it is given a value here.
    val hostFieldValue: String = when (hostTypeData) {
        HostTypeViewData.PortNumber -> state.portNumber
        HostTypeViewData.Url -> state.webAddress
        HostTypeViewData.HostName -> state.hostAddress
    }
    BasicTextField(
        value = hostFieldValue,
        onValueChange = { state.onHostTextValueChange(it, hostTypeData) },
        modifier = Modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .height(44.dp)
            .fillMaxWidth()
            .background(signInUrlInputBackgroundColor, RoundedCornerShape(8.dp))
            .border(1.dp, signInUrlInputFieldBorderColor, RoundedCornerShape(8.dp))
            .padding(start = 14.dp, end = 34.dp, top = 12.dp, bottom = 12.dp),
        textStyle = TextStyle.getRegular(14.sp, Color.White),
        keyboardOptions = if (hostTypeData == HostTypeViewData.PortNumber) {
            // Only the port field asks for a numeric keyboard. This sets the keyboard type and
            // does not filter what is entered.
            KeyboardOptions(keyboardType = KeyboardType.Number)
        } else {
            KeyboardOptions.Default
        },
        singleLine = true,
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            Box {
                // An empty value shows the hint. Any other value shows the clear icon. The hint is
                // looked up from hostTypeData.hintText on each composition.
                ZDOnPremiseDecorationBox(hostFieldValue.isEmpty(), stringResource(hostTypeData.hintText)) {
                    // Clearing sends an empty string through the same callback as typing, so the
                    // state handles a clear as an ordinary edit.
                    state.onHostTextValueChange("", hostTypeData)
                }
                // innerTextField is added after the decoration, so the typed text draws above the
                // hint in the Box.
                innerTextField()
            }
        }
    )
}

/**
 * The line under the host fields: the hint, or the error hint in the highlight colour, shown
 * while either is active.
 */
@Composable
fun UrlInputItem(state: LoginViewState) {
    AnimatedVisibility(
        visible = state.showHintMessage || state.showErrorHintMessage,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        // The text always comes from state.hintMessageText. The -8 dp offset moves the line up by
        // half of the 16 dp list spacing.
        ZDText(
            stringResource(state.hintMessageText),
            modifier = Modifier.offset(y = (-8).dp),
            style = TextStyle.getRegular(
                12.sp, if (state.showErrorHintMessage) signInViewHighlightedTextColor else singInUrlTextColor
            )
        )
    }
}

/** The hint of an empty host field. */
@Composable
fun HintTextContent(hintText: String) {
    ZDText(hintText, style = TextStyle.getRegular(14.sp, singInUrlTextColor))
}

/** The icon that clears a host field. */
@Composable
fun EmptyIconContent(onEmptyActionCallback: () -> Unit) {
    // The icon is 16 dp and calls onEmptyActionCallback through zdClickable, which clears the
    // field in HostTypeItem.
    Icon(
        painter = painterResource(R.drawable.close_white),
        contentDescription = "Clear",
        tint = singInUrlTextColor,
        modifier = Modifier
            .size(16.dp)
            .zdClickable(onClick = onEmptyActionCallback)
    )
}

