/*
 * Holds typed references to the views of the public_dashboard_card_view layout, so callers can
 * reach each one without doing their own lookups. Both inflate methods build the view tree and
 * pass its root to bind. bind looks up the required ids in a fixed order, stops at the first one
 * it cannot find, and otherwise hands every reference to the private constructor. The root must be
 * a CardView, and that same root object is exposed both through getRoot and through the list
 * holder field. All fields are final and are set once, so a binding never changes after it is
 * built.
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
 * Instances come only from bind, because the constructor is private; each instance holds exactly
 * the views found under one root.
 */
public final class PublicDashboardCardViewBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind casts whatever view it receives to
   * CardView, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton homeCardSharedDashboardDeleteButton;

  @NonNull
  public final ImageButton homeCardSharedDashboardExportButton;

  @NonNull
  public final ImageButton homeCardSharedDashboardcloseButton;

  @NonNull
  public final TextView homeCardSharedDashboardcreatedOn;

  @NonNull
  public final TextView homeCardSharedDashboardcreatedOnValue;

  @NonNull
  public final ConstraintLayout homeCardSharedDashboarddashboardActionsLayout;

  /**
   * Not a separate child: bind stores the root view itself here, so this field and getRoot refer
   * to the same CardView object.
   */
  @NonNull
  public final CardView homeCardSharedDashboarddashboardListHolder;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View homeCardSharedDashboarddefaultMarker;

  @NonNull
  public final ImageButton homeCardSharedDashboardfavouriteButton;

  @NonNull
  public final ImageView homeCardSharedDashboardfavouriteIcon;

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
  public final TextView homeCardSharedDashboardmodifiedOn;

  @NonNull
  public final TextView homeCardSharedDashboardmodifiedOnValue;

  @NonNull
  public final ImageButton homeCardSharedDashboardmoreButton;

  /**
   * The two numbered preview groups are looked up independently; nothing in this class ties
   * preview1 to previewTitle1 or reportPreview1 beyond their names.
   */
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
  public final ConstraintLayout homeCardSharedDashboardsharedDetailsContainer;

  @NonNull
  public final TextView homeCardSharedDashboardsharedEmail;

  @NonNull
  public final ImageView homeCardSharedDashboardsharedUser;

  @NonNull
  public final ImageView homeListTypeIcon;

  private PublicDashboardCardViewBinding(@NonNull CardView rootView,
      @NonNull ImageButton homeCardSharedDashboardDeleteButton,
      @NonNull ImageButton homeCardSharedDashboardExportButton,
      @NonNull ImageButton homeCardSharedDashboardcloseButton,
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
      @NonNull ConstraintLayout homeCardSharedDashboardsharedDetailsContainer,
      @NonNull TextView homeCardSharedDashboardsharedEmail,
      @NonNull ImageView homeCardSharedDashboardsharedUser,
      @NonNull ImageView homeListTypeIcon) {
    this.rootView = rootView;
    this.homeCardSharedDashboardDeleteButton = homeCardSharedDashboardDeleteButton;
    this.homeCardSharedDashboardExportButton = homeCardSharedDashboardExportButton;
    this.homeCardSharedDashboardcloseButton = homeCardSharedDashboardcloseButton;
    this.homeCardSharedDashboardcreatedOn = homeCardSharedDashboardcreatedOn;
    this.homeCardSharedDashboardcreatedOnValue = homeCardSharedDashboardcreatedOnValue;
    this.homeCardSharedDashboarddashboardActionsLayout = homeCardSharedDashboarddashboardActionsLayout;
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
    this.homeCardSharedDashboardsharedDetailsContainer = homeCardSharedDashboardsharedDetailsContainer;
    this.homeCardSharedDashboardsharedEmail = homeCardSharedDashboardsharedEmail;
    this.homeCardSharedDashboardsharedUser = homeCardSharedDashboardsharedUser;
    this.homeListTypeIcon = homeListTypeIcon;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers get the card's own methods without
   * casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into LayoutParams at this point; whoever adds the view to a container later supplies them.
   */
  @NonNull
  public static PublicDashboardCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDashboardCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and attaches by hand afterwards, so the call returns the
    // layout root itself rather than the parent, which is the view bind needs to cast and search.
    View root = inflater.inflate(R.layout.public_dashboard_card_view, parent, false);
    // If the flag is true and parent is null, this line throws a NullPointerException, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run against the new root whether or not it was attached; adding it to a parent
    // does not change which children bind finds.
    return bind(root);
  }

  /**
   * Can also wrap a view that was inflated elsewhere, as long as it is a CardView holding every id
   * below; findChildViewById searches the descendants of rootView, not just its direct children.
   */
  @NonNull
  public static PublicDashboardCardViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code after the block. id is assigned before each lookup, so after a break it still
    // holds the id that failed.
    missingId: {
      // Lookup order decides what gets reported: if both the delete and export buttons were
      // absent, only the delete button's id would appear in the message, because the block exits
      // at the first null.
      id = R.id.homeCardSharedDashboardDeleteButton;
      // A view that exists under this id but has another class is not caught by the null check;
      // the implicit generic cast on assignment throws ClassCastException instead.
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

      // No lookup here, because the list holder is the root itself and findChildViewById only
      // searches below the root, so it could never find the root's own id. A root that is not a
      // CardView throws ClassCastException at this cast.
      CardView homeCardSharedDashboarddashboardListHolder = (CardView) rootView;

      id = R.id.homeCardSharedDashboarddefaultMarker;
      // Typed as View, so any widget class that carries this id is accepted.
      View homeCardSharedDashboarddefaultMarker = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboarddefaultMarker == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardfavouriteButton;
      ImageButton homeCardSharedDashboardfavouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardfavouriteButton == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardfavouriteIcon;
      ImageView homeCardSharedDashboardfavouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardfavouriteIcon == null) {
        break missingId;
      }

      id = R.id.homeCardSharedDashboardhomeCardView;
      // The card's content is split across several ConstraintLayout sections, and each one is a
      // separate required lookup; removing any of them from the layout makes bind fail.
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

      // Both preview groups are required: a layout that drops the second group fails to bind
      // rather than leaving these fields null.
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

      id = R.id.homeCardSharedDashboardsharedUser;
      ImageView homeCardSharedDashboardsharedUser = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSharedDashboardsharedUser == null) {
        break missingId;
      }

      id = R.id.homeListTypeIcon;
      // This is the last lookup; getting past its check means every id above was found.
      ImageView homeListTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeListTypeIcon == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, so swapping two ImageButton or TextView arguments would still
      // compile but silently cross the fields. The root is cast again here; it is the same object
      // as the list holder argument.
      return new PublicDashboardCardViewBinding((CardView) rootView,
          homeCardSharedDashboardDeleteButton, homeCardSharedDashboardExportButton,
          homeCardSharedDashboardcloseButton, homeCardSharedDashboardcreatedOn,
          homeCardSharedDashboardcreatedOnValue, homeCardSharedDashboarddashboardActionsLayout,
          homeCardSharedDashboarddashboardListHolder, homeCardSharedDashboarddefaultMarker,
          homeCardSharedDashboardfavouriteButton, homeCardSharedDashboardfavouriteIcon,
          homeCardSharedDashboardhomeCardView, homeCardSharedDashboardhomeCardViewBottomSection,
          homeCardSharedDashboardhomeCardViewContentSection,
          homeCardSharedDashboardhomeCardViewTitleSection, homeCardSharedDashboardinfoButton,
          homeCardSharedDashboardinfoView, homeCardSharedDashboardmodifiedOn,
          homeCardSharedDashboardmodifiedOnValue, homeCardSharedDashboardmoreButton,
          homeCardSharedDashboardpreview1, homeCardSharedDashboardpreview2,
          homeCardSharedDashboardpreviewTitle1, homeCardSharedDashboardpreviewTitle2,
          homeCardSharedDashboardrecyclerDashboardsTitle, homeCardSharedDashboardreportPreview1,
          homeCardSharedDashboardreportPreview2, homeCardSharedDashboardsharedDetailsContainer,
          homeCardSharedDashboardsharedEmail, homeCardSharedDashboardsharedUser, homeListTypeIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name; for example, a missing close button puts the entry
    // homeCardSharedDashboardcloseButton into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here names the missing id at bind time, instead of leaving a null that a caller
    // would dereference later; the exception type is NullPointerException, not a resource or state
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
