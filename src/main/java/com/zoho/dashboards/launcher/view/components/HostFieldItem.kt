/*
 * Renders one editable host entry as a lazy list row. The row index picks which of the login
 * state's three strings it shows: port number, web address or host address. The class is a
 * composable lambda over LazyItemScope and an index, so the list passes each row's position to
 * invoke. Edits go through a callback from hostFieldChange, and the leading text comes from
 * hostFieldDecoration. Both are built from the same state and entry type.
 */
package com.zoho.dashboards.launcher.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.components.ZDBasicTextField
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.launcher.view.presenter.LoginViewState
import com.zoho.dashboards.ui.theme.signInUrlInputBackgroundColor
import com.zoho.dashboards.ui.theme.signInUrlInputFieldBorderColor
import com.zoho.dashboards.ui.theme.textColor

// Input field for one host entry (url, host name or port number)
class HostFieldItem(
    private val items : List<HostTypeViewData>,
    private val state : LoginViewState
): @Composable LazyItemScope.(Int)-> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // p2 must be a valid index into items, or items[p2] throws.
        val hostTypeData = items[p2]
        // This when is used as a value and has no else branch. A new HostTypeViewData case would
        // not compile until it gets a branch here.
        val hostFieldValue: String = when (hostTypeData) {
            HostTypeViewData.PortNumber -> {
                state.portNumber
            }
            HostTypeViewData.Url -> {
                state.webAddress
            }
            HostTypeViewData.HostName -> {
                state.hostAddress
            }
        }
        // The field has a fixed 44 dp height with 8 dp rounded corners. Its end padding of 34 dp
        // is wider than its start padding of 14 dp.
        val hostFieldModifier = Modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .height(44.dp)
            .fillMaxWidth()
            .background(signInUrlInputBackgroundColor, RoundedCornerShape(8.dp))
            .border(
                1.dp, signInUrlInputFieldBorderColor, RoundedCornerShape(8.dp)
            )
            .padding(start = 14.dp, end = 34.dp, top = 12.dp, bottom = 12.dp)
        // The typed text is white, while the cursor below uses the theme's textColor.
        val hostFieldTextStyle = TextStyle.getRegular(14.sp, color = Color.White)
        // Only the port entry gets a numeric keyboard. Url and host name use the default options.
        val hostFieldKeyboardOptions =  if (hostTypeData == HostTypeViewData.PortNumber) {
            KeyboardOptions(keyboardType = KeyboardType.Number)
        } else {
            KeyboardOptions.Default
        }
        // Keyed on state and entry type, so the change callback is rebuilt only when one of them
        // changes, not on every recomposition.
        val changeLambda = remember(state, hostTypeData) {
            hostFieldChange(
                state,
                hostTypeData
            )
        }
        // The field is single line, so the text cannot wrap onto a second line.
        ZDBasicTextField(
            value = hostFieldValue,
            onValueChange = changeLambda,
            modifier = hostFieldModifier,
            textStyle = hostFieldTextStyle,
            keyboardOptions = hostFieldKeyboardOptions,
            singleLine = true,
            cursorBrush = SolidColor(
                color = textColor
            ),
            leadingText = hostFieldDecoration(hostTypeData,state)
        )
    }

}
