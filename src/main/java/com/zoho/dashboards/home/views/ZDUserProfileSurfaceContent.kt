/*
 * Builds the scrollable body of the user profile screen: a transparent surface holding a lazy list
 * of the header, details, actions and a final block with optional close-account content and a
 * sign-out row. The shared view state goes to each child composable, and the sign-out row calls
 * its signOut directly. The context is used only by the close-account content. The host calls the
 * instance like a composable, passing its scaffold padding.
 */
package com.zoho.dashboards.home.views

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.ZDIconListItem
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.ui.theme.warningTextColor
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem

/**
 * Displays the surface content of the user profile screen.
 * @param state [ZDUserProfileViewState] Used to interact with the host view
 * @param context Context passed on to the close account content
 */
internal class ZDUserProfileSurfaceContent(
  private val state: ZDUserProfileViewState,
  private val context: Context,
) {

  /** Entry function */
  @Composable operator fun invoke(innerPadding: PaddingValues) {
    // A transparent color lets the host background show through, and innerPadding keeps the list
    // clear of the host's bars.
    Surface(modifier = Modifier.padding(innerPadding), color = Color.Transparent) {
      // The list is inset 16dp on each side with 20dp at the bottom, and has no top padding.
      LazyColumn(
        contentPadding =
          PaddingValues(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 20.dp,
          )
      ) {
        item { ZDUserProfileHeader() }
        item { ZDUserProfileDetails(state) }
        item { ZDUserProfileActions(state) }
        item {
          // Close account and sign out share one item, so they always stay together as the last
          // entry.
          Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Visibility comes from the CloseAccount feature check on each recomposition. With no
            // transitions, the content simply appears or disappears.
            AnimatedVisibility(
              visible = AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.CloseAccount),
              enter = EnterTransition.None,
              exit = ExitTransition.None,
            ) {
              ZDUserProfileCloseAccount(state, context)
            }

            // The 48dp minimum height keeps a usable touch target, and a tap hands sign-out to the
            // host state.
            ZDIconListItem(
              modifier =
                Modifier.fillMaxWidth().heightIn(min = 48.dp).zdClickable { state.signOut() },
              icon = R.drawable.zd_sign_out,
              text = R.string.zd_sign_out,
              tintColor = warningTextColor,
              textViewColor = warningTextColor,
            )
          }
        }
      }
    }
  }
}
