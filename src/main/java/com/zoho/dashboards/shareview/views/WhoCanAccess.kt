/*
 * Shows the people a view is shared with and lets the user pick entries to unshare.
 * WhoCanAccessScreen keeps a remembered list of selected ShareData, builds the top bar from it,
 * and renders one SharedUserItem per user with the current selection passed down, so each row can
 * draw a selected or empty marker. In edit mode a tap toggles selection; in read-only mode it
 * forwards to the profile callback, and a long press calls onDismiss(true) and then toggles.
 * SharedUserItem places the avatar, the name with permission chips, and a trailing icon through a
 * ConstraintSet. DisplayPermission measures each chip and, once one does not fit, collapses the
 * rest into a single "+N" chip drawn by ZDChips.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.MeasureUnconstrainedViewWidth
import com.zoho.dashboards.components.ZDContactImage
import com.zoho.dashboards.components.gesturesDisabled
import com.zoho.dashboards.shareview.AccessOptions
import com.zoho.dashboards.ui.theme.AccessChipBorderColor
import com.zoho.dashboards.ui.theme.ChipColor
import com.zoho.dashboards.ui.theme.ChipTextColor
import com.zoho.dashboards.components.ZDAppBarButton
import com.zoho.dashboards.components.ZDAppBarButtonData
import unnamed.ShareData
import unnamed.ZDTopBar
import androidx.compose.foundation.combinedClickable
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular

/**
 * isWhoCanAccessEditable selects between selection mode and browse mode, and isUploadedFile dims
 * and locks the list and marks the delete action as loading.
 */
@Composable
fun WhoCanAccessScreen(
    sharedUsers: List<ShareData>,
    isWhoCanAccessEditable: Boolean,
    isUploadedFile: Boolean,
    onDismiss: (isSuccess: Boolean) -> Unit,
    onBackPress: (() -> Unit),
    onClickUserProfile: ((ShareData) -> Unit),
    onClickDoUnsharePermission: ((List<ShareData>) -> Unit)
) {
    // Selection for this screen. It is remembered without keys, so it survives recompositions and
    // mode changes; only Cancel clears it. contains and the minus operator compare entries with
    // ShareData equality.
    var unsharedSessionData = remember { mutableStateOf(listOf<ShareData>()) }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        var title = LocalContext.current.getString(R.string.share_view_who_can_access)

        val navigationItem = if (isWhoCanAccessEditable) {
            // Cancel empties the selection before reporting onDismiss(false), so re-entering edit
            // mode in the same composition starts with nothing selected.
            ZDAppBarButtonData(ZDAppBarButtonData.Type.Text, LocalContext.current.getString(com.zoho.zadashboards.R.string.zd_common_cancel), tag = "cancelButton", onClick = {
                unsharedSessionData.value = listOf()
                onDismiss(false)
            })
        } else {
            // Read-only mode shows a back button, and the selection is left untouched.
            ZDAppBarButtonData.getBackButton(false) { onBackPress() }
        }

        val rightItems = if (isWhoCanAccessEditable) {
            // The icon resource follows the night-mode flag so it contrasts with the bar.
            val deleteIcon = if (AppProperties.isNightMode()) R.drawable.delete_white else R.drawable.delete_black
            listOf(
                    ZDAppBarButtonData(
                        ZDAppBarButtonData.Type.Image, icon = deleteIcon,
                        tag = "deleteButton",
                        onClick = { onClickDoUnsharePermission(unsharedSessionData.value) },
                        isDisabled = unsharedSessionData.value.isEmpty(),
                        isLoading = isUploadedFile
                    )
            )
        } else {
            listOf()
        }

        // Only the navigation item's click handler reaches the top bar; the right items are drawn
        // as actions.
        ZDTopBar(
            title = title,
            onNavigationClick = navigationItem.onClick,
            actions = { rightItems.forEach { ZDAppBarButton(data = it) } }
        )

        // While isUploadedFile is true, the list is drawn at half opacity and isUploadedFile is
        // passed to gesturesDisabled.
        Column(
            modifier = Modifier
                .gesturesDisabled(isUploadedFile)
                .alpha(if (isUploadedFile) 0.5f else 1.0f)
                .verticalScroll(rememberScrollState())
        ) {
            // The list has one row and one inset divider for each shared user, in the given order.
            sharedUsers.forEach { sharedUser ->
                SharedUserItem(
                    sharedUser,
                    isWhoCanAccessEditable,
                    unsharedSessionData.value,
                    onClickUserProfile = { _ ->
                        if (isWhoCanAccessEditable) {
                            // Toggle: an existing entry is removed and a new one is appended. Each
                            // write creates a new list, so the state change triggers
                            // recomposition. Example: with [A] selected, tapping B gives [A, B],
                            // and tapping A then gives [B].
                            unsharedSessionData.value = if (unsharedSessionData.value.contains(sharedUser)) {
                                unsharedSessionData.value - sharedUser
                            } else {
                                unsharedSessionData.value + sharedUser
                            }
                        } else {
                            // Browse mode never touches the selection and only reports the tapped
                            // user.
                            onClickUserProfile(sharedUser)
                        }
                    },
                    onLongPress = { _ ->
                        // A long press on a read-only list switches it into edit mode first
                        if (!isWhoCanAccessEditable) {
                            onDismiss(true)
                        }
                        unsharedSessionData.value = if (unsharedSessionData.value.contains(sharedUser)) {
                            // The same toggle as a tap, so a long press on an already selected row
                            // deselects it.
                            unsharedSessionData.value - sharedUser
                        } else {
                            unsharedSessionData.value + sharedUser
                        }
                    }
                )
                // The divider starts 65dp in, so it sits under the text rather than the avatar.
                HorizontalDivider(modifier = Modifier.padding(start = 65.dp))
            }
        }
    }
}


