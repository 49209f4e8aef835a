package com.zoho.dashboards.zdapp.security

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdresources.R
import unnamed.BodyTextStyle
import unnamed.ButtonKind
import unnamed.LocalZDColors
import unnamed.SizeCategory
import unnamed.TitleTextStyle
import unnamed.ZDButton

/**
 * Dimmed full-screen overlay with a centred rounded card showing a caution icon, a title,
 * the alert body, a restore hint and a close button that invokes [onClose].
 */
@Composable
fun ZDSecurityAlert(onClose: () -> Unit) {
    // Backdrop: fills the screen with a translucent color and centres its content.
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f), RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        val colors = LocalZDColors.current
        // Card: fixed width, rounded corners, themed background and inner padding. The width is
        // fixed before clipping, so the 40-unit rounded corners apply to the 312-wide card.
        // Column children are stacked from the top and centred horizontally.
        Column(
            Modifier.width(312.dp).clip(RoundedCornerShape(40.dp))
                .background(colors.cardBackground, RectangleShape).padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painterResource(R.drawable.zd_ic_caution),
                stringResource(com.zoho.dashboards.zdapp.R.string.zd_security_alert_icon_desc),
                Modifier.size(80.dp),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(com.zoho.dashboards.zdapp.R.string.zd_security_alert_title),
                Modifier.fillMaxWidth(),
                color = colors.textPrimary,
                textAlign = TextAlign.Start,
                style = TitleTextStyle,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(com.zoho.dashboards.zdapp.R.string.zd_security_alert_body),
                Modifier.fillMaxWidth(),
                color = colors.textPrimary,
                textAlign = TextAlign.Start,
                style = BodyTextStyle,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(com.zoho.dashboards.zdapp.R.string.zd_security_alert_restore),
                Modifier.fillMaxWidth(),
                color = colors.textPrimary,
                textAlign = TextAlign.Start,
                style = BodyTextStyle,
            )
            Spacer(Modifier.height(16.dp))
            ZDButton(
                text = stringResource(com.zoho.dashboards.zdapp.R.string.zd_security_alert_close),
                onClick = onClose,
                modifier = Modifier.fillMaxWidth(),
                type = ButtonKind.Primary,
                size = SizeCategory.Large,
            )
        }
    }
}
