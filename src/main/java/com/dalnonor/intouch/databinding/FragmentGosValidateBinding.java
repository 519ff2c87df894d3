/*
 * Binds the fragment_gos_validate layout: a confirm button, a text view and an included tabs
 * toolbar. inflate builds the tree and hands it to bind. bind finds the three children in a fixed
 * order and throws on the first one that is missing, so the private constructor only ever receives
 * found views.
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

import com.dalnonor.intouch.R;

/**
 * Holds the personal data from the public services and the button that confirms them.
 */
public final class FragmentGosValidateBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * The included toolbar is found by the id of its include tag. Its inner views are then bound
   * through IncludeTabsToolbarBinding.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final TextView tvPersonalData;

  private FragmentGosValidateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnConfirm, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull TextView tvPersonalData) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.includeToolbar = includeToolbar;
    this.tvPersonalData = tvPersonalData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGosValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGosValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching is a separate step, and
    // it is skipped when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_gos_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGosValidateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btnConfirm, includeToolbar, tvPersonalData. Only the first
    // missing view is ever reported, because each check breaks out at once.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // A missing view inside the toolbar layout throws from this nested call, before
      // tvPersonalData is looked up at all.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.tvPersonalData;
      TextView tvPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalData == null) {
        break missingId;
      }

      return new FragmentGosValidateBinding((LinearLayout) rootView, btnConfirm, binding_includeToolbar, tvPersonalData);
    }
    // For example, if tvPersonalData is absent, id still equals R.id.tvPersonalData. The text then
    // reads "Missing required view with ID: " followed by its name, in the form
    // package:id/tvPersonalData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
