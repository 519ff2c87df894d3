/*
 * Binds the fragment_operation_history layout's thirteen children plus an included tabs toolbar to
 * typed fields. Both inflate overloads create the tree and pass it to bind, which checks every
 * child in alphabetical field order. The toolbar include is bound through
 * IncludeTabsToolbarBinding, and bind stops at the first absent view with a NullPointerException
 * naming it. Only when all lookups succeed is the private constructor called, so every final field
 * of a returned object refers to a view that exists in the bound tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.filter.FiltersView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dalnonor.intouch.R;

/**
 * Holds the operation history: title, filters, period and paid-only switch, the list, its
 * empty state and loading shimmer.
 */
public final class FragmentOperationHistoryBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an ImageView, so callers get only ImageView methods on it. The lookup fails with
   * ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final ImageView btnCalendar;

  @NonNull
  public final ConstraintLayout clControlContainer;

  /**
   * A nested binding for the included toolbar. Its views are reached through it, and a view
   * missing there is reported by its own bind.
   */
  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llEmptyList;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwitchMaterial sSwitch;

  @NonNull
  public final TextView tvFilterPaid;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FiltersView vFilters;

  /**
   * Typed only as View, so any class of view with this id is accepted, and callers get only View
   * methods on it.
   */
  @NonNull
  public final View view61;

  /**
   * Private, so instances come only from bind, after all fourteen values have been found.
   */
  private FragmentOperationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCalendar, @NonNull ConstraintLayout clControlContainer,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull LinearLayout llEmptyList,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvHistory,
      @NonNull ShimmerFrameLayout shimmer, @NonNull SwitchMaterial sSwitch,
      @NonNull TextView tvFilterPaid, @NonNull TextView tvPeriod, @NonNull TextView tvTitle,
      @NonNull FiltersView vFilters, @NonNull View view61) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.clControlContainer = clControlContainer;
    this.includeToolbar = includeToolbar;
    this.llEmptyList = llEmptyList;
    this.llTitle = llTitle;
    this.rvHistory = rvHistory;
    this.shimmer = shimmer;
    this.sSwitch = sSwitch;
    this.tvFilterPaid = tvFilterPaid;
    this.tvPeriod = tvPeriod;
    this.tvTitle = tvTitle;
    this.vFilters = vFilters;
    this.view61 = view61;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout parameters. Inflation itself
    // never attaches.
    View root = inflater.inflate(R.layout.fragment_operation_history, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the searched id. With
    // fourteen lookups, only the first missing view is ever reported.
    missingId: {
      id = R.id.btnCalendar;
      ImageView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.clControlContainer;
      ConstraintLayout clControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (clControlContainer == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind can throw here before llEmptyList is checked. In that case the message
      // names a view from the toolbar layout, not from this one.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.llEmptyList;
      LinearLayout llEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyList == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.sSwitch;
      SwitchMaterial sSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sSwitch == null) {
        break missingId;
      }

      id = R.id.tvFilterPaid;
      TextView tvFilterPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterPaid == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vFilters;
      FiltersView vFilters = ViewBindings.findChildViewById(rootView, id);
      if (vFilters == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor call below means every earlier check
      // passed.
      id = R.id.view61;
      View view61 = ViewBindings.findChildViewById(rootView, id);
      if (view61 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two of the same type,
      // such as the three TextViews, would still compile but would point fields at the wrong
      // views.
      return new FragmentOperationHistoryBinding((LinearLayout) rootView, btnCalendar,
          clControlContainer, binding_includeToolbar, llEmptyList, llTitle, rvHistory, shimmer,
          sSwitch, tvFilterPaid, tvPeriod, tvTitle, vFilters, view61);
    }
    // For example, if sSwitch is missing, the seven lookups from btnCalendar through shimmer
    // succeed and the eighth breaks with id equal to R.id.sSwitch. The message then ends with the
    // full name, in the form package:id/sSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
