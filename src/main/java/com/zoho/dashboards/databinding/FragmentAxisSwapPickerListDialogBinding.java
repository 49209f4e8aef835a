/*
 * Wraps the views of an axis swap picker dialog layout (two buttons, a container and a
 * NumberPicker) under a LinearLayout root. inflate builds the view tree and hands its root to
 * bind. bind checks the four children in a fixed order, then either constructs the binding or
 * reports the id of the first absent one and returns null. The constructor is private, so bind is
 * the only way to get an instance, and every instance has all four views set.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class FragmentAxisSwapPickerListDialogBinding implements RootProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button axisSwapCancel;

  @NonNull
  public final LinearLayout axisSwapContainer;

  @NonNull
  public final Button axisSwapDone;

  @NonNull
  public final NumberPicker axisSwapPicker;

  /**
   * Private so that instances exist only after bind has found every child.
   */
  private FragmentAxisSwapPickerListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button axisSwapCancel, @NonNull LinearLayout axisSwapContainer,
      @NonNull Button axisSwapDone, @NonNull NumberPicker axisSwapPicker) {
    this.rootView = rootView;
    this.axisSwapCancel = axisSwapCancel;
    this.axisSwapContainer = axisSwapContainer;
    this.axisSwapDone = axisSwapDone;
    this.axisSwapPicker = axisSwapPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAxisSwapPickerListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAxisSwapPickerListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the parent's layout params on the root while
    // still handing bind the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_axis_swap_picker_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast happens only after all four lookups succeed, so a
   * wrong root type throws ClassCastException rather than reaching the null path.
   */
  public static FragmentAxisSwapPickerListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order sets what gets reported: if both axisSwapCancel and axisSwapDone are missing, only
      // axisSwapCancel's id reaches the message.
      id = R.id.axisSwapCancel;
      Button axisSwapCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (axisSwapCancel == null) {
        break missingId;
      }

      id = R.id.axisSwapContainer;
      LinearLayout axisSwapContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (axisSwapContainer == null) {
        break missingId;
      }

      id = R.id.axisSwapDone;
      Button axisSwapDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (axisSwapDone == null) {
        break missingId;
      }

      id = R.id.axisSwapPicker;
      NumberPicker axisSwapPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (axisSwapPicker == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed.
      return new FragmentAxisSwapPickerListDialogBinding((LinearLayout) rootView, axisSwapCancel,
          axisSwapContainer, axisSwapDone, axisSwapPicker);
    }
    // getResourceName turns the numeric id held in id into its package:type/entry name so the
    // message is readable. It throws Resources.NotFoundException for an id the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
