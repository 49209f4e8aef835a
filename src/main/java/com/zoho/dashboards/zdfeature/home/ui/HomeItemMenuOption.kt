package com.zoho.dashboards.zdfeature.home.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.home.R

/**
 * One row of a home item's more menu. [isEnabled] is the option's own permission; the menu also
 * disables mutation rows while mutations are off (see resolveMenuItemEnabled).
 */
sealed interface HomeItemMenuOption {
    val isEnabled: Boolean
}

/** Add to or remove from favourites; [isFavourite] is the state shown as checked. */
data class Favourite(val isFavourite: Boolean, override val isEnabled: Boolean = true) : HomeItemMenuOption

/** Set or clear the default view / workspace; [isDefault] is the state shown as checked. */
data class DefaultView(val isDefault: Boolean, override val isEnabled: Boolean = true) : HomeItemMenuOption

data object Info : HomeItemMenuOption {
    override val isEnabled: Boolean = true
}

data object ViewTrash : HomeItemMenuOption {
    override val isEnabled: Boolean = true
}

data class CreateFolder(override val isEnabled: Boolean = true) : HomeItemMenuOption

data class CreateSubFolder(override val isEnabled: Boolean = true) : HomeItemMenuOption

data object Rename : HomeItemMenuOption {
    override val isEnabled: Boolean = true
}

data class MoveToFolder(override val isEnabled: Boolean = true) : HomeItemMenuOption

data class MoveToParent(override val isEnabled: Boolean = true) : HomeItemMenuOption

data class Delete(override val isEnabled: Boolean = true) : HomeItemMenuOption

@Composable
private fun MenuIcon(@DrawableRes iconRes: Int) {
    Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
}

@Composable internal fun FavouriteIcon() = MenuIcon(R.drawable.zd_home_favorites_outline)
@Composable internal fun DefaultViewIcon() = MenuIcon(R.drawable.zd_home_default_workspace)
@Composable internal fun InfoIcon() = MenuIcon(R.drawable.zd_home_info)
@Composable internal fun ViewTrashIcon() = MenuIcon(R.drawable.zd_home_view_trash)
@Composable internal fun CreateFolderIcon() = MenuIcon(R.drawable.zd_home_create_new_folder)
@Composable internal fun CreateSubFolderIcon() = MenuIcon(R.drawable.zd_home_create_new_folder)
@Composable internal fun RenameIcon() = MenuIcon(R.drawable.zd_home_rename)
@Composable internal fun MoveToFolderIcon() = MenuIcon(R.drawable.zd_home_move_to_folder)
@Composable internal fun MoveToParentIcon() = MenuIcon(R.drawable.zd_home_move_as_parent_folder)
@Composable internal fun DeleteIcon() = MenuIcon(R.drawable.zd_home_trash)
