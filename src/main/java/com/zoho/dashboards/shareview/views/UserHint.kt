package com.zoho.dashboards.shareview.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.ui.theme.getUserErrorHintColor
import com.zoho.dashboards.ui.theme.getUserHintColor

/**
 * A hint line under an input field: [title] in the hint colour, or in the error hint colour while [enabled] (the
 * input breaks the rule the hint states).
 */
@Composable
fun UserHint(modifier: Modifier = Modifier, title: String, enabled: Boolean) {
    Text(
        text = title,
        modifier = modifier,
        style = TextStyle.getRegular(12.sp, if (enabled) getUserErrorHintColor() else getUserHintColor())
    )
}
