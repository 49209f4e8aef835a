/*
 * Shows a full-screen blurred overlay that first displays a centered consent card with a logo, a
 * title, an explanation and a tappable customize-settings text. A single remembered flag,
 * showPrivacyPopUp, drives the flow. Tapping that text sets the flag, which swaps the card for
 * ZDPrivacyPopup. Only once the flag is set does a tap on the backdrop call onClick. The same
 * onClick is also passed to the popup, so both the backdrop and the popup report through one
 * callback.
 */
package com.zoho.dashboards.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.styling.getLarge
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.ui.theme.blurColor
import com.zoho.dashboards.ui.theme.consentScreenTextColor
import com.zoho.dashboards.ui.theme.textColor

@Composable
fun ZDConsentScreen(onClick: () -> Unit) {
    // The flag uses plain remember, so it starts false again if this composable leaves composition
    // or its activity is recreated, and nothing here sets it back to false.
    var showPrivacyPopUp by remember {
        mutableStateOf(false)
    }

    BackHandler(enabled = false) {
        if(showPrivacyPopUp) { onClick() }
    }

    // Before the popup is shown, taps on the blurred backdrop are ignored, so the user has to go
    // through the card first; after that, any backdrop tap calls onClick.
    Surface(modifier = Modifier.fillMaxSize().zdClickable(onClick = { if(showPrivacyPopUp) { onClick() } }),
        color = blurColor) {
        // With no enter or exit transitions, the popup appears instantly in the same recomposition
        // that removes the card.
        AnimatedVisibility(visible = showPrivacyPopUp, enter = EnterTransition.None, exit = ExitTransition.None) {
            // Any device type other than SmartPhones gets a centered popup fixed at 438dp wide,
            // while smartphones let it fill the screen.
            ZDPrivacyPopup(modifier = if(AppProperties.deviceType != DeviceType.SmartPhones) Modifier.wrapContentSize(Alignment.Center).width(438.dp) else Modifier.fillMaxSize(),false, true, onClick)
        }
        // This check uses the same flag as the popup's visibility, so the card and the popup are
        // never on screen together.
        if(!showPrivacyPopUp) {
            Surface(modifier = Modifier.wrapContentSize(Alignment.Center).height(496.dp).width(314.dp), shape = RoundedCornerShape(10.dp),
                color = if (AppProperties.isNightMode) Color.Black else Color.White,
                contentColor = textColor) {
                Column(modifier = Modifier.padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painterResource(id = R.drawable.dashboard_consent_logo), contentDescription = "dashboard Logo", modifier = Modifier.padding(top = 45.dp, bottom = 35.dp))
                    ZDText(text = LocalContext.current.getString(R.string.zdb_privacy_manage_title), modifier = Modifier.padding(bottom = 17.dp),
                        style = TextStyle.getLarge(fontSize = 18.sp), textAlign = TextAlign.Center)
                    ZDText(text = LocalContext.current.getString(R.string.zdb_consent_screen_explore_privacy), modifier = Modifier.widthIn(min = 233.dp).padding(bottom = 46.dp),
                        style = TextStyle.getRegular(fontSize = 14.sp), textAlign = TextAlign.Center)
                    // Setting the flag recomposes the screen, which removes this card and makes
                    // the popup above visible.
                    ZDText(text = LocalContext.current.getString(R.string.zdb_consent_screen_customize_settings),
                        modifier = Modifier.widthIn(min = 144.dp).zdClickable(onClick = { showPrivacyPopUp = true }),
                        style = TextStyle.getMedium(fontSize = 16.sp, color = consentScreenTextColor), textAlign = TextAlign.Center)
                }
            }
        }
    }
}
