/*
 * Builds the Compose sheet where a user sets how a shared view can be reached through a published
 * URL. AccessWithURLScreen reads one AccessWithURLState and lays out, top to bottom: the app bar
 * from AccessURLAppBar, the link and embed rows from PublishURLAndEmbed once a URL exists, a
 * permission section that depends on the option type, the PublishConfigurations section and an
 * optional Remove row. Edits to public level, password, expiry date, error flags and the current
 * publish configuration are written straight onto the state object. Back, Done, Regenerate and
 * Remove are only forwarded to the caller. A local showPopUp flag is set by copy taps and cleared
 * by the popup's own callback.
 */
package com.zoho.dashboards.shareview.views

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.components.Border
import com.zoho.dashboards.components.ZDAppBarButton
import com.zoho.dashboards.components.ZDAppBarButtonData
import com.zoho.dashboards.components.ZDSectionHeader
import com.zoho.dashboards.components.ZDTopBarPopUp
import com.zoho.dashboards.components.border
import com.zoho.dashboards.components.gesturesDisabled
import com.zoho.dashboards.shareview.SharedViewType
import com.zoho.dashboards.ui.theme.getSectionSeperatorColor
import com.zoho.dashboards.ui.theme.getShareDoneButtonColor
import com.zoho.dashboards.ui.theme.getShareRegenerateButtonBGColor
import com.zoho.dashboards.ui.theme.getShareRemoveButtonColor
import com.zoho.zdcore.share.datamodals.SharePrivateURLConfig as SharePrivateViewConfig
import com.zoho.zdcore.share.datamodals.SharePublicURLConfig as SharePublicViewConfig
import unnamed.ZDTopBar
import unnamed.currentServerName
import unnamed.zdTypography

/**
 * Public access level selector section composable.
 *
 * @param modifier Modifier for the container.
 * @param publicViewConfig Public access configuration; when null no options are listed.
 * @param type Currently selected public type.
 * @param onTypeSelected Callback fired when user selects a public access type.
 */
@Composable
fun AccessPermissionPublic(modifier: Modifier = Modifier, publicViewConfig : SharePublicViewConfig?, type : AccessURLOptionType.PublicType?, onTypeSelected: (AccessURLOptionType.PublicType) -> Unit) {
    val context = LocalContext.current
    // getPublicLevels returns the choices in a fixed order: YOUR_ORG, then BUSINESS_ORG, then
    // WEB_EXTERNAL. A null config yields an empty list, so only the section header is drawn.
    val existingTypes = getPublicLevels(publicViewConfig)

    Column(modifier = modifier) {
        ZDSectionHeader(title = context.getString(R.string.share_url_access_permission_title))
        existingTypes.forEach { publicType ->
            val desc = when(publicType){
                AccessURLOptionType.PublicType.WEB_EXTERNAL -> context.getString(R.string.share_url_access_permission_public_web)
                // Rows exist only when publicViewConfig is non-null, so the empty-string fallback
                // applies only when the org name itself is missing. The server name comes from the
                // global AppDelegate.appMeta, not from the config.
                AccessURLOptionType.PublicType.YOUR_ORG -> context.getString(R.string.share_url_access_permission_public_your_org, AppDelegate.appMeta.currentServerName, publicViewConfig?.orgName ?: "")
                AccessURLOptionType.PublicType.BUSINESS_ORG -> context.getString(R.string.share_url_access_permission_public_business_org, publicViewConfig?.businessOrgName ?: "")
            }
            // The whole row and the radio button both call onTypeSelected, so a tap anywhere on
            // the row selects that level. The selection is not held here; the caller must pass the
            // new value back as type for the radio to move.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 54.dp)
                    .clickable { onTypeSelected(publicType) }
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null type matches no entry, so no radio is shown as selected.
                RadioButton(
                    selected = publicType == type,
                    onClick = { onTypeSelected(publicType) },
                    modifier = Modifier.size(16.dp).padding(start = 4.dp)
                )
                Text(
                    text = desc,
                    modifier = Modifier.padding(start = 18.dp),
                    style = zdTypography.textStyle(14.sp, Color.Unspecified)
                )
            }//Row
            // Draws a divider between rows but not after the last one. Each level appears at most
            // once in the list, so comparing by value finds the last row correctly. Example: with
            // both org flags set there are three rows and two dividers.
            if (publicType != existingTypes.last()) HorizontalDivider(modifier = Modifier.padding(start = 20.dp))
        }
    }
}

/**
 * Top app bar for the access-with-URL sheet.
 *
 * @param type Selects the title: with login, within org or external, or without login.
 * @param showDoneButton When true, a Done action is shown.
 * @param isUpdateInProgress Passed to the Done action while an update runs.
 * @param onBackClick Callback when user presses back.
 * @param onDoneClick Callback when user presses done.
 */