/**
 * Draws a 66dp row for one user. The row calls onLongPress with true on every long click.
 */
@Composable
fun SharedUserItem(
    sharedUser: ShareData,
    isWhoCanAccessEditable: Boolean,
    unsharedSessionData: List<ShareData>,
    onClickUserProfile: ((ShareData) -> Unit),
    onLongPress: (Boolean) -> Unit
) {
    // Reference names must match the layoutId strings used below. userInfo is stretched between
    // the avatar and the icon with fillToConstraints, so a long name is bounded by the icon
    // instead of overlapping it.
    val constraints = ConstraintSet {
        val contactImage = createRefFor("contactImage")
        val iconSection = createRefFor("iconSection")
        constrain(contactImage) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
        constrain(createRefFor("userInfo")) {
            start.linkTo(contactImage.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(iconSection.start)
            width = Dimension.fillToConstraints
        }
        constrain(iconSection) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // The trailing icon is kept 16dp from the row's end, and the other side's 20dp comes
            // from the row's start padding.
            end.linkTo(parent.end, margin = 16.dp)
        }
    }

    // A tap reports this row's user, and a long press goes to onLongPress.
    ConstraintLayout(
        constraints,
        modifier = Modifier
            .height(66.dp)
            .fillMaxWidth()
            .padding(start = 20.dp)
            .combinedClickable(
                onClick = { onClickUserProfile(sharedUser) },
                onLongClick = { onLongPress(true) }
            )
    ) {
        // Left side: User profile picture
        ZDContactImage(
            Modifier
                .layoutId("contactImage")
                .height(34.dp)
                .width(32.45.dp)
                .clip(RoundedCornerShape(32.45.dp)),
            sharedUser.name,
            sharedUser.contactId,
            false,
            sharedUser.isGroup
        )

        // Middle: name and permission chips
        Column(
            modifier = Modifier
                .layoutId("userInfo")
                .padding(horizontal = 10.dp)
        ) {
            Text(
                text = sharedUser.name,
                style = TextStyle.getMedium(14.sp, Color.Unspecified)
            )
            Row(
                modifier = Modifier.padding(top = 6.dp, bottom = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.Start)
            ) {
                // AccessOptions maps the user's permissions to display strings. DisplayPermission
                // then decides how many of them fit in the row.
                DisplayPermission(
                    AccessOptions.getPermissionString(
                        LocalContext.current,
                        sharedUser.permissions
                    )
                )
            }
        }

        // Right side: selection state or disclosure indicator
        Image(
            painter = painterResource(
                if (isWhoCanAccessEditable) {
                    // In edit mode, combined_shape marks a selected user and oval marks an
                    // unselected one. Membership uses the list passed in from the screen.
                    if (unsharedSessionData.contains(sharedUser)) R.drawable.combined_shape else R.drawable.oval
                } else {
                    // Browse mode shows a disclosure indicator picked by the night-mode flag.
                    if (AppProperties.isNightMode()) R.drawable.disclosure_indicators
                    else R.drawable.disclosure_indicators_black
                }
            ),
            contentDescription = "Select Option",
            modifier = Modifier.layoutId("iconSection")
        )
    }
}

