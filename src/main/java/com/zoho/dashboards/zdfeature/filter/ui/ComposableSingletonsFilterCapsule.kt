/*
 * Holds ready-made composable lambdas that each render FilterCapsule in one fixed sample setup:
 * default, small and medium sizes, an overflow count, include and exclude modes, disabled, an
 * avatar chip, a reset action and the bare filter content. Each render field builds one capsule
 * from hard-coded content, and the matching themed field passes that render lambda to
 * PreviewTheme. The fields are vals on an object, so each is created once and every read returns
 * the same lambda instance. No state is shared between them and no call order is needed.
 */
package com.zoho.dashboards.zdfeature.filter.ui

import androidx.compose.runtime.Composable
import unnamed.FirstLetterFilter
import unnamed.PreviewTheme

@Suppress(
    "unused",
    "FunctionName",
)
internal object ComposableSingletonsFilterCapsuleKt {
    /**
     * Base case with two chips under one title and no size, enabled flag or click handler, so
     * FilterCapsule's own defaults apply to all three.
     */
    @JvmField val renderRegionCapsule: @Composable () -> Unit = @Composable {
        FilterCapsule(
            content = FilterCapsuleContent.Selection(
                title = "Region",
                chips = listOf(
                    FilterChip("West"), FilterChip("East"),
                ),
            ),
        )
    }

    /**
     * The render lambda is read when this lambda runs, not when the object is initialised, so the
     * order of fields within the object does not matter.
     */
    @JvmField val themedRegionCapsule: @Composable () -> Unit = @Composable {
        PreviewTheme(renderRegionCapsule)
    }

    /**
     * Same title as the base case but a single chip, to show FilterCapsuleSize.Small.
     */
    @JvmField val renderSmallRegionCapsule: @Composable () -> Unit = @Composable {
        FilterCapsule(
            content = FilterCapsuleContent.Selection("Region", listOf(FilterChip("West"))),
            size = FilterCapsuleSize.Small,
        )
    }

    @JvmField val themedSmallRegionCapsule: @Composable () -> Unit = @Composable {
        PreviewTheme(renderSmallRegionCapsule)
    }

    @JvmField val renderMediumRegionCapsule: @Composable () -> Unit = @Composable {
        FilterCapsule(
            content = FilterCapsuleContent.Selection("Region", listOf(FilterChip("West"), FilterChip("East")),),
            size = FilterCapsuleSize.Medium,
        )
    }

    @JvmField val themedMediumRegionCapsule: @Composable () -> Unit = @Composable {
        PreviewTheme(renderMediumRegionCapsule)
    }

    /**
     * Adds overflowCount 25 on top of the base case's two chips, with size left at its default.
     */
    @JvmField val renderBadgedRegionCapsule: @Composable () -> Unit = @Composable {
        FilterCapsule(
            content = FilterCapsuleContent.Selection(
                title = "Region",
                chips = listOf(
                    FilterChip("West"),
                    FilterChip("East"),
                ),
                overflowCount = 25,
            ),
        )
    }

    @JvmField val themedBadgedRegionCapsule: @Composable () -> Unit = @Composable {
        PreviewTheme(renderBadgedRegionCapsule)
    }

    /**
     * Exclusion mode is on here and off in renderIncludeCapsule; title and medium size are the
     * same, so the two differ only in mode and chip text.
     */
    @JvmField val renderExcludeWestCapsule: @Composable () -> Unit = @Composable {
        FilterCapsule(
            content = FilterCapsuleContent.IncludeExclude(
                title = "Region",
                isExclusionMode = true,
                chips = listOf(
                    FilterChip("West"),
                ),
            ),
            size = FilterCapsuleSize.Medium,
        )
    }

    @JvmField val themedExcludeWestCapsule: @Composable () -> Unit = @Composable {
        PreviewTheme(renderExcludeWestCapsule)
    }

    /**
     * The only case in this object with enabled set to false.
     */
    @JvmField val renderFiscalYearCapsule: @Composable () -> Unit = @Composable {
        FilterCapsule(
            content = FilterCapsuleContent.Selection("Fiscal Year", listOf(FilterChip("FY26"))),
            enabled = false,
        )
    }

    @JvmField val themedFiscalYearCapsule: @Composable () -> Unit = @Composable {
        PreviewTheme(renderFiscalYearCapsule)
    }

    /**
     * The only chip here that carries an avatar, built by FirstLetterFilter from two letters.
     */
    @JvmField val renderOwnerCapsule: @Composable () -> Unit = @Composable {
        FilterCapsule(
            content = FilterCapsuleContent.Selection(
                title = "Owner",
                chips = listOf(
                    FilterChip(
                        text = "Jordan Lee",
                        avatar = FirstLetterFilter(letters = "JL"),
                    ),
                ),
            ),
        )
    }

    @JvmField val themedOwnerCapsule: @Composable () -> Unit = @Composable {
        PreviewTheme(renderOwnerCapsule)
    }

    @JvmField val renderIncludeCapsule: @Composable () -> Unit = @Composable {
        FilterCapsule(
            content = FilterCapsuleContent.IncludeExclude(
                title = "Region",
                isExclusionMode = false,
                chips = listOf(
                    FilterChip("East"),
                ),
            ),
            size = FilterCapsuleSize.Medium,
        )
    }

    @JvmField val themedIncludeCapsule: @Composable () -> Unit = @Composable {
        PreviewTheme(renderIncludeCapsule)
    }

    /**
     * The only case given an onClick, and the handler is a no-op lambda.
     */
    @JvmField val renderResetCapsule: @Composable () -> Unit = @Composable {
        FilterCapsule(
            content = FilterCapsuleContent.Reset("Reset"),
            onClick = {},
        )
    }

    @JvmField val themedResetCapsule: @Composable () -> Unit = @Composable {
        PreviewTheme(renderResetCapsule)
    }

    /**
     * FilterCapsuleContent.Filter is passed as a value without arguments, so this case has no
     * title or chips.
     */
    @JvmField val renderFilterCapsule: @Composable () -> Unit = @Composable {
        FilterCapsule(content = FilterCapsuleContent.Filter)
    }

    @JvmField val themedFilterCapsule: @Composable () -> Unit = @Composable {
        PreviewTheme(renderFilterCapsule)
    }
}
