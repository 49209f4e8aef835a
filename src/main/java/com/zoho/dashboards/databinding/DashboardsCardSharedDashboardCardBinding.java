/*
 * Connects one inflated dashboard card layout to typed references for its child views, so callers
 * reach the widgets through fields instead of repeated id lookups. The two inflate methods create
 * the card from R.layout.dashboards_card_shared_dashboard_card and then pass its root to bind,
 * which can also be called directly on a card that already exists. bind resolves every required
 * child by id, in a fixed order, and the private constructor stores the results in final fields.
 * Once it is built, the object holds the same view instances for as long as it lives. A layout
 * that lacks any required id makes bind throw, so no partly filled object is ever returned.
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
 * Every instance comes from bind, so each public field refers to a view that was found in the card
 * passed to bind, or is that card itself.
 */
public final class DashboardsCardSharedDashboardCardBinding implements ViewBinding {
  /**
   * This is the card that inflate created or that bind received. getRoot returns it, and it is the
   * same object as homeCardSharedDashboarddashboardListHolder.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The public view fields are final and are assigned only in the constructor. To point them at
   * another card, call bind on that card's root and use the new object.
   */
  @NonNull
  public final ImageButton homeCardSharedDashboardDeleteButton;

  @NonNull
  public final ImageButton homeCardSharedDashboardExportButton;

  @NonNull
  public final ImageButton homeCardSharedDashboardcloseButton;

  @NonNull
  public final TextView homeCardSharedDashboardcontactInitial;

  @NonNull
  public final TextView homeCardSharedDashboardcreatedBy;

  @NonNull
  public final TextView homeCardSharedDashboardcreatedByValue;

  @NonNull
  public final TextView homeCardSharedDashboardcreatedOn;

  @NonNull
  public final TextView homeCardSharedDashboardcreatedOnValue;

  @NonNull
  public final ConstraintLayout homeCardSharedDashboarddashboardActionsLayout;

  /**
   * This field holds no child. bind fills it by casting the root itself, so it refers to the same
   * CardView as rootView and getRoot.
   */
  @NonNull
  public final CardView homeCardSharedDashboarddashboardListHolder;

  @NonNull
  public final View homeCardSharedDashboarddefaultMarker;

  @NonNull
  public final ImageButton homeCardSharedDashboardfavouriteButton;

  @NonNull
  public final ImageView homeCardSharedDashboardfavouriteIcon;

  /**
   * This is a child ConstraintLayout inside the card, unlike the list holder. It was found by id,
   * so it is a separate view from the root.
   */
  @NonNull
  public final ConstraintLayout homeCardSharedDashboardhomeCardView;

  @NonNull
  public final ConstraintLayout homeCardSharedDashboardhomeCardViewBottomSection;

  @NonNull
  public final ConstraintLayout homeCardSharedDashboardhomeCardViewContentSection;

  @NonNull
  public final ConstraintLayout homeCardSharedDashboardhomeCardViewTitleSection;

  @NonNull
  public final ImageButton homeCardSharedDashboardinfoButton;

  @NonNull
  public final ConstraintLayout homeCardSharedDashboardinfoView;

  @NonNull
  public final TextView homeCardSharedDashboardlastAccessedLabel;

  @NonNull
  public final TextView homeCardSharedDashboardmodifiedOn;

  @NonNull
  public final TextView homeCardSharedDashboardmodifiedOnValue;

  @NonNull
  public final ImageButton homeCardSharedDashboardmoreButton;

  @NonNull
  public final LinearLayout homeCardSharedDashboardpreview1;

  @NonNull
  public final LinearLayout homeCardSharedDashboardpreview2;

  @NonNull
  public final TextView homeCardSharedDashboardpreviewTitle1;

  @NonNull
  public final TextView homeCardSharedDashboardpreviewTitle2;

  @NonNull
  public final TextView homeCardSharedDashboardrecyclerDashboardsTitle;

  @NonNull
  public final ImageView homeCardSharedDashboardreportPreview1;

  @NonNull
  public final ImageView homeCardSharedDashboardreportPreview2;

  @NonNull
  public final TextView homeCardSharedDashboardsharedBy;

  @NonNull
  public final TextView homeCardSharedDashboardsharedByValue;