/**
 * Each permission is first measured as an unstyled chip at its natural width. The measured width
 * is then compared with the space the enclosing BoxWithConstraints offers.
 */
@Composable
fun DisplayPermission(permissions: List<String>) {
    // Once a chip no longer fits, a single "+N" chip is shown and the rest are skipped
    var isOverflowChipShown = false
    permissions.forEachIndexed { index, permission ->
        MeasureUnconstrainedViewWidth({
            ZDChips(text = permission.trim(), modifier = Modifier)
        }) { measuredWidth ->
            BoxWithConstraints {
                // Each layout pass starts again from the first chip
                if (index == 0) isOverflowChipShown = false
                // A chip is shown only if its width plus a 35dp reserve is strictly less than
                // maxWidth. Example: with 200dp available, a 150dp chip passes because 185 < 200,
                // while a 170dp chip fails because 205 > 200.
                if (measuredWidth + 35.dp < maxWidth && !isOverflowChipShown) {
                    ZDChips(
                        text = permission.trim(),
                        modifier = Modifier
                            .height(16.dp)
                            .background(ChipColor, RoundedCornerShape(8.5.dp))
                            .border(0.5.dp, AccessChipBorderColor, RoundedCornerShape(8.5.dp))
                    )
                } else {
                    if (!isOverflowChipShown) {
                        ZDChips(
                            text = "+${permissions.size - index}",
                            modifier = Modifier
                                .height(16.dp)
                                .background(ChipColor, RoundedCornerShape(8.5.dp))
                                .border(0.5.dp, AccessChipBorderColor, RoundedCornerShape(8.5.dp))
                        )
                    }
                    // After overflow, later boxes draw nothing, even if a later chip would have
                    // fit.
                    isOverflowChipShown = true
                }
            }
        }
    }
}

/**
 * Draws a horizontally padded text label. The caller's modifier comes first, so its size and
 * background wrap the centred content.
 */
@Composable
fun ZDChips(
    text: String,
    style: TextStyle = TextStyle.getRegular(9.sp, Color.Unspecified),
    color: Color = ChipTextColor,
    modifier: Modifier,
    isChecked: Boolean = false
) {
    Column(
        modifier = modifier.wrapContentWidth(Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.Center
    ) {
        // The checked variant puts a tick image before the text.
        if (isChecked) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.tickmark),
                    contentDescription = "CheckMark",
                    modifier = Modifier.padding(start = 10.dp)
                )
                // Checked text is always black, and the color parameter is ignored in this branch.
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 5.dp, end = 10.dp),
                    color = Color.Black,
                    style = style
                )
            }
        } else {
            // Unchecked text uses color, with 10dp padding on each side.
            Text(
                text = text,
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                color = color,
                style = style
            )
        }
    }
}


/**
 * Shows a small 9sp chip and a large 14sp chip for visual comparison. The large chip's 13.5dp
 * corner radius is half its 27dp height, which gives it a pill shape.
 */
@Preview
@Composable
fun ZDChipsPreview() {
    Column {
        ZDChips(
            "Chip A",
            TextStyle.getRegular(9.sp, Color.Unspecified),
            modifier = Modifier
                .height(16.dp)
                .background(ChipColor, RoundedCornerShape(8.5.dp))
        )
        Spacer(modifier = Modifier.height(10.dp))
        ZDChips(
            "Chip A",
            TextStyle.getRegular(14.sp, Color.Unspecified),
            modifier = Modifier
                .height(27.dp)
                .background(ChipColor, RoundedCornerShape(13.5.dp))
        )
    }
}
