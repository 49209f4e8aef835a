/*
 * Keeps the home dialogs' icon and image lambdas as fields of one object, so each is built once
 * and reused across recompositions. Two top-level wrappers expose the delete alert images to
 * dialog code. Icon tints its drawable with the current content color, while Image draws the
 * drawable's own colors.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zoho.dashboards.zdfeature.home.R

// Icon lambdas shared by the home screen dialogs.
internal object ZDHomeDialogsLambdas {

  /**
   * Every lambda here passes a null content description, so none of these icons has a spoken
   * label.
   */
  internal val `lambda$-1914454069`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.zd_home_favorites_outline), null)
  }

  internal val `lambda$-1387764158`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.zd_home_default_workspace), null)
  }

  internal val `lambda$-324575549`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.zd_home_info), null)
  }

  internal val `lambda$738613060`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.zd_home_view_trash), null)
  }

  internal val `lambda$1801801669`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.zd_home_create_new_folder), null)
  }

  /**
   * Same drawable as the lambda above, kept as a separate instance.
   */
  internal val `lambda$-1429977018`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.zd_home_create_new_folder), null)
  }

  internal val `lambda$-366788409`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.zd_home_rename), null)
  }

  internal val `lambda$696400200`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.zd_home_move_to_folder), null)
  }

  /**
   * Same drawable as the lambda above, kept as a separate instance.
   */
  internal val `lambda$1759588809`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.zd_home_move_to_folder), null)
  }

  internal val `lambda$-1472189878`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.zd_home_trash), null)
  }

  /**
   * Image rather than Icon, so the alert drawable is not tinted with the content color.
   */
  internal val `lambda$1848174103`: @Composable () -> Unit = {
    Image(painterResource(R.drawable.zd_delete_item_alert_icon), null)
  }

  internal val `lambda$-1347746896`: @Composable () -> Unit = {
    Image(painterResource(R.drawable.zd_delete_item_alert_icon), null)
  }
}

/** Alert image of the delete item dialog. */
@Composable
internal fun deleteAlertDialogIcon() {
  // Runs the shared lambda within this composable's own composition.
  ZDHomeDialogsLambdas.`lambda$1848174103`()
}

/** Alert image of the dependent view dialog; the same image as [deleteAlertDialogIcon]. */
@Composable
internal fun deleteAlertIcon() {
  ZDHomeDialogsLambdas.`lambda$-1347746896`()
}
