/*
 * Holds typed references to the views of the recycler_card_view layout, so callers reach each
 * child without repeated id lookups. The inflate methods build the view tree from that layout,
 * optionally add it to a parent, and hand it to bind. bind finds every child by id and stops with
 * a NullPointerException naming the first id it cannot find. When every lookup succeeds, bind
 * passes all the references to the private constructor. Fields are final after construction and
 * all point into the single tree returned by getRoot, whose root CardView also serves as
 * dashboardListHolder.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

/**
 * Each instance wraps exactly one inflated card, so a list row that reuses its view should keep
 * and reuse its binding rather than calling bind again on every refresh.
 */
public final class RecyclerCardViewBinding implements ViewBinding {
  /**
   * The same object as dashboardListHolder, since bind passes the root view in both positions;
   * getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView contactInitial;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final TextView createdByValue;

  @NonNull
  public final TextView createdOn;

  @NonNull
  public final TextView createdOnValue;

  @NonNull
  public final ConstraintLayout dashboardActionsLayout;

  /**
   * Not found by id: bind sets it to the root view cast to CardView, so it and getRoot() always
   * refer to the same view.
   */
  @NonNull
  public final CardView dashboardListHolder;

  @NonNull
  public final ImageButton defaultButton;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View defaultMarker;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton favouriteButton;

  @NonNull
  public final ImageView favouriteIcon;

  @NonNull
  public final ConstraintLayout homeCardView;

  @NonNull
  public final ConstraintLayout homeCardViewBottomSection;

  @NonNull
  public final ConstraintLayout homeCardViewContentSection;

  @NonNull
  public final ConstraintLayout homeCardViewTitleSection;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final ConstraintLayout infoView;

  @NonNull
  public final TextView lastAccessedLabel;

  @NonNull
  public final TextView modifiedOn;

  @NonNull
  public final TextView modifiedOnValue;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final LinearLayout preview1;

  @NonNull
  public final LinearLayout preview2;

  @NonNull
  public final TextView previewTitle1;

  @NonNull
  public final TextView previewTitle2;

  @NonNull
  public final TextView recyclerDashboardsTitle;

  @NonNull
  public final ImageView reportPreview1;

  @NonNull
  public final ImageView reportPreview2;

  @NonNull
  public final TextView sharedBy;

  @NonNull
  public final TextView sharedByValue;

  @NonNull
  public final ConstraintLayout sharedDetailsContainer;

  @NonNull
  public final TextView sharedEmail;

  /**
   * Like defaultMarker, held as a plain View rather than a more specific widget type.
   */
  @NonNull
  public final View sharedEmailSeparator;

  @NonNull
  public final ImageView sharedUser;

