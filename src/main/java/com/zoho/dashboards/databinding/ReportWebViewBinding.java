/*
 * Binds the layout R.layout.report_web_view, whose root is a CardView, to typed fields, including
 * a nested binding for a header section. bind runs five child lookups in order, one of them the
 * header wrapped in its own binding, and stops at the first one missing. The resource name of that
 * ID goes into the error message. inflate always creates the tree detached and adds it to the
 * parent afterwards only when asked.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;
import com.zoho.dashboards.common.ZDWebView;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class ReportWebViewBinding implements RootProvider {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout dashboardReportLayout;

  /**
   * A nested binding built from the header's root view, so the header's own child views are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final DashboardReportHeaderBinding reportHeaderSection;

  @NonNull
  public final CardView reportWebCard;

  @NonNull
  public final ZDWebView webComposeLayout;

  @NonNull
  public final ComposeView webViewCompose;

  @NonNull
  public final ImageView webViewLoadingImageView;

  private ReportWebViewBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout dashboardReportLayout,
      @NonNull DashboardReportHeaderBinding reportHeaderSection,
      @NonNull CardView reportWebCard, @NonNull ZDWebView webComposeLayout,
      @NonNull ComposeView webViewCompose, @NonNull ImageView webViewLoadingImageView) {
    this.rootView = rootView;
    this.dashboardReportLayout = dashboardReportLayout;
    this.reportHeaderSection = reportHeaderSection;
    this.reportWebCard = reportWebCard;
    this.webComposeLayout = webComposeLayout;
    this.webViewCompose = webViewCompose;
    this.webViewLoadingImageView = webViewLoadingImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.report_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dashboardReportLayout;
      ConstraintLayout dashboardReportLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashboardReportLayout == null) {
        break missingId;
      }

      id = R.id.reportHeaderSection;
      // Looked up as a plain View because its children are resolved by
      // DashboardReportHeaderBinding.bind. That call runs before the later lookups, so it has
      // already run when a later ID turns out to be missing.
      View reportHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (reportHeaderSection == null) {
        break missingId;
      }
      DashboardReportHeaderBinding binding_reportHeaderSection = DashboardReportHeaderBinding.bind(reportHeaderSection);

      // The card field is the root itself, the same object getRoot returns; there is no lookup, so
      // id is not changed here.
      CardView reportWebCard = (CardView) rootView;

      id = R.id.web_compose_layout;
      ZDWebView webComposeLayout = (ZDWebView) ViewBindings.findChildViewById(rootView, id);
      if (webComposeLayout == null) {
        break missingId;
      }

      id = R.id.webViewCompose;
      ComposeView webViewCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (webViewCompose == null) {
        break missingId;
      }

      id = R.id.webViewLoadingImageView;
      ImageView webViewLoadingImageView =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (webViewLoadingImageView == null) {
        break missingId;
      }

      return new ReportWebViewBinding((CardView) rootView, dashboardReportLayout,
          binding_reportHeaderSection, reportWebCard, webComposeLayout, webViewCompose,
          webViewLoadingImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
