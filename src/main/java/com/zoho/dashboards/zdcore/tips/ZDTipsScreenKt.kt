/*
 * Draws a tips screen in Compose that shows either a sectioned list of chart rows or, once a chart
 * is requested, a column of tip cards for that chart. ZDTipsRoute wraps ZDTipsScreen and sends
 * both system back and the app bar arrow through one callback. That callback returns to the list
 * while a chart is requested and otherwise leaves the screen. ZDTipsScreen looks up the requested
 * chart in charts and resolves its detail model through ZDTipsContent.resolveChart. Rows call
 * onChartClick only for charts present in charts. Previews run inside ZDTipsPreviewTheme, which
 * sets LocalTheme to false.
 */
@file:JvmName("ZDTipsScreenKt")

package com.zoho.dashboards.zdcore.tips

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdcore.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import unnamed.CustomIcon
import unnamed.IconSize
import unnamed.LocalTheme
import unnamed.LocalZDColors
import unnamed.ZDTextStyle.Body as ZDBodyTextStyle
import unnamed.ZDIcon
import unnamed.ZDText
import unnamed.ZDTheme
import unnamed.ZDTextStyle.Title as ZDTitleTextStyle
import unnamed.ZDTopAppBar
import unnamed.ZDTopAppBarDefaults
import unnamed.ZDTopAppBarNavigationIcon

/**
 * Tag on the chart list's LazyColumn, so tests can find and scroll it.
 */
const val ZD_TIPS_CHART_LIST_TEST_TAG = "zd_tips_chart_list"

const val ZD_TIPS_DETAIL_LIST_TEST_TAG = "zd_tips_detail_list"

/**
 * Put on every divider between rows, so tests can count dividers against row counts.
 */
const val ZD_TIPS_ROW_DIVIDER_TEST_TAG = "zd_tips_row_divider"

/**
 * Custom semantics key that carries a row's resolved label, so tests can match a row by its text
 * after its children are merged.
 */
val ZDTipsRowLabelKey = SemanticsPropertyKey<String>("ZDTipsRowLabel")

/**
 * Private delegate that writes ZDTipsRowLabelKey; ZDTipsChartRow is its only user here.
 */
private var SemanticsPropertyReceiver.zdTipsRowLabel by ZDTipsRowLabelKey

/**
 * Maps a legacy page-type string to a chart id with fromLegacyName and hands off to the chartId
 * overload. If the name does not map, it returns early and draws nothing.
 */
@Composable
fun ZDTipsDetailList(
    pageType: String,
    modifier: Modifier = Modifier,
) {
    val chartId = ZDTipsChartId.fromLegacyName(pageType) ?: return

    ZDTipsDetailList(
        chartId = chartId,
        modifier = modifier,
    )
}

/**
 * Fixed-height card with a text column that takes the remaining width and a square image on the
 * right. mergeDescendants makes accessibility read the title and description as one node, and the
 * image has no description. Title lines are capped at 2 and description lines at 3 because the
 * caller fixes the card height to ZD_TIPS_CARD_SIZE.
 */
