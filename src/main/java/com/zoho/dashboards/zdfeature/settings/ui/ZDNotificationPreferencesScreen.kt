/*
 * Renders the notification preferences settings screen from a NotificationPreferencesUiState: a
 * top bar, then one of three bodies chosen by uiState.screen. The three bodies are a loading
 * shimmer card, a scrollable card of preference rows, and an error view with a refresh action.
 * State flows one way: the screen only reads uiState and reports user actions upward through
 * onEvent. It sends NotificationPreferenceSelected with a row's type when an unselected row is
 * tapped, and NotificationPreferencesRefresh from the error view. Row titles and descriptions come
 * from a mapping of each row's type, test tags mark the screen, the loading card, the error view
 * and every row, and sample rows feed three previews of the loading, ready and error states.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.settings.R
import com.zoho.dashboards.zdresources.R as ZDResourcesR
import com.zoho.dashboards.zdapp.theme.ZDAppTheme as ColdTechTheme
import unnamed.LocalZDColors
import unnamed.NotificationPreference.AccountActions as NotificationPreferenceAccountActions
import unnamed.NotificationPreference.Commenting as NotificationPreferenceCommenting
import unnamed.NotificationPreference.DataSync as NotificationPreferenceDataSync
import unnamed.NotificationPreference.Group as NotificationPreferenceGroup
import unnamed.NotificationPreferenceRow
import unnamed.NotificationPreference.Schedule as NotificationPreferenceSchedule
import unnamed.NotificationPreferenceSelected
import unnamed.NotificationPreference.Share as NotificationPreferenceShare
import unnamed.NotificationPreferenceType
import unnamed.NotificationPreferencesError
import unnamed.NotificationPreferencesEvent
import unnamed.NotificationPreferencesLoading
import unnamed.NotificationPreferencesReady
import unnamed.NotificationPreferencesRefresh
import unnamed.NotificationPreferencesUiState
import unnamed.ZDIcons
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem
import unnamed.ZDSettingsItemModel
import unnamed.ZDSettingsToggle
import unnamed.ZDShimmer
import unnamed.ZDStateAction
import unnamed.ZDStateView
import unnamed.ZDStateViewStyle
import unnamed.zdSettingsItemColors

/** Notification preferences screen: detail top bar followed by the content for the current status. */
@Composable
public fun ZDNotificationPreferencesScreen(
    uiState: NotificationPreferencesUiState,
    isRefreshing: Boolean = true,
    onBackClick: () -> Unit,
    onEvent: (NotificationPreferencesEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The screen fills its bounds on the bgWhisper colour of the current LocalZDColors, and the
    // outer test tag lets UI tests find it whatever state is showing.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalZDColors.current.bgWhisper)
            .testTag("zd_notification_preferences_screen"),
    ) {
        // The top bar is drawn in every state; isRefreshing, which defaults to true when a caller
        // omits it, is only passed through to the bar and is not read anywhere else here.
        ZDSettingsDetailTopAppBar(
            stringResource(R.string.zd_settings_menu_notification_preference),
            isRefreshing,
            onBackClick,
        )
        // Loading and Ready are matched by equality as single values, while the error branch
        // matches by type with is, so any NotificationPreferencesError instance, such as the new
        // one built in the error preview, lands there.
        when (uiState.screen) {
            NotificationPreferencesLoading -> {
                ZDNotificationPreferencesLoadingContent()
            }
            NotificationPreferencesReady -> {
                // Only this branch reads uiState.items and selectedPreference; each row tap is
                // wrapped into NotificationPreferenceSelected carrying the tapped row's type
                // before it reaches onEvent.
                ZDNotificationPreferencesReadyContent(
                    list = uiState.items,
                    selectedPreference = uiState.selectedPreference,
                    onSelect = { type -> onEvent(NotificationPreferenceSelected(type)) },
                )
            }
            is NotificationPreferencesError -> {
                // The refresh action emits the NotificationPreferencesRefresh event; no field of
                // the error value is read by this screen.
                ZDNotificationPreferencesErrorContent(
                    onRefresh = { onEvent(NotificationPreferencesRefresh) },
                )
            }
        }
    }
}

