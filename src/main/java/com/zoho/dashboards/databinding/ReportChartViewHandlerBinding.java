/*
 * Builds a typed holder for the views of the report_chart_view_handler layout, so callers reach
 * each view through a final field instead of calling findViewById themselves. Control runs from
 * either inflate overload into bind, which looks up every required child by resource ID in a fixed
 * order and then passes them all to the private constructor. If any lookup fails, bind stops at
 * that first missing ID, reports its resource name through CoroutineUtil.reportError and returns
 * null instead of a holder. Every field is assigned once in the constructor and never changed
 * afterwards.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.dashboards.R;
import com.zoho.dashboards.customViews.ScrollBar;
import com.zoho.dashboards.reportView.CustomConstraintLayout;
import com.zoho.dashboards.reportView.RangeSlider;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

/**
 * One instance matches one inflated or bound view tree; all its fields point into that tree and
 * stay fixed for the life of the instance.
 */
public final class ReportChartViewHandlerBinding implements RootProvider {
   /**
    * Root of the bound tree, kept private and exposed through getRoot; it is the same object that
    * is stored in reportMainRootView.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ChartContainer chartContainer;

   @NonNull
   public final ConstraintLayout chartContainerConstraintLayout;

   @NonNull
   public final View closeSeparator;

   @NonNull
   public final ComposeView combinationTypeSelection;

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
   public final RecyclerView drillPathView;

   @NonNull
   public final HorizontalScrollView drillScrollContainer;

   @NonNull
   public final RangeSlider heatMapSlider;

   @NonNull
   public final Button nextButton;

   @NonNull
   public final ConstraintLayout openData;

   @NonNull
   public final ImageView openImage;

   @NonNull
   public final TextView openText;

   @NonNull
   public final Button previousButton;

   /**
    * Not looked up by ID: bind fills it by casting the root view itself, so it is the same
    * reference as rootView and getRoot().
    */
   @NonNull
   public final ConstraintLayout reportMainRootView;

   @NonNull
   public final CustomConstraintLayout reportRootView;

   @NonNull
   public final ComposeView reportViewBackground;

   @NonNull
   public final ConstraintLayout scrollBarContainer;

   @NonNull
   public final ScrollBar scrollBarSeek;

   @NonNull
   public final Button scrollButton;

   /**
    * A second ChartContainer in the layout, separate from chartContainer and found under
    * R.id.scrollChartContainer.
    */
   @NonNull
   public final ChartContainer scrollChartContainer;

   @NonNull
   public final ConstraintLayout scrollViewContainer;

   @NonNull
   public final ComposeView tooltipContainer;

   @NonNull
   public final ConstraintLayout vudContainer;

   @NonNull
   public final ImageView vudImage;

   @NonNull
   public final View vudSeperator;

   @NonNull
   public final TextView vudText;

