/*
 * Draws a rounded filter capsule whose inner layout depends on which FilterCapsuleContent variant
 * is passed and on the Medium or Small FilterCapsuleSize. FilterCapsule builds one outer modifier
 * chain: height, clip, background, a solid or dashed border, an optional click handler, semantics,
 * padding and a test tag. It then hands off to one private content composable per variant inside a
 * Row. The Selection and IncludeExclude variants share the same helpers: a title, one
 * FilterSelectionChip per chip, and an optional overflow chip, with IncludeExclude adding a mode
 * chip after the title. Colours come from LocalAppColors, and the previews pin LocalDarkTheme.
 */
package com.zoho.dashboards.zdfeature.filter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zoho.dashboards.zdfeature.filter.R

import unnamed.AppIcon
import androidx.compose.material3.Text
import unnamed.AppTextStyle
import unnamed.Avatar
import unnamed.CustomIcon
import unnamed.FirstLetterFilter
import unnamed.IconSize
import unnamed.LocalAppColors
import unnamed.LocalDarkTheme

/**
 * Each Medium constant is used when the size is Medium and each Small constant otherwise, so Small
 * has a smaller avatar and outer padding but a wider inner text padding (6dp against 5dp); the
 * mode chip padding is the same for both sizes.
 */
private val AvatarBorderWidth = 0.5.dp
private val CapsuleBorderWidth = 1.dp
private val MediumAvatarSize = 18.dp
private val MediumChipHorizontalPadding = 3.dp
private val MediumChipInnerPadding = 5.dp
private val MediumHeight = 32.dp
private val SmallAvatarSize = 16.dp
private val SmallChipHorizontalPadding = 2.dp
private val SmallChipInnerPadding = 6.dp
private val SmallHeight = 24.dp
private val ModeChipHorizontalPadding = 8.dp

/**
 * Entry point for every capsule: the content variant picks the border style, accessibility label,
 * test tag, padding and children, while size picks the height, padding and gaps; enabled only
 * takes effect through the click handler and the title colour.
 */
@Composable
fun FilterCapsule(
    modifier: Modifier = Modifier,
    content: FilterCapsuleContent,
    size: FilterCapsuleSize = FilterCapsuleSize.Medium,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    val shape = RoundedCornerShape(24.dp)
    val colors = LocalAppColors.current
    val borderWidth = CapsuleBorderWidth
    val backgroundColor = colors.capsuleBackground
    val borderColor = colors.capsuleBorder
    val chipColor = colors.chipBackground

    // Only the include/exclude variant gets the dashed border; every other variant gets the solid
    // one.
    val isIncludeExclude = content is FilterCapsuleContent.IncludeExclude

    val borderDashOn = dimensionResource(R.dimen.zd_filter_capsule_dash_on)
    val borderDashOff = dimensionResource(R.dimen.zd_filter_capsule_dash_off)

    // Only the Filter variant, which shows just an icon, gets an explicit content description; the
    // other variants get none here.
    val accessibilityLabel: String? = when {
        content is FilterCapsuleContent.Filter -> stringResource(R.string.zd_filter_icon_description)
        else -> null
    }

    val isReset = content is FilterCapsuleContent.Reset

    // The Reset variant gets its own tag so tests can tell it apart from the value-bearing
    // capsules.
    val testTag = if (isReset) "zd_filter_capsule_reset" else "zd_filter_capsule"

    // Any size other than Medium falls back to the 24dp height.
    val height = if (size == FilterCapsuleSize.Medium) MediumHeight else SmallHeight

    // Clip comes before background so the fill follows the 24dp rounded corners, and the border is
    // drawn after the fill so it sits on top of it.
    val baseModifier = modifier
        .height(height)
        .clip(shape)
        .background(backgroundColor)
        .then(
            if (isIncludeExclude) {
                // The dash and gap lengths come from dimension resources rather than the constants
                // above.
                Modifier.dashedBorder(
                    width = borderWidth,
                    color = borderColor,
                    shape = shape,
                    dashLength = borderDashOn,
                    gapLength = borderDashOff
                )
            } else {
                Modifier.border(borderWidth, borderColor, shape)
            }
        )
        .then(
            if (onClick != null) {
                Modifier
                    .clickable(enabled = enabled, onClick = onClick)
                    .pointerHoverIcon(PointerIcon.Hand)
            } else {
                Modifier
            }
        )

    // Padding is applied after clickable, so the padded area also responds to taps and shows the
    // click indication.
    val capsuleModifier = baseModifier
        .then(
            if (accessibilityLabel != null) {
                Modifier.semantics {
                    contentDescription = accessibilityLabel
                }
            } else {
                Modifier
            }
        )
            .padding(capsulePadding(size, content))
            .testTag(testTag)

    // The same gap separates every pair of Row children: the title, the mode chip, each chip and
    // the overflow chip.
    val titleToChipGap = titleToChipGap(size)

    Row(
        modifier = capsuleModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(titleToChipGap, Alignment.Start)
    ) {
        // The when covers every variant; Filter is matched by value, the others by type. Passing
        // the capsule background as the avatar border colour gives avatars a ring that matches the
        // capsule fill.
        when (content) {
            FilterCapsuleContent.Filter -> FilterLeadingIcon()
            is FilterCapsuleContent.Selection -> SelectionCapsuleContent(
                content = content,
                size = size,
                enabled = enabled,
                chipColor = chipColor,
                avatarBorderColor = backgroundColor
            )

            is FilterCapsuleContent.IncludeExclude -> IncludeExcludeCapsuleContent(
                content = content,
                size = size,
                enabled = enabled,
                chipColor = chipColor,
                avatarBorderColor = backgroundColor
            )

            is FilterCapsuleContent.Reset -> ResetCapsuleContent(
                content = content,
                enabled = enabled
            )
        }
    }
}