  @NonNull
  public final ConstraintLayout homeCardSharedDashboardsharedDetailsContainer;

  @NonNull
  public final TextView homeCardSharedDashboardsharedEmail;

  @NonNull
  public final View homeCardSharedDashboardsharedEmailSeparator;

  @NonNull
  public final ImageView homeCardSharedDashboardsharedUser;

  /**
   * This id does not use the homeCardSharedDashboard prefix the other fields share, but bind
   * requires it in the same way. A layout without it makes bind fail.
   */
  @NonNull
  public final ImageView homeListTypeIcon;

  private DashboardsCardSharedDashboardCardBinding(@NonNull CardView rootView,
      @NonNull ImageButton homeCardSharedDashboardDeleteButton,
      @NonNull ImageButton homeCardSharedDashboardExportButton,
      @NonNull ImageButton homeCardSharedDashboardcloseButton,
      @NonNull TextView homeCardSharedDashboardcontactInitial,
      @NonNull TextView homeCardSharedDashboardcreatedBy,
      @NonNull TextView homeCardSharedDashboardcreatedByValue,
      @NonNull TextView homeCardSharedDashboardcreatedOn,
      @NonNull TextView homeCardSharedDashboardcreatedOnValue,
      @NonNull ConstraintLayout homeCardSharedDashboarddashboardActionsLayout,
      @NonNull CardView homeCardSharedDashboarddashboardListHolder,
      @NonNull View homeCardSharedDashboarddefaultMarker,
      @NonNull ImageButton homeCardSharedDashboardfavouriteButton,
      @NonNull ImageView homeCardSharedDashboardfavouriteIcon,
      @NonNull ConstraintLayout homeCardSharedDashboardhomeCardView,
      @NonNull ConstraintLayout homeCardSharedDashboardhomeCardViewBottomSection,
      @NonNull ConstraintLayout homeCardSharedDashboardhomeCardViewContentSection,
      @NonNull ConstraintLayout homeCardSharedDashboardhomeCardViewTitleSection,
      @NonNull ImageButton homeCardSharedDashboardinfoButton,
      @NonNull ConstraintLayout homeCardSharedDashboardinfoView,
      @NonNull TextView homeCardSharedDashboardlastAccessedLabel,
      @NonNull TextView homeCardSharedDashboardmodifiedOn,
      @NonNull TextView homeCardSharedDashboardmodifiedOnValue,
      @NonNull ImageButton homeCardSharedDashboardmoreButton,
      @NonNull LinearLayout homeCardSharedDashboardpreview1,
      @NonNull LinearLayout homeCardSharedDashboardpreview2,
      @NonNull TextView homeCardSharedDashboardpreviewTitle1,
      @NonNull TextView homeCardSharedDashboardpreviewTitle2,
      @NonNull TextView homeCardSharedDashboardrecyclerDashboardsTitle,
      @NonNull ImageView homeCardSharedDashboardreportPreview1,
      @NonNull ImageView homeCardSharedDashboardreportPreview2,
      @NonNull TextView homeCardSharedDashboardsharedBy,
      @NonNull TextView homeCardSharedDashboardsharedByValue,
      @NonNull ConstraintLayout homeCardSharedDashboardsharedDetailsContainer,
      @NonNull TextView homeCardSharedDashboardsharedEmail,
      @NonNull View homeCardSharedDashboardsharedEmailSeparator,
      @NonNull ImageView homeCardSharedDashboardsharedUser, @NonNull ImageView homeListTypeIcon) {
    // Each assignment copies one argument into the field of the same name. Only the references are
    // stored, so the fields and the layout share the same widget objects.
    this.rootView = rootView;
    this.homeCardSharedDashboardDeleteButton = homeCardSharedDashboardDeleteButton;
    this.homeCardSharedDashboardExportButton = homeCardSharedDashboardExportButton;
    this.homeCardSharedDashboardcloseButton = homeCardSharedDashboardcloseButton;
    this.homeCardSharedDashboardcontactInitial = homeCardSharedDashboardcontactInitial;
    this.homeCardSharedDashboardcreatedBy = homeCardSharedDashboardcreatedBy;
    this.homeCardSharedDashboardcreatedByValue = homeCardSharedDashboardcreatedByValue;
    this.homeCardSharedDashboardcreatedOn = homeCardSharedDashboardcreatedOn;
    this.homeCardSharedDashboardcreatedOnValue = homeCardSharedDashboardcreatedOnValue;
    this.homeCardSharedDashboarddashboardActionsLayout = homeCardSharedDashboarddashboardActionsLayout;
    // The list holder is assigned the same object as rootView, which bind passes twice. Changes
    // made through either field affect one card.
    this.homeCardSharedDashboarddashboardListHolder = homeCardSharedDashboarddashboardListHolder;
    this.homeCardSharedDashboarddefaultMarker = homeCardSharedDashboarddefaultMarker;
    this.homeCardSharedDashboardfavouriteButton = homeCardSharedDashboardfavouriteButton;
    this.homeCardSharedDashboardfavouriteIcon = homeCardSharedDashboardfavouriteIcon;
    this.homeCardSharedDashboardhomeCardView = homeCardSharedDashboardhomeCardView;
    this.homeCardSharedDashboardhomeCardViewBottomSection = homeCardSharedDashboardhomeCardViewBottomSection;
    this.homeCardSharedDashboardhomeCardViewContentSection = homeCardSharedDashboardhomeCardViewContentSection;
    this.homeCardSharedDashboardhomeCardViewTitleSection = homeCardSharedDashboardhomeCardViewTitleSection;
    this.homeCardSharedDashboardinfoButton = homeCardSharedDashboardinfoButton;
    this.homeCardSharedDashboardinfoView = homeCardSharedDashboardinfoView;
    this.homeCardSharedDashboardlastAccessedLabel = homeCardSharedDashboardlastAccessedLabel;
    this.homeCardSharedDashboardmodifiedOn = homeCardSharedDashboardmodifiedOn;
    this.homeCardSharedDashboardmodifiedOnValue = homeCardSharedDashboardmodifiedOnValue;
    this.homeCardSharedDashboardmoreButton = homeCardSharedDashboardmoreButton;
    this.homeCardSharedDashboardpreview1 = homeCardSharedDashboardpreview1;
    this.homeCardSharedDashboardpreview2 = homeCardSharedDashboardpreview2;
    this.homeCardSharedDashboardpreviewTitle1 = homeCardSharedDashboardpreviewTitle1;
    this.homeCardSharedDashboardpreviewTitle2 = homeCardSharedDashboardpreviewTitle2;
    this.homeCardSharedDashboardrecyclerDashboardsTitle = homeCardSharedDashboardrecyclerDashboardsTitle;
    this.homeCardSharedDashboardreportPreview1 = homeCardSharedDashboardreportPreview1;
    this.homeCardSharedDashboardreportPreview2 = homeCardSharedDashboardreportPreview2;
    this.homeCardSharedDashboardsharedBy = homeCardSharedDashboardsharedBy;
    this.homeCardSharedDashboardsharedByValue = homeCardSharedDashboardsharedByValue;
    this.homeCardSharedDashboardsharedDetailsContainer = homeCardSharedDashboardsharedDetailsContainer;
    this.homeCardSharedDashboardsharedEmail = homeCardSharedDashboardsharedEmail;
    this.homeCardSharedDashboardsharedEmailSeparator = homeCardSharedDashboardsharedEmailSeparator;
    this.homeCardSharedDashboardsharedUser = homeCardSharedDashboardsharedUser;
    this.homeListTypeIcon = homeListTypeIcon;
  }

