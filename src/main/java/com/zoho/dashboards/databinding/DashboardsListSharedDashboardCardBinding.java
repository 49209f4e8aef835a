/*
 * Binds the dashboards_list_shared_dashboard_card layout to thirty-one public typed fields plus a
 * private root. The layout is a CardView holding buttons, labels, icons and nested containers.
 * Both inflate overloads inflate that layout and hand the root to bind, and bind also accepts a
 * root that is already inflated. bind resolves thirty views by id under the root and reuses the
 * root itself for the list-holder field. It constructs the holder only when every lookup succeeds,
 * and the first absent id aborts it with a NullPointerException naming that resource. The holder
 * keeps no other state and never changes its references after construction.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

/**
 * Every field is final and set once by the private constructor, so a binding always points at the
 * views found on the root it was built from. Binding a different root requires calling bind again
 * for a new instance.
 */
public final class DashboardsListSharedDashboardCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It refers to the same CardView as
   * homeListSharedDashboarddashboardListHolder, because bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton homeListMyDashboardExportButton;

  @NonNull
  public final ImageButton homeListSharedDashboardDefaultButton;

  @NonNull
  public final ImageButton homeListSharedDashboardDeleteButton;

  @NonNull
  public final ImageButton homeListSharedDashboardcloseButton;

  @NonNull
  public final TextView homeListSharedDashboardcontactInitial;

  @NonNull
  public final TextView homeListSharedDashboardcreatedBy;

  @NonNull
  public final TextView homeListSharedDashboardcreatedByValue;

  @NonNull
  public final TextView homeListSharedDashboardcreatedOn;

  @NonNull
  public final TextView homeListSharedDashboardcreatedOnValue;

  @NonNull
  public final ConstraintLayout homeListSharedDashboarddashboardActionsLayout;

  /**
   * This field is not looked up by id. bind fills it with the root view cast to CardView, so it is
   * identical to getRoot() and can never trigger the missing-view error.
   */
  @NonNull
  public final CardView homeListSharedDashboarddashboardListHolder;

  /**
   * Declared as plain View, so the generic lookup imposes no narrower class, and any view class
   * under this id binds without a cast failure.
   */
  @NonNull
  public final View homeListSharedDashboarddefaultMarker;

  @NonNull
  public final ImageButton homeListSharedDashboardfavouriteButton;

  @NonNull
  public final ImageView homeListSharedDashboardfavouriteIcon;

  @NonNull
  public final ConstraintLayout homeListSharedDashboardhomeCardView;

  @NonNull
  public final ConstraintLayout homeListSharedDashboardhomeCardViewBottomSection;

  @NonNull
  public final ConstraintLayout homeListSharedDashboardhomeCardViewTitleSection;

  @NonNull
  public final ImageButton homeListSharedDashboardinfoButton;

  @NonNull
  public final ConstraintLayout homeListSharedDashboardinfoView;

  @NonNull
  public final TextView homeListSharedDashboardlastAccessedLabel;

  @NonNull
  public final TextView homeListSharedDashboardmodifiedOn;

  @NonNull
  public final TextView homeListSharedDashboardmodifiedOnValue;

  @NonNull
  public final ImageButton homeListSharedDashboardmoreButton;

  @NonNull
  public final TextView homeListSharedDashboardrecyclerDashboardsTitle;

  @NonNull
  public final TextView homeListSharedDashboardsharedBy;

  @NonNull
  public final TextView homeListSharedDashboardsharedByValue;

  @NonNull
  public final ConstraintLayout homeListSharedDashboardsharedDetailsContainer;

  @NonNull
  public final TextView homeListSharedDashboardsharedEmail;

  @NonNull
  public final View homeListSharedDashboardsharedEmailSeparator;

  @NonNull
  public final ImageView homeListSharedDashboardsharedUser;

  @NonNull
  public final ImageView homeListTypeIcon;

  /**
   * Takes the root first, then the views in field order, and bind passes its locals in that same
   * order. Adding a view therefore means changing the field, this parameter list, the assignment
   * and the call in bind together.
   */
  private DashboardsListSharedDashboardCardBinding(@NonNull CardView rootView,
      @NonNull ImageButton homeListMyDashboardExportButton,
      @NonNull ImageButton homeListSharedDashboardDefaultButton,
      @NonNull ImageButton homeListSharedDashboardDeleteButton,
      @NonNull ImageButton homeListSharedDashboardcloseButton,
      @NonNull TextView homeListSharedDashboardcontactInitial,
      @NonNull TextView homeListSharedDashboardcreatedBy,
      @NonNull TextView homeListSharedDashboardcreatedByValue,
      @NonNull TextView homeListSharedDashboardcreatedOn,
      @NonNull TextView homeListSharedDashboardcreatedOnValue,
      @NonNull ConstraintLayout homeListSharedDashboarddashboardActionsLayout,
      @NonNull CardView homeListSharedDashboarddashboardListHolder,
      @NonNull View homeListSharedDashboarddefaultMarker,
      @NonNull ImageButton homeListSharedDashboardfavouriteButton,
      @NonNull ImageView homeListSharedDashboardfavouriteIcon,
      @NonNull ConstraintLayout homeListSharedDashboardhomeCardView,
      @NonNull ConstraintLayout homeListSharedDashboardhomeCardViewBottomSection,
      @NonNull ConstraintLayout homeListSharedDashboardhomeCardViewTitleSection,
      @NonNull ImageButton homeListSharedDashboardinfoButton,
      @NonNull ConstraintLayout homeListSharedDashboardinfoView,
      @NonNull TextView homeListSharedDashboardlastAccessedLabel,
      @NonNull TextView homeListSharedDashboardmodifiedOn,
      @NonNull TextView homeListSharedDashboardmodifiedOnValue,
      @NonNull ImageButton homeListSharedDashboardmoreButton,
      @NonNull TextView homeListSharedDashboardrecyclerDashboardsTitle,
      @NonNull TextView homeListSharedDashboardsharedBy,
      @NonNull TextView homeListSharedDashboardsharedByValue,
      @NonNull ConstraintLayout homeListSharedDashboardsharedDetailsContainer,
      @NonNull TextView homeListSharedDashboardsharedEmail,
      @NonNull View homeListSharedDashboardsharedEmailSeparator,
      @NonNull ImageView homeListSharedDashboardsharedUser,
      @NonNull ImageView homeListTypeIcon) {
    // These are plain stores with no checks. The non-null guarantee comes from bind, which has
    // already checked each argument.
    this.rootView = rootView;
    this.homeListMyDashboardExportButton = homeListMyDashboardExportButton;
    this.homeListSharedDashboardDefaultButton = homeListSharedDashboardDefaultButton;
    this.homeListSharedDashboardDeleteButton = homeListSharedDashboardDeleteButton;
    this.homeListSharedDashboardcloseButton = homeListSharedDashboardcloseButton;
    this.homeListSharedDashboardcontactInitial = homeListSharedDashboardcontactInitial;
    this.homeListSharedDashboardcreatedBy = homeListSharedDashboardcreatedBy;
    this.homeListSharedDashboardcreatedByValue = homeListSharedDashboardcreatedByValue;
    this.homeListSharedDashboardcreatedOn = homeListSharedDashboardcreatedOn;
    this.homeListSharedDashboardcreatedOnValue = homeListSharedDashboardcreatedOnValue;
    this.homeListSharedDashboarddashboardActionsLayout = homeListSharedDashboarddashboardActionsLayout;
    this.homeListSharedDashboarddashboardListHolder = homeListSharedDashboarddashboardListHolder;
    this.homeListSharedDashboarddefaultMarker = homeListSharedDashboarddefaultMarker;
    this.homeListSharedDashboardfavouriteButton = homeListSharedDashboardfavouriteButton;
    this.homeListSharedDashboardfavouriteIcon = homeListSharedDashboardfavouriteIcon;
    this.homeListSharedDashboardhomeCardView = homeListSharedDashboardhomeCardView;
    this.homeListSharedDashboardhomeCardViewBottomSection = homeListSharedDashboardhomeCardViewBottomSection;
    this.homeListSharedDashboardhomeCardViewTitleSection = homeListSharedDashboardhomeCardViewTitleSection;
    this.homeListSharedDashboardinfoButton = homeListSharedDashboardinfoButton;
    this.homeListSharedDashboardinfoView = homeListSharedDashboardinfoView;
    this.homeListSharedDashboardlastAccessedLabel = homeListSharedDashboardlastAccessedLabel;
    this.homeListSharedDashboardmodifiedOn = homeListSharedDashboardmodifiedOn;
    this.homeListSharedDashboardmodifiedOnValue = homeListSharedDashboardmodifiedOnValue;
    this.homeListSharedDashboardmoreButton = homeListSharedDashboardmoreButton;
    this.homeListSharedDashboardrecyclerDashboardsTitle = homeListSharedDashboardrecyclerDashboardsTitle;
    this.homeListSharedDashboardsharedBy = homeListSharedDashboardsharedBy;
    this.homeListSharedDashboardsharedByValue = homeListSharedDashboardsharedByValue;
    this.homeListSharedDashboardsharedDetailsContainer = homeListSharedDashboardsharedDetailsContainer;
    this.homeListSharedDashboardsharedEmail = homeListSharedDashboardsharedEmail;
    this.homeListSharedDashboardsharedEmailSeparator = homeListSharedDashboardsharedEmailSeparator;
    this.homeListSharedDashboardsharedUser = homeListSharedDashboardsharedUser;
    this.homeListTypeIcon = homeListTypeIcon;
  }

  /**
   * Returns the CardView stored at construction, which is the object passed to bind, or the
   * freshly inflated root when an inflate overload was used.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent and no attachment. The root's layout params from the XML are not
   * applied, because the inflater has no container to build them for.
   */
  @NonNull
  public static DashboardsListSharedDashboardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardsListSharedDashboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater. A non-null parent is used only to create
    // matching layout params for the root.
    View root = inflater.inflate(R.layout.dashboards_list_shared_dashboard_card, parent, false);
    // Attachment happens by hand before binding, so attachToParent set to true with a null parent
    // fails on addView. The returned binding is the same either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind behaves the same on a detached or a just-added root, because its lookups search only
    // beneath the root and never through the parent.
    return bind(root);
  }

  /**
   * Lets callers that already hold an inflated card build the binding without inflating again. The
   * argument must be the card root rather than a child, because it is cast to CardView.
   */
  @NonNull
  public static DashboardsListSharedDashboardCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each lookup either assigns its local and continues, or sets id and breaks out of this
    // labeled block, which skips the return below. id is read only after such a break, so it is
    // always assigned there.
    missingId: {
      // findChildViewById is generic, so the result is cast to ImageButton on assignment. A view
      // of another class under this id throws ClassCastException rather than the missing-view
      // error.
      ImageButton homeListMyDashboardExportButton = ViewBindings.findChildViewById(rootView, R.id.homeListMyDashboardExportButton);
      if (homeListMyDashboardExportButton == null) {
        id = R.id.homeListMyDashboardExportButton;
        break missingId;
      }

      ImageButton homeListSharedDashboardDefaultButton = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardDefaultButton);
      if (homeListSharedDashboardDefaultButton == null) {
        id = R.id.homeListSharedDashboardDefaultButton;
        break missingId;
      }

      ImageButton homeListSharedDashboardDeleteButton = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardDeleteButton);
      if (homeListSharedDashboardDeleteButton == null) {
        id = R.id.homeListSharedDashboardDeleteButton;
        break missingId;
      }

      ImageButton homeListSharedDashboardcloseButton = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardcloseButton);
      if (homeListSharedDashboardcloseButton == null) {
        id = R.id.homeListSharedDashboardcloseButton;
        break missingId;
      }

      TextView homeListSharedDashboardcontactInitial = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardcontactInitial);
      if (homeListSharedDashboardcontactInitial == null) {
        id = R.id.homeListSharedDashboardcontactInitial;
        break missingId;
      }

      TextView homeListSharedDashboardcreatedBy = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardcreatedBy);
      if (homeListSharedDashboardcreatedBy == null) {
        id = R.id.homeListSharedDashboardcreatedBy;
        break missingId;
      }

      TextView homeListSharedDashboardcreatedByValue = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardcreatedByValue);
      if (homeListSharedDashboardcreatedByValue == null) {
        id = R.id.homeListSharedDashboardcreatedByValue;
        break missingId;
      }

      TextView homeListSharedDashboardcreatedOn = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardcreatedOn);
      if (homeListSharedDashboardcreatedOn == null) {
        id = R.id.homeListSharedDashboardcreatedOn;
        break missingId;
      }

      TextView homeListSharedDashboardcreatedOnValue = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardcreatedOnValue);
      if (homeListSharedDashboardcreatedOnValue == null) {
        id = R.id.homeListSharedDashboardcreatedOnValue;
        break missingId;
      }

      // Lookups run in field order, which fixes the reported id. If both this layout and
      // homeListSharedDashboardinfoView are absent, the message names this one.
      ConstraintLayout homeListSharedDashboarddashboardActionsLayout = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboarddashboardActionsLayout);
      if (homeListSharedDashboarddashboardActionsLayout == null) {
        id = R.id.homeListSharedDashboarddashboardActionsLayout;
        break missingId;
      }

      // Filled with the root itself rather than by a lookup, since findChildViewById searches only
      // below the root. The cast runs mid-sequence, so a root that is not a CardView throws
      // ClassCastException here, even if a later lookup such as the default marker would also have
      // failed.
      CardView homeListSharedDashboarddashboardListHolder = (CardView) rootView;

      View homeListSharedDashboarddefaultMarker = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboarddefaultMarker);
      if (homeListSharedDashboarddefaultMarker == null) {
        id = R.id.homeListSharedDashboarddefaultMarker;
        break missingId;
      }

      ImageButton homeListSharedDashboardfavouriteButton = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardfavouriteButton);
      if (homeListSharedDashboardfavouriteButton == null) {
        id = R.id.homeListSharedDashboardfavouriteButton;
        break missingId;
      }

      ImageView homeListSharedDashboardfavouriteIcon = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardfavouriteIcon);
      if (homeListSharedDashboardfavouriteIcon == null) {
        id = R.id.homeListSharedDashboardfavouriteIcon;
        break missingId;
      }

      // Container layouts are found the same way as leaf views. The search covers the whole
      // subtree under the root, so their nesting depth does not affect the lookup.
      ConstraintLayout homeListSharedDashboardhomeCardView = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardhomeCardView);
      if (homeListSharedDashboardhomeCardView == null) {
        id = R.id.homeListSharedDashboardhomeCardView;
        break missingId;
      }

      ConstraintLayout homeListSharedDashboardhomeCardViewBottomSection = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardhomeCardViewBottomSection);
      if (homeListSharedDashboardhomeCardViewBottomSection == null) {
        id = R.id.homeListSharedDashboardhomeCardViewBottomSection;
        break missingId;
      }

      ConstraintLayout homeListSharedDashboardhomeCardViewTitleSection = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardhomeCardViewTitleSection);
      if (homeListSharedDashboardhomeCardViewTitleSection == null) {
        id = R.id.homeListSharedDashboardhomeCardViewTitleSection;
        break missingId;
      }

      ImageButton homeListSharedDashboardinfoButton = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardinfoButton);
      if (homeListSharedDashboardinfoButton == null) {
        id = R.id.homeListSharedDashboardinfoButton;
        break missingId;
      }

      ConstraintLayout homeListSharedDashboardinfoView = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardinfoView);
      if (homeListSharedDashboardinfoView == null) {
        id = R.id.homeListSharedDashboardinfoView;
        break missingId;
      }

      TextView homeListSharedDashboardlastAccessedLabel = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardlastAccessedLabel);
      if (homeListSharedDashboardlastAccessedLabel == null) {
        id = R.id.homeListSharedDashboardlastAccessedLabel;
        break missingId;
      }

      TextView homeListSharedDashboardmodifiedOn = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardmodifiedOn);
      if (homeListSharedDashboardmodifiedOn == null) {
        id = R.id.homeListSharedDashboardmodifiedOn;
        break missingId;
      }

      TextView homeListSharedDashboardmodifiedOnValue = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardmodifiedOnValue);
      if (homeListSharedDashboardmodifiedOnValue == null) {
        id = R.id.homeListSharedDashboardmodifiedOnValue;
        break missingId;
      }

      ImageButton homeListSharedDashboardmoreButton = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardmoreButton);
      if (homeListSharedDashboardmoreButton == null) {
        id = R.id.homeListSharedDashboardmoreButton;
        break missingId;
      }

      TextView homeListSharedDashboardrecyclerDashboardsTitle = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardrecyclerDashboardsTitle);
      if (homeListSharedDashboardrecyclerDashboardsTitle == null) {
        id = R.id.homeListSharedDashboardrecyclerDashboardsTitle;
        break missingId;
      }

      TextView homeListSharedDashboardsharedBy = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardsharedBy);
      if (homeListSharedDashboardsharedBy == null) {
        id = R.id.homeListSharedDashboardsharedBy;
        break missingId;
      }

      TextView homeListSharedDashboardsharedByValue = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardsharedByValue);
      if (homeListSharedDashboardsharedByValue == null) {
        id = R.id.homeListSharedDashboardsharedByValue;
        break missingId;
      }

      ConstraintLayout homeListSharedDashboardsharedDetailsContainer = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardsharedDetailsContainer);
      if (homeListSharedDashboardsharedDetailsContainer == null) {
        id = R.id.homeListSharedDashboardsharedDetailsContainer;
        break missingId;
      }

      TextView homeListSharedDashboardsharedEmail = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardsharedEmail);
      if (homeListSharedDashboardsharedEmail == null) {
        id = R.id.homeListSharedDashboardsharedEmail;
        break missingId;
      }

      // Like the default marker, this is typed as plain View, so its lookup can fail only when the
      // id is absent.
      View homeListSharedDashboardsharedEmailSeparator = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardsharedEmailSeparator);
      if (homeListSharedDashboardsharedEmailSeparator == null) {
        id = R.id.homeListSharedDashboardsharedEmailSeparator;
        break missingId;
      }

      ImageView homeListSharedDashboardsharedUser = ViewBindings.findChildViewById(rootView, R.id.homeListSharedDashboardsharedUser);
      if (homeListSharedDashboardsharedUser == null) {
        id = R.id.homeListSharedDashboardsharedUser;
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all thirty lookups found a
      // view of the declared class.
      ImageView homeListTypeIcon = ViewBindings.findChildViewById(rootView, R.id.homeListTypeIcon);
      if (homeListTypeIcon == null) {
        id = R.id.homeListTypeIcon;
        break missingId;
      }

      // This second cast of rootView cannot fail here, because the same cast already succeeded for
      // the list-holder local.
      return new DashboardsListSharedDashboardCardBinding((CardView) rootView,
          homeListMyDashboardExportButton, homeListSharedDashboardDefaultButton,
          homeListSharedDashboardDeleteButton, homeListSharedDashboardcloseButton,
          homeListSharedDashboardcontactInitial, homeListSharedDashboardcreatedBy,
          homeListSharedDashboardcreatedByValue, homeListSharedDashboardcreatedOn,
          homeListSharedDashboardcreatedOnValue, homeListSharedDashboarddashboardActionsLayout,
          homeListSharedDashboarddashboardListHolder, homeListSharedDashboarddefaultMarker,
          homeListSharedDashboardfavouriteButton, homeListSharedDashboardfavouriteIcon,
          homeListSharedDashboardhomeCardView, homeListSharedDashboardhomeCardViewBottomSection,
          homeListSharedDashboardhomeCardViewTitleSection, homeListSharedDashboardinfoButton,
          homeListSharedDashboardinfoView, homeListSharedDashboardlastAccessedLabel,
          homeListSharedDashboardmodifiedOn, homeListSharedDashboardmodifiedOnValue,
          homeListSharedDashboardmoreButton, homeListSharedDashboardrecyclerDashboardsTitle,
          homeListSharedDashboardsharedBy, homeListSharedDashboardsharedByValue,
          homeListSharedDashboardsharedDetailsContainer, homeListSharedDashboardsharedEmail,
          homeListSharedDashboardsharedEmailSeparator, homeListSharedDashboardsharedUser,
          homeListTypeIcon);
    }
    // Turns the first missing id into its package:type/entry resource name. When only the type
    // icon is absent, for example, the message ends in id/homeListTypeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partially filled holder.
    // Callers either get every view or get this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
