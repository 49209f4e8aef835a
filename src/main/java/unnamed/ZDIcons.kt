package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Workspaces
import androidx.compose.ui.graphics.vector.ImageVector
import com.zoho.zadashboards.R

/**
 * The design kit's icons that screens pick by name. The [IconSpec] ones are drawn by ZDIcon /
 * ZDIconButton; [CloudOff] and [Workspace] are vectors for a plain material Icon(imageVector = ...).
 */
object ZDIcons {
    val Search: IconSpec = DrawableIcon(R.drawable.zd_search_field)
    val Close: IconSpec = CloseBoldIcon
    val BackIcon: IconSpec = DrawableIcon(R.drawable.zd_nav_back_button)
    val CheckIcon: IconSpec = DoneIcon
    val UserIcon: IconSpec = DrawableIcon(R.drawable.profile_avatar)

    val CloudOff: ImageVector
        get() = Icons.Filled.CloudOff
    val Workspace: ImageVector
        get() = Icons.Filled.Workspaces
}
