/*
 * Binds the services-list layout to typed references for its expandable sections, recycler lists,
 * empty-state frames, filter view, switch and banner. inflate creates the view tree from the
 * layout resource and forwards its root to bind. bind looks up each child by id in a fixed order
 * and only then calls the private constructor, so a finished binding holds a non-null reference
 * for every field. getRoot hands back the top-level LinearLayout for the caller to display. Every
 * field other than rootView is a descendant found by lookup; none is an alias of the root.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dalnonor.intouch.R;
import com.dalnonor.intouch.control.filter.FiltersView;
import com.dalnonor.intouch.control.progress.ProgressView;
import com.dalnonor.intouch.control.wallet.WalletCashbackBanner;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentServicesBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ExpandableLayout elAllServices;

  @NonNull
  public final ExpandableLayout elTopServices;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final FrameLayout flEmptyTop;

  @NonNull
  public final ImageView ivExpandAll;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ProgressView pvLoad;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final SwitchMaterial sShowEnabled;

  @NonNull
  public final FiltersView vFilters;

  @NonNull
  public final WalletCashbackBanner vWalletBanner;

  /**
   * Only bind calls this, after verifying each argument.
   */
  private FragmentServicesBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAll,
      @NonNull ExpandableLayout elAllServices, @NonNull ExpandableLayout elTopServices,
      @NonNull FrameLayout flEmpty, @NonNull FrameLayout flEmptyTop, @NonNull ImageView ivExpandAll,
      @NonNull NestedScrollView nsvContent, @NonNull ProgressView pvLoad,
      @NonNull RecyclerView rvAll, @NonNull RecyclerView rvTop,
      @NonNull SwitchMaterial sShowEnabled, @NonNull FiltersView vFilters,
      @NonNull WalletCashbackBanner vWalletBanner) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.elAllServices = elAllServices;
    this.elTopServices = elTopServices;
    this.flEmpty = flEmpty;
    this.flEmptyTop = flEmptyTop;
    this.ivExpandAll = ivExpandAll;
    this.nsvContent = nsvContent;
    this.pvLoad = pvLoad;
    this.rvAll = rvAll;
    this.rvTop = rvTop;
    this.sShowEnabled = sShowEnabled;
    this.vFilters = vFilters;
    this.vWalletBanner = vWalletBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root receives layout params from the
    // parent while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Because id is reassigned before each lookup, breaking out leaves it holding the absent
    // view's id and jumps past the return to the throw.
    missingId: {
      id = R.id.clAll;
      ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.elAllServices;
      ExpandableLayout elAllServices = ViewBindings.findChildViewById(rootView, id);
      if (elAllServices == null) {
        break missingId;
      }

      id = R.id.elTopServices;
      ExpandableLayout elTopServices = ViewBindings.findChildViewById(rootView, id);
      if (elTopServices == null) {
        break missingId;
      }

      id = R.id.flEmpty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.flEmptyTop;
      FrameLayout flEmptyTop = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyTop == null) {
        break missingId;
      }

      id = R.id.ivExpandAll;
      ImageView ivExpandAll = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandAll == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.pvLoad;
      ProgressView pvLoad = ViewBindings.findChildViewById(rootView, id);
      if (pvLoad == null) {
        break missingId;
      }

      id = R.id.rvAll;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rvTop;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.sShowEnabled;
      SwitchMaterial sShowEnabled = ViewBindings.findChildViewById(rootView, id);
      if (sShowEnabled == null) {
        break missingId;
      }

      id = R.id.vFilters;
      FiltersView vFilters = ViewBindings.findChildViewById(rootView, id);
      if (vFilters == null) {
        break missingId;
      }

      id = R.id.vWalletBanner;
      WalletCashbackBanner vWalletBanner = ViewBindings.findChildViewById(rootView, id);
      if (vWalletBanner == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout; otherwise a
      // ClassCastException is thrown here, after all lookups have passed.
      return new FragmentServicesBinding((LinearLayout) rootView, clAll, elAllServices, elTopServices, flEmpty, flEmptyTop, ivExpandAll, nsvContent, pvLoad, rvAll, rvTop, sShowEnabled, vFilters, vWalletBanner);
    }
    // Resolves the id to its qualified resource name, so a layout lacking rvTop, for example,
    // produces a message ending in ":id/rvTop". Lookups stop at the first absent view, so views
    // later in the order are not checked in that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
