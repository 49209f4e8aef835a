/*
 * Wraps the settingtoolbar layout, whose root is a Toolbar, and exposes its back icon, title,
 * cancel control and two recover buttons as typed fields. inflate builds the tree and passes the
 * root to bind. bind takes the root by cast, then finds each child by id and throws naming the
 * first one it cannot find. The same Toolbar object is exposed both through getRoot and as
 * SettingViewtoolbar.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

public final class SettingtoolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Set from the root cast in bind, so this is the same object that getRoot returns.
   */
  @NonNull
  public final Toolbar SettingViewtoolbar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Button recoverButton;

  @NonNull
  public final Button recoverallButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; bind is the only caller and has already checked each argument for null.
   */
  private SettingtoolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar SettingViewtoolbar,
      @NonNull ImageView backIcon, @NonNull TextView cancelButton,
      @NonNull Button recoverButton, @NonNull Button recoverallButton,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.SettingViewtoolbar = SettingViewtoolbar;
    this.backIcon = backIcon;
    this.cancelButton = cancelButton;
    this.recoverButton = recoverButton;
    this.recoverallButton = recoverallButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingtoolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static SettingtoolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the Toolbar itself, which bind requires as its
    // root.
    View root = inflater.inflate(R.layout.settingtoolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingtoolbarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a Toolbar throws ClassCastException
      // at once, before any missing view can be reported.
      Toolbar SettingViewtoolbar = (Toolbar) rootView;

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The resource id is cancel_button, so a missing-view message shows cancel_button rather
      // than the field name. It is bound as a TextView, not a Button.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.recover_button;
      Button recoverButton = ViewBindings.findChildViewById(rootView, id);
      if (recoverButton == null) {
        break missingId;
      }

      id = R.id.recoverall_button;
      Button recoverallButton = ViewBindings.findChildViewById(rootView, id);
      if (recoverallButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new SettingtoolbarBinding((Toolbar) rootView, SettingViewtoolbar, backIcon,
          cancelButton, recoverButton, recoverallButton, toolbarTitle);
    }
    // Only a break reaches here, and id then holds the first id that was not found under the
    // toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
