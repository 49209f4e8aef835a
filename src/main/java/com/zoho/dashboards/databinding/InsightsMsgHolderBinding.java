/*
 * Binds the insights_msg_holder layout: a ConstraintLayout root with a message TextView, a tips
 * ImageView and a FragmentContainerView. inflate produces the tree and calls bind. bind looks up
 * the three ids in order and returns a holder only when all exist; otherwise it reports the first
 * missing id.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public final class InsightsMsgHolderBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView tipsIcon;

  // Only the container view is held here; no fragment is placed into it by this class.
  @NonNull
  public final FragmentContainerView toolTip;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsMsgHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private InsightsMsgHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
      @NonNull ImageView tipsIcon, @NonNull FragmentContainerView toolTip) {
    this.rootView = rootView;
    this.message = message;
    this.tipsIcon = tipsIcon;
    this.toolTip = toolTip;
  }

  @NonNull
  public static InsightsMsgHolderBinding bind(@NonNull View rootView) {
    // Each required view must exist; otherwise the first missing id is reported.
    int id;
    // Lookups run message, tipsIcon, toolTip. If tipsIcon is absent, id keeps R.id.tipsIcon and
    // the toolTip lookup is skipped.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tipsIcon;
      ImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.toolTip;
      FragmentContainerView toolTip = ViewBindings.findChildViewById(rootView, id);
      if (toolTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated top element is not a
      // ConstraintLayout.
      return new InsightsMsgHolderBinding((ConstraintLayout) rootView, message, tipsIcon, toolTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.report("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static InsightsMsgHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root gets parent-derived layout params but stays detached until
    // the optional addView below.
    View root = inflater.inflate(R.layout.insights_msg_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
