/*
 * Holds typed references to the views of one filter selection row built from the
 * filter_selection_item_view layout. Both inflate overloads end in bind. bind looks up each
 * required child by id and either returns a filled binding or reports the first missing id and
 * returns null. Callers that already have the row's root view can call bind directly and skip
 * inflation.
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
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class FilterSelectionItemViewBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterSelectionStatusImage;

  @NonNull
  public final TextView filterValue;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final View separator;

  private FilterSelectionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterSelectionStatusImage, @NonNull TextView filterValue,
      @NonNull ConstraintLayout linearLayout3, @NonNull View separator) {
    this.rootView = rootView;
    this.filterSelectionStatusImage = filterSelectionStatusImage;
    this.filterValue = filterValue;
    this.linearLayout3 = linearLayout3;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params until a
   * caller adds it to a container.
   */
  public static FilterSelectionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilterSelectionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and attaching is
    // done below with addView so that bind always receives the inflated root itself. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.filter_selection_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterSelectionItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view not found. For example, if the image exists but filterValue does not,
    // the report names filterValue and separator is never searched.
    missingId: {
      id = R.id.filterSelectionStatusImage;
      ImageView filterSelectionStatusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterSelectionStatusImage == null) {
        break missingId;
      }

      id = R.id.filterValue;
      TextView filterValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterValue == null) {
        break missingId;
      }

      // Set by casting the root rather than by lookup, because findChildViewById searches only
      // below the root; this field is therefore the same object as rootView.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new FilterSelectionItemViewBinding((ConstraintLayout) rootView,
          filterSelectionStatusImage, filterValue, linearLayout3, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    // Reached only when a required view was absent, so callers get null rather than a partly
    // filled binding.
    return null;
  }
}
