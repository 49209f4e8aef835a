package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zoho.zadashboards.R

/**
 * What a user avatar shows. The compiled callers built it as one merged class whose leading Int
 * picked the kind (4 = a photo URL); in source each kind is its own class.
 */
sealed interface AvatarVariant

/**
 * A photo at url, fetched with the given request headers (the auth headers of the signed-in
 * account). A null url shows the default profile picture.
 */
data class UrlAvatarVariant(val url: String?, val headers: Map<String, String>) : AvatarVariant

/**
 * A round avatar of the given size for the variant.
 */
@Composable
fun UserAvatar(variant: AvatarVariant, modifier: Modifier = Modifier, size: Dp = 40.dp) {
    val avatarModifier = modifier.size(size).clip(CircleShape)
    when (variant) {
        is UrlAvatarVariant -> {
            val request = ImageRequest.Builder(LocalContext.current)
                .data(variant.url)
                .crossfade(true)
                .apply { variant.headers.forEach { (name, value) -> addHeader(name, value) } }
                .build()
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = avatarModifier,
                placeholder = painterResource(R.drawable.user_original_png),
                error = painterResource(R.drawable.user_original_png),
                fallback = painterResource(R.drawable.user_original_png),
                contentScale = ContentScale.Crop
            )
        }
    }
}
