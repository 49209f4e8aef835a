/*
 * Keeps composable lambdas for the home screen as fields of one object, so each is built once and
 * the same instance can be handed to lists, navigation and headers. Some take a lazy item scope as
 * receiver and run as lazy list item content.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.home.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyItemScope as o74
import androidx.compose.ui.graphics.Color

// Composable lambdas shared by the home screen components.
internal object `ComposableSingletons$ZDHomeComponentsKt` {

  /**
   * Gets the lazy item index and passes it on unchanged as the loading card's index.
   */
  internal val `lambda$1516769453`: @Composable o74.(Int) -> Unit = { index ->
    ZDHomeItemLoadingCard(index = index)
  }

  internal val `lambda$-946697734`: @Composable () -> Unit = {
    BottomNavIcon(R.drawable.zd_home_ask_zia)
  }

  internal val `lambda$1797935234`: @Composable LazyItemScope.() -> Unit = {
    AskZiaSectionTitle(stringResource(R.string.zd_home_askzia_workspaces_title))
  }

  /**
   * Same content as the lambda above: both show the workspaces title string.
   */
  internal val `lambda$1177279374`: @Composable LazyItemScope.() -> Unit = {
    AskZiaSectionTitle(stringResource(R.string.zd_home_askzia_workspaces_title))
  }

  /**
   * Color.Unspecified applies no tint, so the workspace drawable keeps its own colors at a fixed
   * 32 dp; the null description leaves it without a spoken label.
   */
  internal val `lambda$-1444333774`: @Composable () -> Unit = {
    Icon(
      painterResource(com.zoho.dashboards.zdresources.R.drawable.zd_datatype_workspace),
      null,
      Modifier.size(32.dp),
      Color.Unspecified
    )
  }
}
