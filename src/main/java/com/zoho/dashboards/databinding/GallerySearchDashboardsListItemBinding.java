/*
 * Binds the gallery_search_dashboards_list_item layout to typed fields. Its ConstraintLayout root
 * carries a title section, a title text, favourite and list type icons, and a separator view.
 * inflate passes the inflated root to bind. bind checks five child ids in a fixed order, throws
 * naming the first absent one, and otherwise builds the binding through the private constructor.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

public final class GallerySearchDashboardsListItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind also passes this object as
   * homeListSharedDashboardhomeCardView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeListSharedDashboardfavouriteIcon;

  /**
   * Refers to the root, not a child; bind fills it by cast, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout homeListSharedDashboardhomeCardView;

  @NonNull
  public final ConstraintLayout homeListSharedDashboardhomeCardViewTitleSection;

  @NonNull
  public final TextView homeListSharedDashboardrecyclerDashboardsTitle;

  @NonNull
  public final ImageView homeListTypeIcon;

  /**
   * Typed only as View, so callers can change visibility or layout through it but get no subclass
   * methods without a cast.
   */
  @NonNull
  public final View searchSeparator;

  /**
   * Private so only bind creates instances; the two ImageView arguments sit apart in the list, so
   * keep their order matched to bind's call.
   */
  private GallerySearchDashboardsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeListSharedDashboardfavouriteIcon,
      @NonNull ConstraintLayout homeListSharedDashboardhomeCardView,
      @NonNull ConstraintLayout homeListSharedDashboardhomeCardViewTitleSection,
      @NonNull TextView homeListSharedDashboardrecyclerDashboardsTitle,
      @NonNull ImageView homeListTypeIcon, @NonNull View searchSeparator) {
    this.rootView = rootView;
    this.homeListSharedDashboardfavouriteIcon = homeListSharedDashboardfavouriteIcon;
    this.homeListSharedDashboardhomeCardView = homeListSharedDashboardhomeCardView;
    this.homeListSharedDashboardhomeCardViewTitleSection = homeListSharedDashboardhomeCardViewTitleSection;
    this.homeListSharedDashboardrecyclerDashboardsTitle = homeListSharedDashboardrecyclerDashboardsTitle;
    this.homeListTypeIcon = homeListTypeIcon;
    this.searchSeparator = searchSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GallerySearchDashboardsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallerySearchDashboardsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's own root for bind; parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_search_dashboards_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallerySearchDashboardsListItemBinding bind(@NonNull View rootView) {
    // After a break, id names the absent view; each break follows an assignment, which is why the
    // read after the block compiles.
    int id;
    missingId: {
      // This lookup runs before the root cast below, so a missing favourite icon is reported even
      // when the root has the wrong type.
      id = R.id.homeListSharedDashboardfavouriteIcon;
      ImageView homeListSharedDashboardfavouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeListSharedDashboardfavouriteIcon == null) {
        break missingId;
      }

      // The cast comes after the first lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here only if the favourite icon was found.
      ConstraintLayout homeListSharedDashboardhomeCardView = (ConstraintLayout) rootView;

      id = R.id.homeListSharedDashboardhomeCardViewTitleSection;
      ConstraintLayout homeListSharedDashboardhomeCardViewTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (homeListSharedDashboardhomeCardViewTitleSection == null) {
        break missingId;
      }

      id = R.id.homeListSharedDashboardrecyclerDashboardsTitle;
      TextView homeListSharedDashboardrecyclerDashboardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeListSharedDashboardrecyclerDashboardsTitle == null) {
        break missingId;
      }

      id = R.id.homeListTypeIcon;
      ImageView homeListTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeListTypeIcon == null) {
        break missingId;
      }

      // The id is the underscored search_separator while the field is searchSeparator, so a
      // missing separator yields a message ending in id/search_separator.
      id = R.id.search_separator;
      View searchSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchSeparator == null) {
        break missingId;
      }

      return new GallerySearchDashboardsListItemBinding((ConstraintLayout) rootView,
          homeListSharedDashboardfavouriteIcon, homeListSharedDashboardhomeCardView,
          homeListSharedDashboardhomeCardViewTitleSection,
          homeListSharedDashboardrecyclerDashboardsTitle, homeListTypeIcon, searchSeparator);
    }
    // getResourceName formats the failing id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
