/*
 * Binds the insights_tooltip_holder layout, whose root is a CardView, to a holder with two
 * TextViews, a divider View, an inner ConstraintLayout and the card. inflate builds the tree and
 * passes it to bind. bind resolves four children by id and fills the card field from the root
 * itself.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public final class InsightsTooltipHolderBinding implements RootProvider {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView insightMsg;

  @NonNull
  public final View line;

  @NonNull
  public final TextView number;

  @NonNull
  public final ConstraintLayout toolTipHolder;

  // Refers to the same object as rootView, not to a separate child.
  @NonNull
  public final CardView tooltipCard;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsTooltipHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private InsightsTooltipHolderBinding(@NonNull CardView rootView, @NonNull TextView insightMsg,
      @NonNull View line, @NonNull TextView number, @NonNull ConstraintLayout toolTipHolder,
      @NonNull CardView tooltipCard) {
    this.rootView = rootView;
    this.insightMsg = insightMsg;
    this.line = line;
    this.number = number;
    this.toolTipHolder = toolTipHolder;
    this.tooltipCard = tooltipCard;
  }

  @NonNull
  public static InsightsTooltipHolderBinding bind(@NonNull View rootView) {
    // Each required view must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      id = R.id.insightMsg;
      TextView insightMsg = ViewBindings.findChildViewById(rootView, id);
      if (insightMsg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // toolTipHolder is the last id checked, so it is reported only when insightMsg, line and
      // number were all found.
      id = R.id.toolTipHolder;
      ConstraintLayout toolTipHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolTipHolder == null) {
        break missingId;
      }

      // The card is taken from the root rather than looked up, because the child search covers
      // only the root's descendants. If the root is not a CardView, the cast throws here before
      // the constructor runs.
      CardView tooltipCard = (CardView) rootView;

      return new InsightsTooltipHolderBinding((CardView) rootView, insightMsg, line, number, toolTipHolder, tooltipCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.report("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static InsightsTooltipHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The flag below controls
    // attaching.
    View root = inflater.inflate(R.layout.insights_tooltip_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
