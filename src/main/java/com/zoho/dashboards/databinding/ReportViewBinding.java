/*
 * Wraps the report_view layout so callers get typed references to its chart containers, drill-down
 * controls, tooltip panels, scroll bar, filter list and toolbar. Both inflate methods build the
 * view tree and pass its root to bind. bind resolves each required child by id in a fixed order
 * and throws as soon as one is missing; only view7 and view8 may be absent. The included toolbar
 * is wrapped in its own ReportViewToolbarBinding. Every field is final and set once in the private
 * constructor, so a binding always describes the single tree it was bound to.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.dashboards.R;
import com.zoho.dashboards.customViews.ScrollBar;
import com.zoho.dashboards.reportView.CustomConstraintLayout;
import com.zoho.dashboards.reportView.RangeSlider;

/**
 * Instances are created only through bind, directly or via inflate, so every non-null field is
 * guaranteed to have been found under the same root.
 */
public final class ReportViewBinding implements ViewBinding {
  /**
   * Holds the same object as reportMainRootView, because bind passes the cast root for both;
   * getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderview;

  @NonNull
  public final LinearLayout changeChartLayout;

  @NonNull
  public final ChartContainer chartContainer;

  @NonNull
  public final ConstraintLayout chartContainerConstraintLayout;

  @NonNull
  public final RecyclerView chartRecyclerView;

  @NonNull
  public final RecyclerView combinationTypeSelection;

  @NonNull
  public final ConstraintLayout drillData;

  @NonNull
  public final TextView drillDataButtontext;

  @NonNull
  public final View drillDataImage;

  @NonNull
  public final ImageButton drillOptionCloseButton;

  @NonNull
  public final View drillOptionCloseSeparator;

  @NonNull
  public final ConstraintLayout drillOptionContainer;

  @NonNull
  public final RecyclerView drillPathView;

  @NonNull
  public final RangeSlider heatMapSlider;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final ImageView reportImageView;

  /**
   * Not a child lookup: bind fills this with the root itself, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout reportMainRootView;

  @NonNull
  public final CustomConstraintLayout reportRootView;

  @NonNull
  public final TextView reportTextView;

  /**
   * Holds a nested binding for the included toolbar layout rather than a raw view, so the
   * toolbar's own children are reached through this object.
   */
  @NonNull
  public final ReportViewToolbarBinding reportViewToolBar;

  @NonNull
  public final RecyclerView reportsFilterView;

  @NonNull
  public final ConstraintLayout scrollBarContainer;

  @NonNull
  public final ScrollBar scrollBarSeek;

  @NonNull
  public final Button scrollButton;

  @NonNull
  public final ChartContainer scrollChartContainer;

  @NonNull
  public final ConstraintLayout scrollViewContainer;

  @NonNull
  public final ConstraintLayout tooltipContainer;

  @NonNull
  public final View tooltipContainerMarker;

  @NonNull
  public final RecyclerView tooltipRecyclerView;

  @NonNull
  public final ConstraintLayout tooltipTotalContainer;

  @NonNull
  public final TextView tooltipTotalLabel;

  @NonNull
  public final TextView tooltipTotalValue;

  @NonNull
  public final View tooltipTouchHandler;

  /**
   * May be null when the inflated layout has no view with this id, so callers must check before
   * use; the same holds for view8.
   */
  @Nullable
  public final View view7;

  @Nullable
  public final View view8;

