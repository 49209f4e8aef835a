/*
 * Binds the zd_ask_zia_activity layout to typed fields. These are an included fragment section
 * wrapped in its own CommonFragmentLayoutBinding, a FragmentContainerView, a ComposeView and the
 * root ConstraintLayout. Inflation goes through bind, which looks up the three children in order
 * and reports the first missing id by resource name. Otherwise it builds the binding with the root
 * stored twice.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class ZdAskZiaActivityBinding implements RootProvider {
  private final ConstraintLayout rootView;

  public final CommonFragmentLayoutBinding fragment;

  public final FragmentContainerView shareLayout;

  public final ComposeView zdAskZiaComposeRootView;

  /**
   * The same object as rootView, taken from the root by a cast rather than a lookup.
   */
  public final ConstraintLayout zdAskZiaRootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZdAskZiaActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZdAskZiaActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the return value is the layout root. It is attached afterwards only
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.zd_ask_zia_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZdAskZiaActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragment;
      View fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }
      // The nested binding is created before the remaining two lookups; if either fails, it is
      // discarded with the rest.
      CommonFragmentLayoutBinding binding_fragment = CommonFragmentLayoutBinding.bind(fragment);

      id = R.id.shareLayout;
      FragmentContainerView shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.zdAskZiaComposeRootView;
      ComposeView zdAskZiaComposeRootView = ViewBindings.findChildViewById(rootView, id);
      if (zdAskZiaComposeRootView == null) {
        break missingId;
      }

      ConstraintLayout zdAskZiaRootView = (ConstraintLayout) rootView;

      return new ZdAskZiaActivityBinding((ConstraintLayout) rootView, binding_fragment, shareLayout,
          zdAskZiaComposeRootView, zdAskZiaRootView);
    }
    // id still holds the id whose lookup returned null, for example R.id.shareLayout when the
    // container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  private ZdAskZiaActivityBinding(ConstraintLayout rootView, CommonFragmentLayoutBinding fragment,
      FragmentContainerView shareLayout, ComposeView zdAskZiaComposeRootView,
      ConstraintLayout zdAskZiaRootView) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.shareLayout = shareLayout;
    this.zdAskZiaComposeRootView = zdAskZiaComposeRootView;
    this.zdAskZiaRootView = zdAskZiaRootView;
  }
}