@Composable
private fun ZDNotificationPreferencesLoadingContent(
    modifier: Modifier = Modifier,
) {
    // The description is resolved here because stringResource is a composable call, while the
    // semantics lambda below is not composable and cannot call it.
    val loadingDescription = stringResource(R.string.zd_notification_pref_loading_content_description)
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
    ) {
        // The placeholder is a single card 52dp tall holding a shimmer 160dp wide that fills the
        // card's height, merged into one accessibility node.
        ZDSettingsSurfaceCard(
            Modifier
                .height(52.dp)
                .testTag("zd_notification_pref_loading")
                // Announced to accessibility services as an indeterminate progress indicator.
                .semantics(mergeDescendants = true) {
                    contentDescription = loadingDescription
                    progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                },
        ) {
            ZDShimmer(
                modifier = Modifier.width(LoadingShimmerWidth.dp).fillMaxHeight(),
            )
        }
    }
}

@Composable
private fun ZDNotificationPreferencesReadyContent(
    list: List<NotificationPreferenceRow>,
    selectedPreference: NotificationPreferenceType?,
    onSelect: (NotificationPreferenceType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        ZDSettingsSurfaceCard {
            // Rows are drawn in list order, and the flag is true only while the index is below
            // lastIndex: with six rows, indexes 0 to 4 get true and index 5 gets false, and an
            // empty list leaves the card empty.
            list.forEachIndexed { index, item ->
                val isLast = index < list.lastIndex
                // The flag arrives as isError and is used only as showDivider, so every row except
                // the last draws a divider beneath it.
                ZDNotificationPreferenceRowItem(
                    row = item,
                    selectedPreference = selectedPreference,
                    isError = isLast,
                    onClick = { onSelect(item.type) },
                )
            }
        }
    }
}

@Composable
private fun ZDNotificationPreferenceRowItem(
    row: NotificationPreferenceRow,
    selectedPreference: NotificationPreferenceType?,
    isError: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A row counts as not selected whenever its type differs from selectedPreference, so a null
    // selectedPreference leaves every row enabled and clickable.
    val isNotSelected = selectedPreference != row.type
    // The pair is destructured in order, title resource id first and description resource id
    // second.
    val (titleRes, descriptionRes) = row.type.titleAndDescriptionRes()
    // The same tag is set on the modifier and on the item model, so both carry the per-type
    // identifier.
    val itemRowTestId = ZDNotificationPreferencesTestTags.row(row.type)

    // Both enabled and the click guard read isNotSelected, so tapping the already selected
    // preference sends no event. The toggle's checked state comes from row.isSelected instead, so
    // it is read independently of selectedPreference.
    ZDSettingsItem(
        modifier
            .testTag(itemRowTestId)
            // The row of the selected preference is exposed as disabled.
            .semantics {
                if (!isNotSelected) {
                    disabled()
                }
            },
        ZDSettingsItemModel(
            title = stringResource(titleRes),
            description = stringResource(descriptionRes),
            trailing = ZDSettingsToggle(row.isSelected),
            showDivider = isError,
            enabled = isNotSelected,
            testTag = itemRowTestId,
            onClick = {
                if (isNotSelected) {
                    // Forwards to the parent, which turns the tap into
                    // NotificationPreferenceSelected for this row's type.
                    onClick()
                }
            },
        ),
        zdSettingsItemColors(checkedColor = LocalZDColors.current.accent),
    )
}

