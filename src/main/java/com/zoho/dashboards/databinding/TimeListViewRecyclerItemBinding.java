/*
 * Binds R.layout.time_list_view_recycler_item, a LinearLayout holding a title TextView, to typed
 * fields. inflate creates the item detached, adds it to the parent only when attachToParent is
 * true, and passes it to bind. bind requires the timeOperationTitle child and fails with its ID
 * named if it is absent.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class TimeListViewRecyclerItemBinding implements RootProvider {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout timeListViewLayout;

  @NonNull
  public final TextView timeOperationTitle;

  private TimeListViewRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timeListViewLayout, @NonNull TextView timeOperationTitle) {
    this.rootView = rootView;
    this.timeListViewLayout = timeListViewLayout;
    this.timeOperationTitle = timeOperationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeListViewRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeListViewRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.time_list_view_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeListViewRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws a ClassCastException here, before the title
      // lookup.
      LinearLayout timeListViewLayout = (LinearLayout) rootView;

      id = R.id.timeOperationTitle;
      TextView timeOperationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeOperationTitle == null) {
        break missingId;
      }

      return new TimeListViewRecyclerItemBinding((LinearLayout) rootView, timeListViewLayout,
          timeOperationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
