/*
 * Binds the insights screen layout, whose ConstraintLayout root holds a header, an error area, a
 * scrolling data area, a RecyclerView, a ComposeView and two included sub-layouts. inflate builds
 * the view tree and calls bind. bind runs eighteen id lookups in a fixed order and fills one more
 * field from the root itself. Two of the lookups find included sub-layout roots and wrap them in
 * their own bindings through those classes' bind methods, so callers reach their views as
 * loadingView and moreContentViewRoot. A binding is returned only if every lookup succeeds;
 * otherwise the first missing id is reported and the result is null.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class FragmentZiaInsightsBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final NestedScrollView dataContainer;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View line;

  /**
   * Holds a nested binding rather than a raw view; the loading_view root found in bind is passed
   * to ZiainsightsLoadingViewBinding.bind to produce it.
   */
  @NonNull
  public final ZiainsightsLoadingViewBinding loadingView;

  @NonNull
  public final TextView mainNarration;

  /**
   * A nested binding built by VerbosityMenuLayoutBinding.bind from the view with id
   * moreContentViewRoot.
   */
  @NonNull
  public final VerbosityMenuLayoutBinding moreContentViewRoot;

  /**
   * The field name is spelled as it stands; the id it is looked up by is recyler_view.
   */
  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final View tooltipSeparator;

  @NonNull
  public final ImageView verbosity;

  @NonNull
  public final TextView ziaHeading;

  @NonNull
  public final ImageView ziaHeadingIcon;

  /**
   * Not looked up by id: bind sets it by casting the root, so it refers to the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout ziaInsight;

  @NonNull
  public final ComposeView ziaInsightComposeView;

  private FragmentZiaInsightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull CardView card, @NonNull NestedScrollView dataContainer,
      @NonNull ConstraintLayout errorContainer, @NonNull ImageView errorImage,
      @NonNull TextView errorMessage, @NonNull ConstraintLayout header, @NonNull View line,
      @NonNull ZiainsightsLoadingViewBinding loadingView, @NonNull TextView mainNarration,
      @NonNull VerbosityMenuLayoutBinding moreContentViewRoot, @NonNull RecyclerView recylerView,
      @NonNull Button refreshButton, @NonNull View tooltipSeparator, @NonNull ImageView verbosity,
      @NonNull TextView ziaHeading, @NonNull ImageView ziaHeadingIcon,
      @NonNull ConstraintLayout ziaInsight, @NonNull ComposeView ziaInsightComposeView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.card = card;
    this.dataContainer = dataContainer;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.header = header;
    this.line = line;
    this.loadingView = loadingView;
    this.mainNarration = mainNarration;
    this.moreContentViewRoot = moreContentViewRoot;
    this.recylerView = recylerView;
    this.refreshButton = refreshButton;
    this.tooltipSeparator = tooltipSeparator;
    this.verbosity = verbosity;
    this.ziaHeading = ziaHeading;
    this.ziaHeadingIcon = ziaHeadingIcon;
    this.ziaInsight = ziaInsight;
    this.ziaInsightComposeView = ziaInsightComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentZiaInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so bind always receives the layout's own root;
   * attachToParent true requires a non-null parent.
   */
  public static FragmentZiaInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zia_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields below. id is updated before each one, so the report
   * after a break names the earliest view not found.
   */
  public static FragmentZiaInsightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dataContainer;
      NestedScrollView dataContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This lookup finds the root of an included layout as a plain View, so no cast is needed
      // before handing it to the nested binding.
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. Its
      // own child checks happen at this point, before any later lookup here.
      ZiainsightsLoadingViewBinding binding_loadingView = ZiainsightsLoadingViewBinding.bind(loadingView);

      id = R.id.mainNarration;
      TextView mainNarration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainNarration == null) {
        break missingId;
      }

      // Same pattern as loading_view: find the included root, check it for null, then wrap it in
      // the matching binding class.
      id = R.id.moreContentViewRoot;
      View moreContentViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (moreContentViewRoot == null) {
        break missingId;
      }
      VerbosityMenuLayoutBinding binding_moreContentViewRoot = VerbosityMenuLayoutBinding.bind(moreContentViewRoot);

      // The resource id uses recyler_view while the field is recylerView; both names must stay as
      // they are for the lookup and for callers.
      id = R.id.recyler_view;
      RecyclerView recylerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.tooltipSeparator;
      View tooltipSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tooltipSeparator == null) {
        break missingId;
      }

      id = R.id.verbosity;
      ImageView verbosity = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (verbosity == null) {
        break missingId;
      }

      id = R.id.ziaHeading;
      TextView ziaHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ziaHeading == null) {
        break missingId;
      }

      id = R.id.ziaHeadingIcon;
      ImageView ziaHeadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ziaHeadingIcon == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this field comes from casting the root
      // instead. If the root is not a ConstraintLayout, this throws ClassCastException before the
      // last lookup runs.
      ConstraintLayout ziaInsight = (ConstraintLayout) rootView;

      // id is not changed for ziaInsight, so if this lookup fails the report names
      // ziaInsightComposeView.
      id = R.id.ziaInsightComposeView;
      ComposeView ziaInsightComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (ziaInsightComposeView == null) {
        break missingId;
      }

      // The two nested bindings go in as binding_loadingView and binding_moreContentViewRoot, not
      // as the raw views found by id.
      return new FragmentZiaInsightsBinding((ConstraintLayout) rootView, backButton, card,
          dataContainer, errorContainer, errorImage, errorMessage, header, line, binding_loadingView,
          mainNarration, binding_moreContentViewRoot, recylerView, refreshButton, tooltipSeparator,
          verbosity, ziaHeading, ziaHeadingIcon, ziaInsight, ziaInsightComposeView);
    }
    // getResourceName converts the numeric id left by the failing step into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