/**
 * Used by the title and reset label; chip text keeps chipText whether enabled or not.
 */
@Composable
private fun titleColor(enabled: Boolean): Color {
    return if (enabled) {
        LocalAppColors.current.textPrimary
    } else {
        LocalAppColors.current.contentDisabled
    }
}

/**
 * Emits its children straight into the caller's Row, so the Row's spacedBy gap, not a nested
 * layout, spaces the title from the chips. With an empty chip list only the title and any overflow
 * chip appear.
 */
@Composable
private fun SelectionCapsuleContent(
    content: FilterCapsuleContent.Selection,
    size: FilterCapsuleSize,
    enabled: Boolean,
    chipColor: Color,
    avatarBorderColor: Color
) {
    Text(
        modifier = Modifier.testTag("zd_filter_capsule_title"),
        text = content.title,
        style = AppTextStyle.Title,
        color = titleColor(enabled),
        maxLines = 1
    )

    // Chips render in list order; the code here does not trim the list or make the chips scroll.
    content.chips.forEach { chip ->
        FilterSelectionChip(
            chip = chip,
            size = size,
            chipColor = chipColor,
            avatarBorderColor = avatarBorderColor
        )
    }

    // A null count omits the overflow chip, while any non-null value, zero included, shows one;
    // for example a count of 3 is passed as 3 to the overflow string resource.
    val overflowCount = content.overflowCount
    if (overflowCount != null) {
        FilterOverflowChip(
            overflowCount = overflowCount.toInt(),
            backgroundColor = chipColor
        )
    }
}

/**
 * Same order as the selection content, with the mode chip placed between the title and the value
 * chips.
 */
