/*
 * Binds R.layout.shared_views_list_item, a ConstraintLayout row with a separator, a title and a
 * type image, to typed fields. inflate creates the row detached, attaches it to the parent only
 * when attachToParent is true, and hands it to bind. bind looks up the three children in field
 * order and stops at the first ID that is missing, naming it in the error message.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class SharedViewsListItemBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View because bind neither casts it nor needs a subtype.
   */
  @NonNull
  public final View sharedItemSeparator;

  @NonNull
  public final TextView sharedViewTitle;

  @NonNull
  public final ImageView viewTypeImage;

  private SharedViewsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View sharedItemSeparator, @NonNull TextView sharedViewTitle,
      @NonNull ImageView viewTypeImage) {
    this.rootView = rootView;
    this.sharedItemSeparator = sharedItemSeparator;
    this.sharedViewTitle = sharedViewTitle;
    this.viewTypeImage = viewTypeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedViewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedViewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.shared_views_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedViewsListItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below can name the one that failed. For
    // example, if the separator is found but the title is not, the message names sharedViewTitle.
    int id;
    missingId: {
      id = R.id.sharedItemSeparator;
      View sharedItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sharedItemSeparator == null) {
        break missingId;
      }

      id = R.id.sharedViewTitle;
      TextView sharedViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sharedViewTitle == null) {
        break missingId;
      }

      id = R.id.viewTypeImage;
      ImageView viewTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewTypeImage == null) {
        break missingId;
      }

      return new SharedViewsListItemBinding((ConstraintLayout) rootView, sharedItemSeparator,
          sharedViewTitle, viewTypeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