  /**
   * Private, so bind is the only way to create an instance; it stores its arguments without checks
   * and relies on bind having already rejected every null lookup.
   */
  private RecyclerCardViewBinding(@NonNull CardView rootView, @NonNull ImageButton closeButton,
      @NonNull TextView contactInitial, @NonNull TextView createdBy,
      @NonNull TextView createdByValue, @NonNull TextView createdOn,
      @NonNull TextView createdOnValue, @NonNull ConstraintLayout dashboardActionsLayout,
      @NonNull CardView dashboardListHolder, @NonNull ImageButton defaultButton,
      @NonNull View defaultMarker, @NonNull ImageButton deleteButton,
      @NonNull ImageButton favouriteButton, @NonNull ImageView favouriteIcon,
      @NonNull ConstraintLayout homeCardView, @NonNull ConstraintLayout homeCardViewBottomSection,
      @NonNull ConstraintLayout homeCardViewContentSection,
      @NonNull ConstraintLayout homeCardViewTitleSection, @NonNull ImageButton infoButton,
      @NonNull ConstraintLayout infoView, @NonNull TextView lastAccessedLabel,
      @NonNull TextView modifiedOn, @NonNull TextView modifiedOnValue,
      @NonNull ImageButton moreButton, @NonNull LinearLayout preview1,
      @NonNull LinearLayout preview2, @NonNull TextView previewTitle1,
      @NonNull TextView previewTitle2, @NonNull TextView recyclerDashboardsTitle,
      @NonNull ImageView reportPreview1, @NonNull ImageView reportPreview2,
      @NonNull TextView sharedBy, @NonNull TextView sharedByValue,
      @NonNull ConstraintLayout sharedDetailsContainer, @NonNull TextView sharedEmail,
      @NonNull View sharedEmailSeparator, @NonNull ImageView sharedUser) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contactInitial = contactInitial;
    this.createdBy = createdBy;
    this.createdByValue = createdByValue;
    this.createdOn = createdOn;
    this.createdOnValue = createdOnValue;
    this.dashboardActionsLayout = dashboardActionsLayout;
    this.dashboardListHolder = dashboardListHolder;
    this.defaultButton = defaultButton;
    this.defaultMarker = defaultMarker;
    this.deleteButton = deleteButton;
    this.favouriteButton = favouriteButton;
    this.favouriteIcon = favouriteIcon;
    this.homeCardView = homeCardView;
    this.homeCardViewBottomSection = homeCardViewBottomSection;
    this.homeCardViewContentSection = homeCardViewContentSection;
    this.homeCardViewTitleSection = homeCardViewTitleSection;
    this.infoButton = infoButton;
    this.infoView = infoView;
    this.lastAccessedLabel = lastAccessedLabel;
    this.modifiedOn = modifiedOn;
    this.modifiedOnValue = modifiedOnValue;
    this.moreButton = moreButton;
    this.preview1 = preview1;
    this.preview2 = preview2;
    this.previewTitle1 = previewTitle1;
    this.previewTitle2 = previewTitle2;
    this.recyclerDashboardsTitle = recyclerDashboardsTitle;
    this.reportPreview1 = reportPreview1;
    this.reportPreview2 = reportPreview2;
    this.sharedBy = sharedBy;
    this.sharedByValue = sharedByValue;
    this.sharedDetailsContainer = sharedDetailsContainer;
    this.sharedEmail = sharedEmail;
    this.sharedEmailSeparator = sharedEmailSeparator;
    this.sharedUser = sharedUser;
  }

  /**
   * Returns the card that the inflate methods created or that was passed to bind, not the parent
   * it may have been added to.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no parent from which to build layout params, so the root's
   * layout_ attributes are not applied until the card is added to a container.
   */
  @NonNull
  public static RecyclerCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the parent shape the root's layout
   * params, which suits list adapters that add the row themselves.
   */
  @NonNull
  public static RecyclerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below; with true,
    // LayoutInflater would return the parent instead of the card, and bind needs the card itself.
    View root = inflater.inflate(R.layout.recycler_card_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the parent then owns the card as its last child.
      parent.addView(root);
    }
    // The inflated root goes through the same id checks as any view handed straight to bind.
    return bind(root);
  }

  /**
   * The given view must be a CardView whose subtree holds every required id; a root of another
   * type fails with a ClassCastException at the cast below rather than the missing-view error.
   * Lookups run in the order written, so only the first absent view is reported: a tree lacking
   * both previewTitle1 and sharedUser yields an error naming previewTitle1 alone.
   */
  @NonNull
  public static RecyclerCardViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Leaving this labeled block early skips the return at its end and drops to the error code
    // after it; reaching the end means every view was found.
    missingId: {
      id = R.id.closeButton;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has this id; the result is assigned to the declared widget type without a checked
      // cast.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contactInitial;
      TextView contactInitial = ViewBindings.findChildViewById(rootView, id);
      if (contactInitial == null) {
        break missingId;
      }

      id = R.id.createdBy;
      TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.createdByValue;
      TextView createdByValue = ViewBindings.findChildViewById(rootView, id);
      if (createdByValue == null) {
        break missingId;
      }

      id = R.id.createdOn;
      TextView createdOn = ViewBindings.findChildViewById(rootView, id);
      if (createdOn == null) {
        break missingId;
      }

      id = R.id.createdOnValue;
      TextView createdOnValue = ViewBindings.findChildViewById(rootView, id);
      if (createdOnValue == null) {
        break missingId;
      }

      id = R.id.dashboardActionsLayout;
      // As with the other lookups, a view carrying this id but of a different widget type is not
      // caught here and fails only when it is used as a ConstraintLayout.
      ConstraintLayout dashboardActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardActionsLayout == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup, so this step cannot be null and does not update id; a
      // wrong root type throws here, before the later lookups run.
      CardView dashboardListHolder = (CardView) rootView;

      id = R.id.defaultButton;
      ImageButton defaultButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultButton == null) {
        break missingId;
      }

      id = R.id.defaultMarker;
      // Any view type satisfies this lookup, because the local is declared as View.
      View defaultMarker = ViewBindings.findChildViewById(rootView, id);
      if (defaultMarker == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.favouriteButton;
      ImageButton favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = R.id.favouriteIcon;
      ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIcon == null) {
        break missingId;
      }

      id = R.id.homeCardView;
      ConstraintLayout homeCardView = ViewBindings.findChildViewById(rootView, id);
      if (homeCardView == null) {
        break missingId;
      }

      id = R.id.homeCardViewBottomSection;
      ConstraintLayout homeCardViewBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (homeCardViewBottomSection == null) {
        break missingId;
      }

      id = R.id.homeCardViewContentSection;
      ConstraintLayout homeCardViewContentSection = ViewBindings.findChildViewById(rootView, id);
      if (homeCardViewContentSection == null) {
        break missingId;
      }

      id = R.id.homeCardViewTitleSection;
      ConstraintLayout homeCardViewTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (homeCardViewTitleSection == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.infoView;
      ConstraintLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.lastAccessedLabel;
      TextView lastAccessedLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastAccessedLabel == null) {
        break missingId;
      }

      id = R.id.modifiedOn;
      TextView modifiedOn = ViewBindings.findChildViewById(rootView, id);
      if (modifiedOn == null) {
        break missingId;
      }

      id = R.id.modifiedOnValue;
      TextView modifiedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (modifiedOnValue == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.preview1;
      // Both preview containers must exist even if a card shows only one preview; either one
      // absent triggers the missing-view error.
      LinearLayout preview1 = ViewBindings.findChildViewById(rootView, id);
      if (preview1 == null) {
        break missingId;
      }

      id = R.id.preview2;
      LinearLayout preview2 = ViewBindings.findChildViewById(rootView, id);
      if (preview2 == null) {
        break missingId;
      }

      id = R.id.previewTitle1;
      TextView previewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle1 == null) {
        break missingId;
      }

      id = R.id.previewTitle2;
      TextView previewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle2 == null) {
        break missingId;
      }

      id = R.id.recyclerDashboardsTitle;
      TextView recyclerDashboardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboardsTitle == null) {
        break missingId;
      }

      id = R.id.reportPreview1;
      ImageView reportPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (reportPreview1 == null) {
        break missingId;
      }

      id = R.id.reportPreview2;
      ImageView reportPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (reportPreview2 == null) {
        break missingId;
      }

      id = R.id.sharedBy;
      TextView sharedBy = ViewBindings.findChildViewById(rootView, id);
      if (sharedBy == null) {
        break missingId;
      }

      id = R.id.sharedByValue;
      TextView sharedByValue = ViewBindings.findChildViewById(rootView, id);
      if (sharedByValue == null) {
        break missingId;
      }

      id = R.id.sharedDetailsContainer;
      ConstraintLayout sharedDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sharedDetailsContainer == null) {
        break missingId;
      }

      id = R.id.sharedEmail;
      TextView sharedEmail = ViewBindings.findChildViewById(rootView, id);
      if (sharedEmail == null) {
        break missingId;
      }

      id = R.id.sharedEmailSeparator;
      // Like defaultMarker, accepted as any View, so the layout may use whatever widget it likes
      // for this separator.
      View sharedEmailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sharedEmailSeparator == null) {
        break missingId;
      }

      id = R.id.sharedUser;
      // The last lookup; once it passes, every local above is non-null and the constructor call
      // below cannot receive a null.
      ImageView sharedUser = ViewBindings.findChildViewById(rootView, id);
      if (sharedUser == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object already stored in
      // dashboardListHolder.
      return new RecyclerCardViewBinding((CardView) rootView, closeButton, contactInitial,
          createdBy, createdByValue, createdOn, createdOnValue, dashboardActionsLayout,
          dashboardListHolder, defaultButton, defaultMarker, deleteButton, favouriteButton,
          favouriteIcon, homeCardView, homeCardViewBottomSection, homeCardViewContentSection,
          homeCardViewTitleSection, infoButton, infoView, lastAccessedLabel, modifiedOn,
          modifiedOnValue, moreButton, preview1, preview2, previewTitle1, previewTitle2,
          recyclerDashboardsTitle, reportPreview1, reportPreview2, sharedBy, sharedByValue,
          sharedDetailsContainer, sharedEmail, sharedEmailSeparator, sharedUser);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into the full resource name, for example a name ending in ":id/closeButton", which is
    // clearer in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that inflate or bind a layout missing one of
    // these ids fail at once instead of receiving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
