/*
 * Wraps the login layout so callers reach its widgets through typed final fields instead of
 * repeated id lookups. A caller either inflates activity_login with one of the two inflate methods
 * or passes an already inflated root to bind. Both paths end in bind, which finds each required
 * child by id and builds an instance through the private constructor only when every lookup
 * succeeds. A missing view aborts the bind with a NullPointerException naming that id, so no
 * instance ever holds a null field. getRoot exposes the top ConstraintLayout, which is also stored
 * as loginInContainer.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

/**
 * Holds view references and nothing else. Every field is fixed at construction, so a freshly
 * inflated layout needs a new binding from inflate or bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout. getRoot returns it, and the same object is
   * passed in again as loginInContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final ImageButton addressInputClear;

  @NonNull
  public final TextView analyticsPlusWelcomeTextView;

  @NonNull
  public final TextView connectWith;

  @NonNull
  public final TextView domainLabel;

  @NonNull
  public final ImageButton hostInputClear;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final EditText hostnameInput;

  @NonNull
  public final LinearLayout loadingImageContainer;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final ConstraintLayout loginContentView;

  @NonNull
  public final ConstraintLayout loginInContainer;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView portErrorMessage;

  @NonNull
  public final EditText portInput;

  @NonNull
  public final ImageButton portInputClear;

  @NonNull
  public final TextView signInButton;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final LinearLayout switchOnPremise;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView tryOurSample;

  @NonNull
  public final TextView websiteAddress;

  @NonNull
  public final TextView websiteHostErrorMessage;

  @NonNull
  public final TextView welcomeTextView;

  /**
   * Private so that instances come only from bind, after each view has been checked non-null. It
   * only stores its arguments.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText addressInput,
      @NonNull ImageButton addressInputClear, @NonNull TextView analyticsPlusWelcomeTextView,
      @NonNull TextView connectWith, @NonNull TextView domainLabel,
      @NonNull ImageButton hostInputClear, @NonNull TextView hostName,
      @NonNull EditText hostnameInput, @NonNull LinearLayout loadingImageContainer,
      @NonNull ImageView loadingImageView, @NonNull ConstraintLayout loginContentView,
      @NonNull ConstraintLayout loginInContainer, @NonNull ImageView logoView,
      @NonNull TextView portErrorMessage, @NonNull EditText portInput,
      @NonNull ImageButton portInputClear, @NonNull TextView signInButton,
      @NonNull TextView signUpButton, @NonNull LinearLayout switchOnPremise,
      @NonNull LinearLayout tabContainer, @NonNull TextView tryOurSample,
      @NonNull TextView websiteAddress, @NonNull TextView websiteHostErrorMessage,
      @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressInputClear = addressInputClear;
    this.analyticsPlusWelcomeTextView = analyticsPlusWelcomeTextView;
    this.connectWith = connectWith;
    this.domainLabel = domainLabel;
    this.hostInputClear = hostInputClear;
    this.hostName = hostName;
    this.hostnameInput = hostnameInput;
    this.loadingImageContainer = loadingImageContainer;
    this.loadingImageView = loadingImageView;
    this.loginContentView = loginContentView;
    this.loginInContainer = loginInContainer;
    this.logoView = logoView;
    this.portErrorMessage = portErrorMessage;
    this.portInput = portInput;
    this.portInputClear = portInputClear;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.switchOnPremise = switchOnPremise;
    this.tabContainer = tabContainer;
    this.tryOurSample = tryOurSample;
    this.websiteAddress = websiteAddress;
    this.websiteHostErrorMessage = websiteHostErrorMessage;
    this.welcomeTextView = welcomeTextView;
  }

  /**
   * Returns the view the binding was built around, for example to pass to setContentView. It is
   * the same object as loginInContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root receives no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params and the root
   * is added by hand afterwards. When attachToParent is true, parent must be non-null, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required ids in a fixed order under rootView and returns a binding only if all of
   * them are found. rootView must itself be a ConstraintLayout, or the cast below throws
   * ClassCastException once the earlier lookups have passed.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out of this block leaves id
    // naming the first view not found. For example, if both portInput and signInButton are absent,
    // the message names portInput because it is checked first.
    missingId: {
      id = R.id.addressInput;
      // findChildViewById returns null when no view with this id exists under rootView, which
      // takes the break. A view that has this id but a different class throws ClassCastException
      // at the assignment instead.
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.addressInputClear;
      ImageButton addressInputClear = ViewBindings.findChildViewById(rootView, id);
      if (addressInputClear == null) {
        break missingId;
      }

      id = R.id.analyticsPlusWelcomeTextView;
      TextView analyticsPlusWelcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (analyticsPlusWelcomeTextView == null) {
        break missingId;
      }

      id = R.id.connectWith;
      TextView connectWith = ViewBindings.findChildViewById(rootView, id);
      if (connectWith == null) {
        break missingId;
      }

      id = R.id.domainLabel;
      TextView domainLabel = ViewBindings.findChildViewById(rootView, id);
      if (domainLabel == null) {
        break missingId;
      }

      id = R.id.hostInputClear;
      ImageButton hostInputClear = ViewBindings.findChildViewById(rootView, id);
      if (hostInputClear == null) {
        break missingId;
      }

      id = R.id.hostName;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.hostnameInput;
      EditText hostnameInput = ViewBindings.findChildViewById(rootView, id);
      if (hostnameInput == null) {
        break missingId;
      }

      id = R.id.loadingImageContainer;
      LinearLayout loadingImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageContainer == null) {
        break missingId;
      }

      id = R.id.loadingImageView;
      ImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.loginContentView;
      ConstraintLayout loginContentView = ViewBindings.findChildViewById(rootView, id);
      if (loginContentView == null) {
        break missingId;
      }

      // The root itself serves as loginInContainer rather than a child lookup. It needs no null
      // check and cannot reach the missing-id path.
      ConstraintLayout loginInContainer = (ConstraintLayout) rootView;

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.portErrorMessage;
      TextView portErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (portErrorMessage == null) {
        break missingId;
      }

      id = R.id.portInput;
      EditText portInput = ViewBindings.findChildViewById(rootView, id);
      if (portInput == null) {
        break missingId;
      }

      id = R.id.portInputClear;
      ImageButton portInputClear = ViewBindings.findChildViewById(rootView, id);
      if (portInputClear == null) {
        break missingId;
      }

      id = R.id.signInButton;
      TextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      TextView signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.switchOnPremise;
      LinearLayout switchOnPremise = ViewBindings.findChildViewById(rootView, id);
      if (switchOnPremise == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tryOurSample;
      TextView tryOurSample = ViewBindings.findChildViewById(rootView, id);
      if (tryOurSample == null) {
        break missingId;
      }

      id = R.id.websiteAddress;
      TextView websiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (websiteAddress == null) {
        break missingId;
      }

      id = R.id.websiteHostErrorMessage;
      TextView websiteHostErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (websiteHostErrorMessage == null) {
        break missingId;
      }

      id = R.id.welcomeTextView;
      TextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      // Reached only after all the lookups succeeded. The root is cast again here to fill the
      // rootView field.
      return new ActivityLoginBinding((ConstraintLayout) rootView, addressInput, addressInputClear,
          analyticsPlusWelcomeTextView, connectWith, domainLabel, hostInputClear, hostName,
          hostnameInput, loadingImageContainer, loadingImageView, loginContentView,
          loginInContainer, logoView, portErrorMessage, portInput, portInputClear, signInButton,
          signUpButton, switchOnPremise, tabContainer, tryOurSample, websiteAddress,
          websiteHostErrorMessage, welcomeTextView);
    }
    // Runs only on the break path. getResourceName turns the numeric id left by the failed lookup
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause. A layout
    // variant lacking any of these views fails here, at bind time, rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
