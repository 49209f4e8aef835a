/*
 * Binds the drill-down dialog layout to typed fields, so callers reach its views without repeated
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or hands an already inflated view to bind directly. bind looks up each required
 * child by resource id and stops at the first one it cannot find, reporting that id's resource
 * name instead of building an object. When every view is present, bind passes them all to the
 * private constructor, which stores them in final fields, and getRoot later returns the top-level
 * ConstraintLayout.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

/**
 * Instances come only from bind, since the constructor is private, so once bind returns a binding
 * every public field holds a view that was actually found.
 */
public final class DrillDownDialogBinding implements RootProvider {
  /**
   * Top-level view of the inflated layout, exposed through getRoot; primaryDrillDialogContainer
   * refers to the same object.
   */
  private final ConstraintLayout rootView;

  public final ImageView drillDialogCloseButton;

  public final ConstraintLayout drillDialogContainer;

  /**
   * The separators and drillTownToSubContainer are stored as plain View, so bind needs no cast for
   * them and callers get only View methods.
   */
  public final View drillDialogHeaderSeparator;

  public final View drillDialogSearchHeaderSeparator;

  public final ConstraintLayout drillDownByContainer;

  public final ExpandableListView drillDownByListView;

  public final ProgressBar drillDownByProgressbar;

  public final ImageView drillDownBySearchButton;

  public final TextView drillDownByTitle;

  public final TextView drillDownToClrTitle;

  public final ConstraintLayout drillDownToContainer;

  public final TextView drillDownToTitle;

  public final TextView drillDownToXTitle;

  public final ConstraintLayout drillErrorContainer;

  public final ImageView drillErrorImage;

  public final TextView drillErrorRefresh;

  public final TextView drillErrorTitle;

  public final View drillTownToSubContainer;

  public final ImageView noResultsImage;

  public final TextView noResultsTitle;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  public final ConstraintLayout primaryDrillDialogContainer;

  public final ConstraintLayout seacrhDrillDialogContainer;

  public final ImageView searchBackButton;

  public final SearchView searchEditText;

  public final RecyclerView searchRecyclerView;

  /**
   * Stores each argument as given without checks; the non-null guarantee of the fields rests on
   * bind being the caller.
   */
  private DrillDownDialogBinding(ConstraintLayout rootView, ImageView drillDialogCloseButton,
      ConstraintLayout drillDialogContainer, View drillDialogHeaderSeparator,
      View drillDialogSearchHeaderSeparator, ConstraintLayout drillDownByContainer,
      ExpandableListView drillDownByListView, ProgressBar drillDownByProgressbar,
      ImageView drillDownBySearchButton, TextView drillDownByTitle,
      TextView drillDownToClrTitle, ConstraintLayout drillDownToContainer,
      TextView drillDownToTitle, TextView drillDownToXTitle,
      ConstraintLayout drillErrorContainer, ImageView drillErrorImage,
      TextView drillErrorRefresh, TextView drillErrorTitle,
      View drillTownToSubContainer, ImageView noResultsImage,
      TextView noResultsTitle, ConstraintLayout primaryDrillDialogContainer,
      ConstraintLayout seacrhDrillDialogContainer, ImageView searchBackButton,
      SearchView searchEditText, RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.drillDialogCloseButton = drillDialogCloseButton;
    this.drillDialogContainer = drillDialogContainer;
    this.drillDialogHeaderSeparator = drillDialogHeaderSeparator;
    this.drillDialogSearchHeaderSeparator = drillDialogSearchHeaderSeparator;
    this.drillDownByContainer = drillDownByContainer;
    this.drillDownByListView = drillDownByListView;
    this.drillDownByProgressbar = drillDownByProgressbar;
    this.drillDownBySearchButton = drillDownBySearchButton;
    this.drillDownByTitle = drillDownByTitle;
    this.drillDownToClrTitle = drillDownToClrTitle;
    this.drillDownToContainer = drillDownToContainer;
    this.drillDownToTitle = drillDownToTitle;
    this.drillDownToXTitle = drillDownToXTitle;
    this.drillErrorContainer = drillErrorContainer;
    this.drillErrorImage = drillErrorImage;
    this.drillErrorRefresh = drillErrorRefresh;
    this.drillErrorTitle = drillErrorTitle;
    this.drillTownToSubContainer = drillTownToSubContainer;
    this.noResultsImage = noResultsImage;
    this.noResultsTitle = noResultsTitle;
    this.primaryDrillDialogContainer = primaryDrillDialogContainer;
    this.seacrhDrillDialogContainer = seacrhDrillDialogContainer;
    this.searchBackButton = searchBackButton;
    this.searchEditText = searchEditText;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is neither attached nor given layout parameters built from a
   * container.
   */
  public static DrillDownDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DrillDownDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still lets it
    // create the root's layout parameters; attaching, when asked for, happens on the next lines
    // instead.
    View root = inflater.inflate(R.layout.drill_down_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so attaching requires a real parent.
      parent.addView(root);
    }
    // bind returns null when a required view is absent, so both inflate methods can return null
    // too.
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so a break out of the labeled block leaves id holding
   * the view that was missing. Lookups run in a fixed order and the first absent view ends the
   * search; for example, if drillDownByTitle is missing, the eight lookups before it succeed and
   * the error names drillDownByTitle without checking any later view.
   */
  public static DrillDownDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.drillDialogCloseButton;
      // findChildViewById returns null when no descendant has the id, and the cast lets null
      // through; a view of a different class under that id would instead throw ClassCastException
      // here.
      ImageView drillDialogCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drillDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.drillDialogContainer;
      ConstraintLayout drillDialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (drillDialogContainer == null) {
        break missingId;
      }

      id = R.id.drillDialogHeaderSeparator;
      View drillDialogHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (drillDialogHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.drillDialogSearchHeaderSeparator;
      View drillDialogSearchHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (drillDialogSearchHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.drillDownByContainer;
      ConstraintLayout drillDownByContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (drillDownByContainer == null) {
        break missingId;
      }

      id = R.id.drillDownByListView;
      ExpandableListView drillDownByListView = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (drillDownByListView == null) {
        break missingId;
      }

      id = R.id.drillDownByProgressbar;
      ProgressBar drillDownByProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (drillDownByProgressbar == null) {
        break missingId;
      }

      id = R.id.drillDownBySearchButton;
      ImageView drillDownBySearchButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drillDownBySearchButton == null) {
        break missingId;
      }

      id = R.id.drillDownByTitle;
      TextView drillDownByTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drillDownByTitle == null) {
        break missingId;
      }

      id = R.id.drillDownToClrTitle;
      TextView drillDownToClrTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drillDownToClrTitle == null) {
        break missingId;
      }

