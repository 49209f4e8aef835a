package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zoho.dashboards.zdfeature.home.R
import unnamed.LocalZDColorScheme

// Icon lambdas shared by the item filter bar.
internal object `ComposableSingletons$ZDItemFilterBarKt` {

  /** Tags filter icon, tinted with the theme's icon color. */
  internal val `lambda$-962841802`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.zd_home_tags), null, tint = LocalZDColorScheme.current.iconColor)
  }

  /** Favorites filter icon, tinted with the theme's icon color. */
  internal val `lambda$-1512988962`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.zd_home_favorites_outline), null, tint = LocalZDColorScheme.current.iconColor)
  }
}

/** Icon of the filter bar's tags toggle. */
internal val filterTagsIcon: @Composable () -> Unit
  get() = `ComposableSingletons$ZDItemFilterBarKt`.`lambda$-962841802`

/** Icon of the filter bar's favourites toggle. */
internal val filterFavoritesIcon: @Composable () -> Unit
  get() = `ComposableSingletons$ZDItemFilterBarKt`.`lambda$-1512988962`
