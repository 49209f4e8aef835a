/*
 * Builds the Compose login landing screen: a swipeable carousel of feature slides with pagination
 * dots, a sign-in button with a spinning loading state, two prompt rows, and an optional
 * on-premise button in a top bar. ZDLoginLandingScreen packs its inputs into a
 * ZDLoginLandingContentData and hands it to ZDLoginLandingContent. That function measures the
 * space it is given and picks either a two-column landscape body or a single-column portrait body.
 * Both bodies reuse FeatureSection for the carousel and ActionSection for the buttons, and every
 * click callback is passed down unchanged. The only state held here is the pager position and the
 * spinner rotation; whether sign-in is running comes from the caller through isSigningIn.
 */
package com.zoho.dashboards.zdapp.launcher

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zoho.dashboards.zdapp.R
import unnamed.LocalZDColors
import unnamed.LocalZDDarkTheme
import unnamed.ZDButton
import unnamed.ZDButtonSize
import unnamed.ZDButtonType
import unnamed.ZDText
import unnamed.ZDTextStyle

/**
 * Test tags let UI tests find the whole screen and the carousel pager.
 */
private const val LOGIN_LANDING_TEST_TAG = "zd_login_landing"
private const val CAROUSEL_PAGER_TEST_TAG = "zd_login_landing_carousel"

/** Smallest device width (dp) from which the device counts as a tablet. */
private const val TABLET_SMALLEST_WIDTH_DP = 600

/**
 * The title is cut to one line with an ellipsis, and the description to four, so that text stays
 * inside the fixed FEATURE_TEXT_HEIGHT block.
 */
private const val TITLE_MAX_LINES = 1
private const val DESCRIPTION_MAX_LINES = 4

/**
 * One full turn; the spinner animates from 0 to this value and then restarts, and 0 and 360
 * degrees look the same, so there is no visible jump.
 */
private const val FULL_ROTATION_DEGREES = 360f

/**
 * The spinner makes one full turn every 1000 ms, at a constant speed.
 */
private const val SIGN_IN_LOADING_ROTATION_DURATION_MS = 1_000

/** Height of the title bar on phone-sized windows. */
private val TITLE_BAR_SECTION_HEIGHT = 68.dp

/** Space reserved above the content for the title bar. */
private val TITLE_BAR_CONTENT_INSET = 64.dp

/** Minimum window width for the tablet presentation. */
private val TABLET_MIN_WIDTH = 600.dp

/** Minimum window height for the two-column landscape layout. */
private val LANDSCAPE_MIN_HEIGHT = 400.dp

/** Maximum column width for the portrait layout in narrow windows on tablet devices. */
private val COMPACT_CONTENT_MAX_WIDTH = 400.dp

/** Maximum width of a carousel feature image. */
private val FEATURE_IMAGE_MAX_SIZE = 600.dp

/** Fixed height of the title/description block below a feature image. */
private val FEATURE_TEXT_HEIGHT = 88.dp

/**
 * A ratio of 1 makes each feature image square, so its width equals whatever height it is given,
 * up to FEATURE_IMAGE_MAX_SIZE.
 */
private val FEATURE_IMAGE_ASPECT_RATIO = 1f

/**
 * Phones get a taller pagination strip than tablets; ZDLoginLandingContent chooses between the two
 * by window width.
 */
private val PHONE_PAGINATION_HEIGHT = 48.dp
private val TABLET_PAGINATION_HEIGHT = 24.dp

/**
 * Unselected dots are 5dp squares, and the selected dot is stretched to 20dp wide at the same
 * height.
 */
private val PAGINATION_DOT_SIZE = 5.dp
private val PAGINATION_SELECTED_DOT_WIDTH = 20.dp
private val PAGINATION_DOT_GAP = 4.dp
/**
 * The 80dp corner radius is more than half of the 5dp dot height, so dots become circles and the
 * selected dot becomes a pill with round ends.
 */
private val PaginationDotShape = RoundedCornerShape(80.dp)

/**
 * Caps the sign-in button width on wide windows, so it stays at most 320dp instead of spanning the
 * column.
 */
private val PRIMARY_BUTTON_MAX_WIDTH = 320.dp

