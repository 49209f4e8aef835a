/*
 * Binds the dashboard cell layout, a CardView root with a name label, three ImageViews and a plain
 * View, to typed public fields. The inflate overloads create the view and pass it to bind. bind
 * resolves each child by id in field order and stops at the first one that is absent, passing that
 * id's name to CoroutineUtil.fail. The root is stored twice, as rootView for getRoot and as
 * defaultdashboardcard.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class DefaultDashboardCellBinding implements RootProvider {
  private final CardView rootView;

  public final TextView dashboardnamelabel;

  public final CardView defaultdashboardcard;

  public final ImageView rinfoff;

  public final ImageView ringon;

  public final ImageView typeIcon;

  public final View view4;

  private DefaultDashboardCellBinding(CardView rootView,
      TextView dashboardnamelabel, CardView defaultdashboardcard,
      ImageView rinfoff, ImageView ringon, ImageView typeIcon,
      View view4) {
    this.rootView = rootView;
    this.dashboardnamelabel = dashboardnamelabel;
    this.defaultdashboardcard = defaultdashboardcard;
    this.rinfoff = rinfoff;
    this.ringon = ringon;
    this.typeIcon = typeIcon;
    this.view4 = view4;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static DefaultDashboardCellBinding inflate(LayoutInflater inflater) {
    // This overload has no container, so the root is left detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static DefaultDashboardCellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the optional attach happens through addView, so a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.default_dashboard_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DefaultDashboardCellBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if dashboardnamelabel and typeIcon are both absent, only
      // dashboardnamelabel's name reaches the message.
      id = R.id.dashboardnamelabel;
      TextView dashboardnamelabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardnamelabel == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so a non-CardView root that also lacks
      // dashboardnamelabel reports the missing id instead of throwing ClassCastException.
      CardView defaultdashboardcard = (CardView) rootView;

      id = R.id.rinfoff;
      ImageView rinfoff = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rinfoff == null) {
        break missingId;
      }

      id = R.id.ringon;
      ImageView ringon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ringon == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.view4;
      // The view is kept as a plain View with no cast, so a widget of any type with this id is
      // accepted.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new DefaultDashboardCellBinding((CardView) rootView, dashboardnamelabel,
          defaultdashboardcard, rinfoff, ringon, typeIcon, view4);
    }
    // The id is resolved to its resource name only on failure, and the null return below runs only
    // if CoroutineUtil.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
