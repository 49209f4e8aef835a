/*
 * Binds the views of the filter_dialog_selection layout to typed final fields, so callers reach
 * each child without doing their own lookups. A caller either inflates the layout through one of
 * the inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind finds every required child by resource ID, casts it to its declared widget type and
 * passes all of them to the private constructor in one call. An instance therefore exists only
 * once every view has been found. The fields are set once and never reassigned, and the object
 * holds no other state.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

/**
 * Implements RootProvider through getRoot, which hands back the root layout that every field was
 * found under.
 */
public final class FilterDialogSelectionBinding implements RootProvider {
  /**
   * Private and reachable only through getRoot; bind passes the same cast root object here and to
   * selectionDialog, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout filterErrorContainer;

  @NonNull
  public final ImageView filterErrorImage;

  @NonNull
  public final TextView filterErrorTitle;

  /**
   * Typed as a plain View because bind does no cast for this lookup, so any view class under this
   * ID is accepted; the same holds for the other View fields.
   */
  @NonNull
  public final View recyclerViewBottom;

  @NonNull
  public final TextView selectionApplyButton;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this equals getRoot() and needs no
   * child with that ID in the layout.
   */
  @NonNull
  public final ConstraintLayout selectionDialog;

  @NonNull
  public final ConstraintLayout selectionDialogBody;

  @NonNull
  public final ConstraintLayout selectionDialogFooter;

  @NonNull
  public final ConstraintLayout selectionDialogHeader;

  @NonNull
  public final ImageView selectionFilterCloseButton;

  @NonNull
  public final View selectionFilterHeaderSeparator;

  @NonNull
  public final TextView selectionFilterSearchCancelButton;

  @NonNull
  public final SearchView selectionFilterSearchView;

  @NonNull
  public final TextView selectionFilterTitle;

  @NonNull
  public final View selectionFooterBottom;

  @NonNull
  public final View selectionFooterTop;

  @NonNull
  public final TextView selectionRecyclerHeader;

  @NonNull
  public final RecyclerView selectionRecyclerView;

  @NonNull
  public final TextView selectionResetButton;

  @NonNull
  public final TextView showAll;

  @NonNull
  public final DatePicker timeLineDatePicker;

  @NonNull
  public final View timeLineDateRangeFilterPickerSeparator;

  @NonNull
  public final ConstraintLayout timeLineFilterDateRangeSection;

  @NonNull
  public final TextView timeLineFilterFromDate;

  @NonNull
  public final ConstraintLayout timeLineFilterFromSection;

  @NonNull
  public final ConstraintLayout timeLineFilterFromSectionHighlight;

  @NonNull
  public final TextView timeLineFilterFromTitle;

  @NonNull
  public final ConstraintLayout timeLineFilterOption;

  @NonNull
  public final TextView timeLineFilterToDate;

  @NonNull
  public final ConstraintLayout timeLineFilterToSection;

  @NonNull
  public final ConstraintLayout timeLineFilterToSectionHighlight;

  @NonNull
  public final TextView timeLineFilterToTitle;

  @NonNull
  public final SwitchCompat timeLineFilterTypeSwitch;

  /**
   * The field name matches the resource ID R.id.timeLineFitlerCustomRange used in bind, so
   * renaming either side requires changing the other to keep the lookup working.
   */
  @NonNull
  public final TextView timeLineFitlerCustomRange;

  @NonNull
  public final ConstraintLayout timeLineSectionDivider;

  @NonNull
  public final View timeLineSeparator;

