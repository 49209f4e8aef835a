/*
 * Binds the zd_dashboard_base_content layout, a CardView root holding one ComposeView under
 * R.id.composeContent. inflate inflates detached and attaches only on request. bind finds the
 * ComposeView and wraps both views; if it is missing, bind reports the id and returns null should
 * CoroutineUtil.fail return.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class ZdDashboardBaseContentBinding implements RootProvider {
  /**
   * Typed as CardView, matching the cast in bind; a root of another type makes bind throw a
   * ClassCastException.
   */
  private final CardView rootView;

  public final ComposeView composeContent;

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ZdDashboardBaseContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZdDashboardBaseContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zd_dashboard_base_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZdDashboardBaseContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.composeContent;
      ComposeView composeContent = ViewBindings.findChildViewById(rootView, id);
      if (composeContent == null) {
        break missingId;
      }

      return new ZdDashboardBaseContentBinding((CardView) rootView, composeContent);
    }
    // Only reached when composeContent is absent, so the reported name is always that of
    // R.id.composeContent.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  private ZdDashboardBaseContentBinding(CardView rootView, ComposeView composeContent) {
    this.rootView = rootView;
    this.composeContent = composeContent;
  }
}
