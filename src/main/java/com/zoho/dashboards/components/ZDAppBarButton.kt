/*
 * Every variant carries the data's tag as its test tag. The image and icon variants are sized to
 * the data's buttonSize, while the text variant takes no size of its own.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * One app-bar button drawn from [data]: an image as drawn, an icon tinted with data.color, or a
 * text. A loading button shows a progress ring instead; a disabled one ignores taps.
 */
@Composable
fun ZDAppBarButton(modifier: Modifier = Modifier, data: ZDAppBarButtonData) {
    // The tag goes on the shared modifier, so each branch below is found by the same tag,
    // including the loading ring.
    val buttonModifier = modifier.testTag(data.tag)
    if (data.isLoading) {
        // Only the button height is used, so the ring stays square even when buttonSize is wider
        // than it is tall.
        CircularProgressIndicator(modifier = buttonModifier.size(data.buttonSize.height), color = data.color, strokeWidth = 2.dp)
        // Returning here skips the when below, so a loading button has no click handler at all.
        return
    }
    when (data.type) {
        ZDAppBarButtonData.Type.Image -> IconButton(onClick = data.onClick, modifier = buttonModifier.size(data.buttonSize), enabled = !data.isDisabled) {
            Image(painter = painterResource(data.icon), contentDescription = data.description)
        }
        ZDAppBarButtonData.Type.Icon -> IconButton(onClick = data.onClick, modifier = buttonModifier.size(data.buttonSize), enabled = !data.isDisabled) {
            Icon(painter = painterResource(data.icon), contentDescription = data.description, tint = data.color)
        }
        // Only the tag modifier is passed and no size, so the button's width follows its text.
        ZDAppBarButtonData.Type.Text -> TextButton(onClick = data.onClick, modifier = buttonModifier, enabled = !data.isDisabled) {
            Text(text = data.text, color = data.color)
        }
    }
}
