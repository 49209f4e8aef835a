/*
 * Binds the report view layout to typed fields: error and no-data views, loading views, compose
 * hosts, fragment containers, a web view, and two included layouts wrapped in their own bindings.
 * inflate inflates the layout and passes its top view to bind. bind looks up twenty-five child ids
 * in field order and builds CommonFragmentLayoutBinding and MoreOptionLayoutBinding from the
 * included layouts' top views as it goes. It calls CoroutineUtil.fail with the resource name of
 * the first id it cannot find. The root ConstraintLayout is exposed both through getRoot and as
 * reportMainRootView.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class ActivityReportViewBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View borderview;

  @NonNull
  public final CardView changeChartLayout;

  @NonNull
  public final RecyclerView chartTypesRecyclerView;

  @NonNull
  public final FragmentContainerView commentLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ConstraintLayout errorInfoContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  /**
   * Nested binding of an included layout; bind finds its top view by id and delegates to
   * CommonFragmentLayoutBinding.bind.
   */
  @NonNull
  public final CommonFragmentLayoutBinding fragment;

  @NonNull
  public final ConstraintLayout loadingStatusContainer;

  /**
   * Nested binding of another included layout, built by MoreOptionLayoutBinding.bind from the view
   * found under the moreContentView id.
   */
  @NonNull
  public final MoreOptionLayoutBinding moreContentView;

  @NonNull
  public final TextView noDataTextMessage;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final ImageView reportImageView;

  @NonNull
  public final ImageView reportLoadingImageView;

  /**
   * Same object as rootView, set by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout reportMainRootView;

  @NonNull
  public final ComposeView reportViewBackground;

  /**
   * Despite its name, a child found by id and not the root; the root is reportMainRootView.
   */
  @NonNull
  public final ConstraintLayout reportViewRoot;

  @NonNull
  public final ComposeView reportViewToolBar;

  @NonNull
  public final ComposeView reportsFilterView;

  @NonNull
  public final FragmentContainerView shareLayout;

  /**
   * Looked up by the id web_compose_layout; the field carries the camel-case form of that id.
   */
  @NonNull
  public final WebView webComposeLayout;

  @NonNull
  public final FragmentContainerView ziaLayout;

  /**
   * The argument order must match bind's final call exactly, since many adjacent parameters share
   * a type (ConstraintLayout, TextView, ComposeView, ImageView) and a swap would still compile.
   */
  private ActivityReportViewBinding(@NonNull ConstraintLayout rootView, @NonNull View borderview,
      @NonNull CardView changeChartLayout, @NonNull RecyclerView chartTypesRecyclerView,
      @NonNull FragmentContainerView commentLayout, @NonNull ComposeView composeView,
      @NonNull ConstraintLayout errorContainer, @NonNull ImageView errorImage,
      @NonNull ConstraintLayout errorInfoContainer, @NonNull TextView errorMessage,
      @NonNull TextView errorTitle, @NonNull CommonFragmentLayoutBinding fragment,
      @NonNull ConstraintLayout loadingStatusContainer,
      @NonNull MoreOptionLayoutBinding moreContentView, @NonNull TextView noDataTextMessage,
      @NonNull TextView noDataTextView, @NonNull Button refreshButton,
      @NonNull ImageView reportImageView, @NonNull ImageView reportLoadingImageView,
      @NonNull ConstraintLayout reportMainRootView, @NonNull ComposeView reportViewBackground,
      @NonNull ConstraintLayout reportViewRoot, @NonNull ComposeView reportViewToolBar,
      @NonNull ComposeView reportsFilterView, @NonNull FragmentContainerView shareLayout,
      @NonNull WebView webComposeLayout, @NonNull FragmentContainerView ziaLayout) {
    this.rootView = rootView;
    this.borderview = borderview;
    this.changeChartLayout = changeChartLayout;
    this.chartTypesRecyclerView = chartTypesRecyclerView;
    this.commentLayout = commentLayout;
    this.composeView = composeView;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorInfoContainer = errorInfoContainer;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.fragment = fragment;
    this.loadingStatusContainer = loadingStatusContainer;
    this.moreContentView = moreContentView;
    this.noDataTextMessage = noDataTextMessage;
    this.noDataTextView = noDataTextView;
    this.refreshButton = refreshButton;
    this.reportImageView = reportImageView;
    this.reportLoadingImageView = reportLoadingImageView;
    this.reportMainRootView = reportMainRootView;
    this.reportViewBackground = reportViewBackground;
    this.reportViewRoot = reportViewRoot;
    this.reportViewToolBar = reportViewToolBar;
    this.reportsFilterView = reportsFilterView;
    this.shareLayout = shareLayout;
    this.webComposeLayout = webComposeLayout;
    this.ziaLayout = ziaLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout parameters on the layout's root are not applied against any
   * container.
   */
  @NonNull
  public static ActivityReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own top view and not parent; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that after a break it names the first view not found;
    // for example, if errorImage exists but errorInfoContainer does not, the message names
    // errorInfoContainer and the remaining ids are not checked.
    int id;
    // Every break leaves this labeled block and skips the constructor, landing on the failure
    // call.
    missingId: {
      id = R.id.borderview;
      View borderview = ViewBindings.findChildViewById(rootView, id);
      if (borderview == null) {
        break missingId;
      }

      id = R.id.changeChartLayout;
      CardView changeChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeChartLayout == null) {
        break missingId;
      }

      id = R.id.chartTypesRecyclerView;
      RecyclerView chartTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesRecyclerView == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      FragmentContainerView commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorInfoContainer;
      ConstraintLayout errorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoContainer == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The included layout's top view is found like any other child; only then is its own binding
      // built from it.
      id = R.id.fragment;
      View fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }
      // Reached only with a non-null view, so the nested bind always receives a real root.
      CommonFragmentLayoutBinding binding_fragment = CommonFragmentLayoutBinding.bind(fragment);

      id = R.id.loadingStatusContainer;
      ConstraintLayout loadingStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusContainer == null) {
        break missingId;
      }

      // Second included layout, handled the same way: find its top view by id, then bind it
      // through its own class.
      id = R.id.moreContentView;
      View moreContentView = ViewBindings.findChildViewById(rootView, id);
      if (moreContentView == null) {
        break missingId;
      }
      MoreOptionLayoutBinding binding_moreContentView = MoreOptionLayoutBinding.bind(moreContentView);

      id = R.id.noDataTextMessage;
      TextView noDataTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextMessage == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.reportImageView;
      ImageView reportImageView = ViewBindings.findChildViewById(rootView, id);
      if (reportImageView == null) {
        break missingId;
      }

      id = R.id.reportLoadingImageView;
      ImageView reportLoadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (reportLoadingImageView == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout reportMainRootView = (ConstraintLayout) rootView;

      id = R.id.reportViewBackground;
      ComposeView reportViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (reportViewBackground == null) {
        break missingId;
      }

      // A child lookup, separate from the cast root above, even though both names suggest a root.
      id = R.id.reportViewRoot;
      ConstraintLayout reportViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (reportViewRoot == null) {
        break missingId;
      }

      id = R.id.reportViewToolBar;
      ComposeView reportViewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (reportViewToolBar == null) {
        break missingId;
      }

      id = R.id.reportsFilterView;
      ComposeView reportsFilterView = ViewBindings.findChildViewById(rootView, id);
      if (reportsFilterView == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      FragmentContainerView shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // The only id in this method whose spelling differs from its field name; a renamed id in the
      // layout changes this line, not the field.
      id = R.id.web_compose_layout;
      WebView webComposeLayout = ViewBindings.findChildViewById(rootView, id);
      if (webComposeLayout == null) {
        break missingId;
      }

      id = R.id.ziaLayout;
      FragmentContainerView ziaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ziaLayout == null) {
        break missingId;
      }

      // Passes the two nested bindings instead of the raw views found for fragment and
      // moreContentView, and the cast root fills both rootView and reportMainRootView.
      return new ActivityReportViewBinding((ConstraintLayout) rootView, borderview,
          changeChartLayout, chartTypesRecyclerView, commentLayout, composeView, errorContainer,
          errorImage, errorInfoContainer, errorMessage, errorTitle, binding_fragment,
          loadingStatusContainer, binding_moreContentView, noDataTextMessage, noDataTextView,
          refreshButton, reportImageView, reportLoadingImageView, reportMainRootView,
          reportViewBackground, reportViewRoot, reportViewToolBar, reportsFilterView, shareLayout,
          webComposeLayout, ziaLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    CoroutineUtil.fail("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));

    return null;
  }
}
