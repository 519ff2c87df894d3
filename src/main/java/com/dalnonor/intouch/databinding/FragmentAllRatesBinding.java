/*
 * Binds the fragment_all_rates layout, a FrameLayout with a toolbar, a RecyclerView, a shimmer, a
 * progress view and a CustomSwipeToRefresh, to typed fields. Callers either inflate the layout or
 * hand an already inflated root to bind, and both paths end in bind. bind checks five ids in turn
 * and builds the object only when every view exists. The binding just keeps references, so loading
 * or refresh state lives in the views themselves.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.control.CustomSwipeToRefresh;
import com.dalnonor.intouch.control.progress.ProgressView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalnonor.intouch.R;

/**
 * Holds the tariff list: the list inside its pull-to-refresh, the shimmer shown while loading
 * and the progress view.
 */
public final class FragmentAllRatesBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, not a LinearLayout, so bind's cast needs the layout's top
   * element to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  @NonNull
  public final ProgressView pvLoad;

  @NonNull
  public final RecyclerView rvRates;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Only the presence and class of this view are checked; its refresh behaviour belongs to
   * CustomSwipeToRefresh.
   */
  @NonNull
  public final CustomSwipeToRefresh srlContent;

  private FragmentAllRatesBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ProgressView pvLoad,
      @NonNull RecyclerView rvRates, @NonNull ShimmerFrameLayout shimmer,
      @NonNull CustomSwipeToRefresh srlContent) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.pvLoad = pvLoad;
    this.rvRates = rvRates;
    this.shimmer = shimmer;
    this.srlContent = srlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the root is detached and its layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because false is passed. Attaching happens on the
    // next lines, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllRatesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the remaining lookups, so if that nested bind throws, the
      // later ids are never checked.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      // findChildViewById returns whatever type the variable asks for, so a view with this id but
      // of another class throws ClassCastException here.
      id = R.id.pvLoad;
      ProgressView pvLoad = ViewBindings.findChildViewById(rootView, id);
      if (pvLoad == null) {
        break missingId;
      }

      id = R.id.rvRates;
      RecyclerView rvRates = ViewBindings.findChildViewById(rootView, id);
      if (rvRates == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // srlContent is checked last, so its absence is reported only when the four earlier views
      // were all found.
      id = R.id.srlContent;
      CustomSwipeToRefresh srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      // Every reference is non-null at this point, matching the @NonNull fields the constructor
      // fills.
      return new FragmentAllRatesBinding((FrameLayout) rootView, binding_includeToolbar, pvLoad,
          rvRates, shimmer, srlContent);
    }
    // Example: if only rvRates is missing, the id lookups pass includeToolbar and pvLoad and break
    // at rvRates. The NullPointerException message then names the id in the form
    // package:id/rvRates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