   /**
    * Only bind calls this, and only after every lookup has returned a non-null view, so no field
    * is ever set to null.
    */
   private ReportChartViewHandlerBinding(
           @NonNull ConstraintLayout rootView,
           @NonNull ChartContainer chartContainer,
           @NonNull ConstraintLayout chartContainerConstraintLayout,
           @NonNull View closeSeparator,
           @NonNull ComposeView combinationTypeSelection,
           @NonNull ConstraintLayout drillData,
           @NonNull TextView drillDataButtontext,
           @NonNull ImageView drillDataImage,
           @NonNull ImageButton drillOptionCloseButton,
           @NonNull View drillOptionCloseSeparator,
           @NonNull ConstraintLayout drillOptionContainer,
           @NonNull RecyclerView drillPathView,
           @NonNull HorizontalScrollView drillScrollContainer,
           @NonNull RangeSlider heatMapSlider,
           @NonNull Button nextButton,
           @NonNull ConstraintLayout openData,
           @NonNull ImageView openImage,
           @NonNull TextView openText,
           @NonNull Button previousButton,
           @NonNull ConstraintLayout reportMainRootView,
           @NonNull CustomConstraintLayout reportRootView,
           @NonNull ComposeView reportViewBackground,
           @NonNull ConstraintLayout scrollBarContainer,
           @NonNull ScrollBar scrollBarSeek,
           @NonNull Button scrollButton,
           @NonNull ChartContainer scrollChartContainer,
           @NonNull ConstraintLayout scrollViewContainer,
           @NonNull ComposeView tooltipContainer,
           @NonNull ConstraintLayout vudContainer,
           @NonNull ImageView vudImage,
           @NonNull View vudSeperator,
           @NonNull TextView vudText
   ) {
      // Plain reference assignments: the holder shares the views with the tree and does not copy
      // them.
      this.rootView = rootView;
      this.chartContainer = chartContainer;
      this.chartContainerConstraintLayout = chartContainerConstraintLayout;
      this.closeSeparator = closeSeparator;
      this.combinationTypeSelection = combinationTypeSelection;
      this.drillData = drillData;
      this.drillDataButtontext = drillDataButtontext;
      this.drillDataImage = drillDataImage;
      this.drillOptionCloseButton = drillOptionCloseButton;
      this.drillOptionCloseSeparator = drillOptionCloseSeparator;
      this.drillOptionContainer = drillOptionContainer;
      this.drillPathView = drillPathView;
      this.drillScrollContainer = drillScrollContainer;
      this.heatMapSlider = heatMapSlider;
      this.nextButton = nextButton;
      this.openData = openData;
      this.openImage = openImage;
      this.openText = openText;
      this.previousButton = previousButton;
      this.reportMainRootView = reportMainRootView;
      this.reportRootView = reportRootView;
      this.reportViewBackground = reportViewBackground;
      this.scrollBarContainer = scrollBarContainer;
      this.scrollBarSeek = scrollBarSeek;
      this.scrollButton = scrollButton;
      this.scrollChartContainer = scrollChartContainer;
      this.scrollViewContainer = scrollViewContainer;
      this.tooltipContainer = tooltipContainer;
      this.vudContainer = vudContainer;
      this.vudImage = vudImage;
      this.vudSeperator = vudSeperator;
      this.vudText = vudText;
   }

   /**
    * Returns the view that bind received, typed as ConstraintLayout because bind casts it to that
    * type.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * With no parent, LayoutInflater has no container to build layout params from, so the layout_*
    * attributes on the layout's root element are not applied; the result is left detached.
    */
   @NonNull
   public static ReportChartViewHandlerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * When attachToParent is true, parent must be non-null, because the inflated root is added to
    * it with addView.
    */
   @NonNull
   public static ReportChartViewHandlerBinding inflate(
           @NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent,
           boolean attachToParent
   ) {
      // Passing false keeps inflate returning the layout's own root rather than parent; parent,
      // when given, is used only to build layout params for that root.
      View root = inflater.inflate(R.layout.report_chart_view_handler, parent, false);
      // Attaching by hand after inflating gives the same result as letting LayoutInflater attach,
      // while root still refers to the layout root that bind expects.
      if (attachToParent) {
         parent.addView(root);
      }
      // The attach happens before bind, so if bind returns null the root stays added to parent.
      return bind(root);
   }

