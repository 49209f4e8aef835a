/*
 * Binds the error screen layout, whose views include a toolbar, a back Button, an image, subject
 * and message texts, a refresh text and an inner error component. Both inflate methods end in
 * bind, which finds each child by id in a fixed order and stops at the first absent one. On a miss
 * it reports that view's resource name and returns null; when all are present it builds the
 * binding, with the root itself serving as errorContainer.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class ErrorTemplateBinding implements RootProvider {
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so a view of an unrelated class under this id makes the cast in bind throw
   * ClassCastException.
   */
  public final Button backIcon;

  public final ConstraintLayout errorComponent;

  /**
   * Same object as rootView; bind assigns it from the root rather than by lookup.
   */
  public final ConstraintLayout errorContainer;

  public final ImageView errorPic;

  public final TextView errorRefreshButton;

  public final TextView errorSubject;

  public final TextView errorText;

  /**
   * The androidx appcompat Toolbar, so a platform android.widget.Toolbar under this id would fail
   * the cast in bind.
   */
  public final Toolbar toolbar;

  private ErrorTemplateBinding(ConstraintLayout rootView, Button backIcon,
      ConstraintLayout errorComponent, ConstraintLayout errorContainer,
      ImageView errorPic, TextView errorRefreshButton,
      TextView errorSubject, TextView errorText, Toolbar toolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.errorComponent = errorComponent;
    this.errorContainer = errorContainer;
    this.errorPic = errorPic;
    this.errorRefreshButton = errorRefreshButton;
    this.errorSubject = errorSubject;
    this.errorText = errorText;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ErrorTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ErrorTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following lines, so a null parent together with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.error_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ErrorTemplateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backIcon;
      Button backIcon = (Button) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.errorComponent;
      ConstraintLayout errorComponent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorComponent == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById searches only descendants; this also
      // requires the layout's top element to be a ConstraintLayout.
      ConstraintLayout errorContainer = (ConstraintLayout) rootView;

      id = R.id.errorPic;
      ImageView errorPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorPic == null) {
        break missingId;
      }

      id = R.id.errorRefreshButton;
      TextView errorRefreshButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorRefreshButton == null) {
        break missingId;
      }

      id = R.id.errorSubject;
      TextView errorSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorSubject == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ErrorTemplateBinding((ConstraintLayout) rootView, backIcon, errorComponent,
          errorContainer, errorPic, errorRefreshButton, errorSubject, errorText, toolbar);
    }
    // Only a break reaches here, so id names the first missing view, from backIcon through toolbar
    // in lookup order; if reportError returns, callers get null.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
