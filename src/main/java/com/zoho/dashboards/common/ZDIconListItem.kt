/*
 * Builds a settings-style row with an icon, a label and an optional divider inside a constraint
 * layout. The overload that takes a string resource looks up the text and hands it to the overload
 * that takes a String, which does the layout. The icon sits at the start and is centred
 * vertically. The text fills the remaining width. The divider lines up with the text's start edge.
 */
package com.zoho.dashboards.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.ui.theme.textColor
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular
/**
 * A standalone 1dp divider, separate from the divider drawn inside the row.
 */
@Composable
fun iconListItemContent() {
    // The row's 1dp divider (the compiled call passed the composer explicitly; default modifier and colour).
    HorizontalDivider(thickness = 1.dp)
}

@Composable
fun ZDIconListItem(modifier: Modifier, icon: Int, text: Int, showDivider: Boolean = true, tintColor: Color = textColor, textViewColor: Color = textColor, padding: PaddingValues = PaddingValues(horizontal = 0.dp)) {
    // This overload defaults to no horizontal padding and always passes that value on, so the 16dp
    // default of the String overload never applies here.
    ZDIconListItem(modifier, icon , stringResource(text), showDivider , tintColor, textViewColor, padding)
}

@Composable
fun ZDIconListItem(modifier: Modifier, icon: Int, string: String, showDivider: Boolean = true, tintColor: Color = textColor, textViewColor: Color = textColor, padding: PaddingValues = PaddingValues(horizontal = 16.dp)) {

    Surface(
            modifier = modifier.padding(padding),
            color = Color.Transparent) {

        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val ( iconRef, textRef, dividerRef) = createRefs()
            val textStyle = TextStyle.getRegular(14.sp, textViewColor)

            // A null content description marks the icon as decorative, leaving the text as the
            // row's label.
            Icon(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.constrainAs(iconRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }, tint = tintColor)

            // With fillToConstraints, the text gets the width between the icon's end plus 8dp and
            // the parent's end, so long labels wrap instead of overlapping the icon.
            Text(text = string, modifier = Modifier.constrainAs(textRef) {
                start.linkTo(iconRef.end, 8.dp)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }, style = textStyle)

            // With no enter or exit transition, the divider appears and disappears at once. Its
            // constraints match the text's start, so the line begins under the label rather than
            // under the icon.
            AnimatedVisibility(
                    visible = showDivider ,
                    modifier = Modifier.constrainAs(dividerRef) {
                        start.linkTo(iconRef.end, 8.dp)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    },
                    enter = EnterTransition.None,
                    exit = ExitTransition.None
            ) {
                HorizontalDivider()
            }

        }

    }

}