  private ReportViewBinding(@NonNull ConstraintLayout rootView, @NonNull View borderview,
      @NonNull LinearLayout changeChartLayout, @NonNull ChartContainer chartContainer,
      @NonNull ConstraintLayout chartContainerConstraintLayout,
      @NonNull RecyclerView chartRecyclerView, @NonNull RecyclerView combinationTypeSelection,
      @NonNull ConstraintLayout drillData, @NonNull TextView drillDataButtontext,
      @NonNull View drillDataImage, @NonNull ImageButton drillOptionCloseButton,
      @NonNull View drillOptionCloseSeparator, @NonNull ConstraintLayout drillOptionContainer,
      @NonNull RecyclerView drillPathView, @NonNull RangeSlider heatMapSlider,
      @NonNull Button nextButton, @NonNull Button previousButton,
      @NonNull ImageView reportImageView, @NonNull ConstraintLayout reportMainRootView,
      @NonNull CustomConstraintLayout reportRootView, @NonNull TextView reportTextView,
      @NonNull ReportViewToolbarBinding reportViewToolBar,
      @NonNull RecyclerView reportsFilterView, @NonNull ConstraintLayout scrollBarContainer,
      @NonNull ScrollBar scrollBarSeek, @NonNull Button scrollButton,
      @NonNull ChartContainer scrollChartContainer, @NonNull ConstraintLayout scrollViewContainer,
      @NonNull ConstraintLayout tooltipContainer, @NonNull View tooltipContainerMarker,
      @NonNull RecyclerView tooltipRecyclerView, @NonNull ConstraintLayout tooltipTotalContainer,
      @NonNull TextView tooltipTotalLabel, @NonNull TextView tooltipTotalValue,
      @NonNull View tooltipTouchHandler, @Nullable View view7, @Nullable View view8) {
    this.rootView = rootView;
    this.borderview = borderview;
    this.changeChartLayout = changeChartLayout;
    this.chartContainer = chartContainer;
    this.chartContainerConstraintLayout = chartContainerConstraintLayout;
    this.chartRecyclerView = chartRecyclerView;
    this.combinationTypeSelection = combinationTypeSelection;
    this.drillData = drillData;
    this.drillDataButtontext = drillDataButtontext;
    this.drillDataImage = drillDataImage;
    this.drillOptionCloseButton = drillOptionCloseButton;
    this.drillOptionCloseSeparator = drillOptionCloseSeparator;
    this.drillOptionContainer = drillOptionContainer;
    this.drillPathView = drillPathView;
    this.heatMapSlider = heatMapSlider;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.reportImageView = reportImageView;
    this.reportMainRootView = reportMainRootView;
    this.reportRootView = reportRootView;
    this.reportTextView = reportTextView;
    this.reportViewToolBar = reportViewToolBar;
    this.reportsFilterView = reportsFilterView;
    this.scrollBarContainer = scrollBarContainer;
    this.scrollBarSeek = scrollBarSeek;
    this.scrollButton = scrollButton;
    this.scrollChartContainer = scrollChartContainer;
    this.scrollViewContainer = scrollViewContainer;
    this.tooltipContainer = tooltipContainer;
    this.tooltipContainerMarker = tooltipContainerMarker;
    this.tooltipRecyclerView = tooltipRecyclerView;
    this.tooltipTotalContainer = tooltipTotalContainer;
    this.tooltipTotalLabel = tooltipTotalLabel;
    this.tooltipTotalValue = tooltipTotalValue;
    this.tooltipTouchHandler = tooltipTouchHandler;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Returns the top of the bound tree; this is the view to pass to setContentView or to return
   * from a fragment's view creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the layout's root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the inflated root even when attachToParent
   * is false.
   */
  @NonNull
  public static ReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent; bind needs that root. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.report_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup stores its id in id before testing the result. A break therefore leaves id naming
   * exactly the view that was not found. The order of the lookups decides which id is reported
   * when several are missing. For example, if both borderview and tooltipTotalLabel are absent,
   * only borderview is named.
   */
  @NonNull
  public static ReportViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block has two exits: the normal path returns a binding from inside it, and any
    // break falls through to the throw after it.
    missingId: {
      // The lookup searches only the root's descendants. If rootView is not a ViewGroup at all,
      // this first lookup already returns null, and borderview is the id reported.
      id = R.id.borderview;
      View borderview = ViewBindings.findChildViewById(rootView, id);
      if (borderview == null) {
        break missingId;
      }

      id = R.id.changeChartLayout;
      LinearLayout changeChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeChartLayout == null) {
        break missingId;
      }

      id = R.id.chartContainer;
      ChartContainer chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chartContainerConstraintLayout;
      ConstraintLayout chartContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartContainerConstraintLayout == null) {
        break missingId;
      }

