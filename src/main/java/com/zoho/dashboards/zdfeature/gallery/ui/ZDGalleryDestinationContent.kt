/*
 * Renders the gallery screen for the current navigation destination: a catalogue root with a top
 * bar, a catalogue search view, or one workspace's dashboard list with its own in-place search
 * mode. The public entry point picks a private composable by destination. Each view builds its
 * header, then hands the matching state result to ZDGalleryResultPane along with empty-state text,
 * a has-items flag and a Refresh callback, and supplies a grid or list as the pane's content.
 * Apart from the local text of a search field, user input never changes the shown data here. Every
 * click or query edit goes out as a ZDGalleryUiAction through onAction, and the caller passes new
 * state back in.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.gallery.R
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryDestination
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryUiAction
import com.zoho.dashboards.zdfeature.gallery.viewmodel.asList
import unnamed.ZDTopBarDefaults
import com.zoho.dashboards.zdfeature.home.ui.ZDTopBarActionIcon
import unnamed.DefaultRowStyle
import unnamed.DashboardMeta as GalleryDashboard
import unnamed.GalleryDashboardsState
import unnamed.CatalogueSection
import unnamed.ZDGallerySample as GallerySample
import unnamed.GalleryScreenState as GalleryState
import unnamed.IconSize
import unnamed.ListRow
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import unnamed.ZDSearchField
import unnamed.SearchIcon
import unnamed.ZDTopBar
import unnamed.rememberSearchFieldState

/**
 * Shows one workspace's dashboards: chrome on top (top bar or search field), then the result pane.
 * The empty text and illustration depend on showSearchEmpty. For example, search active with query
 * "abc" gives the dashboard-search empty text plus the search illustration. Search active with an
 * empty query, or search off, gives the plain empty text and no illustration.
 */
@Composable
private fun ZDGalleryDashboardsContent(
    dashboard: GallerySample?,
    searchState: GalleryDashboardsState,
    onAction: (ZDGalleryUiAction) -> Unit,
) {
    // The unwrapped list only feeds hasItems and the grouped list. The pane itself receives the
    // raw searchState.dashboards result.
    val list = searchState.dashboards.asList<GalleryDashboard>()
    val showSearchEmpty = searchState.isSearchActive && searchState.searchQuery.isNotEmpty()
    Column(
        modifier = Modifier.fillMaxSize().testTag("zd_gallery_dashboards"),
    ) {
        DashboardListChrome(
            dashboard = dashboard,
            searchState = searchState,
            onAction = onAction,
        )
        ZDGalleryResultPane(
            result = searchState.dashboards,
            emptyText =
                if (showSearchEmpty) {
                    stringResource(R.string.zd_gallery_empty_dashboard_search)
                } else {
                    stringResource(R.string.zd_gallery_empty_dashboards)
                },
            hasItems = list.isNotEmpty(),
            onRefresh = { onAction(ZDGalleryUiAction.Refresh) },
            modifier = Modifier.fillMaxSize(),
            resultContent = ZDGalleryResultContent.Dashboards,
            emptyIllustration =
                if (showSearchEmpty) {
                    { GallerySearchEmptyIllustration() }
                } else {
                    null
                },
        ) {
            // The id comes from the looked-up sample when there is one. When workspaceDashboard
            // returned null, it falls back to searchState.workspaceId. This id is put into every
            // OpenDashboard action.
            DashboardGroupedList(
                workspaceId = dashboard?.id ?: searchState.workspaceId,
                list = list,
                onAction = onAction,
            )
        }
    }
}

/**
 * All rows sit inside a single lazy item, so the whole group is drawn as one rounded card and
 * every row is composed together rather than row by row.
 */
@Composable
private fun DashboardGroupedList(
    workspaceId: Long,
    list: List<GalleryDashboard>,
    onAction: (ZDGalleryUiAction) -> Unit,
) {
    val colors = LocalThemeColors.current
    LazyColumn(
        modifier = Modifier.fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .testTag("zd_gallery_dashboard_list"),
    ) {
        item(key = "dashboard-group") {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(24.dp))
                    .background(colors.groupBackground)
                    .testTag("zd_gallery_dashboard_group"),
            ) {
                // With three dashboards, lastIndex is 2, so rows 0 and 1 get dividers and row 2
                // does not. An empty list still draws the card, but with no rows.
                list.forEachIndexed { index, dashboard ->
                    ListRow(
                        modifier = Modifier.testTag(ZDGalleryTestTags.dashboardRow(dashboard.id)),
                        title = dashboard.name,
                        trailingContent = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                contentDescription = null,
                            )
                        },
                        style = DefaultRowStyle,
                        // Every row but the last one is followed by a divider.
                        showDivider = index != list.lastIndex,
                        onClick = { onAction(ZDGalleryUiAction.OpenDashboard(workspaceId, dashboard.id)) },
                    )
                }
            }
        }
    }
}

