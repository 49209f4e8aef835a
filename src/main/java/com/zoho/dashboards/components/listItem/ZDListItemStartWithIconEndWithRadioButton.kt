/*
 * Three composables draw a tappable list row that ends in a radio button. Each wraps a content
 * composable in a transparent Surface and a full-size ConstraintLayout. Tapping anywhere on the
 * row passes the same ZDListItemData to onClick, which is also handed to the content composable.
 * Only the first variant reads the start icon and creates the constraint references itself; the
 * other two leave layout to their content.
 */
package com.zoho.dashboards.components.listItem

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun <T> ZDListItemStartWithIconEndWithRadioButton(
    modifier: Modifier,
    data: ZDListItemData<T>,
    onClick: (ZDListItemData<T>) -> Unit
) {
    // Nothing is drawn when the item has no start icon.
    val startIcon = data.startIcon ?: return
    Surface(
        onClick = { onClick(data) },
        modifier = modifier,
        color = Color.Transparent
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The four references are created in this layout's scope and passed down, so the
            // content composable places icon, texts and radio button against this layout's
            // constraints.
            val (iconRef, primaryTextRef, secondaryTextRef, endWithRadioBtnRef) = createRefs()

            // Passes the non-null icon captured above, so the content composable needs no null
            // check of its own.
            ZDListItemStartWithIconEndWithRadioButtonContent(
                data = data,
                startWithIcon = startIcon,
                onClick = onClick,
                iconRef = iconRef,
                primaryTextRef = primaryTextRef,
                secondaryTextRef = secondaryTextRef,
                endWithRadioBtnRef = endWithRadioBtnRef
            )
        }
    }


}

/**
 * This variant never reads data.startIcon, so it draws a row even when the item has no icon.
 */
@Composable
fun <T> ZDListItemStartWithIconSpaceEndWithRadioButton(
    modifier: Modifier,
    data: ZDListItemData<T>,
    onClick: (ZDListItemData<T>) -> Unit
) {
    Surface(
        onClick = { onClick(data) },
        modifier = modifier,
        color = Color.Transparent
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            ZDListItemStartWithIconSpaceEndWithRadioButtonContent(
                data = data,
                onClick = onClick
            )
        }
    }
}

/**
 * This wrapper has no icon handling of its own, and both the row tap and the content receive
 * onClick.
 */
@Composable
fun <T> ZDListItemEndWithRadioButton(
    modifier: Modifier,
    data: ZDListItemData<T>,
    onClick: (ZDListItemData<T>) -> Unit
) {
    Surface(
        onClick = { onClick(data) },
        modifier = modifier,
        color = Color.Transparent
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            ZDListItemEndWithRadioButtonContent(
                data = data,
                onClick = onClick
            )
        }
    }
}