@Composable
private fun AccessURLAppBar(type: AccessURLOptionType, showDoneButton: Boolean, isUpdateInProgress: Boolean, onBackClick: () -> Unit,onDoneClick: () -> Unit) {
    val context = LocalContext.current
    // Picks the title from the option type; a new AccessURLOptionType would need its own branch
    // here.
    val title = when(type){
        AccessURLOptionType.Login -> R.string.share_access_with_login
        AccessURLOptionType.Public -> R.string.share_access_within_org_or_external
        AccessURLOptionType.Private -> R.string.share_access_without_login
    }
    // The Done spinner follows isUpdateInProgress. The button data is built on every composition
    // but is only placed in the bar when showDoneButton is true.
    val doneAction = ZDAppBarButtonData(
        type = ZDAppBarButtonData.Type.Text, text = context.getString(R.string.common_done), color = getShareDoneButtonColor(), tag = "done", onClick = { onDoneClick() }, isLoading = isUpdateInProgress
    )
    ZDTopBar(
        title = context.getString(title),
        onNavigationClick = { onBackClick() },
        actions = { if (showDoneButton) ZDAppBarButton(data = doneAction) }
    )
}

/**
 * Screen for configuring access to a view through a published URL.
 *
 * @param type Shared view type, or null.
 * @param state Current state of the access-with-URL screen.
 * @param onPublishConfigurationClick Callback passed on to the publish configurations section.
 * @param onBackClick Callback when the user taps back.
 * @param onRegenerateClick Callback when the user taps Regenerate.
 * @param onDoneClick Callback when the user taps Done.
 * @param onRemoveClick Callback when the user taps Remove.
 * @param onRenderSettingChanged Callback passed on to the publish configurations section.
 */
@Composable
fun AccessWithURLScreen(type: SharedViewType?, state: AccessWithURLState, onPublishConfigurationClick: () -> Unit = {}, onBackClick: () -> Unit = {}, onRegenerateClick: () -> Unit, onDoneClick: () -> Unit, onRemoveClick: () -> Unit, onRenderSettingChanged: (ChartRenderSettingScreenType) -> Unit) {
    val context = LocalContext.current
    // Local flag shared by the copy callbacks, which set it, and the popup's last lambda, which
    // resets it.
    var showPopUp by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
                // Composed before the app bar in the same 48dp Box, so the bar is drawn on top of
                // it. Both share the bar's full size.
                ZDTopBarPopUp(
                    showPopUp,
                    getShareDoneButtonColor(),
                    Modifier.fillMaxSize().background(getShareDoneButtonColor()),
                    { },
                    { showPopUp = false }
                )
                // The bar sits outside the dimmed, gesture-blocked body, so Back and Done stay
                // usable while an update or delete runs.
                AccessURLAppBar(state.accessURLOptionType, state.showDoneButton, state.isUpdateInProgress, onBackClick,onDoneClick)
            }
        }
    ) { paddingValues ->
        // Content is dimmed and gestures are blocked while an update or delete runs
        val isBusy = state.isUpdateInProgress || state.deleteInProgress
        Surface(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(top = 12.dp)
                .alpha(if (isBusy) 0.5f else 1.0f)
        ) {
            // Blocking gestures on the scroll column stops both scrolling and every tap in the
            // body while isBusy is true. The 0.5 alpha above is only the visual cue for this.
            Column(modifier = Modifier.verticalScroll(rememberScrollState()).gesturesDisabled(isBusy)) {
                // With no enter or exit transition, the link section appears and disappears at
                // once whenever isURLGenerated changes.
                AnimatedVisibility(
                    visible = state.isURLGenerated,
                    enter = EnterTransition.None,
                    exit = ExitTransition.None
                ) {
                    PublishURLAndEmbed(
                        modifier = Modifier.padding(top = 18.dp),
                        viewUrl = state.viewURL,
                        embedUrl = state.embedURL,
                        canRegenerate = state.canRegenerate,
                        onCopyClick = { showPopUp = true },
                        onRegenerateClick = onRegenerateClick
                    )
                }
                when (state.accessURLOptionType) {
                    // Login access has no extra permission options, so nothing is drawn between
                    // the links and the configurations.
                    AccessURLOptionType.Login -> {}
                    AccessURLOptionType.Public -> {
                        AccessPermissionPublic(
                            modifier = Modifier.padding(top = 25.dp),
                            publicViewConfig = state.shareURLPublishConfig.publicViewConfig,
                            type = state.publicLevel,
                            onTypeSelected = { state.publicLevel = it }
                        )
                    }
                    AccessURLOptionType.Private -> {
                        // When no private config is saved, a default SharePrivateViewConfig is
                        // passed so the private section can still render.
                        val privateViewConfig = state.shareURLPublishConfig.privateUrlConfig ?: SharePrivateViewConfig()
                        AccessPermissionPrivate(
                            Modifier.padding(top = 25.dp),
                            state.password,
                            state.expiryDate,
                            { value ->
                                var password = value
                                // Any edit clears the password error until validation flags it
                                // again.
                                state.isPasswordError = false
                                val config = state.shareURLPublishConfig.privateUrlConfig
                                if (config != null) {
                                    val savedPassword = config.password
                                    // "-1" marks a password kept from the saved configuration
                                    if (config.isEnabled(savedPassword) && state.password == "-1" && password.isEmpty()) {
                                        password = savedPassword
                                    }
                                }
                                state.password = password
                            },
                            { value ->
                                var expiryDate = value
                                // Any edit clears the expiry error until validation flags it
                                // again.
                                state.isExpiryError = false
                                val config = state.shareURLPublishConfig.privateUrlConfig
                                if (config != null) {
                                    val savedExpiryDate = config.expiryDate
                                    // "-1" marks an expiry date kept from the saved configuration
                                    if (config.isEnabled(savedExpiryDate) && state.expiryDate == "-1" && expiryDate.isEmpty()) {
                                        expiryDate = savedExpiryDate
                                    }
                                }
                                state.expiryDate = expiryDate
                            },
                            state.isPasswordError,
                            state.isExpiryError,
                            privateViewConfig,
                            !state.showDoneButton
                        )
                    }
                }
                // Receives the option type, the shared view type and the current public level, so
                // changes made in the sections above are reflected here.
                PublishConfigurations(
                    state.accessURLOptionType,
                    type,
                    state.publicLevel,
                    state.publishConfigurationState,
                    onPublishConfigurationClick,
                    {
                        // Runs before the assignment, so while updateErrorStates executes,
                        // state.currentPublishConfiguration still holds the previous value.
                        state.updateErrorStates(it)
                        state.currentPublishConfiguration = it
                    },
                    onRenderSettingChanged
                )
                // The Remove row appears only when canRemove is true. It has borders on top and
                // bottom, and tapping it forwards straight to onRemoveClick with no confirmation
                // here.
                if (state.canRemove) {
                    val border = Border(1.dp, getSectionSeperatorColor())
                    Row(
                        modifier = Modifier
                            .padding(vertical = 30.dp)
                            .height(44.dp)
                            .fillMaxWidth()
                            .border(top = border, bottom = border)
                            .clickable(onClick = onRemoveClick),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = context.getString(R.string.common_remove),
                            modifier = Modifier.padding(start = 20.dp),
                            style = zdTypography.textStyle(14.sp, getShareRemoveButtonColor())
                        )
                    }
                }
            }
        }
    }
}

