/*
 * Binds the settings layout to typed references, including a nested binding for the included
 * toolbar. inflate builds the view tree and delegates to bind. bind resolves each child by id,
 * binds the toolbar include through its own binding class and passes everything to the private
 * constructor. getRoot returns the top-level LinearLayout, which is the same object stored in
 * llContainer.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.ItemView;
import com.dalnonor.intouch.control.progress.ProgressView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Top-level view; identical to llContainer because bind assigns both from the same root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included toolbar's own binding, created from the include's root, so its inner views
   * are reached through it.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final ItemView ivDarkMode;

  @NonNull
  public final ImageView ivGosUslugi;

  @NonNull
  public final ItemView ivProfile;

  @NonNull
  public final ItemView ivSecurity;

  /**
   * Aliases the root rather than a descendant; bind casts rootView instead of looking it up.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llGosUslugi;

  @NonNull
  public final LinearLayout llGosUslugiVerify;

  @NonNull
  public final ProgressView pvLoad;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusOnHold;

  @NonNull
  public final TextView tvTitleGosUslugi;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ItemView ivDarkMode,
      @NonNull ImageView ivGosUslugi, @NonNull ItemView ivProfile, @NonNull ItemView ivSecurity,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llGosUslugi,
      @NonNull LinearLayout llGosUslugiVerify, @NonNull ProgressView pvLoad,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusOnHold,
      @NonNull TextView tvTitleGosUslugi) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivDarkMode = ivDarkMode;
    this.ivGosUslugi = ivGosUslugi;
    this.ivProfile = ivProfile;
    this.ivSecurity = ivSecurity;
    this.llContainer = llContainer;
    this.llGosUslugi = llGosUslugi;
    this.llGosUslugiVerify = llGosUslugiVerify;
    this.pvLoad = pvLoad;
    this.tvStatus = tvStatus;
    this.tvStatusOnHold = tvStatusOnHold;
    this.tvTitleGosUslugi = tvTitleGosUslugi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach false gives the root parent-derived layout params;
    // attaching, if requested, happens separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Setting id before every lookup means a break leaves id on the view that was not found and
    // skips straight to the throw after this block.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Any failure inside IncludeTabsToolbarBinding.bind propagates from here, before the
      // remaining lookups run.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.ivDarkMode;
      ItemView ivDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkMode == null) {
        break missingId;
      }

      id = R.id.ivGosUslugi;
      ImageView ivGosUslugi = ViewBindings.findChildViewById(rootView, id);
      if (ivGosUslugi == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ItemView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivSecurity;
      ItemView ivSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurity == null) {
        break missingId;
      }

      // findChildViewById only searches beneath the root, so the root's own id is bound by a cast;
      // a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.llGosUslugi;
      LinearLayout llGosUslugi = ViewBindings.findChildViewById(rootView, id);
      if (llGosUslugi == null) {
        break missingId;
      }

      id = R.id.llGosUslugiVerify;
      LinearLayout llGosUslugiVerify = ViewBindings.findChildViewById(rootView, id);
      if (llGosUslugiVerify == null) {
        break missingId;
      }

      id = R.id.pvLoad;
      ProgressView pvLoad = ViewBindings.findChildViewById(rootView, id);
      if (pvLoad == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusOnHold;
      TextView tvStatusOnHold = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOnHold == null) {
        break missingId;
      }

      id = R.id.tvTitleGosUslugi;
      TextView tvTitleGosUslugi = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGosUslugi == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, binding_includeToolbar, ivDarkMode,
          ivGosUslugi, ivProfile, ivSecurity, llContainer, llGosUslugi, llGosUslugiVerify, pvLoad,
          tvStatus, tvStatusOnHold, tvTitleGosUslugi);
    }
    // The resource name is qualified, so a layout without tvStatusOnHold, for example, gives a
    // message ending in ":id/tvStatusOnHold"; only the first missing view in lookup order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
