/*
 * Wraps the tipslistcard layout, a CardView holding a label, a type image, a right arrow and a
 * view named view4. inflate builds the card and hands it to bind. bind resolves each child by id
 * in order and throws on the first one missing. The card root is exposed both through getRoot and
 * as tipslistCard.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

public final class TipslistcardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView rightarrow;

  @NonNull
  public final TextView tipslabel;

  /**
   * Filled from the root cast, not from a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final CardView tipslistCard;

  @NonNull
  public final ImageView typeImageView;

  @NonNull
  public final View view4;

  /**
   * Private; only bind constructs instances, after every argument has been found.
   */
  private TipslistcardBinding(@NonNull CardView rootView, @NonNull ImageView rightarrow,
      @NonNull TextView tipslabel, @NonNull CardView tipslistCard,
      @NonNull ImageView typeImageView, @NonNull View view4) {
    this.rootView = rootView;
    this.rightarrow = rightarrow;
    this.tipslabel = tipslabel;
    this.tipslistCard = tipslistCard;
    this.typeImageView = typeImageView;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipslistcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, since inflation never attaches. It must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static TipslistcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the card itself, which bind casts to CardView.
    View root = inflater.inflate(R.layout.tipslistcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipslistcardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rightarrow;
      ImageView rightarrow = ViewBindings.findChildViewById(rootView, id);
      if (rightarrow == null) {
        break missingId;
      }

      id = R.id.tipslabel;
      TextView tipslabel = ViewBindings.findChildViewById(rootView, id);
      if (tipslabel == null) {
        break missingId;
      }

      // The root is cast only after rightarrow and tipslabel are found. A non-CardView root whose
      // first two children exist throws ClassCastException here.
      CardView tipslistCard = (CardView) rootView;

      id = R.id.typeImageView;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      // view4 is required here, so a layout without it fails this bind with view4 named in the
      // message.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new TipslistcardBinding((CardView) rootView, rightarrow, tipslabel, tipslistCard,
          typeImageView, view4);
    }
    // id holds the first missing id, which getResourceName converts into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