   /**
    * Works on any view whose subtree holds all the required IDs, whether it came from inflate or
    * from an existing layout. The returned holder wraps rootView and does not inflate anything.
    */
   @NonNull
   public static ReportChartViewHandlerBinding bind(@NonNull View rootView) {
      // Holds the ID of the view being looked up, so the first missing one can be reported.
      int id;
      // The labelled block gives one exit for every failed lookup. The success path returns from
      // inside the block, so the code after it runs only after a break. Each break leaves id
      // holding the ID that just failed.
      missingId: {
         id = R.id.chartContainer;
         // ViewBindings.findChildViewById searches the views under rootView for the ID; a null
         // result means the view is absent, and the generic return is checked against the declared
         // type at runtime.
         ChartContainer chartContainer = ViewBindings.findChildViewById(rootView, id);
         if (chartContainer == null) {
            // Lookups stop at the first miss and later IDs are never checked. For example, if both
            // drillData and vudText are absent, id still holds R.id.drillData at the break, so
            // only that name is reported.
            break missingId;
         }

         id = R.id.chartContainerConstraintLayout;
         ConstraintLayout chartContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
         if (chartContainerConstraintLayout == null) {
            break missingId;
         }

         id = R.id.closeSeparator;
         View closeSeparator = ViewBindings.findChildViewById(rootView, id);
         if (closeSeparator == null) {
            break missingId;
         }

         id = R.id.combinationTypeSelection;
         ComposeView combinationTypeSelection = ViewBindings.findChildViewById(rootView, id);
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
         ImageView drillDataImage = ViewBindings.findChildViewById(rootView, id);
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

         id = R.id.drillScrollContainer;
         HorizontalScrollView drillScrollContainer = ViewBindings.findChildViewById(rootView, id);
         if (drillScrollContainer == null) {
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

         id = R.id.openData;
         ConstraintLayout openData = ViewBindings.findChildViewById(rootView, id);
         if (openData == null) {
            break missingId;
         }

         id = R.id.openImage;
         ImageView openImage = ViewBindings.findChildViewById(rootView, id);
         if (openImage == null) {
            break missingId;
         }

         id = R.id.openText;
         TextView openText = ViewBindings.findChildViewById(rootView, id);
         if (openText == null) {
            break missingId;
         }

         id = R.id.previousButton;
         Button previousButton = ViewBindings.findChildViewById(rootView, id);
         if (previousButton == null) {
            break missingId;
         }

         // The root is cast to ConstraintLayout, and this cast happens only after the earlier
         // lookups have passed. A root of another type throws ClassCastException here instead of
         // reaching the missing-view report.
         ConstraintLayout reportMainRootView = (ConstraintLayout) rootView;

         // The lookups after the cast keep the same rule: a miss breaks out of the block with id
         // set to the ID that failed.
         id = R.id.reportRootView;
         CustomConstraintLayout reportRootView = ViewBindings.findChildViewById(rootView, id);
         if (reportRootView == null) {
            break missingId;
         }

         id = R.id.reportViewBackground;
         ComposeView reportViewBackground = ViewBindings.findChildViewById(rootView, id);
         if (reportViewBackground == null) {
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
         ComposeView tooltipContainer = ViewBindings.findChildViewById(rootView, id);
         if (tooltipContainer == null) {
            break missingId;
         }

         id = R.id.vudContainer;
         ConstraintLayout vudContainer = ViewBindings.findChildViewById(rootView, id);
         if (vudContainer == null) {
            break missingId;
         }

         id = R.id.vudImage;
         ImageView vudImage = ViewBindings.findChildViewById(rootView, id);
         if (vudImage == null) {
            break missingId;
         }

         id = R.id.vudSeperator;
         View vudSeperator = ViewBindings.findChildViewById(rootView, id);
         if (vudSeperator == null) {
            break missingId;
         }

         id = R.id.vudText;
         TextView vudText = ViewBindings.findChildViewById(rootView, id);
         if (vudText == null) {
            break missingId;
         }

         // Reached only when all 31 lookups have succeeded. The argument order must follow the
         // constructor's parameter list exactly, because several neighbouring parameters share a
         // type and a swap would still compile.
         return new ReportChartViewHandlerBinding((ConstraintLayout) rootView, chartContainer,
                 chartContainerConstraintLayout, closeSeparator, combinationTypeSelection, drillData,
                 drillDataButtontext, drillDataImage, drillOptionCloseButton,
                 drillOptionCloseSeparator, drillOptionContainer, drillPathView, drillScrollContainer,
                 heatMapSlider, nextButton, openData, openImage, openText, previousButton,
                 reportMainRootView, reportRootView, reportViewBackground, scrollBarContainer,
                 scrollBarSeek, scrollButton, scrollChartContainer, scrollViewContainer,
                 tooltipContainer, vudContainer, vudImage, vudSeperator, vudText);
      }
      // getResourceName turns the integer ID into its full resource name, for a readable message.
      // It throws Resources.NotFoundException if the ID is not a known resource.
      String missingId = rootView.getResources().getResourceName(id);
      // The message is the fixed prefix joined to that name with concat, for example "Missing
      // required view with ID: " followed by the resource name of drillData.
      CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
      // Callers receive null here instead of an exception, so a caller that uses the result
      // without checking it will fail later, when it first touches the binding.
      return null;
   }
}