@Composable
private fun ZDNotificationPreferencesErrorContent(
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag("zd_notification_pref_error"),
        contentAlignment = Alignment.Center,
    ) {
        // The error view shows a cloud-off icon tinted with the theme's error colour at 160dp, the
        // error title in textPrimary, and a refresh action that calls onRefresh.
        ZDStateView(
            title = stringResource(R.string.zd_notification_pref_error_title),
            style = ZDStateViewStyle.Default,
            illustration = {
                Icon(
                    imageVector = ZDIcons.CloudOff,
                    contentDescription = null,
                    tint = LocalZDColors.current.error,
                    modifier = Modifier.size(ErrorIllustrationSize.dp),
                )
            },
            titleColor = LocalZDColors.current.textPrimary,
            action = ZDStateAction(
                stringResource(R.string.zd_notification_pref_refresh),
                ZDResourcesR.drawable.zd_refresh_button,
                onRefresh,
            ),
        )
    }
}

/**
 * Both sizes are plain floats converted with .dp where used, so 160f becomes a 160dp shimmer width
 * and a 160dp icon.
 */
private val LoadingShimmerWidth: Float = 160f
private val ErrorIllustrationSize: Float = 160f

// region Private helpers

private fun NotificationPreferenceType.titleAndDescriptionRes(): Pair<Int, Int> = when (this) {
    // As a when expression with no else branch it must cover every type, so a type added to
    // NotificationPreferenceType does not compile until its pair of string ids is added here.
    NotificationPreferenceShare -> R.string.zd_notification_pref_share to R.string.zd_notification_pref_share_desc
    NotificationPreferenceGroup -> R.string.zd_notification_pref_group to R.string.zd_notification_pref_group_desc
    NotificationPreferenceCommenting -> R.string.zd_notification_pref_commenting to R.string.zd_notification_pref_commenting_desc
    NotificationPreferenceSchedule -> R.string.zd_notification_pref_schedule to R.string.zd_notification_pref_schedule_desc
    NotificationPreferenceAccountActions ->
        R.string.zd_notification_pref_account_actions to
            R.string.zd_notification_pref_account_actions_desc

    NotificationPreferenceDataSync ->
        R.string.zd_notification_pref_data_sync to
            R.string.zd_notification_pref_data_sync_desc
}

// endregion

// region Sample data

public fun sampleNotificationPreferenceRows(
    enabled: Boolean = false,
): List<NotificationPreferenceRow> = listOf(
    NotificationPreferenceRow(type = NotificationPreferenceShare, isSelected = enabled),
    NotificationPreferenceRow(type = NotificationPreferenceGroup, isSelected = enabled),
    NotificationPreferenceRow(type = NotificationPreferenceCommenting, isSelected = enabled),
    NotificationPreferenceRow(type = NotificationPreferenceSchedule, isSelected = enabled),
    NotificationPreferenceRow(type = NotificationPreferenceAccountActions, isSelected = enabled),
    NotificationPreferenceRow(type = NotificationPreferenceDataSync, isSelected = enabled),
)

// endregion

// region Previews

@Preview(showBackground = true)
@Composable
private fun ZDNotificationPreferencesScreenLoadingPreview() {
    // The loading preview passes an empty item list, which is enough because the loading branch
    // never reads items.
    ColdTechTheme {
        ZDNotificationPreferencesScreen(
            uiState = NotificationPreferencesUiState(
                screen = NotificationPreferencesLoading,
                items = emptyList(),
            ),
            isRefreshing = false,
            onBackClick = {},
            onEvent = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ZDNotificationPreferencesScreenReadyPreview() {
    ColdTechTheme {
        // The ready preview shows the six sample rows with every toggle off and leaves
        // selectedPreference at its default.
        ZDNotificationPreferencesScreen(
            uiState = NotificationPreferencesUiState(
                screen = NotificationPreferencesReady,
                items = sampleNotificationPreferenceRows(enabled = false),
            ),
            isRefreshing = false,
            onBackClick = {},
            onEvent = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ZDNotificationPreferencesScreenErrorPreview() {
    ColdTechTheme {
        // The error preview builds a NotificationPreferencesError with no arguments; the screen
        // picks the error branch by its type alone.
        ZDNotificationPreferencesScreen(
            uiState = NotificationPreferencesUiState(
                screen = NotificationPreferencesError(),
                items = emptyList(),
            ),
            isRefreshing = false,
            onBackClick = {},
            onEvent = {},
        )
    }
}

// endregion
