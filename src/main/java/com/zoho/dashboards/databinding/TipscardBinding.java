/*
 * Binds R.layout.tipscard, a CardView holding a ConstraintLayout with an image, a title and a
 * description, to typed fields. inflate creates the card detached, attaches it only when
 * attachToParent is true, and passes it to bind. bind casts the root, then looks up four children
 * in order and stops at the first missing ID, naming it in the error message.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class TipscardBinding implements RootProvider {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView and getRoot, since bind takes it from the root instead of from a
   * lookup.
   */
  @NonNull
  public final CardView tipsCard;

  @NonNull
  public final ConstraintLayout tipscardlayout;

  @NonNull
  public final TextView tipsdes;

  @NonNull
  public final ImageView tipsimage;

  @NonNull
  public final TextView tipstitle;

  private TipscardBinding(@NonNull CardView rootView, @NonNull CardView tipsCard,
      @NonNull ConstraintLayout tipscardlayout, @NonNull TextView tipsdes,
      @NonNull ImageView tipsimage, @NonNull TextView tipstitle) {
    this.rootView = rootView;
    this.tipsCard = tipsCard;
    this.tipscardlayout = tipscardlayout;
    this.tipsdes = tipsdes;
    this.tipsimage = tipsimage;
    this.tipstitle = tipstitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipscardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout parameters; with
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.tipscard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipscardBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path names the view that failed. For example, if
    // tipscardlayout and tipsdes are found but tipsimage is not, the message names tipsimage.
    int id;
    missingId: {
      CardView tipsCard = (CardView) rootView;

      id = R.id.tipscardlayout;
      ConstraintLayout tipscardlayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipscardlayout == null) {
        break missingId;
      }

      id = R.id.tipsdes;
      TextView tipsdes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsdes == null) {
        break missingId;
      }

      id = R.id.tipsimage;
      ImageView tipsimage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tipsimage == null) {
        break missingId;
      }

      id = R.id.tipstitle;
      TextView tipstitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipstitle == null) {
        break missingId;
      }

      return new TipscardBinding((CardView) rootView, tipsCard, tipscardlayout, tipsdes, tipsimage,
          tipstitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
