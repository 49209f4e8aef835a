/*
 * Turns the report_map_view_handler layout into one object that holds typed references to its 35
 * named descendant views and to its DrawerLayout root. Both inflate overloads create the view tree
 * and then pass it to bind, and bind can also be called directly on a tree that already exists.
 * bind looks up each id in a fixed order and calls the private constructor only after every lookup
 * has succeeded. The first id that matches nothing stops the lookups and is reported by its
 * resource name. All fields are final and are assigned exactly once, in the constructor.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;
import com.zoho.maps.zmaps_sdk.ZMapView;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

/**
 * getRoot is the RootProvider method; the public fields below give direct access to each child
 * view.
 */
public final class ReportMapViewHandlerBinding implements RootProvider {
  /**
   * Top of the inflated tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each public field holds the descendant whose id matches its name, typed as bind casts it. None
   * is null after construction, because bind stops before calling the constructor if any lookup
   * fails.
   */
  @NonNull
  public final View closeSeparator;

  @NonNull
  public final ImageView compassButton;

  @NonNull
  public final ImageButton dismissLegend;

  @NonNull
  public final ConstraintLayout drillData;

  @NonNull
  public final TextView drillDataButtontext;

  @NonNull
  public final ImageView drillDataImage;

  @NonNull
  public final ImageButton drillOptionCloseButton;

  @NonNull
  public final View drillOptionCloseSeparator;

  @NonNull
  public final ConstraintLayout drillOptionContainer;

  @NonNull
  public final ConstraintLayout drillPathContainer;

  @NonNull
  public final RecyclerView drillPathView;

  @NonNull
  public final ImageButton drillToggleButton;

  @NonNull
  public final View heatLegendView;

  @NonNull
  public final ConstraintLayout heatMapLegend;

  @NonNull
  public final TextView highestValue;

  @NonNull
  public final ImageButton homeButton;

  @NonNull
  public final RecyclerView legendView;

  @NonNull
  public final ConstraintLayout legendViewContainer;

  @NonNull
  public final TextView lowestValue;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final View mapInteractionBlocker;

  @NonNull
  public final ComposeView mapTooltipContainer;

