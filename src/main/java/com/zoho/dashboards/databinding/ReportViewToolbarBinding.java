/*
 * Binds the toolbar layout R.layout.report_view_toolbar to typed fields. inflate builds the view
 * tree and hands it to bind, which casts the root to Toolbar and looks up eight child views by
 * resource ID, each of which must be present. The fields are final and set once in the private
 * constructor, so callers get a binding only through inflate or bind. The root Toolbar is
 * reachable both through getRoot and through ReportViewToolBar, which hold the same object.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class ReportViewToolbarBinding implements RootProvider {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, because bind casts the root view itself rather than looking up a
   * child.
   */
  @NonNull
  public final Toolbar ReportViewToolBar;

  @NonNull
  public final Button reportBackIcon;

  @NonNull
  public final TextView reportCancelButton;

  @NonNull
  public final Button reportCommentIcon;

  @NonNull
  public final Button reportMoreIcon;

  @NonNull
  public final Button reportRefreshIcon;

  @NonNull
  public final Button reportRevertIcon;

  @NonNull
  public final TextView reportSaveButton;

  @NonNull
  public final TextView reportViewTitle;

  private ReportViewToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar ReportViewToolBar,
      @NonNull Button reportBackIcon, @NonNull TextView reportCancelButton,
      @NonNull Button reportCommentIcon, @NonNull Button reportMoreIcon,
      @NonNull Button reportRefreshIcon, @NonNull Button reportRevertIcon,
      @NonNull TextView reportSaveButton, @NonNull TextView reportViewTitle) {
    this.rootView = rootView;
    this.ReportViewToolBar = ReportViewToolBar;
    this.reportBackIcon = reportBackIcon;
    this.reportCancelButton = reportCancelButton;
    this.reportCommentIcon = reportCommentIcon;
    this.reportMoreIcon = reportMoreIcon;
    this.reportRefreshIcon = reportRefreshIcon;
    this.reportRevertIcon = reportRevertIcon;
    this.reportSaveButton = reportSaveButton;
    this.reportViewTitle = reportViewTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated detached and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and attaching is left to addView below. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.report_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportViewToolbarBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the block the message names
    // exactly the missing view. For example, if the back icon is found but the cancel button is
    // not, the message names report_cancel_button.
    int id;
    missingId: {
      // A root that is not a Toolbar fails here with a ClassCastException before any lookup. The
      // casts on found children likewise throw if a view with the right ID has another type.
      Toolbar ReportViewToolBar = (Toolbar) rootView;

      id = R.id.report_backIcon;
      Button reportBackIcon = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reportBackIcon == null) {
        break missingId;
      }

      id = R.id.report_cancel_button;
      TextView reportCancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportCancelButton == null) {
        break missingId;
      }

      id = R.id.reportCommentIcon;
      Button reportCommentIcon = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reportCommentIcon == null) {
        break missingId;
      }

      id = R.id.reportMoreIcon;
      Button reportMoreIcon = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reportMoreIcon == null) {
        break missingId;
      }

      id = R.id.reportRefreshIcon;
      Button reportRefreshIcon = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reportRefreshIcon == null) {
        break missingId;
      }

      id = R.id.report_revertIcon;
      Button reportRevertIcon = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reportRevertIcon == null) {
        break missingId;
      }

      id = R.id.report_save_button;
      TextView reportSaveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportSaveButton == null) {
        break missingId;
      }

      id = R.id.reportViewTitle;
      TextView reportViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportViewTitle == null) {
        break missingId;
      }

      // Only reached when all eight lookups found a view.
      return new ReportViewToolbarBinding((Toolbar) rootView, ReportViewToolBar, reportBackIcon,
          reportCancelButton, reportCommentIcon, reportMoreIcon, reportRefreshIcon,
          reportRevertIcon, reportSaveButton, reportViewTitle);
    }
    // Reached only when a lookup returned null. reportError throws a NullPointerException naming
    // that ID, so the return below is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
