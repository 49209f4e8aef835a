/*
 * Draws the home screen's bottom navigation bar as a single-row horizontal lazy grid of navigation
 * options. The container composable picks shape, height, colours, shadow and item width from the
 * compact flag. It then asks the nav state whether labels fit at that width and renders each
 * option through ZDBottomNavComponent, highlighting the selected page and passing taps to the
 * caller's callback. The two preview composables render five fixed placeholder items, deciding
 * compactness from the window size class rather than from a parameter.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.window.core.layout.WindowWidthSizeClass
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.home.presenter.ZDHomeNavOption
import com.zoho.dashboards.home.presenter.ZDHomeViewNavState
import com.zoho.dashboards.ui.theme.DashboardsTheme

@Composable
internal fun ZDHomeBottomNavContainer(
    navState: ZDHomeViewNavState,
    isCompactDevice: Boolean,
    onItemClick: (ZDHomeNavOption) -> Unit
) {
    // Remembered so the grid's scroll position persists across recompositions of the bar.
    val gridState = rememberLazyGridState()
    // Compact screens get an edge-to-edge rectangle, while wider screens get a pill whose 80dp
    // corner radius exceeds half the 72dp height, so the ends are fully rounded.
    val navContainerShape = when {
        isCompactDevice -> RectangleShape
        else -> RoundedCornerShape(80.dp)
    }

    val navHeight = when {
        isCompactDevice -> 56.dp
        else -> 72.dp
    }

    // On wider screens the shadow follows the pill shape, and fillMaxWidth followed by
    // wrapContentWidth lets the bar shrink to its content and sit centred across the full width,
    // with a 4dp gap below.
    val navContainerModifier = when {
        isCompactDevice -> Modifier.fillMaxWidth()
        else -> Modifier.shadow(
            16.dp,
            shape = navContainerShape,
            ambientColor = homeBottomNavAmbientColor,
            spotColor = homeBottomNavSpotColor
        ).then(Modifier.fillMaxWidth().wrapContentWidth()).padding(bottom = 4.dp)
    }

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val navItems = navState.getOptionsList()
    // Compact bars split the screen width evenly, so a 360dp screen with 4 options gives 90dp per
    // item; wider bars use a fixed 108dp per item.
    val itemWidth = when {
        isCompactDevice -> screenWidth / navItems.size
        else -> 108.dp
    }

    val textMeasurer = rememberTextMeasurer()
    // The decision is made once for the whole list at the computed item width, so either every
    // item shows its label or none does.
    val showText = navState.shouldShowText(LocalContext.current, navItems, textMeasurer, itemWidth)

    DashboardsTheme {
        Surface(
            modifier = navContainerModifier.height(navHeight),
            shape = navContainerShape,
            color = when {
                isCompactDevice -> MaterialTheme.colors.surface
                else -> homeBottomNavColor
            },
            contentColor = homeBottomNavContentColor,
            elevation = 8.dp
        ) {
            // One fixed row makes the grid a horizontal strip, centred so that a narrower set of
            // items sits in the middle of the surface.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(1),
                modifier = Modifier,
                state = gridState,
                horizontalArrangement = Arrangement.Center,
                verticalArrangement = Arrangement.Center
            ) {
                // A null content type puts every item in the same reuse group.
                items(count = navItems.size, contentType = { null }) { index ->
                    val homeNavOption = navItems[index]
                    // The selection is found by comparing each option with the page the nav state
                    // holds as selected.
                    val selected = homeNavOption == navState.selectedPage
                    // Unselected cells get a fully transparent background so the surface colour
                    // shows through, and every cell fills the bar's height at the shared item
                    // width.
                    val itemModifier = Modifier.fillMaxHeight().width(itemWidth)
                        .background(color = if (selected) selectedBottomNavColor else Color(0x00000000))

                    ZDBottomNavComponent(
                        modifier = itemModifier.zdClickable {
                            onItemClick.invoke(homeNavOption)
                        },
                        option = homeNavOption,
                        isSelected = selected,
                        showText = showText
                    )
                }
            }
        }
    }
}

@Composable
fun ZDBottomNavComponent(
    modifier: Modifier,
    option: ZDHomeNavOption,
    isSelected: Boolean,
    showText: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In white-label builds the AskZia option draws a drawable loaded from the context at 32dp
        // through Image, which applies no tint, so it keeps its own colours whether or not it is
        // selected.
        if (AppProperties.buildType.isWhiteLabel() && option == ZDHomeNavOption.AskZia) {
            val context = LocalContext.current
            Image(
                painter = rememberDrawablePainter(
                    drawable = ContextCompat.getDrawable(
                        context, option.getAskZiaIcon()
                    )
                ),
                modifier = Modifier.size(32.dp),
                contentDescription = null
            )
        } else {
            // Other options use their icon resource, tinted white when selected so it stands out
            // on the selected background.
            Icon(
                painter = painterResource(option.iconId),
                contentDescription = null,
                tint = when {
                    isSelected -> Color.White
                    else -> homeBottomNavContentColor
                }
            )
        }

        // When labels are enabled, every option's label comes from getAskZiaString, limited to one
        // line at 10sp and turned white when selected.
        if (showText) {
            val context = LocalContext.current
            ZDText(
                option.getAskZiaString(context),
                maxLines = 1,
                style = TextStyle.getMedium(
                    10.sp,
                    if (isSelected) Color.White else Color.Unspecified
                )
            )
        }
    }
}

/**
 * The preview version of the container lays out five placeholder items instead of real nav state.
 */