  /**
   * The view with id mapview must be a ZMapView or a subclass. Otherwise the cast in bind throws
   * ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final ZMapView mapview;

  @NonNull
  public final ImageButton minusButton;

  @NonNull
  public final ConstraintLayout openData;

  @NonNull
  public final ImageView openImage;

  @NonNull
  public final TextView openText;

  @NonNull
  public final ImageButton plusButton;

  @NonNull
  public final LinearLayout plusMinus;

  @NonNull
  public final ConstraintLayout reportViewComponent;

  @NonNull
  public final FrameLayout reportViewFrame;

  @NonNull
  public final ConstraintLayout vudContainer;

  @NonNull
  public final ImageView vudImage;

  @NonNull
  public final View vudSeperator;

  @NonNull
  public final TextView vudText;

  /**
   * Private, so instances come only from bind, after every argument has been found. Many
   * parameters share a type (View, ImageButton, ConstraintLayout), so arguments given in the wrong
   * order would still compile and bind the wrong views.
   */
  private ReportMapViewHandlerBinding(@NonNull DrawerLayout rootView,
      @NonNull View closeSeparator, @NonNull ImageView compassButton,
      @NonNull ImageButton dismissLegend, @NonNull ConstraintLayout drillData,
      @NonNull TextView drillDataButtontext, @NonNull ImageView drillDataImage,
      @NonNull ImageButton drillOptionCloseButton, @NonNull View drillOptionCloseSeparator,
      @NonNull ConstraintLayout drillOptionContainer,
      @NonNull ConstraintLayout drillPathContainer, @NonNull RecyclerView drillPathView,
      @NonNull ImageButton drillToggleButton, @NonNull View heatLegendView,
      @NonNull ConstraintLayout heatMapLegend, @NonNull TextView highestValue,
      @NonNull ImageButton homeButton, @NonNull RecyclerView legendView,
      @NonNull ConstraintLayout legendViewContainer, @NonNull TextView lowestValue,
      @NonNull ConstraintLayout mapContainer, @NonNull View mapInteractionBlocker,
      @NonNull ComposeView mapTooltipContainer, @NonNull ZMapView mapview,
      @NonNull ImageButton minusButton, @NonNull ConstraintLayout openData,
      @NonNull ImageView openImage, @NonNull TextView openText, @NonNull ImageButton plusButton,
      @NonNull LinearLayout plusMinus, @NonNull ConstraintLayout reportViewComponent,
      @NonNull FrameLayout reportViewFrame, @NonNull ConstraintLayout vudContainer,
      @NonNull ImageView vudImage, @NonNull View vudSeperator, @NonNull TextView vudText) {
    this.rootView = rootView;
    this.closeSeparator = closeSeparator;
    this.compassButton = compassButton;
    this.dismissLegend = dismissLegend;
    this.drillData = drillData;
    this.drillDataButtontext = drillDataButtontext;
    this.drillDataImage = drillDataImage;
    this.drillOptionCloseButton = drillOptionCloseButton;
    this.drillOptionCloseSeparator = drillOptionCloseSeparator;
    this.drillOptionContainer = drillOptionContainer;
    this.drillPathContainer = drillPathContainer;
    this.drillPathView = drillPathView;
    this.drillToggleButton = drillToggleButton;
    this.heatLegendView = heatLegendView;
    this.heatMapLegend = heatMapLegend;
    this.highestValue = highestValue;
    this.homeButton = homeButton;
    this.legendView = legendView;
    this.legendViewContainer = legendViewContainer;
    this.lowestValue = lowestValue;
    this.mapContainer = mapContainer;
    this.mapInteractionBlocker = mapInteractionBlocker;
    this.mapTooltipContainer = mapTooltipContainer;
    this.mapview = mapview;
    this.minusButton = minusButton;
    this.openData = openData;
    this.openImage = openImage;
    this.openText = openText;
    this.plusButton = plusButton;
    this.plusMinus = plusMinus;
    this.reportViewComponent = reportViewComponent;
    this.reportViewFrame = reportViewFrame;
    this.vudContainer = vudContainer;
    this.vudImage = vudImage;
    this.vudSeperator = vudSeperator;
    this.vudText = vudText;
  }

  /**
   * Returns the root that bind received, already cast to DrawerLayout; no lookup happens here.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ReportMapViewHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportMapViewHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here. LayoutInflater returns the parent, not the layout's root, when it
    // attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.report_map_view_handler, parent, false);
    // When attachToParent is true, parent is dereferenced, so that case requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup sits inside the labeled block, and a null result breaks out of it, skipping the
   * constructor and falling into the error path below. Example: if closeSeparator and
   * compassButton resolve but dismissLegend does not, id still holds R.id.dismissLegend at the
   * break, so dismissLegend is the name reported.
   */
  @NonNull
  public static ReportMapViewHandlerBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.closeSeparator;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when no view carries the id.
      View closeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (closeSeparator == null) {
        break missingId;
      }

      id = R.id.compassButton;
      // A view that has this id but is not an ImageView throws ClassCastException here, and the
      // missing-id path does not handle that.
      ImageView compassButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (compassButton == null) {
        break missingId;
      }

      id = R.id.dismissLegend;
      ImageButton dismissLegend = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (dismissLegend == null) {
        break missingId;
      }

      id = R.id.drillData;
      ConstraintLayout drillData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (drillData == null) {
        break missingId;
      }