@Composable
private fun IncludeExcludeCapsuleContent(
    content: FilterCapsuleContent.IncludeExclude,
    size: FilterCapsuleSize,
    enabled: Boolean,
    chipColor: Color,
    avatarBorderColor: Color
) {
    Text(
        modifier = Modifier.testTag("zd_filter_capsule_title"),
        text = content.title,
        style = AppTextStyle.Title,
        color = titleColor(enabled),
        maxLines = 1
    )

    // The exclusion flag only swaps the label text; the chips and overflow count render the same
    // in both modes.
    val modeLabel = if (content.isExclusionMode) {
        stringResource(R.string.zd_filter_exclude)
    } else {
        stringResource(R.string.zd_filter_include)
    }

    FilterModeChip(
        modeLabel = modeLabel,
        backgroundColor = chipColor
    )

    content.chips.forEach { chip ->
        FilterSelectionChip(
            chip = chip,
            size = size,
            chipColor = chipColor,
            avatarBorderColor = avatarBorderColor
        )
    }

    val overflowCount = content.overflowCount
    if (overflowCount != null) {
        FilterOverflowChip(
            overflowCount = overflowCount.toInt(),
            backgroundColor = chipColor
        )
    }
}

/**
 * The size picks three measurements: Medium uses a 3dp side padding, an 18dp avatar and 5dp around
 * the text, while Small uses 2dp, 16dp and 6dp.
 */
@Composable
private fun FilterSelectionChip(
    chip: FilterChip,
    size: FilterCapsuleSize,
    chipColor: Color,
    avatarBorderColor: Color
) {
    val isMedium = size == FilterCapsuleSize.Medium
    val shape = RoundedCornerShape(24.dp)
    val horizontalPadding = if (isMedium) MediumChipHorizontalPadding else SmallChipHorizontalPadding
    val innerPadding = if (isMedium) MediumChipInnerPadding else SmallChipInnerPadding
    val avatarSize = if (isMedium) MediumAvatarSize else SmallAvatarSize

    Row(
        modifier = Modifier
            .clip(shape)
            .background(chipColor)
            .padding(horizontal = horizontalPadding)
            .testTag("zd_filter_capsule_chip"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start)
    ) {
        // The avatar is optional; without one the chip holds only its padded text.
        chip.avatar?.let { avatar ->
            Avatar(
                modifier = Modifier.border(AvatarBorderWidth, avatarBorderColor, CircleShape),
                image = avatar,
                size = avatarSize,
                backgroundColor = LocalAppColors.current.avatarBackground
            )
        }

        // The inner padding sits only around the text, so with an avatar the gap between avatar
        // and text is 2dp of spacing plus this padding, for example 2 + 5 = 7dp at Medium.
        Text(
            modifier = Modifier.padding(horizontal = innerPadding),
            text = chip.text,
            style = AppTextStyle.Caption,
            color = LocalAppColors.current.chipText,
            maxLines = 1
        )
    }
}

/**
 * The mode chip has no avatar and keeps the same 8dp side padding at both capsule sizes.
 */
@Composable
private fun FilterModeChip(
    modeLabel: String,
    backgroundColor: Color
) {
    val shape = RoundedCornerShape(24.dp)

    Box(
        modifier = Modifier
            .clip(shape)
            .background(backgroundColor)
            .padding(horizontal = ModeChipHorizontalPadding)
            .testTag("zd_filter_capsule_mode_chip"),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = modeLabel,
            style = AppTextStyle.Caption,
            color = LocalAppColors.current.chipText,
            maxLines = 1
        )
    }
}

/**
 * Unlike the mode chip, this Box sets no content alignment, and its padding is the literal 8dp
 * rather than a named constant.
 */
@Composable
private fun FilterOverflowChip(
    overflowCount: Int,
    backgroundColor: Color
) {
    val shape = RoundedCornerShape(24.dp)

    Box(
        modifier = Modifier
            .clip(shape)
            .background(backgroundColor)
            .padding(horizontal = 8.dp)
            .testTag("zd_filter_capsule_overflow")
    ) {
        Text(
            text = stringResource(R.string.zd_filter_overflow_count, overflowCount),
            style = AppTextStyle.Caption,
            color = LocalAppColors.current.chipText,
            maxLines = 1
        )
    }
}

/**
 * Shows only the label, in the Label style rather than Title, with the same enabled or disabled
 * colour rule as titles.
 */