      // The resource is named chart_recyclerView while the field is chartRecyclerView. An error
      // message for this view would show chart_recyclerView.
      id = R.id.chart_recyclerView;
      RecyclerView chartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chartRecyclerView == null) {
        break missingId;
      }

      id = R.id.combinationTypeSelection;
      RecyclerView combinationTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (combinationTypeSelection == null) {
        break missingId;
      }

      id = R.id.drillData;
      ConstraintLayout drillData = ViewBindings.findChildViewById(rootView, id);
      if (drillData == null) {
        break missingId;
      }

      id = R.id.drillDataButtontext;
      TextView drillDataButtontext = ViewBindings.findChildViewById(rootView, id);
      if (drillDataButtontext == null) {
        break missingId;
      }

      id = R.id.drillDataImage;
      View drillDataImage = ViewBindings.findChildViewById(rootView, id);
      if (drillDataImage == null) {
        break missingId;
      }

      id = R.id.drillOptionCloseButton;
      ImageButton drillOptionCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (drillOptionCloseButton == null) {
        break missingId;
      }

      id = R.id.drillOptionCloseSeparator;
      View drillOptionCloseSeparator = ViewBindings.findChildViewById(rootView, id);
      if (drillOptionCloseSeparator == null) {
        break missingId;
      }

      id = R.id.drillOptionContainer;
      ConstraintLayout drillOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (drillOptionContainer == null) {
        break missingId;
      }

      id = R.id.drillPathView;
      RecyclerView drillPathView = ViewBindings.findChildViewById(rootView, id);
      if (drillPathView == null) {
        break missingId;
      }

      id = R.id.heatMapSlider;
      RangeSlider heatMapSlider = ViewBindings.findChildViewById(rootView, id);
      if (heatMapSlider == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.reportImageView;
      ImageView reportImageView = ViewBindings.findChildViewById(rootView, id);
      if (reportImageView == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, since the lookup never matches the root itself.
      // This cast runs only after all earlier lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here, unless a missing view is reported first.
      ConstraintLayout reportMainRootView = (ConstraintLayout) rootView;

      id = R.id.reportRootView;
      CustomConstraintLayout reportRootView = ViewBindings.findChildViewById(rootView, id);
      if (reportRootView == null) {
        break missingId;
      }

      id = R.id.reportTextView;
      TextView reportTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportTextView == null) {
        break missingId;
      }

      id = R.id.reportViewToolBar;
      // The toolbar is first found as a plain View. The null check makes its absence reportable
      // under reportViewToolBar before it is handed to the nested bind.
      View reportViewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (reportViewToolBar == null) {
        break missingId;
      }
      // Wraps the included toolbar view in its own binding, which the constructor stores in place
      // of the raw view.
      ReportViewToolbarBinding binding_reportViewToolBar = ReportViewToolbarBinding.bind(reportViewToolBar);

      id = R.id.reportsFilterView;
      RecyclerView reportsFilterView = ViewBindings.findChildViewById(rootView, id);
      if (reportsFilterView == null) {
        break missingId;
      }

      id = R.id.scrollBarContainer;
      ConstraintLayout scrollBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarContainer == null) {
        break missingId;
      }

      id = R.id.scrollBarSeek;
      ScrollBar scrollBarSeek = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarSeek == null) {
        break missingId;
      }

      id = R.id.scrollButton;
      Button scrollButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollButton == null) {
        break missingId;
      }

      id = R.id.scrollChartContainer;
      ChartContainer scrollChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollChartContainer == null) {
        break missingId;
      }

      id = R.id.scrollViewContainer;
      ConstraintLayout scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.tooltipContainer;
      ConstraintLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      id = R.id.tooltipContainerMarker;
      View tooltipContainerMarker = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerMarker == null) {
        break missingId;
      }

      id = R.id.tooltipRecyclerView;
      RecyclerView tooltipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipRecyclerView == null) {
        break missingId;
      }

      id = R.id.tooltipTotalContainer;
      ConstraintLayout tooltipTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTotalContainer == null) {
        break missingId;
      }

      id = R.id.tooltipTotalLabel;
      TextView tooltipTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTotalLabel == null) {
        break missingId;
      }

      id = R.id.tooltipTotalValue;
      TextView tooltipTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTotalValue == null) {
        break missingId;
      }

      id = R.id.tooltipTouchHandler;
      View tooltipTouchHandler = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTouchHandler == null) {
        break missingId;
      }

      // view7 and view8 are optional and may be absent in some layout variants.
      View view7 = ViewBindings.findChildViewById(rootView, R.id.view7);

      // No null check and no id assignment, unlike the required views. A missing view8 is simply
      // stored as null and never triggers the throw below.
      View view8 = ViewBindings.findChildViewById(rootView, R.id.view8);

      // Reached only when every required lookup succeeded. rootView is cast again here, so the
      // constructor receives the same object for rootView and reportMainRootView.
      return new ReportViewBinding((ConstraintLayout) rootView, borderview, changeChartLayout,
          chartContainer, chartContainerConstraintLayout, chartRecyclerView,
          combinationTypeSelection, drillData, drillDataButtontext, drillDataImage,
          drillOptionCloseButton, drillOptionCloseSeparator, drillOptionContainer, drillPathView,
          heatMapSlider, nextButton, previousButton, reportImageView, reportMainRootView,
          reportRootView, reportTextView, binding_reportViewToolBar, reportsFilterView,
          scrollBarContainer, scrollBarSeek, scrollButton, scrollChartContainer,
          scrollViewContainer, tooltipContainer, tooltipContainerMarker, tooltipRecyclerView,
          tooltipTotalContainer, tooltipTotalLabel, tooltipTotalValue, tooltipTouchHandler, view7,
          view8);
    }
    // Reached only through a break, so id still holds the id of the first missing view.
    // getResourceName turns that int into a readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name. For a missing scrollButton it ends in
    // id/scrollButton, which points straight at the layout entry to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
