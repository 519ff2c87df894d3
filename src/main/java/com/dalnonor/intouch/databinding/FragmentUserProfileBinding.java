/*
 * Binds the fragment_user_profile layout: two TextInputEditText fields, two TextInputLayout views,
 * three TextViews, two buttons, two LinearLayout containers and the included tabs toolbar. bind
 * resolves the ids one after another and wraps the toolbar view in IncludeTabsToolbarBinding
 * before going on. It then passes everything to the private constructor in a single call. The
 * inflate methods only produce the tree for bind, so a binding exists only when every view was
 * found.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnonor.intouch.R;

/**
 * Holds the user profile: phone, name and email fields, and the save and logout buttons.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot(), which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etFio;

  @NonNull
  public final TextInputEditText etUserEmail;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvHintEmail;

  @NonNull
  public final TextView tvHintFio;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, with bind as its only caller, so every field is non-null by the time other code sees
   * the instance. Several parameters share a type, such as the two MaterialButtons and the three
   * TextViews. A swapped argument would therefore still compile, so the order must match the call
   * in bind.
   */
  private FragmentUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLogout, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etFio, @NonNull TextInputEditText etUserEmail,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llContent, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilName, @NonNull TextView tvHintEmail, @NonNull TextView tvHintFio,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnSave = btnSave;
    this.etFio = etFio;
    this.etUserEmail = etUserEmail;
    this.includeToolbar = includeToolbar;
    this.llButtons = llButtons;
    this.llContent = llContent;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tvHintEmail = tvHintEmail;
    this.tvHintFio = tvHintFio;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot true would make the inflater return parent rather than the
   * layout's top view. Inflating detached and adding afterwards keeps root as the layout's own top
   * view, which bind and the LinearLayout cast need.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in the order below. The first absent id is the one reported, because each
    // null check breaks out right away without looking at the rest.
    missingId: {
      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etFio;
      TextInputEditText etFio = ViewBindings.findChildViewById(rootView, id);
      if (etFio == null) {
        break missingId;
      }

      id = R.id.etUserEmail;
      TextInputEditText etUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmail == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Fetched as a plain View because the toolbar is bound through its own class; the type of
      // its top view is checked in IncludeTabsToolbarBinding.bind.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tvHintEmail;
      TextView tvHintEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvHintEmail == null) {
        break missingId;
      }

      id = R.id.tvHintFio;
      TextView tvHintFio = ViewBindings.findChildViewById(rootView, id);
      if (tvHintFio == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters; the cast requires the layout's
      // top view to be a LinearLayout.
      return new FragmentUserProfileBinding((LinearLayout) rootView, btnLogout, btnSave, etFio,
          etUserEmail, binding_includeToolbar, llButtons, llContent, tilEmail, tilName, tvHintEmail,
          tvHintFio, tvPhone);
    }
    // Runs only after a break, with id naming the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
