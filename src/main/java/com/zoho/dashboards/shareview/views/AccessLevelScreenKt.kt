/*
 * Builds the access-level editing screen: a top bar with a back action, a scrollable list of
 * permission sections, and an update button pinned to the bottom. When share data is present, the
 * list is headed by the user's avatar and name. AccessLevelScreen holds the section list as
 * saveable state and rebuilds it from AccessLevelUtils whenever permissions change, then passes it
 * to AccessScreenContent for layout. Switch toggles come back through a SectionActionListener,
 * which hands the permissions to AccessLevelUtils.updatePermission, reports the same object upward
 * and refreshes the sections. While loading, the content is drawn at half opacity with the
 * gesturesDisabled modifier applied.
 */
@file:JvmName("AccessLevelScreenKt")

package com.zoho.dashboards.shareview.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.R
import com.zoho.dashboards.components.ZDContactImage
import com.zoho.dashboards.components.gesturesDisabled
import com.zoho.dashboards.shareview.AccessLevelUtils
import com.zoho.dashboards.ui.theme.DashboardsTheme
import unnamed.OptionSection as AccessSection
import unnamed.AccessSectionsList
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular
import unnamed.ZDTopBar
import unnamed.SectionActionListener
import unnamed.ShareOptionItem
import unnamed.ShareData
import unnamed.ShareViewDetails
import unnamed.UserPermissions

@Composable
fun AccessLevelScreen(
    viewDetailsForShare: ShareViewDetails, userPermissions: UserPermissions,
    shareData: ShareData? = null, isPreviewMode: Boolean = false,
    isLoading: Boolean = false, onPermissionsChanged: (UserPermissions) -> Unit,
    onTitleChanged: (String) -> Unit, onBack: () -> Unit, onUpdate: () -> Unit,
    isForURL: Boolean = false
) {
    // The initial value is computed only on first composition and is restored after recreation, so
    // later changes must assign sections explicitly.
    var sections by rememberSaveable {
        mutableStateOf(AccessLevelUtils.getSections(viewDetailsForShare, userPermissions, isForURL))
    }

    // The effect restarts only when the passed userPermissions no longer equals the previous key.
    // This covers permissions replaced by the caller, while local toggles rebuild the list
    // themselves in onPermissionUpdated.
    LaunchedEffect(userPermissions) {
        sections = AccessLevelUtils.getSections(viewDetailsForShare, userPermissions, isForURL)
    }

    // Forwards section list actions to the screen callbacks and refreshes the sections
    val listActionListener = object : SectionActionListener {
        // The order matters: the permission is updated first, the caller is notified with the
        // result, and only then are the sections rebuilt so the list shows the new state.
        override fun onPermissionUpdated(item: ShareOptionItem, isSwitchON: Boolean) {
            AccessLevelUtils.updatePermission(item, userPermissions, isSwitchON)
            onPermissionsChanged(userPermissions)
            sections = AccessLevelUtils.getSections(viewDetailsForShare, userPermissions, isForURL)
        }

        override fun onTitleSelected(title: String) {
            onTitleChanged(title)
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            val title = LocalContext.current.getString(R.string.share_view_access_level_title)
            ZDTopBar(
                title = title,
                onNavigationClick = { onBack() }
            )
        }
    ) { innerPadding ->
        val alpha = if (isLoading) 0.5f else 1f
        // The modifier supplies the Scaffold padding, so the content starts below the top bar.
        AccessScreenContent(
            Modifier.padding(innerPadding).fillMaxHeight().fillMaxWidth()
                .gesturesDisabled(isLoading).alpha(alpha),
            shareData, sections,
            listActionListener, { onUpdate() }, isPreviewMode, isLoading
        )
    }
}

@Composable
fun AccessScreenContent(
    modifier: Modifier = Modifier, shareData: ShareData?,
    sections: List<AccessSection>, listActionListener: SectionActionListener, onUpdate: () -> Unit,
    isPreviewMode: Boolean, isLoading: Boolean
) {
    val scrollState = rememberScrollState()
    // Sections fill the space above the fixed-height update button
    val constraintSet = ConstraintSet {
        val updateButton = createRefFor("updateButton")
        // The button keeps a fixed 44 dp height at the bottom, and the sections take whatever
        // height remains.
        constrain(updateButton) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            height = Dimension.value(44.dp)
        }
        // fillToConstraints sets the container height to the gap between the top and the button.
        // This gives verticalScroll a bounded height, so long section lists scroll instead of
        // pushing the button off screen.
        constrain(createRefFor("sectionsContainer")) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(updateButton.top)
            height = Dimension.fillToConstraints
        }
    }
    ConstraintLayout(constraintSet, modifier = modifier) {
        // These layoutId strings must match the createRefFor names in the ConstraintSet, or the
        // constraints are not applied.
        Column(Modifier.layoutId("sectionsContainer").verticalScroll(scrollState)) {
            // The avatar and name header appears only when shareData is non-null. With no
            // shareData the list starts directly with the sections.
            if (shareData != null) {
                UserInfo(shareData.name, shareData.email, shareData.isOwner)
            }
            AccessSectionsList(Modifier, sections, listActionListener)
        }
        val localContext = LocalContext.current
        // Receives whether shareData exists, the loading flag, and the inverse of preview mode,
        // along with the update callback.
        ShareButton(
            Modifier.layoutId("updateButton"),
            localContext.getString(R.string.share_view_access_level_update),
            shareData != null, isLoading,
            !isPreviewMode, { onUpdate() }
        )
    }
}

@Composable
fun UserInfo(name: String, email: String, isOwner: Boolean) {
    Column(
        Modifier.wrapContentHeight().fillMaxWidth().padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The corner radius of 32.45 dp is more than half of either side (34 by 32.45 dp), so the
        // avatar is clipped to a fully rounded shape.
        ZDContactImage(
            Modifier.height(34.dp).width(32.45.dp).clip(RoundedCornerShape(32.45.dp)),
            name, email, false, isOwner
        )
        // The 65 dp horizontal padding narrows the name, so long names wrap onto centred lines
        // under the avatar.
        Text(
            name,
            Modifier.padding(horizontal = 65.dp),
            textAlign = TextAlign.Center,
            style = TextStyle.getRegular(14.sp)
        )
    }
}
