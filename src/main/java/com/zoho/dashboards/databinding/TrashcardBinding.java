/*
 * Binds the views of the trashcard layout to typed fields so callers can reach them without
 * looking them up again. The inflate methods inflate the layout and pass the tree to bind. bind
 * finds each required child by id, uses the root itself as the CardView, and only then calls the
 * private constructor, so every field of a returned binding holds a view. If a required child is
 * absent, binding stops with a NullPointerException that names that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

public final class TrashcardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkOff;

  @NonNull
  public final ImageView checkOn;

  @NonNull
  public final TextView dashboardName;

  @NonNull
  public final TextView time;

  @NonNull
  public final ConstraintLayout trashContentView;

  /**
   * The same object as rootView: bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView trashcardView1;

  @NonNull
  public final ImageView typeImageView;

  /**
   * Declared as a plain View, so bind only requires that some view with this id exists, whatever
   * its class.
   */
  @NonNull
  public final View view5;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private TrashcardBinding(@NonNull CardView rootView, @NonNull ImageView checkOff,
      @NonNull ImageView checkOn, @NonNull TextView dashboardName, @NonNull TextView time,
      @NonNull ConstraintLayout trashContentView, @NonNull CardView trashcardView1,
      @NonNull ImageView typeImageView, @NonNull View view5) {
    this.rootView = rootView;
    this.checkOff = checkOff;
    this.checkOn = checkOn;
    this.dashboardName = dashboardName;
    this.time = time;
    this.trashContentView = trashContentView;
    this.trashcardView1 = trashcardView1;
    this.typeImageView = typeImageView;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrashcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params but leaves attaching
    // to the next step. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.trashcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrashcardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. A failed lookup breaks out with id still set to it,
    // so the message below names the first missing view.
    int id;
    missingId: {
      id = R.id.checkOff;
      ImageView checkOff = ViewBindings.findChildViewById(rootView, id);
      if (checkOff == null) {
        break missingId;
      }

      id = R.id.checkOn;
      ImageView checkOn = ViewBindings.findChildViewById(rootView, id);
      if (checkOn == null) {
        break missingId;
      }

      id = R.id.dashboardName;
      TextView dashboardName = ViewBindings.findChildViewById(rootView, id);
      if (dashboardName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.trashContentView;
      ConstraintLayout trashContentView = ViewBindings.findChildViewById(rootView, id);
      if (trashContentView == null) {
        break missingId;
      }

      // The root is this card, so it is cast instead of looked up. A root that is not a CardView
      // fails here with ClassCastException.
      CardView trashcardView1 = (CardView) rootView;

      id = R.id.typeImageView;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new TrashcardBinding((CardView) rootView, checkOff, checkOn, dashboardName, time,
          trashContentView, trashcardView1, typeImageView, view5);
    }
    // Example: if checkOff is found but checkOn is not, id is still R.id.checkOn, and the message
    // ends with its resource name in the form package:id/checkOn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