@ZDPreviews
@Composable
fun ZDHomeBottomNavContainer() {
    object : GridCells {
        override fun Density.calculateCrossAxisCellSizes(availableSize: Int, spacing: Int): List<Int> {
            return arrayListOf(0)
        }
    }
    val gridState = rememberLazyGridState()
    // The preview reads the current window size class, so compactness follows the preview device's
    // width.
    val windowInfo = currentWindowAdaptiveInfo()

    val navContainerShape = when {
        windowInfo.windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT -> RectangleShape
        else -> RoundedCornerShape(80.dp)
    }

    // Here the wider variant caps the bar at 560dp rather than wrapping to content, and no fixed
    // height is set.
    val navContainerModifier = when {
        windowInfo.windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT -> Modifier.fillMaxWidth()
        else -> Modifier.shadow(
            16.dp,
            shape = navContainerShape,
            ambientColor = homeBottomNavAmbientColor,
            spotColor = homeBottomNavSpotColor
        ).widthIn(max = 560.dp)
    }

    DashboardsTheme {
        Surface(
            modifier = navContainerModifier,
            shape = navContainerShape,
            color = when {
                windowInfo.windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT -> MaterialTheme.colors.surface
                else -> homeBottomNavColor
            },
            contentColor = homeBottomNavContentColor,
            elevation = 8.dp
        ) {
            LazyHorizontalGrid(
                rows = GridCells.Fixed(1),
                state = gridState,
                horizontalArrangement = Arrangement.Center,
                verticalArrangement = Arrangement.Center
            ) {
                // Five identical placeholder items stand in for the real options.
                items(5) {
                    ZDBottomNavComponent()
                }
            }
        }
    }
}

@ZDPreviews
@Composable
fun ZDBottomNavComponent() {
    // A fixed 72 by 56dp cell stands in for the width-derived item size used by the real bar.
    Column(
        modifier = Modifier.size(72.dp, 56.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val textMeasurer = rememberTextMeasurer()
        Icon(
            painter = painterResource(R.drawable.favorite),
            contentDescription = null
        )
        // Label is shown only when the measured title fits within the item width
        val text = stringResource(R.string.workspaceListView_favouritesSection_title)
        // The text is measured on a single line with the default text style, not the 10sp medium
        // style used when it is drawn, so the fit check can differ from the rendered width.
        val textMeasure = textMeasurer.measure(text = text, maxLines = 1)
        val textSize = textMeasure.size.width.toDp()
        if (textSize < 72.dp.value) {
            ZDText(
                text = text,
                maxLines = 1,
                style = TextStyle.getMedium(10.sp, Color.White)
            )
        }
    }
}

@Composable
fun shouldShowText() {
}