/**
 * The landscape logo is square, at most 320dp on a side, and shrinks to fit when less height is
 * available.
 */
private val LOGO_SIZE = 320.dp
private val LOGO_ASPECT_RATIO = 1f

private val SIGN_IN_LOADING_SPINNER_SIZE = 40.dp

/**
 * Four sample slides, used only by the previews at the end of this file.
 */
internal val previewSlides: List<LoginCarouselSlideData> = listOf(
    LoginCarouselSlideData(
        titleRes = R.string.zd_carousel_title_1,
        descriptionRes = R.string.zd_carousel_desc_1,
        imageRes = R.drawable.zd_carousel_img_1,
    ),
    LoginCarouselSlideData(
        titleRes = R.string.zd_carousel_title_2,
        descriptionRes = R.string.zd_carousel_desc_2,
        imageRes = R.drawable.zd_carousel_img_2,
    ),
    LoginCarouselSlideData(
        titleRes = R.string.zd_carousel_title_3,
        descriptionRes = R.string.zd_carousel_desc_3,
        imageRes = R.drawable.zd_carousel_img_3,
    ),
    LoginCarouselSlideData(
        titleRes = R.string.zd_carousel_title_4,
        descriptionRes = R.string.zd_carousel_desc_4,
        imageRes = R.drawable.zd_carousel_img_4,
    ),
)

/**
 * Login landing screen: a paged carousel of [LoginCarouselSlideData] with pagination dots, the sign-in
 * button, two login prompts and an optional on-premise action in the title bar.
 *
 * The layout adapts to the host window: a two-column layout for wide landscape windows
 * (see [isLandscapeLayout]), otherwise a single column.
 */
@Composable
fun ZDLoginLandingScreen(
    modifier: Modifier = Modifier,
    carouselSlides: List<LoginCarouselSlideData>,
    initialSlideIndex: Int,
    @DrawableRes logoRes: Int,
    isSigningIn: Boolean = false,
    onSignInClick: () -> Unit,
    onFirstPromptClick: () -> Unit,
    onUseOnPremiseClick: () -> Unit,
    showUseOnPremiseInHeader: Boolean,
    onSecondPromptClick: () -> Unit,
) {
    // The carousel slides, the logo and the starting slide are combined into one data object,
    // which is read by every child composable below.
    val data = buildZDLoginLandingContentData(carouselSlides, logoRes, initialSlideIndex)

    ZDLoginLandingContent(
        modifier = modifier,
        data = data,
        isSigningIn = isSigningIn,
        onSignInClick = onSignInClick,
        onFirstPromptClick = onFirstPromptClick,
        onUseOnPremiseClick = onUseOnPremiseClick,
        showUseOnPremiseInHeader = showUseOnPremiseInHeader,
        onSecondPromptClick = onSecondPromptClick,
    )
}

/**
 * Lays out the screen from the bounds it receives: it chooses the landscape or portrait body,
 * tablet or phone spacing, and an optional width cap, then draws the title bar over the top of the
 * body.
 */