  /**
   * Returns the CardView at the top of the layout. The caller attaches this view to a container or
   * hands it to a list adapter.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    // This always returns the view captured at construction, even after that view is detached from
    // its parent.
    return rootView;
  }

  /**
   * Without a parent, the layout_ attributes on the card's root element are not turned into
   * LayoutParams. The container that later receives the view therefore sets the card's size.
   */
  @NonNull
  public static DashboardsCardSharedDashboardCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachToParent false. That path never touches the
    // parent, so it cannot fail on null.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build LayoutParams from the card's layout_
   * attributes. Whether the card is added to that parent depends only on attachToParent.
   */
  @NonNull
  public static DashboardsCardSharedDashboardCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false. The inflater therefore returns the card itself
    // rather than the parent, and bind needs exactly that card as its root. With true, the
    // returned view would be the parent, and the lookups and the CardView cast would act on the
    // wrong view.
    View root = inflater.inflate(R.layout.dashboards_card_shared_dashboard_card, parent, false);
    // If attachToParent is true, the caller must also supply a non-null parent, because the parent
    // is dereferenced here.
    if (attachToParent) {
      // The card is added as the parent's last child, using the LayoutParams the inflater built
      // from that parent. This does the same job the inflater's own attach option would do, but
      // keeps the returned view equal to the card.
      parent.addView(root);
    }
    // Inflation and attaching both happen before binding. If bind throws, a card added on the
    // attach path stays in the parent.
    return bind(root);
  }

  /**
   * This accepts a view tree that was inflated elsewhere, for example a recycled list item or an
   * included layout. That root must be a CardView, and it must contain every required child id.
   */
  @NonNull
  public static DashboardsCardSharedDashboardCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its id is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. The only
    // normal exit is the return statement at the end of the block.
    missingId: {
      // The id is written to the shared variable before each lookup. When the lookup breaks out,
      // this variable still names the view that failed.
      id = R.id.homeCardSharedDashboardDeleteButton;
      // A null result means no view with this id is under the root. If the id exists but belongs
      // to a different widget type, the generic assignment instead fails with a
      // ClassCastException.
      ImageButton homeCardSharedDashboardDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardDeleteButton == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardExportButton;
      ImageButton homeCardSharedDashboardExportButton = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardExportButton == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardcloseButton;
      ImageButton homeCardSharedDashboardcloseButton = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardcloseButton == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardcontactInitial;
      TextView homeCardSharedDashboardcontactInitial = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardcontactInitial == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardcreatedBy;
      TextView homeCardSharedDashboardcreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardcreatedBy == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardcreatedByValue;
      TextView homeCardSharedDashboardcreatedByValue = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardcreatedByValue == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardcreatedOn;
      TextView homeCardSharedDashboardcreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardcreatedOn == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardcreatedOnValue;
      TextView homeCardSharedDashboardcreatedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardcreatedOnValue == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboarddashboardActionsLayout;
      ConstraintLayout homeCardSharedDashboarddashboardActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboarddashboardActionsLayout == null) {
        break missingId;
      }

      // The list holder is not looked up by id. The root view itself is used, because the child
      // search does not match the root. The cast throws a ClassCastException if the root is not a
      // CardView, even when every earlier child was found.
      CardView homeCardSharedDashboarddashboardListHolder = (CardView) rootView;

      // Lookups go on after the cast in the same pattern. The order of these blocks decides which
      // id is reported when more than one is missing.
      id = R.id.homeCardSharedDashboarddefaultMarker;
      View homeCardSharedDashboarddefaultMarker = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboarddefaultMarker == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardfavouriteButton;
      ImageButton homeCardSharedDashboardfavouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardfavouriteButton == null) {
        break missingId;
      }

      // Here is an example of the order at work. If the layout has every view except the favourite
      // icon, the eleven lookups before this one succeed, this lookup returns null, and the
      // exception names only the favourite icon id.
      id = R.id.homeCardSharedDashboardfavouriteIcon;
      ImageView homeCardSharedDashboardfavouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardfavouriteIcon == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardhomeCardView;
      ConstraintLayout homeCardSharedDashboardhomeCardView = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardhomeCardView == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardhomeCardViewBottomSection;
      ConstraintLayout homeCardSharedDashboardhomeCardViewBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardhomeCardViewBottomSection == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardhomeCardViewContentSection;
      ConstraintLayout homeCardSharedDashboardhomeCardViewContentSection = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardhomeCardViewContentSection == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardhomeCardViewTitleSection;
      ConstraintLayout homeCardSharedDashboardhomeCardViewTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardhomeCardViewTitleSection == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardinfoButton;
      ImageButton homeCardSharedDashboardinfoButton = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardinfoButton == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardinfoView;
      ConstraintLayout homeCardSharedDashboardinfoView = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardinfoView == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardlastAccessedLabel;
      TextView homeCardSharedDashboardlastAccessedLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardlastAccessedLabel == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardmodifiedOn;
      TextView homeCardSharedDashboardmodifiedOn = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardmodifiedOn == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardmodifiedOnValue;
      TextView homeCardSharedDashboardmodifiedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardmodifiedOnValue == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardmoreButton;
      ImageButton homeCardSharedDashboardmoreButton = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardmoreButton == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardpreview1;
      LinearLayout homeCardSharedDashboardpreview1 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardpreview1 == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardpreview2;
      LinearLayout homeCardSharedDashboardpreview2 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardpreview2 == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardpreviewTitle1;
      TextView homeCardSharedDashboardpreviewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardpreviewTitle1 == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardpreviewTitle2;
      TextView homeCardSharedDashboardpreviewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardpreviewTitle2 == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardrecyclerDashboardsTitle;
      TextView homeCardSharedDashboardrecyclerDashboardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardrecyclerDashboardsTitle == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardreportPreview1;
      ImageView homeCardSharedDashboardreportPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardreportPreview1 == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardreportPreview2;
      ImageView homeCardSharedDashboardreportPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardreportPreview2 == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardsharedBy;
      TextView homeCardSharedDashboardsharedBy = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardsharedBy == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardsharedByValue;
      TextView homeCardSharedDashboardsharedByValue = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardsharedByValue == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardsharedDetailsContainer;
      ConstraintLayout homeCardSharedDashboardsharedDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardsharedDetailsContainer == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardsharedEmail;
      TextView homeCardSharedDashboardsharedEmail = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardsharedEmail == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardsharedEmailSeparator;
      View homeCardSharedDashboardsharedEmailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardsharedEmailSeparator == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardsharedUser;
      ImageView homeCardSharedDashboardsharedUser = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardsharedUser == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means every id in the sequence
      // was found under this root.
      id = R.id.homeListTypeIcon;
      ImageView homeListTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeListTypeIcon == null) {
        break missingId;
      }

      // The root is cast again and passed in two places: as the binding root and as the list
      // holder. Both arguments therefore hold the same CardView object.
      return new DashboardsCardSharedDashboardCardBinding((CardView) rootView,
          homeCardSharedDashboardDeleteButton, homeCardSharedDashboardExportButton,
          homeCardSharedDashboardcloseButton, homeCardSharedDashboardcontactInitial,
          homeCardSharedDashboardcreatedBy, homeCardSharedDashboardcreatedByValue,
          homeCardSharedDashboardcreatedOn, homeCardSharedDashboardcreatedOnValue,
          homeCardSharedDashboarddashboardActionsLayout, homeCardSharedDashboarddashboardListHolder,
          homeCardSharedDashboarddefaultMarker, homeCardSharedDashboardfavouriteButton,
          homeCardSharedDashboardfavouriteIcon, homeCardSharedDashboardhomeCardView,
          homeCardSharedDashboardhomeCardViewBottomSection,
          homeCardSharedDashboardhomeCardViewContentSection,
          homeCardSharedDashboardhomeCardViewTitleSection, homeCardSharedDashboardinfoButton,
          homeCardSharedDashboardinfoView, homeCardSharedDashboardlastAccessedLabel,
          homeCardSharedDashboardmodifiedOn, homeCardSharedDashboardmodifiedOnValue,
          homeCardSharedDashboardmoreButton, homeCardSharedDashboardpreview1,
          homeCardSharedDashboardpreview2, homeCardSharedDashboardpreviewTitle1,
          homeCardSharedDashboardpreviewTitle2, homeCardSharedDashboardrecyclerDashboardsTitle,
          homeCardSharedDashboardreportPreview1, homeCardSharedDashboardreportPreview2,
          homeCardSharedDashboardsharedBy, homeCardSharedDashboardsharedByValue,
          homeCardSharedDashboardsharedDetailsContainer, homeCardSharedDashboardsharedEmail,
          homeCardSharedDashboardsharedEmailSeparator, homeCardSharedDashboardsharedUser,
          homeListTypeIcon);
    }
    // Control reaches this line only through a break, with id still set to the lookup that failed.
    // getResourceName turns that integer into a readable resource name in package:type/entry form,
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view is reported as a NullPointerException that carries
    // the resource name, and a root of the wrong type surfaces earlier as a ClassCastException
    // from the cast.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
