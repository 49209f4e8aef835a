package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.zoho.dashboards.common.AppProperties
import com.zoho.zadashboards.R

/**
 * A share row's avatar without a photo (ZDShareApplyPermissionsScreen's user card), [size] wide, with the images the
 * kit's ZDContactImage shows when it has no photo: the group image for a group, otherwise the no-profile image, each
 * in its night / day form.
 */
@Composable
fun ZDShareAvatar(icon: AvatarIcon, size: Dp) {
    val image = when (icon) {
        AvatarIcon.Group -> if (AppProperties.isNightMode) R.drawable.group_b else R.drawable.group_w
        AvatarIcon.User -> if (AppProperties.isNightMode) R.drawable.no_profile_black else R.drawable.no_profile_white
    }
    Image(
        painter = painterResource(image),
        contentDescription = null,
        modifier = Modifier.size(size).clip(CircleShape),
        contentScale = ContentScale.Crop,
    )
}
