/*
 * Binds the insights_data_holder layout to a holder exposing a message TextView, a plain View
 * named line and a RecyclerView under a ConstraintLayout root. inflate builds the tree and defers
 * to bind. bind resolves the three children in declared order and returns the holder only when
 * none is missing.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public final class InsightsDataHolderBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView insightMsg;

  // Typed as plain View, so any widget carrying this id satisfies the lookup.
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycle;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsDataHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private InsightsDataHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView insightMsg, @NonNull View line, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.insightMsg = insightMsg;
    this.line = line;
    this.recycle = recycle;
  }

  // Each generic lookup is cast to the declared type at assignment. A view found under the right
  // id but of another class raises ClassCastException instead of a missing-id report.
  @NonNull
  public static InsightsDataHolderBinding bind(@NonNull View rootView) {
    // Each required view must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      id = R.id.insightMsg;
      TextView insightMsg = ViewBindings.findChildViewById(rootView, id);
      if (insightMsg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycle;
      // This is the last required child. Once it is found, the block falls through to the
      // constructor.
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      return new InsightsDataHolderBinding((ConstraintLayout) rootView, insightMsg, line, recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.report("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static InsightsDataHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.insights_data_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