      id = R.id.drillDownToContainer;
      ConstraintLayout drillDownToContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (drillDownToContainer == null) {
        break missingId;
      }

      id = R.id.drillDownToTitle;
      TextView drillDownToTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drillDownToTitle == null) {
        break missingId;
      }

      id = R.id.drillDownToXTitle;
      TextView drillDownToXTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drillDownToXTitle == null) {
        break missingId;
      }

      id = R.id.drillErrorContainer;
      ConstraintLayout drillErrorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (drillErrorContainer == null) {
        break missingId;
      }

      id = R.id.drillErrorImage;
      ImageView drillErrorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drillErrorImage == null) {
        break missingId;
      }

      id = R.id.drillErrorRefresh;
      TextView drillErrorRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drillErrorRefresh == null) {
        break missingId;
      }

      id = R.id.drillErrorTitle;
      TextView drillErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drillErrorTitle == null) {
        break missingId;
      }

      id = R.id.drillTownToSubContainer;
      View drillTownToSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (drillTownToSubContainer == null) {
        break missingId;
      }

      id = R.id.noResultsImage;
      ImageView noResultsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noResultsImage == null) {
        break missingId;
      }

      id = R.id.noResultsTitle;
      TextView noResultsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultsTitle == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root cannot be found by id and is
      // taken directly; a layout whose top element is not a ConstraintLayout throws
      // ClassCastException at this cast.
      ConstraintLayout primaryDrillDialogContainer = (ConstraintLayout) rootView;

      id = R.id.seacrhDrillDialogContainer;
      ConstraintLayout seacrhDrillDialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (seacrhDrillDialogContainer == null) {
        break missingId;
      }

      id = R.id.searchBackButton;
      ImageView searchBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchBackButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      SearchView searchEditText = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, giving the same object as primaryDrillDialogContainer.
      return new DrillDownDialogBinding((ConstraintLayout) rootView, drillDialogCloseButton,
          drillDialogContainer, drillDialogHeaderSeparator, drillDialogSearchHeaderSeparator,
          drillDownByContainer, drillDownByListView, drillDownByProgressbar, drillDownBySearchButton,
          drillDownByTitle, drillDownToClrTitle, drillDownToContainer, drillDownToTitle,
          drillDownToXTitle, drillErrorContainer, drillErrorImage, drillErrorRefresh,
          drillErrorTitle, drillTownToSubContainer, noResultsImage, noResultsTitle,
          primaryDrillDialogContainer, seacrhDrillDialogContainer, searchBackButton, searchEditText,
          searchRecyclerView);
    }
    // Reached only through a break, so id is the failed resource id; getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If reportError returns, the caller receives null and must check for it before touching any
    // field.
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
