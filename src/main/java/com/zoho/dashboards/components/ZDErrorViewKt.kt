/*
 * Renders a full-size, centered error state from ErrorData: an image, a title, a message and, when
 * the data asks for it, an outlined refresh button that calls onRefresh. Gaps between the pieces
 * shrink on small landscape screens. The caller sets the message alignment through the data. The
 * button label falls back to a default refresh string when the data gives none, and the refresh
 * icon variant follows the app's night mode.
 */
@file:JvmName("ZDErrorViewKt")

package com.zoho.dashboards.components

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorData
import com.zoho.dashboards.ui.theme.getErrorTextColor
import com.zoho.dashboards.ui.theme.getRefreshStrokeColor
import com.zoho.dashboards.ui.theme.getTextColor

@Composable
fun CommonErrorView(modifier : Modifier,data : ErrorData, onRefresh : () -> Unit){
    val configuration = LocalConfiguration.current
    // This is the same test as in the empty view. Landscape with a smallest width below 600dp
    // selects the tighter top paddings of 16, 20 and 15dp instead of 30, 30 and 40dp.
    val isLandscapeSmall = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            configuration.smallestScreenWidthDp < 600
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        val errorImage: Painter = painterResource(data.errorImage)
        // Unlike the empty view's icon, this image is drawn untinted, so the drawable keeps its
        // own colors.
        Image(painter = errorImage, contentDescription = "error Image")

        Text(
            text = data.errorTitle,
            modifier = Modifier.padding(top = if (isLandscapeSmall) 16.dp else 30.dp),
            textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 17.sp,
                color =  getErrorTextColor()
            )
        )

        // A 20dp horizontal inset keeps long messages off the screen edges. Alignment comes from
        // the caller, so multi-line text can be left-aligned or centered.
        Text(
            text = data.errorMessage,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = if (isLandscapeSmall) 20.dp else 30.dp),
            textAlign = data.messageAlignment,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 13.sp,
                color =  getErrorTextColor()
            )
        )

        // When this flag is false, no button is composed and onRefresh can never fire.
        if (data.shouldShowRefresh) {
            // A transparent container and zero elevation leave only the 1dp stroke visible. The
            // 22dp corner radius is half the 44dp height, which gives fully rounded ends.
            OutlinedButton(
                onClick = onRefresh,
                modifier = Modifier
                    .padding(top = if (isLandscapeSmall) 15.dp else 40.dp)
                    .size(width = 215.dp, height = 44.dp),
                shape = RoundedCornerShape(22.dp),
                border = BorderStroke(
                    width = 1.dp,
                    color =  getRefreshStrokeColor()
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 0.dp,
                    disabledElevation = 0.dp
                )
            ) {
                // spacedBy puts 5dp between the icon and the label and centers the pair inside the
                // fixed 215dp width.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is a plain Image with no tint, so its color comes from picking the
                    // white drawable in night mode and the black one otherwise.
                    Image(
                        painter = painterResource(if(AppProperties.isNightMode()) R.drawable.refresh_white else R.drawable.refresh_black),
                        contentDescription = "Refresh Icon"
                    )
                    // Copying the value to a local lets the null check below smart-cast it to a
                    // resource id for stringResource.
                    val buttonText = data.buttonText
                    Text(
                        text = if (buttonText != null) stringResource(buttonText) else stringResource(R.string.dashboardListView_refresh_title),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontSize = 16.sp,
                            color = getTextColor()
                        )
                    )
                }
            }
        }
    }
}