@Composable
private fun ZDLoginLandingContent(
    modifier: Modifier = Modifier,
    data: ZDLoginLandingContentData,
    isSigningIn: Boolean,
    onSignInClick: () -> Unit,
    onFirstPromptClick: () -> Unit,
    onUseOnPremiseClick: () -> Unit,
    showUseOnPremiseInHeader: Boolean,
    onSecondPromptClick: () -> Unit,
) {
    val colors = LocalZDColors.current
    // BoxWithConstraints exposes maxWidth and maxHeight for this screen's own area, which can be
    // smaller than the device in split-screen mode; all the layout choices below are based on
    // those values.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
            .testTag(LOGIN_LANDING_TEST_TAG),
    ) {
        // For example, 900x500dp is landscape; 900x1200dp is portrait because it is taller than
        // wide; 700x380dp is portrait because its height is under 400dp.
        val isLandscape = isLandscapeLayout(maxWidth, maxHeight)
        // Tablet here means that the window is at least 600dp wide. portraitContentMaxWidth
        // instead looks at the device's smallest width, so a narrow window on a tablet device is
        // still treated as a phone.
        val isTablet = maxWidth >= TABLET_MIN_WIDTH
        val actionSpacing = if (isTablet) 16.dp else 24.dp
        val paginationHeight = if (isTablet) TABLET_PAGINATION_HEIGHT else PHONE_PAGINATION_HEIGHT
        // For example, a 360dp window on a device whose smallest width is 654dp gets a 400dp cap.
        // The same window on a device whose smallest width is 360dp gets Dp.Unspecified, which
        // means no cap.
        val portraitContentMaxWidth = portraitContentMaxWidth(
            maxWidth,
            LocalConfiguration.current.smallestScreenWidthDp,
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Reserves 64dp at the top for the title bar that is drawn over this column. On phones
            // the bar is 68dp tall, so it overlaps the body's top edge by 4dp, which falls inside
            // the body's 24dp padding.
            Spacer(Modifier.height(TITLE_BAR_CONTENT_INSET))
            if (isLandscape) {
                LandscapeContent(
                    data = data,
                    paginationHeight = paginationHeight,
                    isSigningIn = isSigningIn,
                    onSignInClick = onSignInClick,
                    onFirstPromptClick = onFirstPromptClick,
                    onSecondPromptClick = onSecondPromptClick,
                )
            } else {
                PortraitContent(
                    data = data,
                    actionSpacing = actionSpacing,
                    paginationHeight = paginationHeight,
                    contentMaxWidth = portraitContentMaxWidth,
                    isSigningIn = isSigningIn,
                    onSignInClick = onSignInClick,
                    onFirstPromptClick = onFirstPromptClick,
                    onSecondPromptClick = onSecondPromptClick,
                )
            }
        }
        // Drawn last so the title bar sits above the content.
        LoginTitleBar(
            data = data,
            onUseOnPremiseClick = onUseOnPremiseClick,
            showUseOnPremiseInHeader = showUseOnPremiseInHeader,
            height = if (isTablet) TITLE_BAR_CONTENT_INSET else TITLE_BAR_SECTION_HEIGHT,
        )
    }
}

/** Two-column layout only for windows that are tablet-wide, wider than tall and tall enough. */
fun isLandscapeLayout(maxWidth: Dp, maxHeight: Dp): Boolean =
    maxWidth >= TABLET_MIN_WIDTH && maxWidth > maxHeight && maxHeight >= LANDSCAPE_MIN_HEIGHT

/**
 * Caps the portrait column to [COMPACT_CONTENT_MAX_WIDTH] when a tablet device shows the app in a
 * narrow window; otherwise the width is not capped ([Dp.Unspecified]).
 */
fun portraitContentMaxWidth(windowWidth: Dp, deviceSmallestWidthDp: Int): Dp {
    // Both conditions must hold. For example, a 599dp window on a device with smallest width 600
    // is capped, while a 600dp window or a device with smallest width 599 is not.
    if (windowWidth < TABLET_MIN_WIDTH && deviceSmallestWidthDp >= TABLET_SMALLEST_WIDTH_DP) {
        return COMPACT_CONTENT_MAX_WIDTH
    }
    // Passed to widthIn(max = ...), Dp.Unspecified leaves the maximum width unconstrained.
    return Dp.Unspecified
}

/**
 * A full-width row of the given height, drawn at the top of the screen; when
 * showUseOnPremiseInHeader is false it stays empty but still takes up that space over the content.
 */
@Composable
private fun LoginTitleBar(
    data: ZDLoginLandingContentData,
    onUseOnPremiseClick: () -> Unit,
    showUseOnPremiseInHeader: Boolean,
    height: Dp,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showUseOnPremiseInHeader) {
            // The weighted spacer takes up all free width, so the on-premise button is pushed to
            // the end of the row.
            Spacer(Modifier.weight(1f))
            ZDButton(
                text = stringResource(data.onPremiseAction.textRes),
                onClick = onUseOnPremiseClick,
                type = ZDButtonType.Secondary,
                size = ZDButtonSize.Small,
            )
        }
    }
}

/**
 * A single column in which the carousel takes all height that the action buttons leave free.
 */
