/*
 * Binds the sign-out dialog layout: a ConstraintLayout root holding a loading label and a
 * ProgressBar. inflate creates the views and passes the root to bind. bind returns a binding only
 * when both children are found, and otherwise reports the missing id and returns null.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class FragmentSignoutDialogBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final ProgressBar signOutLoader;

  private FragmentSignoutDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingTextView, @NonNull ProgressBar signOutLoader) {
    this.rootView = rootView;
    this.loadingTextView = loadingTextView;
    this.signOutLoader = signOutLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSignoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly in addView.
   */
  public static FragmentSignoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks stop at the first absence: if loadingTextView is missing, signOutLoader is never looked
   * up and only loadingTextView's id is reported.
   */
  public static FragmentSignoutDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingTextView;
      TextView loadingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.signOutLoader;
      ProgressBar signOutLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (signOutLoader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentSignoutDialogBinding((ConstraintLayout) rootView, loadingTextView,
          signOutLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    // Null signals a layout without the required views; no partial binding is ever returned.
    return null;
  }
}
