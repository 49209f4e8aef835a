/*
 * Binds the list_group layout to a holder with an indicator ImageView, a separator View and a
 * title TextView under a LinearLayout root. inflate creates the tree and delegates to bind. bind
 * looks up the three ids in order and returns a holder only when all are present.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public final class ListGroupBinding implements RootProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupIndicator;

  // Declared as plain View, so any view class with this id passes the lookup.
  @NonNull
  public final View groupSeperator;

  @NonNull
  public final TextView listTitle;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ListGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupIndicator,
      @NonNull View groupSeperator, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.groupIndicator = groupIndicator;
    this.groupSeperator = groupSeperator;
    this.listTitle = listTitle;
  }

  @NonNull
  public static ListGroupBinding bind(@NonNull View rootView) {
    // Each required view must exist; otherwise the first missing id is reported.
    int id;
    // Order of checks: groupIndicator, groupSeperator, listTitle. With groupIndicator missing, the
    // report names it even if the other two are also absent.
    missingId: {
      id = R.id.groupIndicator;
      ImageView groupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicator == null) {
        break missingId;
      }

      id = R.id.groupSeperator;
      View groupSeperator = ViewBindings.findChildViewById(rootView, id);
      if (groupSeperator == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ListGroupBinding((LinearLayout) rootView, groupIndicator, groupSeperator,
          listTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.report("Missing required view with ID: ".concat(missingId));
    // Returned only when report comes back without throwing.
    return null;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so layout params come from the parent without attaching it here.
    View root = inflater.inflate(R.layout.list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
