/*
 * Shows a full-screen card that pages sideways through the pages of a `ZDWhatsNewRelease`, each
 * page with a title band, an image area and a scrollable description. The pager state drives the
 * page shown, the Skip or Done label and the indicator dots. The back key and the label button
 * both call `onDismiss`. `onDisplayed` runs after the next frame for each release version. The
 * card's size and the choice of tablet artwork come from the space the screen is given.
 */
package com.zoho.dashboards.zdapp.whatsnew

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdapp.R
import unnamed.ZDTypography.BodyRegular as BodyTextType
import unnamed.ColorPalettes
import unnamed.ZDTypography.TitleSemiBold as HeadingTextType
import unnamed.ZDTypography.LabelRegular as LabelTextType
import unnamed.OutlineStyles
import unnamed.ZDText
import unnamed.cardOutline
import androidx.compose.ui.zIndex
import unnamed.resolveTextStyle

/**
 * Fixed height of each page's title band, with the title padded 16dp inside it.
 */
private val WhatsNewTitleHeight = 74.dp

@Composable
internal fun ZDWhatsNewScreen(
    release: ZDWhatsNewRelease,
    onDismiss: () -> Unit,
    onDisplayed: () -> Unit,
) {
    val colors = ColorPalettes.LOCAL_COLORS.current
    // A fixed colour rather than a palette entry, so the title and image bands keep it whatever
    // the theme.
    val pageBackground = Color(0xFFDCE2F0)
    val cardShape = remember { RoundedCornerShape(26.dp) }
    // Shadow blur is in pixels, so 8dp is converted with the current density; the shadow uses the
    // background colour to lift the label off it.
    val ctaTextStyle = resolveTextStyle(HeadingTextType).copy(
        shadow = Shadow(
            color = colors.background,
            blurRadius = with(LocalDensity.current) { 8.dp.toPx() },
        ),
    )
    // The count is read through a lambda, so it follows `release.pages`. With an empty list
    // `lastIndex` is -1 and `currentPage` is 0, so the button shows Skip.
    val pagerState = rememberPagerState(pageCount = { release.pages.size })
    // Kept across recompositions so the catch-all click below reuses one source; with a null
    // indication no ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }

    // The back key dismisses the screen instead of going to the host's back handling.
    BackHandler(onBack = onDismiss)

    // Report the first drawn frame to the caller.
    LaunchedEffect(release.version) {
        // Keyed on `release.version`, so this reruns only when the version changes. If the screen
        // leaves composition before the frame arrives, the effect is cancelled and `onDisplayed`
        // is not called.
        withFrameNanos { }
        onDisplayed()
    }

    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .background(colors.background)
            // Consumes taps so they don't reach the content underneath.
            .clickable(interactionSource = interactionSource, indication = null) { },
        contentAlignment = Alignment.Center,
    ) {
        // At 600dp of width or more, the card gets the larger caps and pages use tablet artwork.
        val isTablet = maxWidth >= 600.dp
        // Keeps a 24dp margin on each side up to a cap. For example, a 360dp phone gives 312dp,
        // and an 800dp tablet gives 752dp, capped to 480dp.
        val cardWidth = (maxWidth - 48.dp).coerceAtMost(if (isTablet) 480.dp else 312.dp)
        val cardHeight = (maxHeight - 32.dp).coerceAtMost(if (isTablet) 830.dp else 710.dp)

        // The 32dp button row comes first, so the card below gets the remaining `cardHeight` minus
        // 32dp.
        Column(Modifier.width(cardWidth).height(cardHeight)) {
            // `zIndex(1f)` draws the button row above its sibling, the card.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .zIndex(1f),
                contentAlignment = Alignment.CenterEnd,
            ) {
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxHeight(),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                ) {
                    // The label reads Done only on the last page and Skip elsewhere. With three
                    // pages, pages 0 and 1 show Skip and page 2 shows Done; both call `onDismiss`.
                    Text(
                        stringResource(
                            if (pagerState.currentPage == release.pages.lastIndex) R.string.zd_whats_new_done
                            else R.string.zd_whats_new_skip
                        ),
                        color = colors.actionText,
                        style = ctaTextStyle,
                    )
                }
            }

            // Clipping to the card shape keeps the pager, band backgrounds and images inside the
            // rounded corners.
            Box(
                Modifier
                    .fillMaxSize()
                    .cardOutline(OutlineStyles.card, cardShape)
                    .clip(cardShape)
                    .background(colors.surface)
            ) {
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { pageIndex ->
                    val page = release.pages[pageIndex]
                    // The title and description heights are fixed, so only the image area changes
                    // with the card height.
                    Column(Modifier.fillMaxSize()) {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(WhatsNewTitleHeight)
                                .background(pageBackground)
                                .padding(16.dp),
                            contentAlignment = Alignment.TopCenter,
                        ) {
                            // The title colour comes from `ZDWhatsNewCatalog` rather than the
                            // palette, to sit on the fixed band colour.
                            ZDText(
                                text = stringResource(page.titleRes),
                                style = HeadingTextType,
                                color = ZDWhatsNewCatalog.whats_new_title_color,
                                textAlign = TextAlign.Center,
                            )
                        }

                        // Tablets prefer their own artwork and fall back to the phone image.
                        val imageRes = if (isTablet) page.tabletImageRes ?: page.phoneImageRes else page.phoneImageRes
                        // The weight gives the image what remains after the 74dp title and the
                        // 180dp description. A 710dp phone card leaves 678dp below the button, so
                        // the image gets 424dp.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .background(pageBackground),
                            contentAlignment = Alignment.Center,
                        ) {
                            // When a page has neither tablet nor phone artwork, a placeholder
                            // label takes the image's place.
                            if (imageRes != null) {
                                Image(
                                    painterResource(imageRes),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Fit,
                                )
                            } else {
                                ZDText(
                                    text = stringResource(R.string.zd_whats_new_image_placeholder),
                                    style = LabelTextType,
                                )
                            }
                        }

                        // Long descriptions scroll inside a fixed 180dp box. Scroll comes before
                        // padding, so the padding scrolls with the text. Each page remembers its
                        // own scroll position.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(180.dp)
                                .background(colors.surface)
                                .verticalScroll(rememberScrollState())
                                .padding(16.dp)
                        ) {
                            ZDText(
                                modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                                text = stringResource(page.descriptionRes),
                                style = BodyTextType,
                                color = colors.textSecondary,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }

                // Dots are shown only for two or more pages. They overlay the bottom of the card,
                // 24dp up, over the description area.
                if (release.pages.size > 1) {
                    Row(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // One dot per page; the current page's dot widens to 20dp. The 80dp corner
                        // radius exceeds half of the 5dp height, so each dot is a pill.
                        release.pages.forEachIndexed { index, _ ->
                            Box(
                                Modifier
                                    .width(if (index == pagerState.currentPage) 20.dp else 5.dp)
                                    .height(5.dp)
                                    .clip(RoundedCornerShape(80.dp))
                                    .background(colors.indicator)
                            )
                        }
                    }
                }
            }
        }
    }
}
