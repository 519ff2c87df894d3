/*
 * Finds the views of the fragment_add_user layout once and exposes them as typed fields, so
 * callers do not need repeated lookups. The two inflate methods build the layout and pass its root
 * to bind. bind looks up each required id and wraps the included toolbar in its own binding. It
 * then either returns a fully filled instance or throws, naming the first id it could not find.
 * Instances never change after construction, and getRoot returns the layout's top view.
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

import com.dalnonor.intouch.control.PhoneEnterView;
import com.google.android.material.button.MaterialButton;

import com.dalnonor.intouch.R;

/**
 * Holds the number to add: its field and the next button.
 */
public final class FragmentAddUserBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed view to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * This is not a view but a nested binding built from the included toolbar's root, so the
   * toolbar's children are reached through it.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final PhoneEnterView vPhoneEnter;

  private FragmentAddUserBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNext, @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull PhoneEnterView vPhoneEnter) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.includeToolbar = includeToolbar;
    this.vPhoneEnter = vPhoneEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout_ attributes are not turned into layout params
    // until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches the view itself below, so the parent here only supplies
    // layout params. attachToParent true needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUserBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // names the view that was being looked for.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first of btnNext,
      // includeToolbar and vPhoneEnter is reported.
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.vPhoneEnter;
      PhoneEnterView vPhoneEnter = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneEnter == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // even after every lookup succeeded.
      return new FragmentAddUserBinding((LinearLayout) rootView, btnNext, binding_includeToolbar, vPhoneEnter);
    }
    // Example: if includeToolbar is absent, id still holds R.id.includeToolbar and the message
    // ends in a name of the form package:id/includeToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
