/*
 * Turns an inflated notifications filter options layout into one object whose final fields hold
 * typed references to its views, so callers can reach every option row without searching the view
 * tree again. Control starts in either inflate overload, which inflates the layout and hands the
 * root to bind. bind looks up each required child by id in a fixed order, and the first one it
 * cannot find ends the lookup with a NullPointerException carrying that id's resource name. Two
 * views, filtersBackgroundView and titleBorderView, are looked up without a check and may be
 * stored as null. Only after every required view is found does the private constructor run, so a
 * built instance never holds null in a field marked NonNull.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

/**
 * Backing class for {@link R.layout#notifications_filter_options}.
 */
public final class NotificationsFilterOptionsBinding implements ViewBinding {
  /**
   * Root widget of {@link R.layout#notifications_filter_options}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * View for {@link R.id#Seperator}.
   */
  @NonNull
  public final View Seperator;

  /**
   * View for {@link R.id#accountOption}.
   */
  @NonNull
  public final ConstraintLayout accountOption;

  /**
   * View for {@link R.id#accountOptionIcon}.
   */
  @NonNull
  public final ImageView accountOptionIcon;

  /**
   * View for {@link R.id#accountOptionTitle}.
   */
  @NonNull
  public final TextView accountOptionTitle;

  /**
   * View for {@link R.id#accountRadioIcon}.
   */
  @NonNull
  public final ImageView accountRadioIcon;

  /**
   * View for {@link R.id#accountSeperator}.
   */
  @NonNull
  public final View accountSeperator;

  /**
   * View for {@link R.id#alertSeperator}.
   */
  @NonNull
  public final View alertSeperator;

  /**
   * View for {@link R.id#alertsOption}.
   */
  @NonNull
  public final ConstraintLayout alertsOption;

  /**
   * View for {@link R.id#alertsOptionIcon}.
   */
  @NonNull
  public final ImageView alertsOptionIcon;

  /**
   * View for {@link R.id#alertsOptionTitle}.
   */
  @NonNull
  public final TextView alertsOptionTitle;

  /**
   * View for {@link R.id#alertsRadioIcon}.
   */
  @NonNull
  public final ImageView alertsRadioIcon;

  /**
   * View for {@link R.id#allNotificationsIcon}.
   */
  @NonNull
  public final ImageView allNotificationsIcon;

  /**
   * View for {@link R.id#allOption}.
   */
  @NonNull
  public final ConstraintLayout allOption;

  /**
   * View for {@link R.id#allOptionTitle}.
   */
  @NonNull
  public final TextView allOptionTitle;

  /**
   * View for {@link R.id#allRadioIcon}.
   */
  @NonNull
  public final ImageView allRadioIcon;

  /**
   * View for {@link R.id#allSeperator}.
   */
  @NonNull
  public final View allSeperator;

  /**
   * View for {@link R.id#commentRadioIcon}.
   */
  @NonNull
  public final ImageView commentRadioIcon;

  /**
   * View for {@link R.id#commentSeperator}.
   */
  @NonNull
  public final View commentSeperator;

  /**
   * View for {@link R.id#commentsOption}.
   */
  @NonNull
  public final ConstraintLayout commentsOption;

  /**
   * View for {@link R.id#commentsOptionIcon}.
   */
  @NonNull
  public final ImageView commentsOptionIcon;

  /**
   * View for {@link R.id#commentsOptionTitle}.
   */
  @NonNull
  public final TextView commentsOptionTitle;

  /**
   * View for {@link R.id#dataSyncOption}.
   */
  @NonNull
  public final ConstraintLayout dataSyncOption;

  /**
   * View for {@link R.id#dataSyncOptionIcon}.
   */
  @NonNull
  public final ImageView dataSyncOptionIcon;

  /**
   * View for {@link R.id#dataSyncOptionTitle}.
   */
  @NonNull
  public final TextView dataSyncOptionTitle;

  /**
   * View for {@link R.id#dataSyncRadioIcon}.
   */
  @NonNull
  public final ImageView dataSyncRadioIcon;

  /**
   * View for {@link R.id#dataSyncSeperator}.
   */
  @NonNull
  public final View dataSyncSeperator;