@Composable
private fun PortraitContent(
    data: ZDLoginLandingContentData,
    actionSpacing: Dp,
    paginationHeight: Dp,
    contentMaxWidth: Dp,
    isSigningIn: Boolean,
    onSignInClick: () -> Unit,
    onFirstPromptClick: () -> Unit,
    onSecondPromptClick: () -> Unit,
) {
    // widthIn comes before fillMaxWidth, so the fill stops at contentMaxWidth when one is set, and
    // the parent's centred alignment then centres the column. The padding is applied inside that
    // width.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .widthIn(max = contentMaxWidth)
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the carousel whatever height remains after ActionSection is measured at
        // its natural height.
        FeatureSection(
            modifier = Modifier.weight(1f),
            data = data,
            paginationHeight = paginationHeight,
        )
        ActionSection(
            data = data,
            spacing = actionSpacing,
            isSigningIn = isSigningIn,
            onSignInClick = onSignInClick,
            onFirstPromptClick = onFirstPromptClick,
            onSecondPromptClick = onSecondPromptClick,
        )
    }
}

/**
 * Splits the width into two equal halves: the carousel on the left, and the logo with the actions
 * on the right.
 */
@Composable
private fun LandscapeContent(
    data: ZDLoginLandingContentData,
    paginationHeight: Dp,
    isSigningIn: Boolean,
    onSignInClick: () -> Unit,
    onFirstPromptClick: () -> Unit,
    onSecondPromptClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FeatureSection(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            data = data,
            paginationHeight = paginationHeight,
        )
        LandscapeLogoAndActions(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            data = data,
            isSigningIn = isSigningIn,
            onSignInClick = onSignInClick,
            onFirstPromptClick = onFirstPromptClick,
            onSecondPromptClick = onSecondPromptClick,
        )
    }
}

/**
 * Stacks the logo above the action buttons. The logo box takes the height the actions leave free,
 * and the whole group is centred vertically.
 */
@Composable
private fun LandscapeLogoAndActions(
    modifier: Modifier = Modifier,
    data: ZDLoginLandingContentData,
    isSigningIn: Boolean,
    onSignInClick: () -> Unit,
    onFirstPromptClick: () -> Unit,
    onSecondPromptClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Resolved here because contentDescription needs the text itself, not a resource id.
            val logoDescription = stringResource(R.string.zd_login_analytics_logo_desc)
            // The image loader does not run in previews, so previews show the logo as a placeholder.
            val previewPainter = if (LocalInspectionMode.current) {
                painterResource(data.logoRes)
            } else {
                null
            }
            // The model is the drawable resource id itself, which the image loader resolves.
            // sizeIn comes before fillMaxHeight, so the logo fills the box's height only up to
            // 320dp, and aspectRatio keeps it square.
            AsyncImage(
                model = data.logoRes,
                contentDescription = logoDescription,
                modifier = Modifier
                    .sizeIn(maxWidth = LOGO_SIZE, maxHeight = LOGO_SIZE)
                    .fillMaxHeight()
                    .aspectRatio(LOGO_ASPECT_RATIO),
                placeholder = previewPainter,
                contentScale = ContentScale.Fit,
            )
        }
        ActionSection(
            data = data,
            spacing = 16.dp,
            isSigningIn = isSigningIn,
            onSignInClick = onSignInClick,
            onFirstPromptClick = onFirstPromptClick,
            onSecondPromptClick = onSecondPromptClick,
        )
    }
}

/**
 * Shows the pager with its pagination dots under it. With no slides, a weighted spacer keeps the
 * dot strip at the same position at the bottom.
 */
@Composable
private fun FeatureSection(
    modifier: Modifier = Modifier,
    data: ZDLoginLandingContentData,
    paginationHeight: Dp,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The pager is created only when there is at least one page. In the empty branch
        // PaginationDots draws no dots and only keeps its height.
        if (data.pageCount > 0) {
            // The pager starts at selectedSlideIndex. It is remembered across recompositions, so
            // later changes to that index do not move an existing pager.
            val pagerState = rememberPagerState(initialPage = data.selectedSlideIndex) { data.pageCount }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .testTag(CAROUSEL_PAGER_TEST_TAG),
                pageSpacing = 24.dp,
                verticalAlignment = Alignment.CenterVertically,
            ) { page ->
                FeaturePage(data.slides[page])
            }
            PaginationDots(
                pageCount = data.pageCount,
                selectedIndex = pagerState.currentPage,
                height = paginationHeight,
            )
        } else {
            Spacer(Modifier.weight(1f))
            PaginationDots(
                pageCount = data.pageCount,
                selectedIndex = data.selectedSlideIndex,
                height = paginationHeight,
            )
        }
    }
}

