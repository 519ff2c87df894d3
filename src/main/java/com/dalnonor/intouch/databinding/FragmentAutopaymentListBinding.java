/*
 * Wraps fragment_autopayment_list, a LinearLayout with a toolbar, a RecyclerView, an empty-list
 * block with an icon and a shimmer, into one object of typed references. Inflating or binding an
 * existing root produces it. bind succeeds only when all five views exist. Code switching between
 * the list, the empty block and the shimmer can therefore use the fields without null checks.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalnonor.intouch.R;

/**
 * Holds the autopayment list with its empty state and loading shimmer.
 */
public final class FragmentAutopaymentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTabsToolbarBinding includeToolbar;

  /**
   * Found by its own id anywhere under the root, whether or not it sits inside llEmptyList.
   */
  @NonNull
  public final ImageView ivQuestion;

  /**
   * Looked up as a LinearLayout, so the layout element with this id must be one, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llEmptyList;

  @NonNull
  public final RecyclerView rvAutoPayments;

  /**
   * Only a reference is held; starting or stopping the shimmer is up to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private FragmentAutopaymentListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTabsToolbarBinding includeToolbar, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llEmptyList, @NonNull RecyclerView rvAutoPayments,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivQuestion = ivQuestion;
    this.llEmptyList = llEmptyList;
    this.rvAutoPayments = rvAutoPayments;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutopaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutopaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. Attaching is done by hand below, and
    // attachToParent true with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.fragment_autopayment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutopaymentListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the error path after this block always knows which
    // view was absent.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Binding the toolbar first means a failure inside it surfaces before ivQuestion and the
      // other views are checked.
      IncludeTabsToolbarBinding binding_includeToolbar = IncludeTabsToolbarBinding.bind(includeToolbar);

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      // If both ivQuestion and llEmptyList were missing, only ivQuestion would be named, because
      // it is checked first.
      id = R.id.llEmptyList;
      LinearLayout llEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyList == null) {
        break missingId;
      }

      id = R.id.rvAutoPayments;
      RecyclerView rvAutoPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoPayments == null) {
        break missingId;
      }

      // The shimmer is checked last; its absence is reported only when the four earlier lookups
      // succeeded.
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Reaching here means all five views were found; the root cast still requires a
      // LinearLayout.
      return new FragmentAutopaymentListBinding((LinearLayout) rootView, binding_includeToolbar,
          ivQuestion, llEmptyList, rvAutoPayments, shimmer);
    }
    // Example: a layout without rvAutoPayments gives a message ending in
    // package:id/rvAutoPayments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