@Composable
private fun ZDTipsCard(
    page: ZDTipsPageUiModel,
    modifier: Modifier = Modifier,
) {
    val colors = LocalZDColors.current

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(26.dp))
            .background(colors.cardBackground)
            .semantics(mergeDescendants = true) { },
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            ZDText(
                modifier = Modifier.fillMaxWidth(),
                text = page.title,
                style = ZDTitleTextStyle,
                color = colors.textPrimary,
                maxLines = 2,
            )

            ZDText(
                modifier = Modifier.fillMaxWidth(),
                text = page.description,
                style = ZDBodyTextStyle,
                color = colors.textPrimary,
                maxLines = 3,
            )
        }

        Image(
            painter = painterResource(page.imageRes),
            contentDescription = null,
            modifier = Modifier
                .height(ZD_TIPS_CARD_SIZE)
                .width(ZD_TIPS_CARD_SIZE),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Lazy list with one item per section, keyed by section id, so ids must be unique or LazyColumn
 * throws. The rows inside a section sit in a plain Column, so a section is composed in full.
 */
@Composable
internal fun ZDTipsChartList(
    sections: List<ZDTipsListSectionDefinition>,
    charts: List<ZDTipsChartUiModel>,
    onChartClick: (ZDTipsChartId) -> Unit,
) {
    val colors = LocalZDColors.current

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag(ZD_TIPS_CHART_LIST_TEST_TAG),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 24.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        items(sections, key = ZDTipsListSectionDefinition::id) { section ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                ZDText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    text = stringResource(section.titleRes),
                    style = ZDTitleTextStyle,
                    color = colors.sectionTitle,
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(26.dp))
                        .background(colors.cardBackground),
                ) {
                    // Only the last row has no divider. With 3 rows, lastIndex is 2, so dividers
                    // follow rows 0 and 1.
                    section.rows.forEachIndexed { index, row ->
                        ZDTipsChartRow(
                            definition = row,
                            showDivider = index != section.rows.lastIndex,
                            onClick = {
                                val detailChartId = row.detailChartId
                                // Only open details for charts that are actually available.
                                if (detailChartId != null && charts.any { chart -> chart.chartId == detailChartId }) {
                                    // A row whose detailChartId is null or missing from charts
                                    // stays clickable, but a tap does nothing.
                                    onChartClick(detailChartId)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Prototype sections with two charts (PIE and BAR), so only rows that point at those two open
 * details.
 */
@Composable
@Preview
private fun ZDTipsChartListDataPreview() {
    ZDTipsPreviewTheme {
        ZDTipsChartList(
            sections = ZDTipsContent.prototypeSections,
            charts = previewCharts(),
            onChartClick = {},
        )
    }
}

/**
 * Every section row is still drawn with an empty chart list, but no tap reaches onChartClick.
 */
@Composable
@Preview
private fun ZDTipsChartListEmptyPreview() {
    ZDTipsPreviewTheme {
        ZDTipsChartList(
            sections = ZDTipsContent.prototypeSections,
            charts = emptyList(),
            onChartClick = {},
        )
    }
}

/**
 * A row of fixed height made of an icon, a label that takes the free width and a trailing arrow,
 * with an optional divider below. The label is resolved once and used for both the text and the
 * semantics. Row and icon test tags are built from rowId, so each tag is distinct only if rowIds
 * are distinct.
 */
@Composable
private fun ZDTipsChartRow(
    definition: ZDTipsListRowDefinition,
    showDivider: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalZDColors.current
    val label = stringResource(definition.labelRes)

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(ZD_TIPS_ROW_HEIGHT)
                .clickable(
                    role = Role.Button,
                    onClick = onClick,
                )
                .semantics(mergeDescendants = true) {
                    // Stored on the merged node, so tests see it on the same node that has the
                    // button role and click action.
                    zdTipsRowLabel = label
                }
                .testTag("zd_tips_row_" + definition.rowId)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Box(
                modifier = Modifier.testTag("zd_tips_icon_" + definition.rowId),
            ) {
                ZDIcon(
                    icon = CustomIcon(definition.iconRes),
                    contentDescription = null,
                    size = IconSize.Large,
                    tint = colors.textPrimary,
                )
            }

            ZDText(
                modifier = Modifier.weight(1f),
                text = label,
                style = ZDBodyTextStyle,
                color = colors.textPrimary,
            )

            ZDIcon(
                icon = CustomIcon(R.drawable.zd_tips_sub_view_arrow),
                contentDescription = null,
                size = IconSize.Large,
                tint = colors.textSecondary,
            )
        }

        // The divider is indented at the start by the row height rather than spanning the full row
        // width.
        if (showDivider) {
            Box(
                modifier = Modifier
                    .padding(start = ZD_TIPS_ROW_HEIGHT)
                    .fillMaxWidth()
                    .height(ZD_TIPS_DIVIDER_HEIGHT)
                    .background(colors.divider)
                    .testTag(ZD_TIPS_ROW_DIVIDER_TEST_TAG),
            )
        }
    }
}

/**
 * Resolves the detail model once per chartId and theme pair. context is read but is not a remember
 * key, so a new context alone does not re-resolve. If resolveChart gives null, nothing is drawn.
 */
@Composable
fun ZDTipsDetailList(
    chartId: ZDTipsChartId,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val theme = LocalTheme.current
    val model = remember(
        chartId,
        theme,
    ) {
        ZDTipsContent.resolveChart(context, chartId, theme)
    }

    if (model == null) return

    ZDTipsDetailListContent(
        model = model,
        modifier = modifier,
    )
}

/**
 * The caller's modifier goes to the LazyColumn, not to the outer Box, which always fills the
 * space. Cards fill the width up to ZD_TIPS_MAX_CARD_WIDTH and are centred, so on wide screens
 * they stay narrow in the middle.
 */
@Composable
internal fun ZDTipsDetailListContent(
    model: ZDTipsChartDetailUiModel,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .testTag(ZD_TIPS_DETAIL_LIST_TEST_TAG),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Keys come from pageItemKey so that each card keeps its own state when pages change.
            itemsIndexed(
                model.pages,
                key = { index, page -> pageItemKey(model, index, page) },
            ) { index, page ->
                ZDTipsCard(
                    page = page,
                    modifier = Modifier
                        .fillMaxWidth()
                        .widthIn(max = ZD_TIPS_MAX_CARD_WIDTH)
                        .height(ZD_TIPS_CARD_SIZE)
                        .testTag("zd_tips_card_$index"),
                )
            }
        }
    }
}

/**
 * Joins the chart enum name, the page title and the index. For example, PIE with a page titled
 * "Select" at index 0 gives "PIE_Select_0". The index keeps keys unique even when two pages share
 * a title.
 */
private fun pageItemKey(
    model: ZDTipsChartDetailUiModel,
    index: Int,
    page: ZDTipsPageUiModel,
): Any =
    "${model.chartId.name}_${page.title}_$index"

@Composable
@Preview
private fun ZDTipsDetailListContentDataPreview() {
    ZDTipsPreviewTheme {
        ZDTipsDetailListContent(
            model = previewDetailChart(),
        )
    }
}

/**
 * Empty page list, so the LazyColumn has no items and only the background shows.
 */
@Composable
@Preview
private fun ZDTipsDetailListContentEmptyPreview() {
    ZDTipsPreviewTheme {
        ZDTipsDetailListContent(
            model = ZDTipsChartDetailUiModel(
                ZDTipsChartId.PIE,
                stringResource(R.string.tipsView_chart_title_pie),
                persistentListOf(),
            ),
        )
    }
}

/**
 * Sets LocalTheme to false before ZDTheme, so previews resolve colours and content against that
 * value whatever the host setting is.
 */
@Composable
private fun ZDTipsPreviewTheme(
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalTheme provides false) {
        ZDTheme(content = content)
    }
}

/**
 * Entry point that owns back navigation. It builds one back action and gives it both to
 * BackHandler and to the screen's app bar arrow, so both act the same way.
 */
@Composable
internal fun ZDTipsRoute(
    charts: List<ZDTipsChartUiModel>,
    requestedChartId: ZDTipsChartId?,
    onChartClick: (ZDTipsChartId) -> Unit,
    onBackToCharts: () -> Unit,
    onBack: () -> Unit,
) {
    // Keyed on requestedChartId and both callbacks, so a new lambda is made only when one of them
    // changes. A non-null requestedChartId makes back go to the list; null makes it call onBack.
    val onBackClick: () -> Unit = remember(
        requestedChartId,
        onBackToCharts,
        onBack,
    ) {
        {
            if (requestedChartId != null) {
                onBackToCharts()
            } else {
                onBack()
            }
        }
    }

    BackHandler(
        onBack = onBackClick,
    )

    ZDTipsScreen(
        charts = charts,
        requestedChartId = requestedChartId,
        onChartClick = onChartClick,
        onBack = onBackClick,
    )
}

/**
 * Chooses between the list and the detail view from requestedChartId. It resolves the detail model
 * and sets the app bar title to match.
 */
@Composable
fun ZDTipsScreen(
    charts: List<ZDTipsChartUiModel>,
    requestedChartId: ZDTipsChartId?,
    onChartClick: (ZDTipsChartId) -> Unit,
    onBack: () -> Unit,
) {
    val colors = LocalZDColors.current
    val context = LocalContext.current
    val theme = LocalTheme.current
    // Null when requestedChartId is null or is not found in charts. Either way the list is shown,
    // yet ZDTipsRoute still routes back to onBackToCharts for a non-null id.
    val requestedModel = charts.firstOrNull { chart -> chart.chartId == requestedChartId }
    // Re-resolved only when the found chart id, the theme or the context changes, so normal
    // recomposition does not call resolveChart again.
    val detailModel = remember(
        requestedModel?.chartId,
        theme,
        context,
    ) {
        requestedModel?.let { model ->
            ZDTipsContent.resolveChart(context, model.chartId, theme)
        }
    }
    // Read once at first composition and kept for the life of this composable.
    val sections = remember { ZDTipsContent.prototypeSections }

    Scaffold(
        topBar = {
            val title = if (requestedModel == null) {
                stringResource(R.string.zd_tips_title)
            } else {
                requestedModel.title
            }
            ZDTopAppBar(
                title = title,
                navigationIcon = ZDTopAppBarNavigationIcon.Back,
                onNavigationClick = onBack,
                colors = ZDTopAppBarDefaults.colors(
                    colors.screenBackground,
                    colors.textPrimary,
                    colors.textPrimary,
                    colors.iconPrimary,
                ),
            )
        },
        containerColor = colors.screenBackground,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.screenBackground)
                .padding(innerPadding)
                .windowInsetsPadding(WindowInsets.navigationBars),
        ) {
            // When a chart is found but resolveChart gave null, neither branch runs and the area
            // under the app bar stays empty.
            if (requestedModel == null) {
                ZDTipsChartList(
                    sections = sections,
                    charts = charts,
                    onChartClick = onChartClick,
                )
            } else if (detailModel != null) {
                ZDTipsDetailListContent(
                    model = detailModel,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Shows the list view, because requestedChartId is null.
 */
@Composable
@Preview
private fun ZDTipsScreenDataPreview() {
    ZDTipsPreviewTheme {
        ZDTipsScreen(
            charts = previewCharts(),
            requestedChartId = null,
            onChartClick = {},
            onBack = {},
        )
    }
}

/**
 * An empty charts list still draws every section row, but none opens details.
 */
@Composable
@Preview
private fun ZDTipsScreenEmptyPreview() {
    ZDTipsPreviewTheme {
        ZDTipsScreen(
            charts = emptyList(),
            requestedChartId = null,
            onChartClick = {},
            onBack = {},
        )
    }
}

/**
 * Composable because the titles come from stringResource. It gives two charts, PIE and BAR, and
 * the previews share them.
 */
@Composable
internal fun previewCharts(): ImmutableList<ZDTipsChartUiModel> =
    persistentListOf(
        ZDTipsChartUiModel(
            ZDTipsChartId.PIE,
            stringResource(R.string.tipsView_chart_title_pie),
            R.drawable.pie_black,
        ),
        ZDTipsChartUiModel(
            ZDTipsChartId.BAR,
            stringResource(R.string.tipsView_chart_title_bar),
            R.drawable.bar_black,
        ),
    )

/**
 * A PIE detail model with two pages (select and drill-down) for the detail previews.
 */
@Composable
internal fun previewDetailChart(): ZDTipsChartDetailUiModel =
    ZDTipsChartDetailUiModel(
        ZDTipsChartId.PIE,
        stringResource(R.string.tipsView_chart_title_pie),
        persistentListOf(
            ZDTipsPageUiModel(
                stringResource(R.string.tipsView_title_select),
                stringResource(R.string.tipsView_description_pie_select),
                R.drawable.select_pie_black,
            ),
            ZDTipsPageUiModel(
                stringResource(R.string.tipsView_title_drillDown),
                stringResource(R.string.tipsView_description_pie_drill),
                R.drawable.drill_pie_black,
            ),
        ),
    )
/**
 * Also used as the divider's start indent in ZDTipsChartRow.
 */
private val ZD_TIPS_ROW_HEIGHT = 52.dp
private val ZD_TIPS_DIVIDER_HEIGHT = 1.dp
private val ZD_TIPS_MAX_CARD_WIDTH = 520.dp
/**
 * Used for both the card height and the image's width and height, so the image is a square as tall
 * as the card.
 */
private val ZD_TIPS_CARD_SIZE = 160.dp