/**
 * Shows one slide: a square image that takes the free height, above a fixed-height text block.
 */
@Composable
private fun FeaturePage(slide: LoginCarouselSlideData) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image gets the page height minus the 88dp text block, and is limited to 600dp wide
        // and kept square. For example, a 500dp-tall page gives a 412dp square when the page is
        // wide enough.
        Image(
            painter = painterResource(slide.imageRes),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .widthIn(max = FEATURE_IMAGE_MAX_SIZE)
                .aspectRatio(FEATURE_IMAGE_ASPECT_RATIO),
            contentScale = ContentScale.Fit,
        )
        // Because the text block has a fixed height, image size does not depend on title or
        // description length, so every page lays out its image the same way.
        FeatureText(slide)
    }
}

/**
 * The title is shown over a secondary-coloured description, and both are centred inside the fixed
 * 88dp block.
 */
@Composable
private fun FeatureText(slide: LoginCarouselSlideData) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(FEATURE_TEXT_HEIGHT),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val title = stringResource(slide.titleRes)
        ZDText(
            text = title,
            style = ZDTextStyle.Title,
            color = LocalZDColors.current.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = TITLE_MAX_LINES,
        )
        val description = stringResource(slide.descriptionRes)
        ZDText(
            text = description,
            style = ZDTextStyle.Body,
            color = LocalZDColors.current.textSecondary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = DESCRIPTION_MAX_LINES,
        )
    }
}

/**
 * Draws one dot per page, centred in a full-width strip. Every dot has the same colour, so only
 * its width marks the selected page.
 */
@Composable
private fun PaginationDots(
    pageCount: Int,
    selectedIndex: Int,
    height: Dp,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        horizontalArrangement = Arrangement.spacedBy(PAGINATION_DOT_GAP, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For example, with 4 pages and index 1 selected, the widths are 5, 20, 5 and 5 plus three
        // 4dp gaps, about 47dp in total. An index outside 0 until pageCount makes no dot wide.
        for (index in 0 until pageCount) {
            // The selected page is shown as a wider pill.
            Box(
                modifier = Modifier
                    .width(if (index == selectedIndex) PAGINATION_SELECTED_DOT_WIDTH else PAGINATION_DOT_SIZE)
                    .height(PAGINATION_DOT_SIZE)
                    .clip(PaginationDotShape)
                    .background(LocalZDColors.current.indicator),
            )
        }
    }
}

/**
 * Stacks the sign-in button and the two prompt rows, using the caller's spacing: 16 or 24dp in
 * portrait, and 16dp in landscape.
 */
@Composable
private fun ActionSection(
    data: ZDLoginLandingContentData,
    spacing: Dp,
    isSigningIn: Boolean,
    onSignInClick: () -> Unit,
    onFirstPromptClick: () -> Unit,
    onSecondPromptClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SignInButton(
            text = stringResource(data.primaryAction.textRes),
            isSigningIn = isSigningIn,
            onClick = onSignInClick,
        )
        // The prompts are read by fixed index, so data.prompts must contain at least two entries
        // or this throws. Entry 0 is wired to onFirstPromptClick and entry 1 to
        // onSecondPromptClick.
        LoginPromptRow(data.prompts[0], onFirstPromptClick)
        LoginPromptRow(data.prompts[1], onSecondPromptClick)
    }
}

/**
 * The button and the optional spinner share one centred Box, so the spinner is drawn on the middle
 * of the button.
 */