/**
 * While search is active, the search field replaces the top bar entirely; the early return keeps
 * both from rendering at once. The title falls back to the generic gallery title when no sample
 * matched the workspace. The search icon here and the field's close button both send
 * ToggleDashboardSearch, so that one action switches the mode in both directions.
 */
@Composable
private fun DashboardListChrome(
    dashboard: GallerySample?,
    searchState: GalleryDashboardsState,
    onAction: (ZDGalleryUiAction) -> Unit,
) {
    if (searchState.isSearchActive) {
        DashboardSearchField(searchState, onAction)
        return
    }
    ZDTopBar(
        title = dashboard?.title ?: stringResource(R.string.zd_gallery_title),
        onNavigationClick = { onAction(ZDGalleryUiAction.Back) },
        actions = {
            GallerySearchIconButton(
                onClick = { onAction(ZDGalleryUiAction.ToggleDashboardSearch) },
                testTag = "zd_gallery_dashboard_search_action",
                contentDescription = stringResource(R.string.zd_gallery_dashboard_search_action),
            )
        },
    )
}

/**
 * queryState is seeded from searchState.searchQuery. Each edit first updates this local field
 * state with the new text, then reports the same text as DashboardSearchQuery.
 */
@Composable
private fun DashboardSearchField(
    searchState: GalleryDashboardsState,
    onAction: (ZDGalleryUiAction) -> Unit,
) {
    val queryState = rememberSearchFieldState(searchState.searchQuery)
    ZDSearchField(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("zd_gallery_dashboard_search_field"),
        state = queryState,
        onQueryChange = { value ->
            queryState.updateText(value)
            onAction(ZDGalleryUiAction.DashboardSearchQuery(value))
        },
        placeholder = stringResource(R.string.zd_gallery_dashboard_search_placeholder),
        onClose = { onAction(ZDGalleryUiAction.ToggleDashboardSearch) },
    )
}

/**
 * Root top-bar action. Unlike the dashboard search icon, it sends OpenSearch rather than a toggle.
 */
@Composable
private fun GallerySearchAction(onAction: (ZDGalleryUiAction) -> Unit) {
    GallerySearchIconButton(
        onClick = { onAction(ZDGalleryUiAction.OpenSearch) },
        testTag = "zd_gallery_search_action",
        contentDescription = stringResource(R.string.zd_gallery_search_action),
    )
}

/**
 * Stacks two images in a centred box: the background drawable at 160 dp and the search foreground
 * at 80 dp on top of it. The result is a half-size foreground centred on the background. Both
 * search views use it for their empty state.
 */
@Composable
internal fun GallerySearchEmptyIllustration() {
    Box(modifier = Modifier.size(GallerySearchEmptyIllustrationSize), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(com.zoho.dashboards.zdresources.R.drawable.zd_empty_state_background),
            contentDescription = null,
            modifier = Modifier.size(GallerySearchEmptyIllustrationSize),
        )
        Image(
            painter = painterResource(com.zoho.dashboards.zdresources.R.drawable.zd_search_empty_state),
            contentDescription = null,
            modifier = Modifier.size(GallerySearchEmptyForegroundSize),
        )
    }
}

/**
 * Shared search button for both top bars. The tint comes from the theme's iconTint and the size
 * from ZDTopBarDefaults.ActionSize, while the caller supplies the click handler, test tag and
 * accessibility text.
 */
@Composable
private fun GallerySearchIconButton(
    onClick: () -> Unit,
    testTag: String,
    contentDescription: String,
) {
    val color = LocalThemeColors.current.iconTint
    ZDTopBarActionIcon(
        modifier = Modifier.size(ZDTopBarDefaults.ActionSize),
        onClick = onClick,
        icon = SearchIcon,
        testTag = testTag,
        size = IconSize.Large,
        tint = color,
        contentDescription = contentDescription,
    )
}

private val GallerySearchEmptyIllustrationSize = 160.dp
private val GallerySearchEmptyForegroundSize = 80.dp

