/*
 * Gives typed access to the views of the change-password screen, whose root is a ScrollView, so
 * callers do not have to look views up by id. Both inflate overloads build the view tree and pass
 * it to bind. bind finds each required child by id, wraps the included toolbar in its own binding
 * and hands everything to the private constructor. An instance only holds these final references
 * and keeps no other state. A caller that already has the inflated view can call bind directly and
 * skip inflate.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnonor.intouch.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot with its concrete ScrollView type rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout againPasswordLayout;

  @NonNull
  public final TextView againasswordError;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etNewPasswordAgain;

  @NonNull
  public final TextInputEditText etOldPassword;

  /**
   * A nested binding rather than a raw View, so the toolbar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final TextView newPasswordError;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextView oldPasswordError;

  @NonNull
  public final TextInputLayout oldPasswordLayout;

  /**
   * Private, so the only way to get an instance is through bind, and every argument has already
   * passed a null check.
   */
  private FragmentChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout againPasswordLayout, @NonNull TextView againasswordError,
      @NonNull MaterialButton btnChangePassword, @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputEditText etNewPasswordAgain, @NonNull TextInputEditText etOldPassword,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull TextView newPasswordError,
      @NonNull TextInputLayout newPasswordLayout, @NonNull TextView oldPasswordError,
      @NonNull TextInputLayout oldPasswordLayout) {
    this.rootView = rootView;
    this.againPasswordLayout = againPasswordLayout;
    this.againasswordError = againasswordError;
    this.btnChangePassword = btnChangePassword;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordAgain = etNewPasswordAgain;
    this.etOldPassword = etOldPassword;
    this.includeToolbar = includeToolbar;
    this.newPasswordError = newPasswordError;
    this.newPasswordLayout = newPasswordLayout;
    this.oldPasswordError = oldPasswordError;
    this.oldPasswordLayout = oldPasswordLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false. The parent, if any, only supplies
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if btnChangePassword
    // is absent, id still holds R.id.btnChangePassword when the block exits, and the later views
    // are never searched.
    missingId: {
      id = R.id.againPasswordLayout;
      TextInputLayout againPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (againPasswordLayout == null) {
        break missingId;
      }

      id = R.id.againasswordError;
      TextView againasswordError = ViewBindings.findChildViewById(rootView, id);
      if (againasswordError == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPasswordAgain;
      TextInputEditText etNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      TextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Fetched as a plain View because it is the root of an included layout. The next step turns
      // it into a typed nested binding.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.newPasswordError;
      TextView newPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordError == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.oldPasswordError;
      TextView oldPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordError == null) {
        break missingId;
      }

      id = R.id.oldPasswordLayout;
      TextInputLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a ScrollView. Any other root type fails here
      // with ClassCastException, even though every lookup succeeded.
      return new FragmentChangePasswordBinding((ScrollView) rootView, againPasswordLayout,
          againasswordError, btnChangePassword, etNewPassword, etNewPasswordAgain, etOldPassword,
          binding_includeToolbar, newPasswordError, newPasswordLayout, oldPasswordError,
          oldPasswordLayout);
    }
    // Turns the numeric id into its full resource name, so the exception message names the view
    // readably instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
