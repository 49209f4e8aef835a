/*
 * Binds the activity_tips_list layout to typed fields for its back icon, toolbar, title text and
 * list. inflate builds the tree and delegates to bind, which resolves the four children in order.
 * If one is missing, bind throws a NullPointerException naming the first ID it cannot find;
 * otherwise it hands the children and the root ConstraintLayout to the private constructor.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

public final class ActivityTipsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView TipsBackIcon;

  @NonNull
  public final Toolbar TipsListViewToolBar;

  @NonNull
  public final TextView TipsTitle;

  @NonNull
  public final RecyclerView tipslistRecycler;

  private ActivityTipsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView TipsBackIcon, @NonNull Toolbar TipsListViewToolBar,
      @NonNull TextView TipsTitle, @NonNull RecyclerView tipslistRecycler) {
    this.rootView = rootView;
    this.TipsBackIcon = TipsBackIcon;
    this.TipsListViewToolBar = TipsListViewToolBar;
    this.TipsTitle = TipsTitle;
    this.tipslistRecycler = tipslistRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tips_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a null result breaks out with id naming the missing
    // view. For example, a layout lacking TipsTitle fails after TipsBackIcon and
    // TipsListViewToolBar have been found.
    missingId: {
      id = R.id.TipsBackIcon;
      ImageView TipsBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (TipsBackIcon == null) {
        break missingId;
      }

      id = R.id.TipsListViewToolBar;
      Toolbar TipsListViewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (TipsListViewToolBar == null) {
        break missingId;
      }

      id = R.id.TipsTitle;
      TextView TipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (TipsTitle == null) {
        break missingId;
      }

      id = R.id.tipslistRecycler;
      RecyclerView tipslistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tipslistRecycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityTipsListBinding((ConstraintLayout) rootView, TipsBackIcon,
          TipsListViewToolBar, TipsTitle, tipslistRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
