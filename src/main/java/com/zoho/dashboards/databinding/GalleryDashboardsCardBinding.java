/*
 * Binds the views of the gallery_dashboards_card layout to typed fields. The layout's CardView
 * root holds a title section, a content section and a bottom section, two numbered preview groups
 * (each a LinearLayout, a TextView and an ImageView), a title text, and favourite and list type
 * icons. inflate inflates the layout and hands its root to bind. bind first casts the root, then
 * looks up the thirteen children in a fixed order and throws at the first absent one, naming its
 * resource id. Only a complete set reaches the private constructor, so every public field is
 * non-null once an instance exists.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Each instance covers exactly one inflated card tree; inflating again builds a separate tree with
 * its own binding.
 */
public final class GalleryDashboardsCardBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind passes the same CardView object as
   * homeCardSharedDashboarddashboardListHolder.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not a child: bind fills it by casting the root, so it always refers to the same view as
   * getRoot.
   */
  @NonNull
  public final CardView homeCardSharedDashboarddashboardListHolder;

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
  public final ImageView homeListTypeIcon;

  /**
   * Private so only bind creates instances, after confirming every view exists. The arguments must
   * follow the order bind passes them. Many share a type (for example the four ConstraintLayouts
   * and four ImageViews), so swapping two would still compile but bind the wrong view.
   */
  private GalleryDashboardsCardBinding(@NonNull CardView rootView,
      @NonNull CardView homeCardSharedDashboarddashboardListHolder,
      @NonNull ImageView homeCardSharedDashboardfavouriteIcon,
      @NonNull ConstraintLayout homeCardSharedDashboardhomeCardView,
      @NonNull ConstraintLayout homeCardSharedDashboardhomeCardViewBottomSection,
      @NonNull ConstraintLayout homeCardSharedDashboardhomeCardViewContentSection,
      @NonNull ConstraintLayout homeCardSharedDashboardhomeCardViewTitleSection,
      @NonNull LinearLayout homeCardSharedDashboardpreview1,
      @NonNull LinearLayout homeCardSharedDashboardpreview2,
      @NonNull TextView homeCardSharedDashboardpreviewTitle1,
      @NonNull TextView homeCardSharedDashboardpreviewTitle2,
      @NonNull TextView homeCardSharedDashboardrecyclerDashboardsTitle,
      @NonNull ImageView homeCardSharedDashboardreportPreview1,
      @NonNull ImageView homeCardSharedDashboardreportPreview2, @NonNull ImageView homeListTypeIcon) {
    this.rootView = rootView;
    this.homeCardSharedDashboarddashboardListHolder = homeCardSharedDashboarddashboardListHolder;
    this.homeCardSharedDashboardfavouriteIcon = homeCardSharedDashboardfavouriteIcon;
    this.homeCardSharedDashboardhomeCardView = homeCardSharedDashboardhomeCardView;
    this.homeCardSharedDashboardhomeCardViewBottomSection = homeCardSharedDashboardhomeCardViewBottomSection;
    this.homeCardSharedDashboardhomeCardViewContentSection = homeCardSharedDashboardhomeCardViewContentSection;
    this.homeCardSharedDashboardhomeCardViewTitleSection = homeCardSharedDashboardhomeCardViewTitleSection;
    this.homeCardSharedDashboardpreview1 = homeCardSharedDashboardpreview1;
    this.homeCardSharedDashboardpreview2 = homeCardSharedDashboardpreview2;
    this.homeCardSharedDashboardpreviewTitle1 = homeCardSharedDashboardpreviewTitle1;
    this.homeCardSharedDashboardpreviewTitle2 = homeCardSharedDashboardpreviewTitle2;
    this.homeCardSharedDashboardrecyclerDashboardsTitle = homeCardSharedDashboardrecyclerDashboardsTitle;
    this.homeCardSharedDashboardreportPreview1 = homeCardSharedDashboardreportPreview1;
    this.homeCardSharedDashboardreportPreview2 = homeCardSharedDashboardreportPreview2;
    this.homeListTypeIcon = homeListTypeIcon;
  }

  /**
   * The return type is narrowed from View to CardView, so callers get card methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static GalleryDashboardsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDashboardsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so inflate returns the
    // card root that bind needs, and attaching is done by addView. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_dashboards_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDashboardsCardBinding bind(@NonNull View rootView) {
    // After any break, id holds the id of the view that was absent; every break follows an
    // assignment, which is why the read at the end compiles.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing-id check can run.
      CardView homeCardSharedDashboarddashboardListHolder = (CardView) rootView;

      // Lookups run in field order and the first null breaks out; if both preview titles were
      // absent, the message would name homeCardSharedDashboardpreviewTitle1, since it is checked
      // before previewTitle2.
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

      // The two preview groups are checked one after another, container first, then titles, then
      // images, so a half-built preview area is reported by its earliest absent member.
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

      // The list type icon is checked last; a layout that has everything except this icon still
      // does all twelve earlier lookups before it throws.
      id = R.id.homeListTypeIcon;
      ImageView homeListTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeListTypeIcon == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the list holder alias, so
      // both refer to one CardView.
      return new GalleryDashboardsCardBinding((CardView) rootView,
          homeCardSharedDashboarddashboardListHolder, homeCardSharedDashboardfavouriteIcon,
          homeCardSharedDashboardhomeCardView, homeCardSharedDashboardhomeCardViewBottomSection,
          homeCardSharedDashboardhomeCardViewContentSection,
          homeCardSharedDashboardhomeCardViewTitleSection, homeCardSharedDashboardpreview1,
          homeCardSharedDashboardpreview2, homeCardSharedDashboardpreviewTitle1,
          homeCardSharedDashboardpreviewTitle2, homeCardSharedDashboardrecyclerDashboardsTitle,
          homeCardSharedDashboardreportPreview1, homeCardSharedDashboardreportPreview2,
          homeListTypeIcon);
    }
    // getResourceName gives the id as package:type/entry; a missing favourite icon yields "Missing
    // required view with ID: <package>:id/homeCardSharedDashboardfavouriteIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