  /**
   * Private so that instances come only from bind, where every argument has already passed a null
   * check; parameters follow the order in which the fields are declared.
   */
  private FilterDialogSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterErrorContainer, @NonNull ImageView filterErrorImage,
      @NonNull TextView filterErrorTitle, @NonNull View recyclerViewBottom,
      @NonNull TextView selectionApplyButton, @NonNull ConstraintLayout selectionDialog,
      @NonNull ConstraintLayout selectionDialogBody,
      @NonNull ConstraintLayout selectionDialogFooter,
      @NonNull ConstraintLayout selectionDialogHeader,
      @NonNull ImageView selectionFilterCloseButton,
      @NonNull View selectionFilterHeaderSeparator,
      @NonNull TextView selectionFilterSearchCancelButton,
      @NonNull SearchView selectionFilterSearchView, @NonNull TextView selectionFilterTitle,
      @NonNull View selectionFooterBottom, @NonNull View selectionFooterTop,
      @NonNull TextView selectionRecyclerHeader, @NonNull RecyclerView selectionRecyclerView,
      @NonNull TextView selectionResetButton, @NonNull TextView showAll,
      @NonNull DatePicker timeLineDatePicker, @NonNull View timeLineDateRangeFilterPickerSeparator,
      @NonNull ConstraintLayout timeLineFilterDateRangeSection,
      @NonNull TextView timeLineFilterFromDate, @NonNull ConstraintLayout timeLineFilterFromSection,
      @NonNull ConstraintLayout timeLineFilterFromSectionHighlight,
      @NonNull TextView timeLineFilterFromTitle, @NonNull ConstraintLayout timeLineFilterOption,
      @NonNull TextView timeLineFilterToDate, @NonNull ConstraintLayout timeLineFilterToSection,
      @NonNull ConstraintLayout timeLineFilterToSectionHighlight,
      @NonNull TextView timeLineFilterToTitle, @NonNull SwitchCompat timeLineFilterTypeSwitch,
      @NonNull TextView timeLineFitlerCustomRange, @NonNull ConstraintLayout timeLineSectionDivider,
      @NonNull View timeLineSeparator) {
    // Plain reference assignments only: no view is configured, measured or checked here, so a
    // binding can be built before the views are attached or shown.
    this.rootView = rootView;
    this.filterErrorContainer = filterErrorContainer;
    this.filterErrorImage = filterErrorImage;
    this.filterErrorTitle = filterErrorTitle;
    this.recyclerViewBottom = recyclerViewBottom;
    this.selectionApplyButton = selectionApplyButton;
    this.selectionDialog = selectionDialog;
    this.selectionDialogBody = selectionDialogBody;
    this.selectionDialogFooter = selectionDialogFooter;
    this.selectionDialogHeader = selectionDialogHeader;
    this.selectionFilterCloseButton = selectionFilterCloseButton;
    this.selectionFilterHeaderSeparator = selectionFilterHeaderSeparator;
    this.selectionFilterSearchCancelButton = selectionFilterSearchCancelButton;
    this.selectionFilterSearchView = selectionFilterSearchView;
    this.selectionFilterTitle = selectionFilterTitle;
    this.selectionFooterBottom = selectionFooterBottom;
    this.selectionFooterTop = selectionFooterTop;
    this.selectionRecyclerHeader = selectionRecyclerHeader;
    this.selectionRecyclerView = selectionRecyclerView;
    this.selectionResetButton = selectionResetButton;
    this.showAll = showAll;
    this.timeLineDatePicker = timeLineDatePicker;
    this.timeLineDateRangeFilterPickerSeparator = timeLineDateRangeFilterPickerSeparator;
    this.timeLineFilterDateRangeSection = timeLineFilterDateRangeSection;
    this.timeLineFilterFromDate = timeLineFilterFromDate;
    this.timeLineFilterFromSection = timeLineFilterFromSection;
    this.timeLineFilterFromSectionHighlight = timeLineFilterFromSectionHighlight;
    this.timeLineFilterFromTitle = timeLineFilterFromTitle;
    this.timeLineFilterOption = timeLineFilterOption;
    this.timeLineFilterToDate = timeLineFilterToDate;
    this.timeLineFilterToSection = timeLineFilterToSection;
    this.timeLineFilterToSectionHighlight = timeLineFilterToSectionHighlight;
    this.timeLineFilterToTitle = timeLineFilterToTitle;
    this.timeLineFilterTypeSwitch = timeLineFilterTypeSwitch;
    this.timeLineFitlerCustomRange = timeLineFitlerCustomRange;
    this.timeLineSectionDivider = timeLineSectionDivider;
    this.timeLineSeparator = timeLineSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a non-null parent only supplies layout parameters for the
    // root, and any attaching happens in the next step under the caller's flag.
    View root = inflater.inflate(R.layout.filter_dialog_selection, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly and would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required child is missing, the root has
    // already been added to parent by the time the failure is reported.
    return bind(root);
  }

  @NonNull
  public static FilterDialogSelectionBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break and can be read when
    // the error message is built.
    int id;
    missingId: {
      id = R.id.filterErrorContainer;
      // findChildViewById searches the root's descendants rather than the root itself, which is
      // why the dialog container is handled separately further down.
      ConstraintLayout filterErrorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterErrorContainer == null) {
        break missingId;
      }

      id = R.id.filterErrorImage;
      ImageView filterErrorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterErrorImage == null) {
        break missingId;
      }

      id = R.id.filterErrorTitle;
      TextView filterErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterErrorTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewBottom;
      // No cast on this result, so any view type under this ID satisfies the lookup; only its
      // absence fails.
      View recyclerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBottom == null) {
        break missingId;
      }

      id = R.id.selectionApplyButton;
      TextView selectionApplyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionApplyButton == null) {
        break missingId;
      }

      // The root is the dialog container itself, so it is cast instead of looked up; id is left
      // unchanged because this step cannot produce a null.
      ConstraintLayout selectionDialog = (ConstraintLayout) rootView;

      id = R.id.selectionDialogBody;
      ConstraintLayout selectionDialogBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectionDialogBody == null) {
        break missingId;
      }

      id = R.id.selectionDialogFooter;
      ConstraintLayout selectionDialogFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectionDialogFooter == null) {
        break missingId;
      }

      id = R.id.selectionDialogHeader;
      ConstraintLayout selectionDialogHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectionDialogHeader == null) {
        break missingId;
      }

      id = R.id.selectionFilterCloseButton;
      ImageView selectionFilterCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectionFilterCloseButton == null) {
        break missingId;
      }

      id = R.id.selectionFilterHeaderSeparator;
      View selectionFilterHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (selectionFilterHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.selectionFilterSearchCancelButton;
      TextView selectionFilterSearchCancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionFilterSearchCancelButton == null) {
        break missingId;
      }

      id = R.id.selectionFilterSearchView;
      // The framework SearchView is expected here, so a layout that uses a different search widget
      // class under this ID fails on this cast.
      SearchView selectionFilterSearchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (selectionFilterSearchView == null) {
        break missingId;
      }

      id = R.id.selectionFilterTitle;
      TextView selectionFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionFilterTitle == null) {
        break missingId;
      }

      id = R.id.selectionFooterBottom;
      View selectionFooterBottom = ViewBindings.findChildViewById(rootView, id);
      if (selectionFooterBottom == null) {
        break missingId;
      }

      id = R.id.selectionFooterTop;
      View selectionFooterTop = ViewBindings.findChildViewById(rootView, id);
      if (selectionFooterTop == null) {
        break missingId;
      }

      id = R.id.selectionRecyclerHeader;
      TextView selectionRecyclerHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionRecyclerHeader == null) {
        break missingId;
      }

      id = R.id.selectionRecyclerView;
      RecyclerView selectionRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectionResetButton;
      TextView selectionResetButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionResetButton == null) {
        break missingId;
      }

      id = R.id.showAll;
      TextView showAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.timeLineDatePicker;
      // Cast to the framework DatePicker; the view under this ID must be that class or a subclass.
      DatePicker timeLineDatePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (timeLineDatePicker == null) {
        break missingId;
      }

      id = R.id.timeLineDateRangeFilterPickerSeparator;
      View timeLineDateRangeFilterPickerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (timeLineDateRangeFilterPickerSeparator == null) {
        break missingId;
      }

      id = R.id.timeLineFilterDateRangeSection;
      ConstraintLayout timeLineFilterDateRangeSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLineFilterDateRangeSection == null) {
        break missingId;
      }

      id = R.id.timeLineFilterFromDate;
      TextView timeLineFilterFromDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeLineFilterFromDate == null) {
        break missingId;
      }

      id = R.id.timeLineFilterFromSection;
      ConstraintLayout timeLineFilterFromSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLineFilterFromSection == null) {
        break missingId;
      }

      id = R.id.timeLineFilterFromSectionHighlight;
      ConstraintLayout timeLineFilterFromSectionHighlight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLineFilterFromSectionHighlight == null) {
        break missingId;
      }

      id = R.id.timeLineFilterFromTitle;
      TextView timeLineFilterFromTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeLineFilterFromTitle == null) {
        break missingId;
      }

      id = R.id.timeLineFilterOption;
      ConstraintLayout timeLineFilterOption = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLineFilterOption == null) {
        break missingId;
      }

      id = R.id.timeLineFilterToDate;
      TextView timeLineFilterToDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeLineFilterToDate == null) {
        break missingId;
      }

      id = R.id.timeLineFilterToSection;
      ConstraintLayout timeLineFilterToSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLineFilterToSection == null) {
        break missingId;
      }

      id = R.id.timeLineFilterToSectionHighlight;
      ConstraintLayout timeLineFilterToSectionHighlight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLineFilterToSectionHighlight == null) {
        break missingId;
      }

      id = R.id.timeLineFilterToTitle;
      TextView timeLineFilterToTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeLineFilterToTitle == null) {
        break missingId;
      }

      id = R.id.timeLineFilterTypeSwitch;
      // The view under this ID must be an AppCompat SwitchCompat or a subclass for this cast to
      // succeed.
      SwitchCompat timeLineFilterTypeSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (timeLineFilterTypeSwitch == null) {
        break missingId;
      }

      id = R.id.timeLineFitlerCustomRange;
      TextView timeLineFitlerCustomRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeLineFitlerCustomRange == null) {
        break missingId;
      }

      id = R.id.timeLineSectionDivider;
      ConstraintLayout timeLineSectionDivider = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLineSectionDivider == null) {
        break missingId;
      }

      id = R.id.timeLineSeparator;
      View timeLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (timeLineSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The root is passed twice, as rootView
      // and as selectionDialog, and arguments must stay in constructor parameter order.
      return new FilterDialogSelectionBinding((ConstraintLayout) rootView, filterErrorContainer,
          filterErrorImage, filterErrorTitle, recyclerViewBottom, selectionApplyButton,
          selectionDialog, selectionDialogBody, selectionDialogFooter, selectionDialogHeader,
          selectionFilterCloseButton, selectionFilterHeaderSeparator,
          selectionFilterSearchCancelButton, selectionFilterSearchView, selectionFilterTitle,
          selectionFooterBottom, selectionFooterTop, selectionRecyclerHeader, selectionRecyclerView,
          selectionResetButton, showAll, timeLineDatePicker, timeLineDateRangeFilterPickerSeparator,
          timeLineFilterDateRangeSection, timeLineFilterFromDate, timeLineFilterFromSection,
          timeLineFilterFromSectionHighlight, timeLineFilterFromTitle, timeLineFilterOption,
          timeLineFilterToDate, timeLineFilterToSection, timeLineFilterToSectionHighlight,
          timeLineFilterToTitle, timeLineFilterTypeSwitch, timeLineFitlerCustomRange,
          timeLineSectionDivider, timeLineSeparator);
    }
    // Reached only through a break; getResourceName turns the numeric id left from the failed
    // lookup into its resource name, so the message passed to CoroutineUtil.fail names the missing
    // view rather than showing a bare number.
    CoroutineUtil.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