@Composable
private fun SignInButton(
    text: String,
    isSigningIn: Boolean,
    onClick: () -> Unit,
) {
    // widthIn comes before fillMaxWidth, so the button spans the column up to 320dp and is centred
    // by the parent.
    Box(
        modifier = Modifier
            .widthIn(max = PRIMARY_BUTTON_MAX_WIDTH)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // While signing in the label is hidden and clicks are ignored; the spinner is drawn on top.
        ZDButton(
            modifier = Modifier.fillMaxWidth(),
            text = if (isSigningIn) "" else text,
            onClick = {
                if (!isSigningIn) {
                    // This check sits inside the lambda, so clicks that arrive while isSigningIn
                    // is true are dropped even though the button itself is still shown.
                    onClick()
                }
            },
            type = ZDButtonType.Primary,
            size = ZDButtonSize.Large,
        )
        if (isSigningIn) {
            // The spinner's accessibility label comes from a string resource, so screen readers
            // announce the sign-in progress while the button text is empty.
            SignInLoadingSpinner(stringResource(R.string.zd_login_signing_in))
        }
    }
}

/**
 * Rotates a drawable without stopping for as long as this composable stays in the composition,
 * that is, while isSigningIn is true.
 */
@Composable
private fun SignInLoadingSpinner(contentDescription: String) {
    // The infinite transition runs from 0 to 360 degrees in 1000 ms with linear easing and
    // restarts at 0, giving a steady spin of 360 degrees per second.
    val rotation by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = FULL_ROTATION_DEGREES,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = SIGN_IN_LOADING_ROTATION_DURATION_MS, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
    )
    Image(
        painter = painterResource(R.drawable.zd_sign_in_loading_spinner),
        contentDescription = contentDescription,
        modifier = Modifier
            .size(SIGN_IN_LOADING_SPINNER_SIZE)
            .rotate(rotation),
    )
}

// region - Previews

@Composable
internal fun ZDLoginLandingScreenPreview(darkTheme: Boolean) {
    // Provides the dark-theme flag to the theme locals, so the same screen renders in light or
    // dark colours.
    CompositionLocalProvider(LocalZDDarkTheme provides darkTheme) {
        // Uses the four sample slides and starts on the first one. The first carousel image stands
        // in for the logo, and every callback does nothing.
        ZDLoginLandingScreen(
            carouselSlides = previewSlides,
            initialSlideIndex = 0,
            logoRes = R.drawable.zd_carousel_img_1,
            onSignInClick = {},
            onFirstPromptClick = {},
            onUseOnPremiseClick = {},
            showUseOnPremiseInHeader = true,
            onSecondPromptClick = {},
        )
    }
}

/**
 * Each preview below delegates to ZDLoginLandingScreenPreview and differs only in the dark flag it
 * passes and, in one case, the configuration it overrides.
 */
@Preview
@Composable
private fun ZDLoginLandingScreenPreviewMobileLight() {
    ZDLoginLandingScreenPreview(false)
}

@Preview
@Composable
private fun ZDLoginLandingScreenPreviewMobileDark() {
    ZDLoginLandingScreenPreview(true)
}

@Preview
@Composable
private fun ZDLoginLandingScreenPreviewTabletPortraitLight() {
    ZDLoginLandingScreenPreview(false)
}

@Preview
@Composable
private fun ZDLoginLandingScreenPreviewTabletPortraitDark() {
    ZDLoginLandingScreenPreview(true)
}

@Preview
@Composable
private fun ZDLoginLandingScreenPreviewTabletLandscapeLight() {
    ZDLoginLandingScreenPreview(false)
}

@Preview
@Composable
private fun ZDLoginLandingScreenPreviewSplitCompactOnTablet() {
    // Simulates a narrow window on a tablet device.
    val configuration = Configuration()
    // A smallest width of 654dp is at least 600, so in a window narrower than 600dp
    // portraitContentMaxWidth returns the 400dp cap.
    configuration.smallestScreenWidthDp = 654
    // Overriding LocalConfiguration affects only the smallestScreenWidthDp read in
    // ZDLoginLandingContent; window size still comes from the preview's own bounds.
    CompositionLocalProvider(LocalConfiguration provides configuration) {
        ZDLoginLandingScreenPreview(false)
    }
}

@Preview
@Composable
private fun ZDLoginLandingScreenPreviewSplitShortWindow() {
    // Renders the light theme through the shared preview; which layout it shows depends only on
    // the width and height this preview is given.
    ZDLoginLandingScreenPreview(false)
}

@Preview
@Composable
private fun ZDLoginLandingScreenPreviewTabletLandscapeDark() {
    ZDLoginLandingScreenPreview(true)
}

// endregion
