/*
 * Wraps tooltip_entry_info_cell_view, one row of a tooltip list with a colour holder, a label, a
 * value and a section divider. inflate builds the row and passes its root to bind. bind looks up
 * the four children in order and throws naming the first one absent, then takes the root itself as
 * tooltipCellView. Each row gets its own binding, so the fields of one instance always refer to a
 * single row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

public final class TooltipEntryInfoCellViewBinding implements ViewBinding {
  /**
   * Same object as tooltipCellView; both are taken from the one root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView entryInfoTooltipColorHolder;

  @NonNull
  public final TextView entryInfoTooltipLabel;

  @NonNull
  public final TextView entryInfoTooltipValue;

  @NonNull
  public final View entryTooltipSectionDivider;

  /**
   * Not found by id: bind assigns the root itself here, since the child lookup never returns the
   * root.
   */
  @NonNull
  public final ConstraintLayout tooltipCellView;

  /**
   * Private; reached only from bind once all four children are non-null.
   */
  private TooltipEntryInfoCellViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView entryInfoTooltipColorHolder, @NonNull TextView entryInfoTooltipLabel,
      @NonNull TextView entryInfoTooltipValue, @NonNull View entryTooltipSectionDivider,
      @NonNull ConstraintLayout tooltipCellView) {
    this.rootView = rootView;
    this.entryInfoTooltipColorHolder = entryInfoTooltipColorHolder;
    this.entryInfoTooltipLabel = entryInfoTooltipLabel;
    this.entryInfoTooltipValue = entryInfoTooltipValue;
    this.entryTooltipSectionDivider = entryTooltipSectionDivider;
    this.tooltipCellView = tooltipCellView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipEntryInfoCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For a list row, passing the list as parent with attachToParent false gives the row proper
   * layout params without adding it to the list.
   */
  @NonNull
  public static TooltipEntryInfoCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the row's own ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.tooltip_entry_info_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipEntryInfoCellViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, this lookup returns null, and entryInfoTooltipColorHolder
      // is reported as missing.
      id = R.id.entryInfoTooltipColorHolder;
      ImageView entryInfoTooltipColorHolder = ViewBindings.findChildViewById(rootView, id);
      if (entryInfoTooltipColorHolder == null) {
        break missingId;
      }

      id = R.id.entryInfoTooltipLabel;
      TextView entryInfoTooltipLabel = ViewBindings.findChildViewById(rootView, id);
      if (entryInfoTooltipLabel == null) {
        break missingId;
      }

      id = R.id.entryInfoTooltipValue;
      TextView entryInfoTooltipValue = ViewBindings.findChildViewById(rootView, id);
      if (entryInfoTooltipValue == null) {
        break missingId;
      }

      id = R.id.entryTooltipSectionDivider;
      View entryTooltipSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (entryTooltipSectionDivider == null) {
        break missingId;
      }

      // Cast only after all four lookups succeed. A root of another type throws ClassCastException
      // here rather than the missing-view error.
      ConstraintLayout tooltipCellView = (ConstraintLayout) rootView;

      return new TooltipEntryInfoCellViewBinding((ConstraintLayout) rootView,
          entryInfoTooltipColorHolder, entryInfoTooltipLabel, entryInfoTooltipValue,
          entryTooltipSectionDivider, tooltipCellView);
    }
    // Reached only by a break, with id left at the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with the resource name appended. For example, a row lacking
    // its divider reports id/entryTooltipSectionDivider.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