  /**
   * View for {@link R.id#filterOptionsContentView}.
   */
  @NonNull
  public final ConstraintLayout filterOptionsContentView;

  /**
   * View for {@link R.id#filtersBackgroundView}; may be absent from the layout.
   */
  @Nullable
  public final CardView filtersBackgroundView;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout notificationsFilter;

  /**
   * View for {@link R.id#notificationsFilterCard}.
   */
  @NonNull
  public final CardView notificationsFilterCard;

  /**
   * View for {@link R.id#notificationsFilterOptionsContainer}.
   */
  @NonNull
  public final ConstraintLayout notificationsFilterOptionsContainer;

  /**
   * View for {@link R.id#scrollView}.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * View for {@link R.id#shareOption}.
   */
  @NonNull
  public final ConstraintLayout shareOption;

  /**
   * View for {@link R.id#shareOptionIcon}.
   */
  @NonNull
  public final ImageView shareOptionIcon;

  /**
   * View for {@link R.id#shareOptionTitle}.
   */
  @NonNull
  public final TextView shareOptionTitle;

  /**
   * View for {@link R.id#shareRadioIcon}.
   */
  @NonNull
  public final ImageView shareRadioIcon;

  /**
   * View for {@link R.id#shareSeperator}.
   */
  @NonNull
  public final View shareSeperator;

  /**
   * View for {@link R.id#titleBorderView}; may be absent from the layout.
   */
  @Nullable
  public final View titleBorderView;

  /**
   * View for {@link R.id#warningRadioIcon}.
   */
  @NonNull
  public final ImageView warningRadioIcon;

  /**
   * View for {@link R.id#warningSeperator}.
   */
  @NonNull
  public final View warningSeperator;

  /**
   * View for {@link R.id#warningsOption}.
   */
  @NonNull
  public final ConstraintLayout warningsOption;

  /**
   * View for {@link R.id#warningsOptionIcon}.
   */
  @NonNull
  public final ImageView warningsOptionIcon;

  /**
   * View for {@link R.id#warningsOptionTitle}.
   */
  @NonNull
  public final TextView warningsOptionTitle;

