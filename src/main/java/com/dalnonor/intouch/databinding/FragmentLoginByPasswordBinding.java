/*
 * Binds the fragment_login_by_password layout: three buttons, a password field with its
 * TextInputLayout, a PhoneEnterView and an included toolbar layout. Both inflate overloads create
 * the tree and pass it to bind. bind looks up the seven children in alphabetical field order and
 * binds the include through LayoutBgLoginWithBackBinding. It throws on the first absent child, so
 * the constructor is reached only with all of them found.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.PhoneEnterView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.dalnonor.intouch.R;

/**
 * Holds the password login: the phone field, the password step and its buttons.
 */
public final class FragmentLoginByPasswordBinding implements ViewBinding {
  /**
   * bind casts the root it is given to FrameLayout, so the layout must start with one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnLoginBySms;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * This field is a nested binding for the included layout, not a View. The include's root is
   * found by id and then bound on its own.
   */
  @NonNull
  public final LayoutBgLoginWithBackBinding includeToolbar;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * The lookup is generic, so the found view is assigned straight to PhoneEnterView. A view with
   * this id but another class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final PhoneEnterView vPhoneEnter;

  private FragmentLoginByPasswordBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnLoginBySms, @NonNull MaterialButton btnNext, @NonNull TextInputEditText etPassword, @NonNull LayoutBgLoginWithBackBinding includeToolbar, @NonNull TextInputLayout tilPassword, @NonNull PhoneEnterView vPhoneEnter) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginBySms = btnLoginBySms;
    this.btnNext = btnNext;
    this.etPassword = etPassword;
    this.includeToolbar = includeToolbar;
    this.tilPassword = tilPassword;
    this.vPhoneEnter = vPhoneEnter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. The tree is complete and
    // unattached when this returns.
    View root = inflater.inflate(R.layout.fragment_login_by_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id searched, so a break out of this block lets the code after it
    // name the view that was not found.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginBySms;
      MaterialButton btnLoginBySms = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginBySms == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // If a view required by the included layout is missing, this nested bind throws with that
      // layout's id, before tilPassword is looked up.
      LayoutBgLoginWithBackBinding binding_includeToolbar = LayoutBgLoginWithBackBinding.bind(includeToolbar);

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.vPhoneEnter;
      PhoneEnterView vPhoneEnter = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneEnter == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so no argument here is null.
      return new FragmentLoginByPasswordBinding((FrameLayout) rootView, btnLogin, btnLoginBySms, btnNext, etPassword, binding_includeToolbar, tilPassword, vPhoneEnter);
    }
    // For example, if only etPassword is missing, btnLogin, btnLoginBySms and btnNext are found
    // and the fourth check breaks. The message then names the resource in the form
    // package:id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
