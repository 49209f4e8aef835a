/*
 * Adds a non-interactive ComposeView showing MemoryOverlayHost on top of each activity's window
 * once that activity has finished being created. It acts only after being registered as
 * Application lifecycle callbacks, and every callback except the post-create one is empty.
 */
package com.zoho.dashboards.debug

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView

internal class MemoryOverlayController : Application.ActivityLifecycleCallbacks {

  private companion object {
    const val TAG_MEMORY_OVERLAY = "memory_overlay_debug"
  }

  override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
    val decorView = activity.window.decorView
    val contentParent = decorView as? ViewGroup ?: return

    // The tag lookup keeps a decor view from getting a second overlay if this callback fires again
    // for the same window.
    if (contentParent.findViewWithTag<View>(TAG_MEMORY_OVERLAY) != null) {
      return
    }

    val overlayView = ComposeView(activity).apply {
      tag = TAG_MEMORY_OVERLAY
      setContent {
        MemoryOverlayHost()
      }
      isClickable = false
      isFocusable = false
    }

    // A decor view that is not a FrameLayout gets a full-size FrameLayout child, so the overlay
    // can still be positioned with FrameLayout gravity.
    val parent = contentParent as? FrameLayout ?: FrameLayout(activity).also {
      contentParent.addView(
        it, ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
      )
    }

    // The overlay spans the full width, is only as tall as its content, and is pinned to the top.
    val lp = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.WRAP_CONTENT
    ).apply {
      gravity = android.view.Gravity.TOP
    }
    parent.addView(overlayView, lp)
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
  override fun onActivityStarted(activity: Activity) {}
  override fun onActivityResumed(activity: Activity) {}
  override fun onActivityPaused(activity: Activity) {}
  override fun onActivityStopped(activity: Activity) {}
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
  override fun onActivityDestroyed(activity: Activity) {}
}
