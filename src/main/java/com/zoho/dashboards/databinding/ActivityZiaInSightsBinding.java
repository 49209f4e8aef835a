/*
 * Wraps the activity_zia_in_sights layout, whose only required child is the text view ziaText, in
 * a typed binding. inflate builds the view tree and passes it to bind, which looks up that single
 * ID. bind then either constructs the binding around the root ConstraintLayout or throws a
 * NullPointerException naming the ID.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

public final class ActivityZiaInSightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ziaText;

  private ActivityZiaInSightsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ziaText) {
    this.rootView = rootView;
    this.ziaText = ziaText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZiaInSightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZiaInSightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params; addView then attaches on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_zia_in_sights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZiaInSightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ziaText;
      TextView ziaText = ViewBindings.findChildViewById(rootView, id);
      if (ziaText == null) {
        break missingId;
      }

      return new ActivityZiaInSightsBinding((ConstraintLayout) rootView, ziaText);
    }
    // Only reached when ziaText is missing, so id holds its ID at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