@Composable
private fun ResetCapsuleContent(
    content: FilterCapsuleContent.Reset,
    enabled: Boolean
) {
    Text(
        text = content.label,
        style = AppTextStyle.Label,
        color = titleColor(enabled),
        maxLines = 1
    )
}

/**
 * The icon's content description is null, and the capsule's semantics modifier supplies the Filter
 * label instead.
 */
@Composable
private fun FilterLeadingIcon() {
    AppIcon(
        Modifier.testTag("zd_filter_capsule_leading_icon"),
        CustomIcon(R.drawable.zd_filter),
        null,
        IconSize.Small,
        LocalAppColors.current.textPrimary
    )
}

/**
 * The Medium size checks first, so every Medium capsule gets 4dp all round whatever its content.
 * At Small, Reset keeps 4dp on both sides, and every other variant drops the end padding to 2dp,
 * for example start 4, top 2, end 2, bottom 2 for a small Selection.
 */
private fun capsulePadding(
    size: FilterCapsuleSize,
    content: FilterCapsuleContent
): PaddingValues {
    return when {
        size == FilterCapsuleSize.Medium -> PaddingValues(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
        content is FilterCapsuleContent.Reset -> PaddingValues(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp)
        else -> PaddingValues(start = 4.dp, top = 2.dp, end = 2.dp, bottom = 2.dp)
    }
}

/**
 * Medium capsules get 4dp between children, Small capsules 2dp.
 */
private fun titleToChipGap(size: FilterCapsuleSize): Dp {
    return if (size == FilterCapsuleSize.Medium) 4.dp else 2.dp
}

// Draws a dashed outline of the given shape on top of the content.
private fun Modifier.dashedBorder(
    width: Dp,
    color: Color,
    shape: Shape,
    dashLength: Dp,
    gapLength: Dp
): Modifier = this.drawWithContent {
    // The content is drawn first so the dashes end up on top of it. The outline is rebuilt from
    // the current size and layout direction on every draw, so it follows resizes.
    drawContent()
    val strokeWidth = width.toPx()
    // The stroke is centred on this outline, so half its width lies outside the bounds, and the
    // clip earlier in the chain only shows the inner half.
    val outline = shape.createOutline(size, layoutDirection, this)
    val path = Path()
    // Each outline kind is copied into a single Path so that one drawPath call can apply the dash
    // effect to any shape.
    when (outline) {
        is Outline.Rectangle -> path.addRect(outline.rect)
        is Outline.Rounded -> path.addRoundRect(outline.roundRect)
        is Outline.Generic -> path.addPath(outline.path)
    }
    // The interval array alternates on and off lengths in pixels, and the zero phase starts the
    // first dash at the path's starting point.
    val pathEffect = PathEffect.dashPathEffect(
        floatArrayOf(dashLength.toPx(), gapLength.toPx()),
        0f
    )
    drawPath(
        path = path,
        color = color,
        style = Stroke(
            width = strokeWidth,
            pathEffect = pathEffect
        )
    )
}

/**
 * Every preview wraps its sample in a LocalDarkTheme provider, light here and in most of the
 * others, so it renders with a fixed theme.
 */
@Preview(showBackground = true)
@Composable
private fun FilterCapsuleLeadingIconPreview() {
    CompositionLocalProvider(LocalDarkTheme provides false) { FilterLeadingIcon() }
}

/**
 * Shows a single chip at the Small size with no overflow chip.
 */
@Preview(showBackground = true)
@Composable
private fun FilterCapsuleSmallPreview() {
    val content = FilterCapsuleContent.Selection(
        title = "Legal Entity",
        chips = listOf(FilterChip(text = "Example Corp"))
    )
    CompositionLocalProvider(LocalDarkTheme provides false) {
        FilterCapsule(content = content, size = FilterCapsuleSize.Small)
    }
}

/**
 * Shows the Medium size, with its 32dp height and 4dp padding, and an overflow chip for a count of
 * 3.
 */
@Preview(showBackground = true)
@Composable
private fun FilterCapsuleMediumPreview() {
    val content = FilterCapsuleContent.Selection(
        title = "Region",
        chips = listOf(FilterChip(text = "Asia Pacific")),
        overflowCount = 3
    )
    CompositionLocalProvider(LocalDarkTheme provides false) {
        FilterCapsule(content = content, size = FilterCapsuleSize.Medium)
    }
}

/**
 * Same content as the Medium preview, rendered with the dark theme value.
 */
@Preview(showBackground = true)
@Composable
private fun FilterCapsuleMediumDarkPreview() {
    val content = FilterCapsuleContent.Selection(
        title = "Region",
        chips = listOf(FilterChip(text = "Asia Pacific")),
        overflowCount = 3
    )
    CompositionLocalProvider(LocalDarkTheme provides true) {
        FilterCapsule(content = content, size = FilterCapsuleSize.Medium)
    }
}

/**
 * With enabled false and no onClick, the capsule has no click handling, and only the title colour
 * switches to contentDisabled.
 */
@Preview(showBackground = true)
@Composable
private fun FilterCapsuleDisabledPreview() {
    val content = FilterCapsuleContent.Selection(title = "Zone")
    CompositionLocalProvider(LocalDarkTheme provides false) {
        FilterCapsule(content = content, size = FilterCapsuleSize.Small, enabled = false, onClick = null)
    }
}

/**
 * Shows the Small size with one chip and an overflow count of 5.
 */
@Preview(showBackground = true)
@Composable
private fun FilterCapsuleOverflowPreview() {
    val content = FilterCapsuleContent.Selection(
        title = "Zone",
        chips = listOf(FilterChip(text = "us central1-a")),
        overflowCount = 5
    )
    CompositionLocalProvider(LocalDarkTheme provides false) {
        FilterCapsule(content = content, size = FilterCapsuleSize.Small)
    }
}

/**
 * Shows the Reset variant with the reset test tag and the symmetric Small padding.
 */
@Preview(showBackground = true)
@Composable
private fun FilterCapsuleResetPreview() {
    val content = FilterCapsuleContent.Reset(label = "Reset")
    CompositionLocalProvider(LocalDarkTheme provides false) {
        FilterCapsule(content = content, size = FilterCapsuleSize.Small)
    }
}

/**
 * Shows the avatar branch of the chip at the Small size, so the avatar is 16dp with a 0.5dp ring
 * in the capsule background colour.
 */
@Preview(showBackground = true)
@Composable
private fun FilterCapsuleWithAvatarPreview() {
    val content = FilterCapsuleContent.Selection(
        title = "Legal Entity",
        chips = listOf(FilterChip(text = "Example Corp", avatar = FirstLetterFilter(nameInitials("Example Corp"))))
    )
    CompositionLocalProvider(LocalDarkTheme provides false) {
        FilterCapsule(content = content, size = FilterCapsuleSize.Small)
    }
}

/**
 * Shows the dashed border with three chips and an overflow count of 2; the exclusion flag is left
 * at its default.
 */
@Preview(showBackground = true)
@Composable
private fun FilterCapsuleIncludeExcludePreview() {
    val content = FilterCapsuleContent.IncludeExclude(
        title = "Region",
        chips = listOf(
            FilterChip(text = "Asia Pacific"),
            FilterChip(text = "America"),
            FilterChip(text = "Europe")
        ),
        overflowCount = 2
    )
    CompositionLocalProvider(LocalDarkTheme provides false) {
        FilterCapsule(content = content, size = FilterCapsuleSize.Small)
    }
}

/**
 * Setting the exclusion flag to false selects the include label for the mode chip.
 */
@Preview(showBackground = true)
@Composable
private fun FilterCapsuleIncludeModePreview() {
    val content = FilterCapsuleContent.IncludeExclude(
        title = "Region",
        chips = listOf(
            FilterChip(text = "Asia Pacific"),
            FilterChip(text = "America")
        ),
        isExclusionMode = false
    )
    CompositionLocalProvider(LocalDarkTheme provides false) {
        FilterCapsule(content = content, size = FilterCapsuleSize.Small)
    }
}
