/*
 * Turns the discounts list layout into typed fields for its toolbar, empty state container, scroll
 * view, progress view, list and filters. inflate creates the tree from fragment_qr_list and hands
 * it to bind, which can also wrap a tree inflated elsewhere. bind checks the six children in a
 * fixed order and throws on the first missing one, so all fields of a returned binding are
 * non-null.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.filter.FiltersView;
import com.dalnonor.intouch.control.progress.ProgressView;
import com.dalnonor.intouch.R;

/**
 * Holds the discounts list with its filters, empty state and progress view.
 */
public final class FragmentQrListBinding implements ViewBinding {
  /**
   * A LinearLayout like llEmptyList, but this one is the root passed to bind and cast there, not a
   * child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  /**
   * Typed as LinearLayout, so findChildViewById casts to that type when the result is assigned,
   * and a view of another type under this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llEmptyList;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ProgressView pvLoad;

  @NonNull
  public final RecyclerView rvQrList;

  @NonNull
  public final FiltersView vFilters;

  private FragmentQrListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull LinearLayout llEmptyList,
      @NonNull NestedScrollView nsvContent, @NonNull ProgressView pvLoad,
      @NonNull RecyclerView rvQrList, @NonNull FiltersView vFilters) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.llEmptyList = llEmptyList;
    this.nsvContent = nsvContent;
    this.pvLoad = pvLoad;
    this.rvQrList = rvQrList;
    this.vFilters = vFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by hand so that it can be
    // switched off.
    View root = inflater.inflate(R.layout.fragment_qr_list, parent, false);
    // A null parent with this flag set throws at the add below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id still set to the view it was searching for.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Nested binding is created before the rest of the lookups run.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.llEmptyList;
      LinearLayout llEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyList == null) {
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

      id = R.id.rvQrList;
      RecyclerView rvQrList = ViewBindings.findChildViewById(rootView, id);
      if (rvQrList == null) {
        break missingId;
      }

      id = R.id.vFilters;
      FiltersView vFilters = ViewBindings.findChildViewById(rootView, id);
      if (vFilters == null) {
        break missingId;
      }

      // Every one of the six lookups has returned a view by this point.
      return new FragmentQrListBinding((LinearLayout) rootView, binding_includeToolbar, llEmptyList,
          nsvContent, pvLoad, rvQrList, vFilters);
    }
    // If rvQrList is the first missing view, id holds R.id.rvQrList and that name is used in the
    // message, whatever follows it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
