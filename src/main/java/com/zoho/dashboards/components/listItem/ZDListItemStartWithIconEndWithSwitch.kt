/*
 * Draws a row with a start icon, a title, an optional animated description and a trailing switch,
 * positioned by ConstraintLayout through constraint objects built on each composition. If
 * data.startIcon is null, it returns before drawing anything. The switch shows data.isSelected,
 * and toggling it stores the new value there before calling onClick.
 */
package com.zoho.dashboards.components.listItem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.zoho.dashboards.components.ZDText

@Composable
fun <T> ZDListItemStartWithIconEndWithSwitch(
    modifier: Modifier, data: ZDListItemData<T>, onClick: (ZDListItemData<T>) -> Unit
) {
//    Primary Icon, Primary (title & description), + switch icon
    val icon = data.startIcon ?: return
    val style = data.viewStyle

    Surface(modifier, color = Color.Transparent
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Constraint objects refer to their siblings through these references, e.g. the title
            // is linked between iconRef and switchRef.
            val (iconRef, titleRef, switchRef, descriptionRef) = createRefs()

            // The selection state picks which icon constraint object places the image.
            if (data.isSelected.value) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(iconRef, IconConstraints(data))
                )
            } else {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(iconRef, IconConstraintsSecond(data))
                )
            }

            ZDText(
                text = data.title ?: "",
                modifier = Modifier.constrainAs(titleRef, TextConstraints(iconRef, switchRef))
            )

            // The description slot is composed only while a description is present, and it enters
            // and leaves with an animation.
            AnimatedVisibility(
                visible = data.description != null,
                modifier = Modifier.constrainAs(descriptionRef, DescriptionConstraints(iconRef))
            ) {
                DescriptionContent(data, style)
            }

            Switch(
                checked = data.isSelected.value,
                onCheckedChange = SwitchChangeHandler(data, onClick),
                modifier = Modifier.constrainAs(switchRef, SwitchConstraints)
            )
        }
    }
}
