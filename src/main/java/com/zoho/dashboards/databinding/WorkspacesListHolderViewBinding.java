/*
 * Wraps one inflated workspaces_list_holder_view layout and gives typed, non-null access to its
 * ConstraintLayout root and eleven child views. Callers get an instance from inflate, which
 * inflates the layout and can add it to a parent, or from bind on a view that is already inflated.
 * Both paths end in bind, which looks up every child by id and hands the views to the private
 * constructor. Each field is final and set once there, so a binding stays tied to the view tree it
 * was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

public final class WorkspacesListHolderViewBinding implements ViewBinding {
  /**
   * This is the same object as workspaceHolderView; it stays private and is exposed through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBorderView;

  @NonNull
  public final View workspaceDefaultMarker;

  /**
   * This is not a child lookup: bind casts the root view itself into this field, so this field and
   * getRoot refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout workspaceHolderView;

  @NonNull
  public final ImageView workspaceImageHolder;

  @NonNull
  public final ImageButton workspaceMoreButton;

  @NonNull
  public final ConstraintLayout workspaceSharedDetailsContainer;

  @NonNull
  public final TextView workspaceTitle;

  @NonNull
  public final TextView workspacecontactInitial;

  @NonNull
  public final TextView workspacelastAccessedLabel;

  @NonNull
  public final TextView workspacesharedEmail;

  @NonNull
  public final View workspacesharedEmailSeparator;

  @NonNull
  public final ImageView workspacesharedUser;

  /**
   * The constructor is private so that bind is the sole way to build an instance, and bind calls
   * it only after finding every view; it just stores its arguments.
   */
  private WorkspacesListHolderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBorderView, @NonNull View workspaceDefaultMarker,
      @NonNull ConstraintLayout workspaceHolderView, @NonNull ImageView workspaceImageHolder,
      @NonNull ImageButton workspaceMoreButton,
      @NonNull ConstraintLayout workspaceSharedDetailsContainer, @NonNull TextView workspaceTitle,
      @NonNull TextView workspacecontactInitial, @NonNull TextView workspacelastAccessedLabel,
      @NonNull TextView workspacesharedEmail, @NonNull View workspacesharedEmailSeparator,
      @NonNull ImageView workspacesharedUser) {
    this.rootView = rootView;
    this.bottomBorderView = bottomBorderView;
    this.workspaceDefaultMarker = workspaceDefaultMarker;
    this.workspaceHolderView = workspaceHolderView;
    this.workspaceImageHolder = workspaceImageHolder;
    this.workspaceMoreButton = workspaceMoreButton;
    this.workspaceSharedDetailsContainer = workspaceSharedDetailsContainer;
    this.workspaceTitle = workspaceTitle;
    this.workspacecontactInitial = workspacecontactInitial;
    this.workspacelastAccessedLabel = workspacelastAccessedLabel;
    this.workspacesharedEmail = workspacesharedEmail;
    this.workspacesharedEmailSeparator = workspacesharedEmailSeparator;
    this.workspacesharedUser = workspacesharedUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static WorkspacesListHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspacesListHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done below, so the value returned is the inflated layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.workspaces_list_holder_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required id it cannot find under rootView. It
   * throws a ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static WorkspacesListHolderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id always holds the id currently being looked up, so after a break it names the view that
      // was missing.
      id = R.id.bottomBorderView;
      View bottomBorderView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorderView == null) {
        break missingId;
      }

      id = R.id.workspaceDefaultMarker;
      View workspaceDefaultMarker = ViewBindings.findChildViewById(rootView, id);
      if (workspaceDefaultMarker == null) {
        break missingId;
      }

      // The root itself fills this field and id is not changed. A root of the wrong type therefore
      // surfaces as a ClassCastException, not as the missing-id error.
      ConstraintLayout workspaceHolderView = (ConstraintLayout) rootView;

      id = R.id.workspaceImageHolder;
      ImageView workspaceImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (workspaceImageHolder == null) {
        break missingId;
      }

      id = R.id.workspaceMoreButton;
      ImageButton workspaceMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (workspaceMoreButton == null) {
        break missingId;
      }

      id = R.id.workspaceSharedDetailsContainer;
      ConstraintLayout workspaceSharedDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (workspaceSharedDetailsContainer == null) {
        break missingId;
      }

      id = R.id.workspaceTitle;
      TextView workspaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (workspaceTitle == null) {
        break missingId;
      }

      id = R.id.workspacecontactInitial;
      TextView workspacecontactInitial = ViewBindings.findChildViewById(rootView, id);
      if (workspacecontactInitial == null) {
        break missingId;
      }

      id = R.id.workspacelastAccessedLabel;
      TextView workspacelastAccessedLabel = ViewBindings.findChildViewById(rootView, id);
      if (workspacelastAccessedLabel == null) {
        break missingId;
      }

      id = R.id.workspacesharedEmail;
      TextView workspacesharedEmail = ViewBindings.findChildViewById(rootView, id);
      if (workspacesharedEmail == null) {
        break missingId;
      }

      id = R.id.workspacesharedEmailSeparator;
      View workspacesharedEmailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (workspacesharedEmailSeparator == null) {
        break missingId;
      }

      id = R.id.workspacesharedUser;
      ImageView workspacesharedUser = ViewBindings.findChildViewById(rootView, id);
      if (workspacesharedUser == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned a view, so every field of the
      // new binding is non-null.
      return new WorkspacesListHolderViewBinding((ConstraintLayout) rootView, bottomBorderView,
          workspaceDefaultMarker, workspaceHolderView, workspaceImageHolder, workspaceMoreButton,
          workspaceSharedDetailsContainer, workspaceTitle, workspacecontactInitial,
          workspacelastAccessedLabel, workspacesharedEmail, workspacesharedEmailSeparator,
          workspacesharedUser);
    }
    // Turns the failing numeric id into its resource name, so the message shows which view the
    // layout lacks instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
