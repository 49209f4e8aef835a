/*
 * Binds the views of the filter_dialog_slider layout, which include a RangeSeekBar, two EditText
 * value fields and header and footer sections, to typed final fields. Both inflate overloads end
 * in bind, and callers can also call bind directly on an inflated root. bind resolves each child
 * by resource ID, breaks out on the first one it cannot find, and otherwise passes every view to
 * the private constructor, so a binding only ever holds found views. Fields are assigned once, and
 * the class keeps no other state.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;
import com.zoho.dashboards.customViews.RangeSeekBar;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

/**
 * Implements RootProvider by returning from getRoot the root layout that bind was given.
 */
public final class FilterDialogSliderBinding implements RootProvider {
  /**
   * Private and exposed only through getRoot; it is the same object that bind also stores in
   * sliderDialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText currentMaxValue;

  @NonNull
  public final EditText currentMinValue;

  @NonNull
  public final View endBorder;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView minValue;

  /**
   * Typed as the app's own RangeSeekBar, so the slider view in the layout must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final RangeSeekBar slider;

  @NonNull
  public final ImageView sliderCloseButton;

  /**
   * Assigned the root itself rather than a looked-up child, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout sliderDialog;

  @NonNull
  public final ConstraintLayout sliderDialogBody;

  @NonNull
  public final ConstraintLayout sliderDialogFooter;

  @NonNull
  public final ConstraintLayout sliderDialogHeader;

  @NonNull
  public final TextView sliderFilterApplyButton;

  @NonNull
  public final View sliderFilterHeaderSeparator;

  @NonNull
  public final TextView sliderFilterResetButton;

  @NonNull
  public final TextView sliderFilterTitle;

  @NonNull
  public final View sliderFooterBottom;

  @NonNull
  public final View sliderFooterTop;

  @NonNull
  public final ConstraintLayout sliderSection;

  @NonNull
  public final View startBorder;

  /**
   * Private so that bind is the only way to build an instance; parameters follow field declaration
   * order.
   */
  private FilterDialogSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText currentMaxValue, @NonNull EditText currentMinValue, @NonNull View endBorder,
      @NonNull TextView maxValue, @NonNull TextView minValue, @NonNull RangeSeekBar slider,
      @NonNull ImageView sliderCloseButton, @NonNull ConstraintLayout sliderDialog,
      @NonNull ConstraintLayout sliderDialogBody, @NonNull ConstraintLayout sliderDialogFooter,
      @NonNull ConstraintLayout sliderDialogHeader, @NonNull TextView sliderFilterApplyButton,
      @NonNull View sliderFilterHeaderSeparator, @NonNull TextView sliderFilterResetButton,
      @NonNull TextView sliderFilterTitle, @NonNull View sliderFooterBottom,
      @NonNull View sliderFooterTop, @NonNull ConstraintLayout sliderSection,
      @NonNull View startBorder) {
    this.rootView = rootView;
    this.currentMaxValue = currentMaxValue;
    this.currentMinValue = currentMinValue;
    this.endBorder = endBorder;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.slider = slider;
    this.sliderCloseButton = sliderCloseButton;
    this.sliderDialog = sliderDialog;
    this.sliderDialogBody = sliderDialogBody;
    this.sliderDialogFooter = sliderDialogFooter;
    this.sliderDialogHeader = sliderDialogHeader;
    this.sliderFilterApplyButton = sliderFilterApplyButton;
    this.sliderFilterHeaderSeparator = sliderFilterHeaderSeparator;
    this.sliderFilterResetButton = sliderFilterResetButton;
    this.sliderFilterTitle = sliderFilterTitle;
    this.sliderFooterBottom = sliderFooterBottom;
    this.sliderFooterTop = sliderFooterTop;
    this.sliderSection = sliderSection;
    this.startBorder = startBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false, so parent only supplies layout parameters and attaching happens
    // below, based on attachToParent.
    View root = inflater.inflate(R.layout.filter_dialog_slider, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogSliderBinding bind(@NonNull View rootView) {
    // Declared before the block so that its value after a break is still available for the error
    // message.
    int id;
    missingId: {
      id = R.id.currentMaxValue;
      // findChildViewById searches descendants of the root, not the root itself; the cast requires
      // an EditText or a subclass.
      EditText currentMaxValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (currentMaxValue == null) {
        break missingId;
      }

      id = R.id.currentMinValue;
      EditText currentMinValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (currentMinValue == null) {
        break missingId;
      }

      id = R.id.endBorder;
      View endBorder = ViewBindings.findChildViewById(rootView, id);
      if (endBorder == null) {
        break missingId;
      }

      id = R.id.maxValue;
      TextView maxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.minValue;
      TextView minValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.slider;
      RangeSeekBar slider = (RangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderCloseButton;
      ImageView sliderCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sliderCloseButton == null) {
        break missingId;
      }

      // The root is the dialog container, so it is cast directly and id is not changed, because
      // this step cannot fail.
      ConstraintLayout sliderDialog = (ConstraintLayout) rootView;

      id = R.id.sliderDialogBody;
      ConstraintLayout sliderDialogBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sliderDialogBody == null) {
        break missingId;
      }

      id = R.id.sliderDialogFooter;
      ConstraintLayout sliderDialogFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sliderDialogFooter == null) {
        break missingId;
      }

      id = R.id.sliderDialogHeader;
      ConstraintLayout sliderDialogHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sliderDialogHeader == null) {
        break missingId;
      }

      id = R.id.sliderFilterApplyButton;
      TextView sliderFilterApplyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderFilterApplyButton == null) {
        break missingId;
      }

      id = R.id.sliderFilterHeaderSeparator;
      View sliderFilterHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sliderFilterHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.sliderFilterResetButton;
      TextView sliderFilterResetButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderFilterResetButton == null) {
        break missingId;
      }

      id = R.id.sliderFilterTitle;
      TextView sliderFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderFilterTitle == null) {
        break missingId;
      }

      id = R.id.sliderFooterBottom;
      View sliderFooterBottom = ViewBindings.findChildViewById(rootView, id);
      if (sliderFooterBottom == null) {
        break missingId;
      }

      id = R.id.sliderFooterTop;
      View sliderFooterTop = ViewBindings.findChildViewById(rootView, id);
      if (sliderFooterTop == null) {
        break missingId;
      }

      id = R.id.sliderSection;
      ConstraintLayout sliderSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sliderSection == null) {
        break missingId;
      }

      id = R.id.startBorder;
      View startBorder = ViewBindings.findChildViewById(rootView, id);
      if (startBorder == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root is passed both as rootView and as
      // sliderDialog.
      return new FilterDialogSliderBinding((ConstraintLayout) rootView, currentMaxValue,
          currentMinValue, endBorder, maxValue, minValue, slider, sliderCloseButton, sliderDialog,
          sliderDialogBody, sliderDialogFooter, sliderDialogHeader, sliderFilterApplyButton,
          sliderFilterHeaderSeparator, sliderFilterResetButton, sliderFilterTitle, sliderFooterBottom,
          sliderFooterTop, sliderSection, startBorder);
    }
    // Reached only after a break; getResourceName turns the failing id into its resource name for
    // the message passed to CoroutineUtil.fail.
    CoroutineUtil.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
