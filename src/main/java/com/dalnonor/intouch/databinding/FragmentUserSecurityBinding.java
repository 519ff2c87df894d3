/*
 * Binds fragment_user_security: the included tabs toolbar and three ItemView entries under a
 * LinearLayout root. bind looks up the toolbar first and binds it through
 * IncludeTabsToolbarBinding, then looks up each ItemView. It builds the binding only when all of
 * them are present; inflate merely creates the view tree for bind.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.ItemView;
import com.dalnonor.intouch.R;

/**
 * Holds the security settings: password change, code and fingerprint entries.
 */
public final class FragmentUserSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  /**
   * A view with this id of a class other than ItemView makes bind throw ClassCastException at the
   * assignment, not the missing-view exception.
   */
  @NonNull
  public final ItemView ivChangePassword;

  @NonNull
  public final ItemView ivCode;

  @NonNull
  public final ItemView ivFingerprint;

  private FragmentUserSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ItemView ivChangePassword,
      @NonNull ItemView ivCode, @NonNull ItemView ivFingerprint) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivChangePassword = ivChangePassword;
    this.ivCode = ivCode;
    this.ivFingerprint = ivFingerprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is left unattached.
   */
  @NonNull
  public static FragmentUserSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The toolbar is checked first, so a layout missing both includeToolbar and ivCode reports
   * includeToolbar.
   */
  @NonNull
  public static FragmentUserSecurityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Throws its own NullPointerException naming ivBack when the toolbar exists but lacks its
      // back arrow. The message may therefore name an id of the included layout rather than of
      // this one.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.ivChangePassword;
      ItemView ivChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePassword == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ItemView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ivFingerprint;
      ItemView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout top view.
      return new FragmentUserSecurityBinding((LinearLayout) rootView, binding_includeToolbar,
          ivChangePassword, ivCode, ivFingerprint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
