package com.zoho.dashboards.components.listItem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.zoho.dashboards.components.ZDText

/**
 * Icon, title with its optional description, and a trailing radio button that shows isSelected.
 * Tapping the radio button reports the item like a tap on the row.
 */
@Composable
internal fun <T> ConstraintLayoutScope.ZDListItemStartWithIconEndWithRadioButtonContent(
    data: ZDListItemData<T>,
    startWithIcon: Int,
    onClick: (ZDListItemData<T>) -> Unit,
    iconRef: ConstrainedLayoutReference,
    primaryTextRef: ConstrainedLayoutReference,
    secondaryTextRef: ConstrainedLayoutReference,
    endWithRadioBtnRef: ConstrainedLayoutReference
) {
    Image(
        painter = painterResource(startWithIcon),
        contentDescription = null,
        modifier = Modifier.constrainAs(iconRef, IconConstraints(data))
    )
    ListItemTexts(data, iconRef, primaryTextRef, secondaryTextRef, endWithRadioBtnRef)
    ListItemRadioButton(data, onClick, endWithRadioBtnRef)
}

/**
 * As the start-icon variant, with an empty space of the icon's size where the icon would be, so
 * rows with and without icons line up.
 */
@Composable
internal fun <T> ConstraintLayoutScope.ZDListItemStartWithIconSpaceEndWithRadioButtonContent(
    data: ZDListItemData<T>,
    onClick: (ZDListItemData<T>) -> Unit
) {
    val (iconRef, primaryTextRef, secondaryTextRef, endWithRadioBtnRef) = createRefs()
    Spacer(modifier = Modifier.constrainAs(iconRef, IconConstraints(data)))
    ListItemTexts(data, iconRef, primaryTextRef, secondaryTextRef, endWithRadioBtnRef)
    ListItemRadioButton(data, onClick, endWithRadioBtnRef)
}

/**
 * Title and description from the row start, and the trailing radio button.
 */
@Composable
internal fun <T> ConstraintLayoutScope.ZDListItemEndWithRadioButtonContent(
    data: ZDListItemData<T>,
    onClick: (ZDListItemData<T>) -> Unit
) {
    val (startRef, primaryTextRef, secondaryTextRef, endWithRadioBtnRef) = createRefs()
    // A zero-size anchor at the parent start, so the texts use the same constraints as the other rows.
    Spacer(modifier = Modifier.constrainAs(startRef) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    })
    ListItemTexts(data, startRef, primaryTextRef, secondaryTextRef, endWithRadioBtnRef)
    ListItemRadioButton(data, onClick, endWithRadioBtnRef)
}

/**
 * Icon and title (with optional description); the whole row reports the tap. Draws nothing
 * without a start icon.
 */
@Composable
fun <T> ZDListItemStartWithIcon(
    modifier: Modifier,
    data: ZDListItemData<T>,
    onClick: (ZDListItemData<T>) -> Unit
) {
    val startIcon = data.startIcon ?: return
    Surface(onClick = { onClick(data) }, modifier = modifier, color = Color.Transparent) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (iconRef, primaryTextRef, secondaryTextRef, endRef) = createRefs()
            Image(
                painter = painterResource(startIcon),
                contentDescription = null,
                modifier = Modifier.constrainAs(iconRef, IconConstraints(data))
            )
            ListItemTexts(data, iconRef, primaryTextRef, secondaryTextRef, endRef)
            RowEnd(endRef)
        }
    }
}

/**
 * Title (with optional description) after an empty space of the icon's size.
 */
@Composable
fun <T> ZDListItemStartWithIconSpace(
    modifier: Modifier,
    data: ZDListItemData<T>,
    onClick: (ZDListItemData<T>) -> Unit
) {
    Surface(onClick = { onClick(data) }, modifier = modifier, color = Color.Transparent) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (iconRef, primaryTextRef, secondaryTextRef, endRef) = createRefs()
            Spacer(modifier = Modifier.constrainAs(iconRef, IconConstraints(data)))
            ListItemTexts(data, iconRef, primaryTextRef, secondaryTextRef, endRef)
            RowEnd(endRef)
        }
    }
}

/**
 * Start icon, title (with optional description) and end icon, tinted with the style's colours.
 * Without a start icon the start keeps an empty space; without an end icon nothing is drawn there.
 */
@Composable
fun <T> ZDListItemBothStartAndEndWithIcon(
    data: ZDListItemData<T>,
    onClick: (ZDListItemData<T>) -> Unit,
    modifier: Modifier
) {
    val style = data.viewStyle
    Surface(onClick = { onClick(data) }, modifier = modifier, color = Color.Transparent) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (iconRef, primaryTextRef, secondaryTextRef, endRef) = createRefs()
            val startIcon = data.startIcon
            if (startIcon != null) {
                Image(
                    painter = painterResource(startIcon),
                    contentDescription = null,
                    colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(style.startIconColor),
                    modifier = Modifier.constrainAs(iconRef, IconConstraints(data))
                )
            } else {
                Spacer(modifier = Modifier.constrainAs(iconRef, IconConstraints(data)))
            }
            ListItemTexts(data, iconRef, primaryTextRef, secondaryTextRef, endRef)
            val endIcon = data.endIcon
            if (endIcon != null) {
                Image(
                    painter = painterResource(endIcon),
                    contentDescription = null,
                    colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(style.endIconColor),
                    modifier = Modifier.constrainAs(endRef, IconEndConstraints(data))
                )
            } else {
                RowEnd(endRef)
            }
        }
    }
}

@Composable
private fun ConstraintLayoutScope.ListItemTexts(
    data: ZDListItemData<*>,
    startRef: ConstrainedLayoutReference,
    primaryTextRef: ConstrainedLayoutReference,
    secondaryTextRef: ConstrainedLayoutReference,
    endRef: ConstrainedLayoutReference
) {
    val style = data.viewStyle
    ZDText(
        text = data.title,
        modifier = Modifier.constrainAs(primaryTextRef, TextConstraints(startRef, endRef)),
        style = style.textViewStyle,
        maxLines = style.textViewMaxLine
    )
    // The description fades in and out as it turns non-empty or empty.
    AnimatedVisibility(
        visible = !data.description.isNullOrEmpty(),
        modifier = Modifier.constrainAs(secondaryTextRef, DescriptionConstraints(startRef))
    ) {
        DescriptionContent(data, style)
    }
}

@Composable
private fun <T> ConstraintLayoutScope.ListItemRadioButton(
    data: ZDListItemData<T>,
    onClick: (ZDListItemData<T>) -> Unit,
    radioRef: ConstrainedLayoutReference
) {
    RadioButton(
        selected = data.isSelected.value,
        onClick = { onClick(data) },
        colors = data.viewStyle.radioButtonColors,
        modifier = Modifier.constrainAs(radioRef, SwitchConstraints)
    )
}

/** A zero-size anchor at the parent end, for rows with nothing at their end. */
@Composable
private fun ConstraintLayoutScope.RowEnd(endRef: ConstrainedLayoutReference) {
    Spacer(modifier = Modifier.constrainAs(endRef) {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    })
}

/** The end icon: the icon size, 5dp from the parent end, centred vertically. */
private class IconEndConstraints(private val data: ZDListItemData<*>) :
    (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.apply {
            end.linkTo(parent.end, margin = 5.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = androidx.constraintlayout.compose.Dimension.value(data.iconSize.width)
            height = androidx.constraintlayout.compose.Dimension.value(data.iconSize.height)
        }
    }
}
