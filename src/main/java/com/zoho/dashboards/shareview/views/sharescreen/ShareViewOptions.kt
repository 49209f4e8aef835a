/*
 * Draws the sharing options in Compose: a "who can access" row, a divider, and then either a
 * loading skeleton or a one-section list of URL access options. ShareViewOptions holds no state of
 * its own. It takes the count, the loading flags and the publish config as parameters, and it
 * reports taps through openRoute and openURL. It can also navigate on its own once a fetch
 * finishes with a positive count, if the caller asks for that. getURLSection builds the list items
 * from the publish config, and URLOptionsLoading fills the same space while isLoading is true.
 */
package com.zoho.dashboards.shareview.views.sharescreen

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.ZDListItemModal as AccessItem
import unnamed.ArrayUtils
import com.zoho.dashboards.components.ZDListWithSections as GroupedSettingsList
import com.zoho.dashboards.components.ZDListActionListener as SettingsListener
import com.zoho.zdcore.share.datamodals.ShareURLPublishConfig as ShareUrlPublishConfig
import com.zoho.dashboards.components.ZDListSectionModal as UrlSection
import unnamed.LoadingIndicator
import com.zoho.dashboards.ui.theme.TextColor as labelTextColor
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular

@Composable
fun ShareViewOptions(
    modifier: Modifier = Modifier,
    whoCanAccessCount: Int,
    openRoute: (route: String) -> Unit,
    openURL: (url: String) -> Unit,
    showUrlOptions: Boolean,
    shareUrlPublishConfig: ShareUrlPublishConfig,
    isFetching: Boolean,
    isLoading: Boolean,
    openWhoCanAccessViewAfterFetch: Boolean,
) {
    // The row is dimmed only when fetching has finished and the count is zero. For example,
    // isFetching=false with a count of 0 gives 0.5, while any fetching state gives 1 whatever the
    // count.
    val alpha = if (!isFetching && whoCanAccessCount == 0) 0.5f else 1f
    // The arrow fades further than the text, to 0.2, under the same zero-count condition, so a
    // disabled row is easier to see.
    val navImageAlpha = if (!isFetching && whoCanAccessCount == 0) 0.2f else 1f
    val context = LocalContext.current

    // Keyed on both values, so the effect runs again whenever either changes. If the flag is true
    // and the count moves from 0 to 3 after a fetch, the route opens. A count that stays at 0
    // never navigates.
    LaunchedEffect(whoCanAccessCount, openWhoCanAccessViewAfterFetch) {
            if (openWhoCanAccessViewAfterFetch && whoCanAccessCount >= 1) {
                openRoute("WHOCANACCESS")
            }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(top = 14.dp)
                .height(44.dp)
                .fillMaxWidth()
                .clickable(enabled = isFetching ||
                        whoCanAccessCount != 0){
                    openRoute("WHOCANACCESS")
                }
                .padding(
                    start = 20.dp,
                    end = 15.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Label on the start, count or loader and the arrow on the end
            Box(contentAlignment = Alignment.CenterStart) {
                // The label, the count or loader, and the arrow all sit stacked in one Box. They
                // line up because the later children fill the width and align to the end.
                Text(
                    text = context.getString(R.string.share_view_who_can_access),
                    modifier = Modifier.alpha(alpha),
                    style = TextStyle.getRegular(14.sp, labelTextColor)
                )

                // The loader's 30dp end padding matches the count's. This keeps both clear of the
                // arrow, which also aligns to the end of the same Box.
                if (isFetching) {
                    LoadingIndicator(
                        modifier = Modifier
                            .height(16.dp)
                            .width(72.dp)
                            .align(Alignment.CenterEnd)
                            .padding(end = 30.dp)
                            .clip(RoundedCornerShape(10.dp))
                    )
                } else {
                    Text(
                        text = whoCanAccessCount.toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.End)
                            .padding(end = 30.dp)
                            .alpha(alpha),
                        style = TextStyle.getRegular(14.sp, labelTextColor)
                    )
                }

                // The drawable is picked from the night-mode flag on every recomposition.
                Image(
                    painter = painterResource(
                        if (AppProperties.isNightMode())
                            R.drawable.disclosure_indicators
                        else R.drawable.disclosure_indicators_black
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.End),
                    alpha = navImageAlpha
                )
            }
        }

        HorizontalDivider(modifier = Modifier.padding(start = 20.dp))

        // isLoading is checked first, so the skeleton replaces the list even when showUrlOptions
        // is true. When both are false, nothing is drawn below the divider.
        if (isLoading) {
            URLOptionsLoading()
        } else if (showUrlOptions) {
            GroupedSettingsList(
                sections = ArrayUtils.singletonListOf(getURLSection(context, shareUrlPublishConfig)),
                actionListener = object : SettingsListener {
                    override fun onListItemSelection(item: AccessItem) {
                        // The item's name field is passed straight to openURL, so the caller must
                        // tell the options apart by that value.
                        openURL(item.name)
                    }

                    // The items here are not switches, so toggle events are ignored.
                    override fun onListSwitchItemToggle(item: AccessItem, isChecked: Boolean) {}
                },
                itemSpacing = 14.dp
            )
        }
    }
}

@Composable
private fun URLOptionsLoading() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // This bar takes 28% of the width and stands in for the section header above the list.
            LoadingIndicator(
                modifier = Modifier
                    .padding(20.dp)
                    .height(17.0.dp)
                    .fillMaxWidth(0.28f)
                    .clip(RoundedCornerShape(10.dp))
            )
        }
        // Three 70dp placeholders stand in for the list rows while the options are loading.
        val loadingItemCount = 3
        repeat(loadingItemCount) {
            LoadingIndicator(
                modifier = Modifier
                    .height(70.dp)
                    .fillMaxWidth()
                    .padding(bottom = 10.dp)
            )
        }
    }
}

/**
 * Returns one section that always contains the login option. The private option is added when
 * privateUrlConfig is non-null. The public option is added when publicViewConfig is non-null and
 * the user is not on-premise. So the section holds one to three items. An on-premise user who has
 * both configs gets two: login and private.
 */
private fun getURLSection(context: Context, shareURLPublishConfig: ShareUrlPublishConfig): UrlSection {

    val accessItemList: ArrayList<AccessItem> = ArrayUtils.arrayListOf(
        AccessItem(
            context.getString(R.string.share_access_with_login),
            context.getString(R.string.share_access_with_login_description),
            "Settings",
            "Login"
        )
    )
    if (shareURLPublishConfig.privateUrlConfig != null) {
        accessItemList.add(
            AccessItem(
                context.getString(R.string.share_access_without_login),
                context.getString(R.string.share_access_without_login_description),
                "Settings",
                "Private")
        )
    }
    // Both parts of the check must pass. A public config alone is not enough for on-premise users.
    if (shareURLPublishConfig.publicViewConfig != null && !shareURLPublishConfig.isOnpremiseUser) {
        accessItemList.add(
            AccessItem(
                context.getString(R.string.share_access_within_org_or_external),
                context.getString(R.string.share_access_within_org_or_external_description),
                "Settings",
                "Public")
        )
    }

    // The section title comes from the permalink string, and the items keep the order in which
    // they were added.
    return UrlSection(context.getString(R.string.share_view_url_permalink), accessItemList)
}
