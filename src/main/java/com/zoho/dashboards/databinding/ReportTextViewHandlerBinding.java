/*
 * Binds the report_text_view_handler layout: inflate creates the tree, and bind looks up its two
 * named descendants, a ComposeView and an inner ConstraintLayout. It builds the object only when
 * both are found.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class ReportTextViewHandlerBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView textCardComposeView;

  @NonNull
  public final ConstraintLayout textCardRootView;

  private ReportTextViewHandlerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView textCardComposeView, @NonNull ConstraintLayout textCardRootView) {
    this.rootView = rootView;
    this.textCardComposeView = textCardComposeView;
    this.textCardRootView = textCardRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportTextViewHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportTextViewHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_text_view_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportTextViewHandlerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textCardComposeView;
      ComposeView textCardComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (textCardComposeView == null) {
        break missingId;
      }

      // Found as a descendant, because findChildViewById skips rootView itself. So this id must
      // sit on a view below the top element, and the field is a different object from getRoot().
      id = R.id.textCardRootView;
      ConstraintLayout textCardRootView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (textCardRootView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new ReportTextViewHandlerBinding((ConstraintLayout) rootView, textCardComposeView,
          textCardRootView);
    }
    // id names the first lookup that failed. textCardComposeView is checked first, so a tree
    // missing both views reports only that one. If reportError returns, bind gives null.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