/**
 * Dashboards is matched with is because it carries a workspaceId; that id is passed to
 * workspaceDashboard, whose result may be null. showHeader reaches only the root view. searchState
 * is used only for Dashboards, and state only for the other two destinations.
 */
@Composable
fun ZDGalleryDestinationContent(
    destination: ZDGalleryDestination,
    state: GalleryState,
    searchState: GalleryDashboardsState,
    onAction: (ZDGalleryUiAction) -> Unit,
    workspaceDashboard: (Long) -> GallerySample?,
    showHeader: Boolean = true,
) {
    when (destination) {
        ZDGalleryDestination.Root -> ZDGalleryRootContent(
            state = state,
            onAction = onAction,
            showHeader = showHeader,
        )
        ZDGalleryDestination.Search -> ZDGallerySearchContent(state, onAction)
        is ZDGalleryDestination.Dashboards -> ZDGalleryDashboardsContent(
            dashboard = workspaceDashboard(destination.workspaceId),
            searchState = searchState,
            onAction = onAction,
        )
    }
}

/**
 * When showHeader is false, the navigation click is null, so the top bar gets no close handler;
 * when true, it sends Close. Tapping a sample sends OpenSample with that sample's id.
 */
@Composable
private fun ZDGalleryRootContent(
    state: GalleryState,
    onAction: (ZDGalleryUiAction) -> Unit,
    showHeader: Boolean = true,
) {
    val list = state.sections.asList<CatalogueSection>()
    Column(modifier = Modifier.fillMaxSize().testTag("zd_gallery_root")) {
        ZDTopBar(
            title = stringResource(R.string.zd_gallery_title),
            onNavigationClick = if (showHeader) {
                { onAction(ZDGalleryUiAction.Close) }
            } else {
                null
            },
            actions = {
                GallerySearchAction(onAction)
            },
        )
        // The root pane passes neither emptyIllustration nor resultContent, so it takes whatever
        // defaults ZDGalleryResultPane declares.
        ZDGalleryResultPane(
            result = state.sections,
            emptyText = stringResource(R.string.zd_gallery_empty_catalogue),
            hasItems = list.isNotEmpty(),
            onRefresh = { onAction(ZDGalleryUiAction.Refresh) },
            modifier = Modifier.fillMaxSize(),
        ) {
            ZDGalleryCatalogueGrid(
                list,
                { sample -> onAction(ZDGalleryUiAction.OpenSample(sample.id)) },
                Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Search view over the catalogue. Closing its field sends Back rather than a toggle. hasItems is
 * computed from the raw results list, while the grid receives the grouped list.
 */
@Composable
private fun ZDGallerySearchContent(
    state: GalleryState,
    onAction: (ZDGalleryUiAction) -> Unit,
) {
    val queryState = rememberSearchFieldState(state.searchQuery)
    val catalogue = state.sections.asList<CatalogueSection>()
    // Both lists serve as remember keys below, so grouping is recomputed only when either list
    // changes, not on every recomposition.
    val results = state.searchResults.asList<GallerySample>()
    // Search hits are regrouped by their catalogue entries before they reach the grid.
    val groupedResults = remember(catalogue, results) { groupGallerySearchHits(catalogue, results) }
    Column(modifier = Modifier.fillMaxSize().testTag("zd_gallery_search")) {
        ZDSearchField(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .testTag("zd_gallery_search_field"),
            state = queryState,
            onQueryChange = { value ->
                queryState.updateText(value)
                onAction(ZDGalleryUiAction.SearchQuery(value))
            },
            placeholder = stringResource(R.string.zd_gallery_search_placeholder),
            onClose = { onAction(ZDGalleryUiAction.Back) },
        )
        // Unlike the dashboard view, this pane always gets the search illustration for its empty
        // state, even when the query is empty.
        ZDGalleryResultPane(
            result = state.searchResults,
            emptyText = stringResource(R.string.zd_gallery_empty_search),
            hasItems = results.isNotEmpty(),
            onRefresh = { onAction(ZDGalleryUiAction.Refresh) },
            modifier = Modifier.fillMaxSize(),
            emptyIllustration = { GallerySearchEmptyIllustration() },
        ) {
            ZDGalleryCatalogueGrid(
                groupedResults,
                { sample -> onAction(ZDGalleryUiAction.OpenSample(sample.id)) },
                Modifier.fillMaxSize(),
            )
        }
    }
}
