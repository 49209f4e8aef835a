/*
 * Renders the About page of settings as a fixed top bar above a scrolling, centred column of logo,
 * names, version, tagline, description and features. The caller supplies the logo drawable,
 * whether a back arrow shows, and the back callback. ZDSettingsTopBar draws the bar, and
 * ZDSettingsColors supplies the background and text colours. The version is read once from the
 * package manager. The feature section is built from the AboutFeatures pairs of string resources,
 * each drawn as a title over a description.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.settings.R
import unnamed.ZDText
import unnamed.ZDTextStyle

/**
 * The About page of settings: the product logo ([resId]), name, version, tagline and the main
 * features of the app. [showNavigation] shows the back arrow (single-pane layout).
 */
@Composable
fun ZDAboutScreen(
    @DrawableRes resId: Int,
    showNavigation: Boolean,
    onBack: () -> Unit,
) {
    // This is the host's scheme from LocalZDSettingsColors when one is provided, otherwise one
    // derived from the Material colour scheme.
    val colors = ZDSettingsColors.current
    val context = LocalContext.current
    // The lookup is remembered per context, so it runs once rather than on every recomposition.
    // runCatching turns a failed package lookup into null, and orEmpty maps that, or a null
    // versionName, to an empty string.
    val versionName = remember(context) {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty()
    }
    // Tests find this page by the tag "zd_settings_about".
    Column(Modifier.fillMaxSize().background(colors.background).testTag("zd_settings_about")) {
        // Passing null instead of onBack makes the top bar draw a spacer in place of the back
        // arrow. This is the case beside the list pane, where showNavigation is false.
        ZDSettingsTopBar(
            title = stringResource(R.string.zd_settings_menu_about),
            onBack = if (showNavigation) onBack else null,
        )
        // Only this inner column scrolls, so the top bar stays put. Because padding comes after
        // verticalScroll, the 24dp inset scrolls with the content.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Image(painterResource(resId), contentDescription = null, modifier = Modifier.size(96.dp))
            Spacer(Modifier.height(16.dp))
            // A boolean resource decides whether the app-name line appears, so resource qualifiers
            // can switch it per configuration.
            if (booleanResource(R.bool.zd_settings_about_show_app_name)) {
                ZDText(text = stringResource(R.string.zd_settings_about_app_name), style = ZDTextStyle.TitleLarge, color = colors.primary)
            }
            ZDText(text = stringResource(R.string.zd_settings_about_product_name), style = ZDTextStyle.Title, color = colors.primary)
            // With an empty versionName, for example after a failed lookup, both the 4dp spacer
            // and the caption are left out, so no "version" line shows with a blank number.
            if (versionName.isNotEmpty()) {
                Spacer(Modifier.height(4.dp))
                ZDText(
                    text = stringResource(R.string.zd_settings_app_version_format, versionName),
                    style = ZDTextStyle.Caption,
                    color = colors.secondaryText,
                )
            }
            Spacer(Modifier.height(16.dp))
            ZDText(
                text = stringResource(R.string.zd_settings_about_tagline),
                style = ZDTextStyle.Body,
                color = colors.primary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))
            ZDText(
                text = stringResource(R.string.zd_settings_about_app_description),
                style = ZDTextStyle.Body,
                color = colors.secondaryText,
                textAlign = TextAlign.Center,
            )
            // Each pair is destructured into title and description resource ids. The spacer inside
            // the loop puts 16dp above every feature, including the first.
            AboutFeatures.forEach { (title, description) ->
                Spacer(Modifier.height(16.dp))
                Column(Modifier.fillMaxWidth()) {
                    ZDText(text = stringResource(title), style = ZDTextStyle.BodyTextSemiBoldSmall, color = colors.primary)
                    ZDText(text = stringResource(description), style = ZDTextStyle.BodyTextMediumSmall, color = colors.secondaryText)
                }
            }
        }
    }
}

/**
 * The list order is the on-screen order. Adding a feature means adding one title-to-description
 * pair of string resources.
 */
private val AboutFeatures = listOf(
    R.string.zd_settings_about_feature_visualizations_title to R.string.zd_settings_about_feature_visualizations_desc,
    R.string.zd_settings_about_feature_interactions_title to R.string.zd_settings_about_feature_interactions_desc,
    R.string.zd_settings_about_feature_collaboration_title to R.string.zd_settings_about_feature_collaboration_desc,
    R.string.zd_settings_about_feature_conversational_title to R.string.zd_settings_about_feature_conversational_desc,
)