      id = R.id.drillDataButtontext;
      TextView drillDataButtontext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drillDataButtontext == null) {
        break missingId;
      }

      id = R.id.drillDataImage;
      ImageView drillDataImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drillDataImage == null) {
        break missingId;
      }

      id = R.id.drillOptionCloseButton;
      ImageButton drillOptionCloseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (drillOptionCloseButton == null) {
        break missingId;
      }

      id = R.id.drillOptionCloseSeparator;
      View drillOptionCloseSeparator = ViewBindings.findChildViewById(rootView, id);
      if (drillOptionCloseSeparator == null) {
        break missingId;
      }

      id = R.id.drillOptionContainer;
      ConstraintLayout drillOptionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (drillOptionContainer == null) {
        break missingId;
      }

      id = R.id.drillPathContainer;
      ConstraintLayout drillPathContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (drillPathContainer == null) {
        break missingId;
      }

      id = R.id.drillPathView;
      RecyclerView drillPathView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (drillPathView == null) {
        break missingId;
      }

      id = R.id.drillToggleButton;
      ImageButton drillToggleButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (drillToggleButton == null) {
        break missingId;
      }

      id = R.id.heatLegendView;
      View heatLegendView = ViewBindings.findChildViewById(rootView, id);
      if (heatLegendView == null) {
        break missingId;
      }

      id = R.id.heatMapLegend;
      ConstraintLayout heatMapLegend = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (heatMapLegend == null) {
        break missingId;
      }

      id = R.id.highestValue;
      TextView highestValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (highestValue == null) {
        break missingId;
      }

      id = R.id.homeButton;
      ImageButton homeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.legendView;
      RecyclerView legendView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (legendView == null) {
        break missingId;
      }

      id = R.id.legendViewContainer;
      ConstraintLayout legendViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (legendViewContainer == null) {
        break missingId;
      }

      id = R.id.lowestValue;
      TextView lowestValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lowestValue == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      ConstraintLayout mapContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapInteractionBlocker;
      View mapInteractionBlocker = ViewBindings.findChildViewById(rootView, id);
      if (mapInteractionBlocker == null) {
        break missingId;
      }

      // ComposeView hosts Compose UI inside this view tree. bind only captures the reference and
      // sets no content on it.
      id = R.id.mapTooltipContainer;
      ComposeView mapTooltipContainer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (mapTooltipContainer == null) {
        break missingId;
      }

      id = R.id.mapview;
      ZMapView mapview = (ZMapView) ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.minusButton;
      ImageButton minusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.openData;
      ConstraintLayout openData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (openData == null) {
        break missingId;
      }

      id = R.id.openImage;
      ImageView openImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.openText;
      TextView openText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.plusButton;
      ImageButton plusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.plusMinus;
      LinearLayout plusMinus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (plusMinus == null) {
        break missingId;
      }

      id = R.id.reportViewComponent;
      ConstraintLayout reportViewComponent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportViewComponent == null) {
        break missingId;
      }

      id = R.id.reportViewFrame;
      FrameLayout reportViewFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportViewFrame == null) {
        break missingId;
      }

      id = R.id.vudContainer;
      ConstraintLayout vudContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vudContainer == null) {
        break missingId;
      }

      id = R.id.vudImage;
      ImageView vudImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vudImage == null) {
        break missingId;
      }

      id = R.id.vudSeperator;
      View vudSeperator = ViewBindings.findChildViewById(rootView, id);
      if (vudSeperator == null) {
        break missingId;
      }

      id = R.id.vudText;
      TextView vudText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vudText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast to DrawerLayout, so the
      // layout's top element must be one. The argument order mirrors the constructor's parameter
      // list.
      return new ReportMapViewHandlerBinding((DrawerLayout) rootView, closeSeparator, compassButton,
          dismissLegend, drillData, drillDataButtontext, drillDataImage, drillOptionCloseButton,
          drillOptionCloseSeparator, drillOptionContainer, drillPathContainer, drillPathView,
          drillToggleButton, heatLegendView, heatMapLegend, highestValue, homeButton, legendView,
          legendViewContainer, lowestValue, mapContainer, mapInteractionBlocker, mapTooltipContainer, mapview,
          minusButton, openData, openImage, openText, plusButton, plusMinus, reportViewComponent,
          reportViewFrame, vudContainer, vudImage, vudSeperator, vudText);
    }
    // id is the first lookup that found nothing. getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    // If reportError returns normally, bind yields null here. Both inflate overloads pass that
    // null on unchanged.
    return null;
  }
}