  /**
   * Private so that bind is the only way to build an instance; it receives views that bind has
   * already found and checked, and copies them into fields with no checks of its own. The
   * parameter order must match the argument order at the single call in bind, because many
   * neighbouring parameters share a type (View, ImageView, TextView), so a swap would still
   * compile but wire the wrong widget to a field.
   */
  private NotificationsFilterOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View Seperator, @NonNull ConstraintLayout accountOption,
      @NonNull ImageView accountOptionIcon, @NonNull TextView accountOptionTitle,
      @NonNull ImageView accountRadioIcon, @NonNull View accountSeperator,
      @NonNull View alertSeperator, @NonNull ConstraintLayout alertsOption,
      @NonNull ImageView alertsOptionIcon, @NonNull TextView alertsOptionTitle,
      @NonNull ImageView alertsRadioIcon, @NonNull ImageView allNotificationsIcon,
      @NonNull ConstraintLayout allOption, @NonNull TextView allOptionTitle,
      @NonNull ImageView allRadioIcon, @NonNull View allSeperator,
      @NonNull ImageView commentRadioIcon, @NonNull View commentSeperator,
      @NonNull ConstraintLayout commentsOption, @NonNull ImageView commentsOptionIcon,
      @NonNull TextView commentsOptionTitle, @NonNull ConstraintLayout dataSyncOption,
      @NonNull ImageView dataSyncOptionIcon, @NonNull TextView dataSyncOptionTitle,
      @NonNull ImageView dataSyncRadioIcon, @NonNull View dataSyncSeperator,
      @NonNull ConstraintLayout filterOptionsContentView, @Nullable CardView filtersBackgroundView,
      @NonNull ConstraintLayout notificationsFilter, @NonNull CardView notificationsFilterCard,
      @NonNull ConstraintLayout notificationsFilterOptionsContainer, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout shareOption, @NonNull ImageView shareOptionIcon,
      @NonNull TextView shareOptionTitle, @NonNull ImageView shareRadioIcon,
      @NonNull View shareSeperator, @Nullable View titleBorderView,
      @NonNull ImageView warningRadioIcon, @NonNull View warningSeperator,
      @NonNull ConstraintLayout warningsOption, @NonNull ImageView warningsOptionIcon,
      @NonNull TextView warningsOptionTitle) {
    // rootView and notificationsFilter receive the same object from bind: one is kept private for
    // getRoot and the other is public for callers.
    this.rootView = rootView;
    this.Seperator = Seperator;
    this.accountOption = accountOption;
    this.accountOptionIcon = accountOptionIcon;
    this.accountOptionTitle = accountOptionTitle;
    this.accountRadioIcon = accountRadioIcon;
    this.accountSeperator = accountSeperator;
    this.alertSeperator = alertSeperator;
    this.alertsOption = alertsOption;
    this.alertsOptionIcon = alertsOptionIcon;
    this.alertsOptionTitle = alertsOptionTitle;
    this.alertsRadioIcon = alertsRadioIcon;
    this.allNotificationsIcon = allNotificationsIcon;
    this.allOption = allOption;
    this.allOptionTitle = allOptionTitle;
    this.allRadioIcon = allRadioIcon;
    this.allSeperator = allSeperator;
    this.commentRadioIcon = commentRadioIcon;
    this.commentSeperator = commentSeperator;
    this.commentsOption = commentsOption;
    this.commentsOptionIcon = commentsOptionIcon;
    this.commentsOptionTitle = commentsOptionTitle;
    this.dataSyncOption = dataSyncOption;
    this.dataSyncOptionIcon = dataSyncOptionIcon;
    this.dataSyncOptionTitle = dataSyncOptionTitle;
    this.dataSyncRadioIcon = dataSyncRadioIcon;
    this.dataSyncSeperator = dataSyncSeperator;
    this.filterOptionsContentView = filterOptionsContentView;
    // May be null, because bind looks this view up without requiring it, so callers must check it
    // before use.
    this.filtersBackgroundView = filtersBackgroundView;
    this.notificationsFilter = notificationsFilter;
    this.notificationsFilterCard = notificationsFilterCard;
    this.notificationsFilterOptionsContainer = notificationsFilterOptionsContainer;
    this.scrollView = scrollView;
    this.shareOption = shareOption;
    this.shareOptionIcon = shareOptionIcon;
    this.shareOptionTitle = shareOptionTitle;
    this.shareRadioIcon = shareRadioIcon;
    this.shareSeperator = shareSeperator;
    // Optional like filtersBackgroundView: null when the layout has no view with this id.
    this.titleBorderView = titleBorderView;
    this.warningRadioIcon = warningRadioIcon;
    this.warningSeperator = warningSeperator;
    this.warningsOption = warningsOption;
    this.warningsOptionIcon = warningsOptionIcon;
    this.warningsOptionTitle = warningsOptionTitle;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind cast, which is the same object as the
   * public notificationsFilter field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for use without a parent: it passes a null parent and attachToParent
   * false, so the root gets no parent-derived layout params and is not added anywhere.
   */
  @NonNull
  public static NotificationsFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because the root is then added to it with addView.
   */
  @NonNull
  public static NotificationsFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while still returning the layout's own root rather than the parent; adding the
    // view is left to the explicit addView below.
    View root = inflater.inflate(R.layout.notifications_filter_options, parent, false);
    if (attachToParent) {
      // addView keeps the layout params already set on root during inflation, so the root takes
      // its size from the layout's own attributes.
      parent.addView(root);
    }
    // Binding runs after the optional attachment, so bind sees the same root whether or not it now
    // sits in parent.
    return bind(root);
  }

  /**
   * Works on any root built from this layout, not only one created by inflate, and returns a new
   * binding on each call. rootView must be a ConstraintLayout, otherwise the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static NotificationsFilterOptionsBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the first required view that is missing.
    int id;
    // id is written just before each required lookup, so at a break it still holds the id of the
    // view that was not found; nothing after the block reads it otherwise.
    missingId: {
      // Lookups search below rootView, not rootView itself; the root is taken by a direct cast
      // further down.
      id = R.id.Seperator;
      View Seperator = ViewBindings.findChildViewById(rootView, id);
      // Every required view follows this pattern: a null result breaks out at once, and later
      // views are not looked up. For example, if Seperator and scrollView were both absent, the
      // exception would name Seperator, because id still holds R.id.Seperator when the block is
      // left.
      if (Seperator == null) {
        break missingId;
      }

      // findChildViewById is generic, so assigning its result to ConstraintLayout inserts a cast;
      // a view with this id but of another type throws ClassCastException here instead of taking
      // the break.
      id = R.id.accountOption;
      ConstraintLayout accountOption = ViewBindings.findChildViewById(rootView, id);
      if (accountOption == null) {
        break missingId;
      }

      id = R.id.accountOptionIcon;
      ImageView accountOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountOptionIcon == null) {
        break missingId;
      }

      id = R.id.accountOptionTitle;
      TextView accountOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountOptionTitle == null) {
        break missingId;
      }

      id = R.id.accountRadioIcon;
      ImageView accountRadioIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountRadioIcon == null) {
        break missingId;
      }

      id = R.id.accountSeperator;
      View accountSeperator = ViewBindings.findChildViewById(rootView, id);
      if (accountSeperator == null) {
        break missingId;
      }

      id = R.id.alertSeperator;
      View alertSeperator = ViewBindings.findChildViewById(rootView, id);
      if (alertSeperator == null) {
        break missingId;
      }

      id = R.id.alertsOption;
      ConstraintLayout alertsOption = ViewBindings.findChildViewById(rootView, id);
      if (alertsOption == null) {
        break missingId;
      }

      id = R.id.alertsOptionIcon;
      ImageView alertsOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertsOptionIcon == null) {
        break missingId;
      }

      id = R.id.alertsOptionTitle;
      TextView alertsOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertsOptionTitle == null) {
        break missingId;
      }

      id = R.id.alertsRadioIcon;
      ImageView alertsRadioIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertsRadioIcon == null) {
        break missingId;
      }

      id = R.id.allNotificationsIcon;
      ImageView allNotificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (allNotificationsIcon == null) {
        break missingId;
      }

      id = R.id.allOption;
      ConstraintLayout allOption = ViewBindings.findChildViewById(rootView, id);
      if (allOption == null) {
        break missingId;
      }

      id = R.id.allOptionTitle;
      TextView allOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (allOptionTitle == null) {
        break missingId;
      }

      id = R.id.allRadioIcon;
      ImageView allRadioIcon = ViewBindings.findChildViewById(rootView, id);
      if (allRadioIcon == null) {
        break missingId;
      }

      id = R.id.allSeperator;
      View allSeperator = ViewBindings.findChildViewById(rootView, id);
      if (allSeperator == null) {
        break missingId;
      }

      id = R.id.commentRadioIcon;
      ImageView commentRadioIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentRadioIcon == null) {
        break missingId;
      }

      id = R.id.commentSeperator;
      View commentSeperator = ViewBindings.findChildViewById(rootView, id);
      if (commentSeperator == null) {
        break missingId;
      }

      id = R.id.commentsOption;
      ConstraintLayout commentsOption = ViewBindings.findChildViewById(rootView, id);
      if (commentsOption == null) {
        break missingId;
      }

      id = R.id.commentsOptionIcon;
      ImageView commentsOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentsOptionIcon == null) {
        break missingId;
      }

      id = R.id.commentsOptionTitle;
      TextView commentsOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsOptionTitle == null) {
        break missingId;
      }

      id = R.id.dataSyncOption;
      ConstraintLayout dataSyncOption = ViewBindings.findChildViewById(rootView, id);
      if (dataSyncOption == null) {
        break missingId;
      }

      id = R.id.dataSyncOptionIcon;
      ImageView dataSyncOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (dataSyncOptionIcon == null) {
        break missingId;
      }

      id = R.id.dataSyncOptionTitle;
      TextView dataSyncOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataSyncOptionTitle == null) {
        break missingId;
      }

      id = R.id.dataSyncRadioIcon;
      ImageView dataSyncRadioIcon = ViewBindings.findChildViewById(rootView, id);
      if (dataSyncRadioIcon == null) {
        break missingId;
      }

      id = R.id.dataSyncSeperator;
      View dataSyncSeperator = ViewBindings.findChildViewById(rootView, id);
      if (dataSyncSeperator == null) {
        break missingId;
      }

      id = R.id.filterOptionsContentView;
      ConstraintLayout filterOptionsContentView = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsContentView == null) {
        break missingId;
      }

      // Optional view: its id is passed directly, so id keeps the last required id and no break
      // can happen here; a layout without this view yields a binding whose filtersBackgroundView
      // is null.
      CardView filtersBackgroundView = ViewBindings.findChildViewById(rootView, R.id.filtersBackgroundView);

      // The root is not searched for by id but cast directly, so a root of another type throws
      // ClassCastException here instead of the NullPointerException used for missing children.
      ConstraintLayout notificationsFilter = (ConstraintLayout) rootView;

      id = R.id.notificationsFilterCard;
      CardView notificationsFilterCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationsFilterCard == null) {
        break missingId;
      }

      id = R.id.notificationsFilterOptionsContainer;
      ConstraintLayout notificationsFilterOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsFilterOptionsContainer == null) {
        break missingId;
      }

      // The search covers descendants at any depth, not only direct children of rootView, so views
      // nested inside containers such as scrollView are found the same way.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareOption;
      ConstraintLayout shareOption = ViewBindings.findChildViewById(rootView, id);
      if (shareOption == null) {
        break missingId;
      }

      id = R.id.shareOptionIcon;
      ImageView shareOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionIcon == null) {
        break missingId;
      }

      id = R.id.shareOptionTitle;
      TextView shareOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionTitle == null) {
        break missingId;
      }

      id = R.id.shareRadioIcon;
      ImageView shareRadioIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareRadioIcon == null) {
        break missingId;
      }

      id = R.id.shareSeperator;
      View shareSeperator = ViewBindings.findChildViewById(rootView, id);
      if (shareSeperator == null) {
        break missingId;
      }

      // Looked up without a check like filtersBackgroundView; a null result here does not stop
      // binding.
      View titleBorderView = ViewBindings.findChildViewById(rootView, R.id.titleBorderView);

      // A failure among the remaining required views still discards every view found so far, since
      // nothing is stored until the constructor runs.
      id = R.id.warningRadioIcon;
      ImageView warningRadioIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningRadioIcon == null) {
        break missingId;
      }

      id = R.id.warningSeperator;
      View warningSeperator = ViewBindings.findChildViewById(rootView, id);
      if (warningSeperator == null) {
        break missingId;
      }

      id = R.id.warningsOption;
      ConstraintLayout warningsOption = ViewBindings.findChildViewById(rootView, id);
      if (warningsOption == null) {
        break missingId;
      }

      id = R.id.warningsOptionIcon;
      ImageView warningsOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningsOptionIcon == null) {
        break missingId;
      }

      id = R.id.warningsOptionTitle;
      TextView warningsOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningsOptionTitle == null) {
        break missingId;
      }

      // Reached only when all 40 required lookups succeeded. rootView is cast again for the root
      // argument, so the constructor receives the same object for rootView and
      // notificationsFilter.
      return new NotificationsFilterOptionsBinding((ConstraintLayout) rootView, Seperator,
          accountOption, accountOptionIcon, accountOptionTitle, accountRadioIcon, accountSeperator,
          alertSeperator, alertsOption, alertsOptionIcon, alertsOptionTitle, alertsRadioIcon,
          allNotificationsIcon, allOption, allOptionTitle, allRadioIcon, allSeperator,
          commentRadioIcon, commentSeperator, commentsOption, commentsOptionIcon,
          commentsOptionTitle, dataSyncOption, dataSyncOptionIcon, dataSyncOptionTitle,
          dataSyncRadioIcon, dataSyncSeperator, filterOptionsContentView, filtersBackgroundView,
          notificationsFilter, notificationsFilterCard, notificationsFilterOptionsContainer,
          scrollView, shareOption, shareOptionIcon, shareOptionTitle, shareRadioIcon,
          shareSeperator, titleBorderView, warningRadioIcon, warningSeperator, warningsOption,
          warningsOptionIcon, warningsOptionTitle);
    }
    // Runs only after a break. getResourceName turns the int id into its full resource name in
    // package:type/entry form for a readable message; it throws Resources.NotFoundException
    // instead if the id is absent from rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as an exception rather than as a binding with a null
    // field, so callers fail at bind time instead of at first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
