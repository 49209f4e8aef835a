/*
 * Binds the tips layout: a ComposeView tool bar, a RecyclerView and the root ConstraintLayout,
 * which is exposed both through getRoot and as tipsView. inflate inflates the layout and passes
 * its top view to bind. bind looks up the tool bar and then the recycler, and calls
 * CoroutineUtil.fail with the resource name of the first id not found.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class ActivityTipsBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView tipsToolBar;

  /**
   * Same object as rootView, filled by casting the root instead of by lookup.
   */
  @NonNull
  public final ConstraintLayout tipsView;

  @NonNull
  public final RecyclerView tipsrecycler;

  private ActivityTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView tipsToolBar,
      @NonNull ConstraintLayout tipsView, @NonNull RecyclerView tipsrecycler) {
    this.rootView = rootView;
    this.tipsToolBar = tipsToolBar;
    this.tipsView = tipsView;
    this.tipsrecycler = tipsrecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own top view; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; if tipsToolBar is found but tipsrecycler is not, the failure
    // message names tipsrecycler.
    int id;
    missingId: {
      id = R.id.tipsToolBar;
      ComposeView tipsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tipsToolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout.
      ConstraintLayout tipsView = (ConstraintLayout) rootView;

      id = R.id.tipsrecycler;
      RecyclerView tipsrecycler = ViewBindings.findChildViewById(rootView, id);
      if (tipsrecycler == null) {
        break missingId;
      }

      return new ActivityTipsBinding((ConstraintLayout) rootView, tipsToolBar, tipsView,
          tipsrecycler);
    }
    CoroutineUtil.fail("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));

    return null;
  }
}
