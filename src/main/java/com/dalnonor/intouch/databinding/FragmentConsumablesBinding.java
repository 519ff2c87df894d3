/*
 * Gives typed access to the consumables screen's views under a RelativeLayout root: a settings
 * button, a rate button, a control container, the item list and the included toolbar. inflate
 * builds the view tree and calls bind. bind finds each child by id, wraps the toolbar in a nested
 * binding, and passes everything to the private constructor. A missing required view stops
 * construction with an exception that names it.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalnonor.intouch.R;

public final class FragmentConsumablesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnConsumablesSettings;

  @NonNull
  public final MaterialButton btnMyRate;

  /**
   * The toolbar's own children are reached through this nested binding, not through fields on this
   * class.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final RecyclerView rvConsumables;

  /**
   * Only bind calls this, once all five child references have passed their null checks.
   */
  private FragmentConsumablesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnConsumablesSettings, @NonNull MaterialButton btnMyRate,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull LinearLayout llControl,
      @NonNull RecyclerView rvConsumables) {
    this.rootView = rootView;
    this.btnConsumablesSettings = btnConsumablesSettings;
    this.btnMyRate = btnMyRate;
    this.includeToolbar = includeToolbar;
    this.llControl = llControl;
    this.rvConsumables = rvConsumables;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumablesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only shapes the root's layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_consumables, parent, false);
    // A true value needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumablesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checked in field order, so if both llControl and rvConsumables are absent, the exception
    // reports llControl.
    missingId: {
      id = R.id.btnConsumablesSettings;
      MaterialButton btnConsumablesSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnConsumablesSettings == null) {
        break missingId;
      }

      id = R.id.btnMyRate;
      MaterialButton btnMyRate = ViewBindings.findChildViewById(rootView, id);
      if (btnMyRate == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // The included layout's root is found as a generic View and converted to a typed binding on
      // the next line.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.llControl;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.rvConsumables;
      RecyclerView rvConsumables = ViewBindings.findChildViewById(rootView, id);
      if (rvConsumables == null) {
        break missingId;
      }

      // Requires the bound root to be a RelativeLayout; any other type throws ClassCastException
      // here.
      return new FragmentConsumablesBinding((RelativeLayout) rootView, btnConsumablesSettings,
          btnMyRate, binding_includeToolbar, llControl, rvConsumables);
    }
    // Turns the first missing id into its resource name, so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
