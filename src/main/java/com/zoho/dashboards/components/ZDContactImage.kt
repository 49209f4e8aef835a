/*
 * Loads a contact's thumbnail with Coil's AsyncImage. The request goes to the contacts host and
 * carries an OAuth Authorization header. The header value comes from the token argument or, when
 * that is blank, from SessionHelperFunctions.getOauthToken through a callback. While no header
 * value exists the model stays null, so no request is made. Once one exists, groups, a blank id, a
 * hidden profile icon or an unsupported ProfileIcon feature get a bundled drawable instead of a
 * network request.
 */
package com.zoho.dashboards.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.SessionHelperFunctions
import unnamed.FeatureItem

@Composable
fun ZDContactImage(
    modifier: Modifier,
    name: String,
    id: String,
    showProfileIcon: Boolean = true,
    isGroup: Boolean = false,
    token: String? = null
) {
    // The id is inserted into the query string as given, with no encoding.
    val url = "${AppProperties.contactsHostName}/file/download?fs=thumb&ID=$id"
    // The header value is remembered state, so setting it from the callback recomposes this
    // function and the image model is rebuilt.
    var oauthtoken by remember {
        mutableStateOf("")
    }
    // A passed token is stored only while nothing is stored yet. A different token passed later
    // does not replace it for this composition.
    if (!token.isNullOrBlank() && oauthtoken.isBlank()) {
        oauthtoken = "Zoho-oauthtoken $token"
    } else if (token.isNullOrBlank()) {
        // This call runs on every composition in which token is blank, including ones after a
        // value has been stored. The error is ignored, and a null oauth leaves the value blank.
        SessionHelperFunctions.getOauthToken { oauth, error ->
            if (oauth != null) {
                oauthtoken = "Zoho-oauthtoken $oauth"
            }
        }
    }

    // The model is an Int drawable id, an ImageRequest or null; Coil accepts all three.
    val contactImageHeader: Any? =
        if (oauthtoken != "") {
            // Groups always get a group drawable once a token exists, whatever the id is.
            if (isGroup)
                if (AppProperties.isNightMode) R.drawable.group_b else R.drawable.group_w
            else {
                // A network request needs all three checks to pass. For example, an empty id falls
                // through to the no-profile drawable.
                if (id != "" && showProfileIcon && AppDelegate.zdFeatureImpl
                        .isSupported(null, FeatureItem.ProfileIcon)
                ) {
                    ImageRequest
                        .Builder(LocalContext.current)
                        .crossfade(true)
                        .data(url)
                        .addHeader(
                            "Authorization",
                            oauthtoken
                        )
                        .build()

                } else {
                    if (AppProperties.isNightMode) R.drawable.no_profile_black else R.drawable.no_profile_white
                }
            }
        } else {
            null
        }
    // Crop scales the image to fill the caller's modifier bounds, trimming overflow. The
    // placeholder is shown while a request is loading.
    AsyncImage(
        modifier = modifier,
        model = contactImageHeader,
        placeholder = painterResource(R.drawable.user_original_png),
        contentScale = ContentScale.Crop,
        contentDescription = "This is $name profile photo",
        onSuccess = {}
    )
}