/**
 * Publish/embed share data section. Displays two [ZDLinkView]s: Link, Embed.
 *
 * @param modifier Modifier for the container.
 * @param viewUrl URL to the view.
 * @param embedUrl Embed URL.
 * @param canRegenerate When true, shows the regenerate button next to the section label.
 * @param onCopyClick Callback passed to each Link/Embed row.
 * @param onRegenerateClick Callback for the regenerate button.
 */
@Composable
fun PublishURLAndEmbed(modifier: Modifier = Modifier,viewUrl: String,embedUrl: String,canRegenerate: Boolean = false,onCopyClick: () -> Unit, onRegenerateClick: () -> Unit){
    val context = LocalContext.current
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = context.getString(R.string.zdb_share_publish_label).uppercase(),
                modifier = Modifier.testTag("title").padding(bottom = 6.dp),
                textAlign = TextAlign.Start,
                style = zdTypography.labelStyle()
            )
            Spacer(modifier = Modifier.weight(1f))
            // Regenerate is hidden unless the caller passes canRegenerate = true; the default is
            // false.
            if (canRegenerate) {
                Row(
                    modifier = Modifier
                        .padding(bottom = 6.dp)
                        .background(getShareRegenerateButtonBGColor(), RoundedCornerShape(6.dp))
                        .clickable(onClick = onRegenerateClick),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(painter = painterResource(R.drawable.share_regenerate), contentDescription = "Regenerate URL")
                    Text(
                        text = context.getString(R.string.share_access_without_login_regenerate),
                        modifier = Modifier.padding(start = 5.dp, end = 16.dp),
                        style = zdTypography.textStyle(12.sp, Color.Unspecified)
                    )
                }
            }
        }
        HorizontalDivider()
        // Both link rows share one onCopyClick with no argument, so the caller cannot tell whether
        // the link or the embed URL was copied.
        ZDLinkView(
            Modifier.padding(top = 10.dp),
            context.getString(R.string.share_access_url_link),
            viewUrl,
            onCopyClick
        )
        ZDLinkView(
            Modifier.padding(top = 10.dp),
            context.getString(R.string.share_access_url_embed),
            embedUrl,
            onCopyClick
        )
    }
}

/**
 * Returns an empty list for a null config. Otherwise it adds the org levels allowed by their flags
 * and always appends WEB_EXTERNAL last. Example: isOrgPublicAllowed false and
 * isBussOrgPublicAllowed true gives [BUSINESS_ORG, WEB_EXTERNAL].
 */
private fun getPublicLevels(publicViewConfig : SharePublicViewConfig?) : List<AccessURLOptionType.PublicType> {
    return if (publicViewConfig == null) {
        emptyList()
    } else {
        val list = mutableListOf<AccessURLOptionType.PublicType>()
        if(publicViewConfig.isOrgPublicAllowed) {
            list.add(AccessURLOptionType.PublicType.YOUR_ORG)
        }
        if(publicViewConfig.isBussOrgPublicAllowed) {
            list.add(AccessURLOptionType.PublicType.BUSINESS_ORG)
        }
        list.add(AccessURLOptionType.PublicType.WEB_EXTERNAL)
        list
    }
}
