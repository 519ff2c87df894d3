/*
 * Binds fragmet_unauthorized_main, whose top view must be a CoordinatorLayout: two buttons, two
 * images, the llLogin container and the rvOffers list. bind resolves the six ids in order. It
 * stops at the first absent one and throws an exception naming it; otherwise it builds the
 * binding. The inflate methods supply the root it searches.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalnonor.intouch.R;

/**
 * Holds the start screen: the logo and the login sheet with the offers list. llLogin is a
 * direct child of the CoordinatorLayout, since it carries the bottom sheet behaviour.
 */
public final class FragmetUnauthorizedMainBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, the same type getRoot() returns, so callers reach
   * CoordinatorLayout features without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnReplenish;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Bound as a plain RecyclerView; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOffers;

  private FragmetUnauthorizedMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnReplenish,
      @NonNull ImageView ivArrow, @NonNull ImageView ivLogo, @NonNull LinearLayout llLogin,
      @NonNull RecyclerView rvOffers) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnReplenish = btnReplenish;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.llLogin = llLogin;
    this.rvOffers = rvOffers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmetUnauthorizedMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params during inflation; adding to it
   * happens afterwards, and only if attachToParent is true.
   */
  @NonNull
  public static FragmetUnauthorizedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmet_unauthorized_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmetUnauthorizedMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnLogin to rvOffers. A null at any step skips the remaining lookups and
    // jumps to the throw below, with id naming that step.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnReplenish;
      MaterialButton btnReplenish = ViewBindings.findChildViewById(rootView, id);
      if (btnReplenish == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      // If the layout's top view is anything but a CoordinatorLayout, this cast throws
      // ClassCastException even though every child was found.
      return new FragmetUnauthorizedMainBinding((CoordinatorLayout) rootView, btnLogin,
          btnReplenish, ivArrow, ivLogo, llLogin, rvOffers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
